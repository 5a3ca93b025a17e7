package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.contract.RateCallbacks;

// The numbers passed to the sender tell which action an update belongs to: 0 start push, 1 pull address, 2 close.
public class MonitorPresenterImpl implements RateCallbacks.Sync {
    /**
     * Each action reports to the sender with its own index, so the UI can show a separate loading
     * state per button.
     */
    private Context context;
    private RateCallbacks.Sender sender;
    private RateCallbacks.Request request;

    public MonitorPresenterImpl(Context context, RateCallbacks.Sender sender, RateCallbacks.Request request) {
        this.context = context;
        this.sender = sender;
        this.request = request;
    }

    @Override
    public void requestStartPush(String sn, long userId) {
        // Starting the push shows success on onSuccess; onStart and onAddress are ignored.
        request.openMonitor(sn, userId, new RateCallbacks.Result() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                sender.hideLoading(0);
                sender.showSuccess(0);
            }

            @Override
            public void onAddress(String reply) {

            }

            @Override
            public void onFailure(int status, String message) {
                sender.hideLoading(0);
                sender.showMessage(message);
                sender.showError(0);
            }
        });
    }

    @Override
    public void requestOpenMonitor(String sn, long userId) {
        // Pulling the address shows loading on onStart and ends on onAddress, which passes the
        // address on; onSuccess does nothing.
        request.pullAddress(sn, userId, new RateCallbacks.Result() {
            @Override
            public void onStart() {
                sender.showLoading(1);
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onAddress(String reply) {
                sender.hideLoading(1);
                sender.showAddress(reply);
            }

            @Override
            public void onFailure(int status, String message) {
                sender.hideLoading(1);
                sender.showMessage(message);
                sender.showError(1);
            }
        });
    }

    @Override
    public void requestCloseMonitor(String sn, long userId) {
        // Closing shows loading on onStart and success on onSuccess.
        request.closeMonitor(sn, userId, new RateCallbacks.Result() {
            @Override
            public void onStart() {
                sender.showLoading(2);
            }

            @Override
            public void onSuccess() {
                sender.hideLoading(2);
                sender.showSuccess(2);
            }

            @Override
            public void onAddress(String reply) {

            }

            @Override
            public void onFailure(int status, String message) {
                sender.hideLoading(2);
                sender.showMessage(message);
                sender.showError(2);
            }
        });
    }
}
