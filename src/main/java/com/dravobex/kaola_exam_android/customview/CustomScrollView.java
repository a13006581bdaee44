package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the question and checkpoint-tree screens; they move it with scrollTo and
 * smoothScrollTo.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Each constructor passes straight to ScrollView, so scrollTo and smoothScrollTo keep
     * ScrollView's clamping to the content.
     */
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
