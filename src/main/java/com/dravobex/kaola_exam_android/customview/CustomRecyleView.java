package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Plain RecyclerView used for the question image lists, option lists and report lists; inside a
 * scrolling parent it measures to the height of all its rows.
 */
public class CustomRecyleView extends RecyclerView {

    /**
     * Each constructor passes straight to RecyclerView; all measuring and scrolling are
     * RecyclerView's own.
     */
    public CustomRecyleView(Context context) {
        super(context);
    }

    public CustomRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
