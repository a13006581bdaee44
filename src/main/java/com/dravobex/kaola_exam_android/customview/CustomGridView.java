/*
 * A grid that asks for the full height of all its rows instead of a scrolled window of them.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

   public CustomGridView(Context paramContext)
   {
      super(paramContext);
   }

   public CustomGridView(Context paramContext, AttributeSet paramAttributeSet)
   {
      super(paramContext, paramAttributeSet);
   }

   public CustomGridView(Context paramContext, AttributeSet paramAttributeSet,
                         int paramInt)
   {
      super(paramContext, paramAttributeSet, paramInt);
   }

   protected void onMeasure(int paramInt1, int paramInt2)
   {
      // AT_MOST with the largest size that fits in a MeasureSpec's 30 size bits (the top two bits
      // hold the mode) lets GridView report its whole content height.
      super.onMeasure(paramInt1, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
              MeasureSpec.AT_MOST));
   }
}
