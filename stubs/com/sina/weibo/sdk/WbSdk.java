package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Sina Weibo SDK, which no registry serves: installing keeps the app's auth info
 * for the share handler; there is no Weibo service to contact.
 */
public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
