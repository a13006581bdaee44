package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Tencent XG push SDK, which no registry serves. There is no push service to
 * register with, so the device token is made here once: a random 40-character hex string, kept in
 * the app's own preferences so that it stays the same across runs, as a registered token does.
 */
public class XGPushConfig {

    private static final String PREFS = "xg_push_stand_in";
    private static final String KEY_TOKEN = "token";

    private static String token;

    public static synchronized String getToken(Context context) {
        if (token != null) {
            return token;
        }
        SharedPreferences sp = context != null
                ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
        if (sp != null) {
            token = sp.getString(KEY_TOKEN, null);
        }
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString())
                    .replace("-", "").substring(0, 40);
            if (sp != null) {
                sp.edit().putString(KEY_TOKEN, token).apply();
            }
        }
        return token;
    }
}
