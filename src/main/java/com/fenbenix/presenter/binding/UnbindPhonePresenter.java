/*
 * Unsubscribes a phone through the carrier-specific BasePurchase picked by mode and reports the
 * outcome to an UnbindPhoneView. requestUnbind checks the network first and reports a failure to
 * the view instead of calling the helper. Only the unsubscribe, query and record callbacks reach
 * the view; the code, countdown, error and purchase callbacks are ignored.
 */
package com.fenbenix.presenter.binding;

import android.content.Context;

import com.fenbenix.flowpacket.purchase.BasePurchase;
import com.fenbenix.flowpacket.purchase.FlowPacketPurchase;
import com.fenbenix.flowpacket.purchase.ProductOrderPresenter;
import com.fenbenix.flowpacket.purchase.PurchaseCallback;
import com.fenbenix.library.util.NetworkUtil2;
import com.fenbenix.model.Notice;
import com.fenbenix.presenter.BasePresenter;
import com.fenbenix.util.UploadError;

/**
 * 解绑手机
 */

public class UnbindPhonePresenter extends BasePresenter implements PurchaseCallback {
    private Context context;
    private UnbindPhoneView view;
    private int mode;
    private BasePurchase binder;

    public UnbindPhonePresenter(Context context, UnbindPhoneView view, int mode) {
        this.context = context;
        this.view = view;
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

    // 请求解绑
    public void requestUnbind(final String phone) {
        // Without a network, unsubscribe is never called, and the view receives code 0 with
        // NETWORK_CONNECT_FAILURE.
        if (!NetworkUtil2.isNetworkAvailable(context)) {
            view.onError(0, UploadError.NETWORK_CONNECT_FAILURE, "网络连接失败！");
        } else {
            binder.unsubscribe(phone);
        }
    }

    @Override
    public void showError(String msg) {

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

    /**
     * A failed unsubscribe is reported through the view's onSuccess, and a successful one through
     * onUnbindSuccess.
     */
    @Override
    public void onUnsubscribeFailed(String msg) {
        view.onSuccess(msg);
    }

    @Override
    public void onUnsubscribed() {
        view.onUnbindSuccess();
    }

    /**
     * A query reply goes to onFailure and a record goes to onResult, each unchanged.
     */
    @Override
    public void onQueryFailed(String msg) {
        view.onFailure(msg);
    }

    @Override
    public void showRecord(Notice record) {
        view.onResult(record);
    }

    public void release() {
        // Context is null after release, so requestUnbind must not be called again.
        if (binder != null) {
            binder.release();
            context = null;
            binder = null;
        }
    }
}
