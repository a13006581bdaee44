package com.dravobex.kaola_exam_android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The activity behind a view's context.
 */
public class ActivityUtils {

    /** Unwraps context wrappers until an Activity is found; null when there is none. */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Wrappers can nest, so keep unwrapping; a base context that is not a wrapper ends the
            // loop with null.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
