package com.dravobex.kaola_exam_android.utils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Reading settings of the answering screens, kept for the life of the process. The screens change
 * them from their pop menu and call recreate(); applyTheme, called before setContentView, brings
 * the text size into effect, and the screens, fragments and adapters pick their colours from
 * isNightMode.
 */
public class ThemeUtils {

    /** Night colours on the answering screens. */
    public static boolean isNightMode = false;

    /** Text size: 1 normal, 2 large, 3 extra large (the btn_text_s, l and xl buttons). */
    public static int fontSizeLevel = 1;

    public static void applyTheme(Activity activity) {
        Configuration config = activity.getResources().getConfiguration();
        // Level 3 scales text by 1.3 and level 2 by 1.15; any other value scales it by 1.0.
        config.fontScale = fontSizeLevel == 3 ? 1.3f : fontSizeLevel == 2 ? 1.15f : 1.0f;
        // This changes the activity's Resources in place, so it must run before the views inflate.
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }
}
