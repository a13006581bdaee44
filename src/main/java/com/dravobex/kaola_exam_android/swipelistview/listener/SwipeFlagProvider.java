package com.dravobex.kaola_exam_android.swipelistview.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Supplies the drag and swipe directions (ItemTouchHelper flags) of a row.
 */
public interface SwipeFlagProvider {
    /**
     * Returning 0 from either method disables that action for the row.
     */
    int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
