/*
 * Stand-in of Alipay's PayTask (a payment needs Alipay's app and servers). Written from this
 * project's callers.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers every payment as not paid: resultStatus "6001" (the user left the payment). Only a test
 * may ask for another status, for the next answer alone, with setNextResultStatus.
 */
public class PayTask {
    private static String sNextResultStatus;

    /**
     * The activity is ignored; Alipay's PayTask shows its payment screens in it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Pays orderInfo; returns the keys resultStatus, result and memo. Called off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            // Never pays: unless a status was set, the answer is 6001, where Alipay's payV2
            // carries out the payment and reports its outcome; setNextResultStatus exists only
            // here.
            status = sNextResultStatus == null ? "6001" : sNextResultStatus;
            sNextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }

    /**
     * For tests: the status of the next payV2 answer only.
     */
    public static synchronized void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }
}
