package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that does not slide by itself: it measures to the height of all its rows and
 * leaves scrolling to its parent.
 */
public class MyNoSlidingScollRecyleView extends RecyclerView {

    public MyNoSlidingScollRecyleView(Context context) {
        super(context);
        // With nested scrolling off, a nested-scrolling parent does not share drags with this
        // list.
        setNestedScrollingEnabled(false);
    }

    public MyNoSlidingScollRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public MyNoSlidingScollRecyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with the largest size lets the list measure to all its rows; >> 2 keeps the size
        // within the MeasureSpec size bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }
}
