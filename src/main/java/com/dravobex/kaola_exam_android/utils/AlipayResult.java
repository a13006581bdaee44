/*
 * Copies resultStatus and result out of the map when it is built and keeps nothing else. A null
 * map or an absent key leaves that field null.
 */
package com.dravobex.kaola_exam_android.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus ("9000" is paid), result and memo.
 */
public class AlipayResult {

    private String resultStatus;
    private String result;

    /**
     * Keys other than these two are ignored.
     */
    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
