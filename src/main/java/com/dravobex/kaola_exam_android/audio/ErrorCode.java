/*
 * Maps recording result codes to text for the user; every message except the success one comes
 * from the context's string resources, and any code without its own case, E_UNKOWN included, falls
 * to the unknown-error string.
 */
package com.dravobex.kaola_exam_android.audio;

import android.content.Context;

import com.dravobex.kaola_exam_android.R;

import java.io.FileNotFoundException;

public class ErrorCode {
    /* 录音成功表示 */
    public static final int SUCCESS = 1000;
    /* 没插入sdcard */
    public static final int E_NOSDCARD = 1001;
    /* 播放时不能录音，防止出错 */
    public static final int E_STATE_RECODING = 1002;
    /* 未知原因引起的错误 */
    public static final int E_UNKOWN = 1003;
    /* 录音的时间太短 */
    public static final int E_TOSHORT = 1004;

    /**
     * Example: E_TOSHORT returns R.string.error_record_short, SUCCESS returns the literal
     * "success" without reading resources, and an unlisted value such as 42 returns
     * R.string.error_unknown.
     */
    public static String getErrorInfo(Context ctx, int code) throws FileNotFoundException {
        String info = null;
        switch (code) {
            case E_TOSHORT:
                info = ctx.getResources().getString(R.string.error_record_short);
                break;
            case E_NOSDCARD:
                info = ctx.getResources().getString(R.string.error_no_sdcard);
                break;
            case E_STATE_RECODING:
                info = ctx.getResources().getString(R.string.error_state_record);
                break;
            case SUCCESS:
                info = "success";
                break;
            default:
                info = ctx.getResources().getString(R.string.error_unknown);
                break;
        }
        return info;
    }
}
