package com.fenbenix.library.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app library's WeChat Pay helper around the WeChat SDK (neither is in the tree or
 * served; payments go through WeChat's own service). Billing answers unpaid: the callback hears
 * onCancel, unless a test's own call to {@link #setNextPaymentMade} lets the next payment succeed.
 */
public class WeixinPay {

    private static WeixinPay instance;

    private boolean nextPaymentMade;

    public static synchronized WeixinPay getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinPay();
        }
        return instance;
    }

    /**
     * @param payParams the prepay order as JSON (appid, partnerid, prepayid, package, noncestr, timestamp, sign)
     */
    public void pay(String payParams, final WeixinPayCallback callback) {
        final boolean paid = nextPaymentMade;
        nextPaymentMade = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess();
                } else {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * For tests only: the next payment is made.
     */
    public void setNextPaymentMade(boolean made) {
        nextPaymentMade = made;
    }

    /**
     * The outcome of a payment (error codes: 1 WeChat missing or too old, 2 bad parameters, 3 failed).
     */
    public abstract static class WeixinPayCallback {

        public abstract void onSuccess();

        public abstract void onCancel();

        public void onFailure(int errorCode) {
        }

        public void onError(int errorCode) {
        }
    }
}
