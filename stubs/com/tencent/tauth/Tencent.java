package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for the Tencent QQ open SDK, which no registry serves. There is no QQ client to share
 * through, so a share hands the listener the result that a run or test has set with
 * {@link #setShareResult}: {@link #RESULT_COMPLETE}, {@link #RESULT_CANCEL} or
 * {@link #RESULT_ERROR} (the default, as no QQ client is there). The app still builds the share
 * bundle; the last one is kept for {@link #getLastShareParams}.
 */
public class Tencent {

    public static final int RESULT_COMPLETE = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_ERROR = 2;

    /** The request code QQ's share answers with in onActivityResult. */
    public static final int REQUEST_QQ_SHARE = 10103;

    private static volatile int shareResult = RESULT_ERROR;
    private static volatile Bundle lastShareParams;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static void setShareResult(int result) {
        shareResult = result;
    }

    public static Bundle getLastShareParams() {
        return lastShareParams;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShareParams = params;
        if (listener == null) {
            return;
        }
        switch (shareResult) {
            case RESULT_COMPLETE:
                listener.onComplete(new JSONObject());
                break;
            case RESULT_CANCEL:
                listener.onCancel();
                break;
            default:
                listener.onError(new UiError(-6, "QQ client not available", null));
                break;
        }
    }

    /**
     * The share result already reached the listener in shareToQQ, so an activity result carries
     * nothing more; true tells the caller the request code was QQ's.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Unlike the QQ SDK, which passes the result carried in data on to the listener, this stub
        // ignores both data and the listener.
        return requestCode == REQUEST_QQ_SHARE;
    }

    public void releaseResource() {
    }
}
