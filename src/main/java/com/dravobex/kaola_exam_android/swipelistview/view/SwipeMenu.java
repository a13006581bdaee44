/*
 * Holds one side's menu buttons in the order they are added. getMenuItems returns the live list,
 * so changing that list changes the menu. viewType is only stored and read back.
 */
package com.dravobex.kaola_exam_android.swipelistview.view;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one side's swipe menu, in order.
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();
    private int viewType;

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
