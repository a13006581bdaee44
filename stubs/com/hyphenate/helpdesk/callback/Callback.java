package com.hyphenate.helpdesk.callback;

/**
 * Stand-in for the Easemob (Hyphenate) customer-service chat SDK, which no registry serves: the
 * callback of an asynchronous chat call such as login and logout.
 */
public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
