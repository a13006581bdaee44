package com.alivc.player;

import android.content.Context;

/**
 * Stand-in for the Aliyun video player SDK, which no registry serves: the player's error codes,
 * as the stand-in player reports them to its error listener.
 */
public enum AliyunErrorCode {
    ALIVC_ERR_INVALID_PARAM(4001, "Invalid parameter"),
    ALIVC_ERR_AUTH_EXPIRED(4002, "Authorization expired"),
    ALIVC_ERR_INVALID_INPUTFILE(4003, "Invalid video source"),
    ALIVC_ERR_NO_NETWORK(4009, "No network connection");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        return description;
    }
}
