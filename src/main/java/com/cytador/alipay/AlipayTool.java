/*
 * Runs an Alipay payment for an order string and reports the outcome through a listener. pay calls
 * PayTask.payV2 on a new thread and reads the resultStatus from the map it returns. It then posts
 * to the activity's UI thread to call the listener.
 */
package com.cytador.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands an order string to Alipay off the main thread and reports the outcome on it: success then
 * aftersuccess when paid (resultStatus 9000), failure otherwise.
 */
public class AlipayTool {
    private final Activity activity;
    /**
     * Must be set before a payment finishes, because the result callback calls it without a null
     * check.
     */
    private payResultListener listener;

    public AlipayTool(Activity activity) {
        this.activity = activity;
    }

    public void setPayResultListener(payResultListener listener) {
        this.listener = listener;
    }

    public void pay(final String order) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the payment flow returns its result map.
                Map<String, String> result = new PayTask(activity).payV2(order, true);
                // Only "9000" counts as paid. Any other code, or a missing key, goes to failure,
                // and the constant-first equals needs no null check.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            listener.success();
                            // aftersuccess always follows success within the same UI-thread run.
                            listener.aftersuccess();
                        } else {
                            listener.failure();
                        }
                    }
                });
            }
        }).start();
    }

    public interface payResultListener {
        void success();

        void aftersuccess();

        void failure();
    }
}
