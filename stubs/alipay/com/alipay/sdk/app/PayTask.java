package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). There is no Alipay app or pay page
 * here, so every payment answers unpaid ("6001", cancelled), unless a test has called
 * payNextOrder(): then the next payment answers paid ("9000").
 */
public class PayTask {
    private static boolean payNext;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid. */
    public static synchronized void payNextOrder() {
        payNext = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (PayTask.class) {
            result.put("resultStatus", payNext ? "9000" : "6001");
            payNext = false;
        }
        return result;
    }
}
