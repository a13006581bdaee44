package com.dravobex.kaola_exam_android.swipelistview.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One button of a swipe menu: background and icon resources, width and height in pixels (height
 * -1 = as tall as the row), a left margin, and a style; style 1 is a plain block that takes no
 * clicks.
 */
public class SwipeMenuItem {
    /**
     * Any other style, including the default 0, gives a clickable button.
     */
    public static final int STYLE_BLOCK = 1;

    private final Context context;
    private int background;
    private int image;
    /**
     * WRAP_CONTENT: the button is as wide as its image and background.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * MATCH_PARENT is -1, so the button matches the row's height unless set.
     */
    private int height = ViewGroup.LayoutParams.MATCH_PARENT;
    private int marginLeft;
    private int style;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        this.image = resId;
        return this;
    }

    public SwipeMenuItem setIcon(int resId) {
        return setImage(resId);
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setMarginLeft(int marginLeft) {
        // Pixels of space before the button inside the menu; the menu grows by it and the open
        // distance with it.
        this.marginLeft = marginLeft;
        return this;
    }

    public SwipeMenuItem setStyle(int style) {
        this.style = style;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public int getBackground() {
        return background;
    }

    public int getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getStyle() {
        return style;
    }
}
