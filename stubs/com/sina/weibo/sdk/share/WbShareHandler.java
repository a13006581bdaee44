package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Stand-in for the Sina Weibo SDK, which no registry serves. There is no Weibo client to share
 * through: a share answers with the result that a run or test has set with
 * {@link #setShareResult} ({@link #ERR_OK}, {@link #ERR_CANCEL}, or {@link #ERR_FAIL}, the
 * default, as no Weibo client is there). As in the SDK the result travels in an intent read by
 * {@link #doResultIntent}; with no client activity in between, the handler passes that intent to
 * the sharing activity itself when it is the callback. The app still builds the message; the
 * last one is kept for {@link #getLastMessage}.
 */
public class WbShareHandler {

    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;
    public static final int ERR_FAIL = 2;

    /** The result extra of a share's answer intent. */
    public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";

    private static volatile int shareResult = ERR_FAIL;
    private static volatile WeiboMultiMessage lastMessage;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public static void setShareResult(int result) {
        shareResult = result;
    }

    public static WeiboMultiMessage getLastMessage() {
        return lastMessage;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    /**
     * clientOnly is ignored here. In the Weibo SDK, false lets a share fall back to the web when
     * no Weibo client is installed.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        lastMessage = message;
        Intent answer = new Intent();
        answer.putExtra(EXTRA_ERRCODE, registered ? shareResult : ERR_FAIL);
        if (activity instanceof WbShareCallback) {
            doResultIntent(answer, (WbShareCallback) activity);
        }
    }

    /** Reads a share's answer; an intent without one is not a Weibo answer and is ignored. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_ERRCODE)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_ERRCODE, ERR_FAIL)) {
            case ERR_OK:
                callback.onWbShareSuccess();
                break;
            case ERR_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
