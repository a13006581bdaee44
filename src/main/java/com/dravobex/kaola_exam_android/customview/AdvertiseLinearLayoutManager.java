package com.dravobex.kaola_exam_android.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll brings the target row to the top of the list (the
 * answer-sheet category jump), instead of just into view.
 */
public class AdvertiseLinearLayoutManager extends LinearLayoutManager {

    /**
     * Orientation decides which of the two snap preferences applies.
     */
    public AdvertiseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made per call. SNAP_TO_START aligns the target's leading edge with the
        // start of the list, instead of scrolling as little as possible.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // When the list cannot scroll far enough, as near its end, the target stops short of the
        // start.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
