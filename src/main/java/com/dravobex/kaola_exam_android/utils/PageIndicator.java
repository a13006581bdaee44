package com.dravobex.kaola_exam_android.utils;

/**
 * What RecyclerLayoutManager asks of the header it scrolls with: how far the header can collapse,
 * and whether a smooth-scroll target lies beyond that range or within it.
 */
public interface PageIndicator {

    /**
     * The range against which a smooth-scroll target is judged beyond or within.
     */
    int getTotalScrollRange();

    void onTargetBeyondRange();

    void onTargetWithinRange();
}
