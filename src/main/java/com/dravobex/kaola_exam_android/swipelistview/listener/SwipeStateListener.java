package com.dravobex.kaola_exam_android.swipelistview.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's ItemTouchHelper state changes (drag, swipe, idle).
 */
public interface SwipeStateListener {
    /**
     * actionState is one of ItemTouchHelper's ACTION_STATE values.
     */
    void onStateChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
