package com.fenbenix.library.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the app library's Alipay helper around the Alipay SDK (neither is in the tree or
 * served; payments go through Alipay's own service). Billing answers unpaid: the callback hears
 * onCancel, unless a test's own call to {@link #setNextPaymentMade} lets the next payment succeed.
 */
public class AlipayHelper {

    private static final AlipayHelper instance = new AlipayHelper();

    private boolean nextPaymentMade;

    public static AlipayHelper getInstance() {
        return instance;
    }

    public void pay(Context context, String orderInfo, final AlipayCallback callback) {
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
     * The outcome of a payment (error codes: 1 result unreadable, 2 payment failed, 3 network).
     */
    public abstract static class AlipayCallback {

        public abstract void onSuccess();

        public abstract void onCancel();

        public void onProcessing() {
        }

        public void onFailure(int errorCode) {
        }

        public void onError(int errorCode) {
        }
    }
}
