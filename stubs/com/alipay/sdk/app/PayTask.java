/*
 * Stand-in for Alipay's payment SDK (not served by any registry): a payment answers "cancelled
 * by the user" (resultStatus 6001) and no money moves, unless a test's own call to setNextResult
 * sets another answer (9000: paid) for the next payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo the order to pay, as the server handed it
     * @return the payment's answer: "resultStatus", "result" and "memo"
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = nextResult != null ? nextResult : "6001";
        nextResult = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }

    /** The answer of the next payment. */
    public static void setNextResult(String resultStatus) {
        nextResult = resultStatus;
    }
}
