/*
 * Smooth scroller that keeps the default speed but always lines the target item's start up with
 * the list's start, whatever snap preference is passed.
 */
package com.dravobex.kaola_exam_android.utils;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

public class ScrollSpeedSmoothScroller extends LinearSmoothScroller {

    public ScrollSpeedSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int
            snapPreference) {
        // 指定了item移动到列表顶端
        return boxStart - viewStart;
    }
}
