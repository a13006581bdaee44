package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves. There
 * is no chat server: the client keeps its state in memory. init needs an app key and tenant id;
 * login accepts any non-empty user name and password and remembers the user until logout; the
 * callbacks are called before the call returns, with the SDK's error codes.
 */
public class ChatClient {

    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_INVALID_USER_NAME = 101;
    public static final int ERROR_INVALID_PASSWORD = 102;
    public static final int ERROR_USER_ALREADY_LOGIN = 200;

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private boolean initialized;
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, Options options) {
        initialized = options != null && !TextUtils.isEmpty(options.appkey)
                && !TextUtils.isEmpty(options.tenantId);
        return initialized;
    }

    public void login(String username, String password, Callback callback) {
        int error = 0;
        String message = null;
        synchronized (this) {
            if (!initialized) {
                error = ERROR_NOT_INITIALIZED;
                message = "not initialized";
            } else if (currentUser != null) {
                error = ERROR_USER_ALREADY_LOGIN;
                message = "user already logged in";
            } else if (TextUtils.isEmpty(username)) {
                error = ERROR_INVALID_USER_NAME;
                message = "invalid user name";
            } else if (TextUtils.isEmpty(password)) {
                error = ERROR_INVALID_PASSWORD;
                message = "invalid password";
            } else {
                currentUser = username;
            }
        }
        if (callback == null) {
            return;
        }
        if (error == 0) {
            callback.onSuccess();
        } else {
            callback.onError(error, message);
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }
    }
}
