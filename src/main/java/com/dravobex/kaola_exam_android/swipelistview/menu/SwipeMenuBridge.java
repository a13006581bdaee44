package com.dravobex.kaola_exam_android.swipelistview.menu;

import com.dravobex.kaola_exam_android.swipelistview.view.SwipeMenuLayout;

/**
 * Handed to a menu click listener so it can close the open menu of the clicked row.
 */
public class SwipeMenuBridge {
    private final SwipeMenuLayout menuLayout;

    public SwipeMenuBridge(SwipeMenuLayout menuLayout) {
        this.menuLayout = menuLayout;
    }

    public void closeMenu() {
        // Animates the row's menu shut over 250 ms.
        menuLayout.smoothCloseMenu();
    }

    public void close() {
        // Same as closeMenu.
        closeMenu();
    }
}
