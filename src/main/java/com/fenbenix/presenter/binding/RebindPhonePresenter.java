/*
 * Queries a phone's packages for rebinding through the carrier-specific BasePurchase: mode 1 uses
 * FlowPacketPurchase and mode 2 uses ProductOrderPresenter. Three outcomes reach the
 * BindingResultListener: errors as hints, query replies through onSuccess, and the returned record
 * through onResult. All other purchase callbacks are ignored. release clears binder and context,
 * so it has to be the last call.
 */
package com.fenbenix.presenter.binding;

import android.content.Context;

import com.fenbenix.flowpacket.purchase.BasePurchase;
import com.fenbenix.flowpacket.purchase.FlowPacketPurchase;
import com.fenbenix.flowpacket.purchase.ProductOrderPresenter;
import com.fenbenix.flowpacket.purchase.PurchaseCallback;
import com.fenbenix.model.Notice;
import com.fenbenix.presenter.BasePresenter;
import com.fenbenix.util.ImsiChecker;
import com.fenbenix.util.MdnChecker;

public class RebindPhonePresenter extends BasePresenter implements PurchaseCallback {
    private Context context;
    private BindingResultListener listener;
    private int mode;
    private BasePurchase binder;
    /**
     * Stored by requestBinding, though showRecord takes the number from the record's message
     * instead.
     */
    private String phone;

    public RebindPhonePresenter(Context context, BindingResultListener listener, int mode) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        // 创建业务订购
        switch (this.mode) {
            case 1:
                binder = new FlowPacketPurchase(context, this);
                break;
            case 2:
                binder = new ProductOrderPresenter(context, this);
                break;
        }
    }

    public void requestBinding(String phone) {
        this.phone = phone;
        binder.queryPackages(phone);
    }

    @Override
    public void showError(String msg) {
        listener.showHint(msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onCodeSent() {

    }

    @Override
    public void onRetryRequired() {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onCountdown(int page) {

    }

    @Override
    public void onPurchaseFailed(int page, String msg, Notice record) {

    }

    @Override
    public void onUnsubscribeFailed(String msg) {

    }

    @Override
    public void onUnsubscribed() {

    }

    @Override
    public void onQueryFailed(String msg) {
        listener.onSuccess(msg);
    }

    @Override
    public void showRecord(Notice record) {
        // Each checker takes the record's message as its number and true as its flag. Codes other
        // than 1 and 2 create no checker, but onResult is still called.
        switch (record.getCode()) {
            case 1:
                new MdnChecker(record.getMessage(), true, context.getApplicationContext());
                break;
            case 2:
                new ImsiChecker(record.getMessage(), true, context.getApplicationContext());
                break;
        }

        listener.onResult(record);
    }

    public void release() {
        // Guarded, so a second release does nothing.
        if (binder != null) {
            binder.release();
            context = null;
            binder = null;
        }
    }
}
