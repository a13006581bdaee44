package com.dravobex.kaola_exam_android.swipelistview.listener;

import com.dravobex.kaola_exam_android.swipelistview.menu.SwipeMenuBridge;

/**
 * Click on a button of a row's swipe menu: the row's adapter position, the button's index in its
 * menu, and the menu side (SwipeMenuRecyclerView.RIGHT_DIRECTION for the right-hand menu).
 */
public interface OnSwipeMenuItemClickListener {
    /**
     * The menu stays open unless the listener closes it through menuBridge.
     */
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition, int menuPosition, int direction);
}
