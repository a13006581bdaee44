/*
 * A ViewPager whose pages change only from code: swipeEnabled starts false and nothing here sets
 * it, so both touch methods return false without reaching ViewPager.
 */
package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomNoScollViewPager extends ViewPager {
    private boolean swipeEnabled = false;


    public CustomNoScollViewPager(Context context) {
        super(context);
    }

    public CustomNoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    /**
     * The one-argument form forces smoothScroll to false, so page changes jump instead of
     * animating.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
