package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for the Baidu analytics SDK (Baidu Mobile Stat), which no registry serves. It sends
 * nothing anywhere: the settings are kept and page and event calls are only written to the debug
 * log when debug is on, so the app's analytics calls run without any effect on its behaviour.
 */
public class StatService {

    private static final String TAG = "StatService";

    private static boolean debugOn;
    private static String appKey;
    private static boolean startType;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setStartType(boolean sendOnStart) {
        startType = sendOnStart;
    }

    /** Automatic page tracking: nothing to hook, as nothing is sent. */
    public static void autoTrace(Context context) {
        log("autoTrace appKey=" + appKey + " startType=" + startType);
    }

    /** Web page tracking: the web view is left untouched. */
    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
        log("trackWebView");
    }

    public static void onPageStart(Context context, String pageName) {
        log("onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        log("onPageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("onEvent " + eventId + " " + label);
    }

    private static void log(String msg) {
        if (debugOn) {
            android.util.Log.d(TAG, msg);
        }
    }
}
