package com.dravobex.kaola_exam_android.swipelistview.listener;

/**
 * Told by SwipeItemCallback when a row is dragged onto another or swiped away.
 */
public interface ItemTouchListener {
    /** Returns true when the adapter moved the row from fromPosition to toPosition. */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * The row at position has been swiped away.
     */
    void onItemSwiped(int position);
}
