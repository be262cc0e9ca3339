/*
 * Billing stand-in for the Alipay SDK's PayTask (payment is not rebuilt): it always answers
 * unpaid, resultStatus "6001" (the user left the payment), whatever the order string.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once, on the calling thread, as Alipay does when the payment is not made. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
