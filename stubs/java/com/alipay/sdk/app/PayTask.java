// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry here).
// A billing stand-in: no payment can be made from here, so every payment answers "not paid".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order. Always answers unpaid: resultStatus "6001", an empty result and a memo
     * saying why. Like the real call it may run off the main thread.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        // 6001: Alipay's answer for a payment that was not completed.
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment not made: billing stand-in");
        return result;
    }
}
