package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK: no payment app is present, so a payment comes back
 * "6001" (cancelled, unpaid), unless a test's own call (setNextResult) sets what the next payment
 * answers ("9000" paid).
 */
public class PayTask {

    private static String nextResult;

    public PayTask(Activity activity) {
    }

    public static void setNextResult(String resultStatus) {
        nextResult = resultStatus;
    }

    /** Pays the order; the result status. */
    public String pay(String orderInfo) {
        String result = nextResult == null ? "6001" : nextResult;
        nextResult = null;
        return result;
    }
}
