/*
 * Parses the map once, in the constructor, into three strings that the getters only hand back.
 * resultStatus is copied from its own key. The "result" value is split into fields, and only
 * result_code and auth_code are kept. Any of the three stays null when the map is null, its key is
 * absent or its field is missing. The removeBrackets flag is applied to both kept fields.
 */
package com.dravobex.kaola_exam_android.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map an Alipay auth returns: resultStatus, and in result the "&"-joined fields result_code
 * ("200" is authorised) and auth_code. With removeBrackets the quotes around a field value are
 * taken off.
 */
public class AlipayAuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves all three fields null rather than throwing.
        if (rawResult == null) {
            return;
        }
        String result = null;
        // Keys other than these two, such as memo, are skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        // Without a result entry, resultCode and authCode stay null while resultStatus may still
        // be set.
        if (result == null) {
            return;
        }
        // Example: "ok=1&result_code=\"200\"&auth_code=\"x9\"" with removeBrackets true gives
        // resultCode "200" and authCode "x9". If a field appears twice, the later one wins.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(value.substring("result_code=".length()), removeBrackets);
            } else if (value.startsWith("auth_code=")) {
                authCode = removeBrackets(value.substring("auth_code=".length()), removeBrackets);
            }
        }
    }

    /**
     * Takes off at most one quote at each end, each independently. A null or empty string comes
     * back unchanged, and a lone quote becomes "".
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
