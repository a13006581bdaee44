/*
 * Reads the current screen width in pixels from the context's display metrics on every call,
 * without caching.
 */
package com.dravobex.kaola_exam_android.aliyunview;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    /**
     * 当前屏幕宽度（像素），随横竖屏变化
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
