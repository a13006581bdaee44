package com.alivc.player;

import android.util.Log;

/**
 * Stand-in for the Aliyun video player SDK, which no registry serves: its log helper, writing to
 * the Android log.
 */
public class VcPlayerLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
