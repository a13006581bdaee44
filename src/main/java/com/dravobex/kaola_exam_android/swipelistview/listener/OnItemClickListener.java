package com.dravobex.kaola_exam_android.swipelistview.listener;

/**
 * Click on a row of a swipe-menu list, with its adapter position.
 */
public interface OnItemClickListener {
    /**
     * MenuAdapter never passes RecyclerView.NO_POSITION here.
     */
    void onItemClick(int position);
}
