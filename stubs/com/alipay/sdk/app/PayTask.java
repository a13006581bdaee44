package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment SDK, which no registry serves. No payment can be made through
 * it: payV2 answers as Alipay does when the user leaves the payment unpaid, resultStatus "6001"
 * (cancelled), in the SDK's result map (resultStatus, result, memo). Only a test's own call to
 * {@link #setNextResultForTest} changes the answer, and for the next payment only.
 */
public class PayTask {

    public static final String RESULT_STATUS_CANCELLED = "6001";

    private static Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the answer of the next payV2 call only. */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResult = result;
    }

    /**
     * Both arguments are ignored, unlike Alipay's SDK, which pays the given order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer;
        synchronized (PayTask.class) {
            answer = nextResult;
            nextResult = null;
        }
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "payment cancelled");
        return result;
    }
}
