package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing: the Alipay app and its servers can't be reached
 * here). Every payment answers unpaid (resultStatus 4000) unless a test's own call to setResult
 * gives the status the next payments answer with.
 */
public class PayTask {
    private static String status = "4000";

    /** For tests only: the status later payments answer with, e.g. "9000" (paid) or "6001" (cancelled). */
    public static void setResult(String resultStatus) {
        status = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's payV2 and answers the order string with resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "9000".equals(status) ? "" : "支付宝不可用");
        return result;
    }
}
