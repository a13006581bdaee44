package com.dravobex.kaola_exam_android.swipelistview.menu;

import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenu;

/**
 * Fills the left and right swipe menus of a row of the given view type. Screens override either
 * onCreateMenu or create; onCreateMenu is the one the list calls and passes on to create.
 */
public abstract class SwipeMenuCreator {

    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // A subclass overriding this without calling super skips create.
        create(leftMenu, rightMenu, viewType);
    }

    /**
     * Empty by default, so a creator overriding neither method gives rows no menu.
     */
    public void create(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
    }
}
