package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ open SDK, which no registry serves: the callback that receives the
 * result of a QQ share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
