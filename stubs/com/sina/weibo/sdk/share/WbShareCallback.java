package com.sina.weibo.sdk.share;

/**
 * Stand-in for the Sina Weibo SDK, which no registry serves: the callback for a share's result.
 */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
