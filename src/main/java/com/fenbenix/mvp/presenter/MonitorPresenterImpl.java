package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.contract.RateCallbacks;

// The numbers passed to the sender tell which action an update belongs to: 0 like, 1 dislike, 2 rate.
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
    public void like(String sn, long userId) {
        // A like shows success on onFinish; onSuccess and onReply are ignored.
        request.like(sn, userId, new RateCallbacks.Result() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFinish() {
                sender.hideLoading(0);
                sender.showSuccess(0);
            }

            @Override
            public void onReply(String reply) {

            }

            @Override
            public void onError(int status, String message) {
                sender.hideLoading(0);
                sender.showMessage(message);
                sender.showError(0);
            }
        });
    }

    @Override
    public void dislike(String sn, long userId) {
        // A dislike shows loading on onSuccess and ends on onReply, which passes the reply text
        // on; onFinish does nothing.
        request.dislike(sn, userId, new RateCallbacks.Result() {
            @Override
            public void onSuccess() {
                sender.showLoading(1);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onReply(String reply) {
                sender.hideLoading(1);
                sender.showReply(reply);
            }

            @Override
            public void onError(int status, String message) {
                sender.hideLoading(1);
                sender.showMessage(message);
                sender.showError(1);
            }
        });
    }

    @Override
    public void rate(String sn, long userId) {
        // Rating shows loading on onSuccess and success on onFinish.
        request.rate(sn, userId, new RateCallbacks.Result() {
            @Override
            public void onSuccess() {
                sender.showLoading(2);
            }

            @Override
            public void onFinish() {
                sender.hideLoading(2);
                sender.showSuccess(2);
            }

            @Override
            public void onReply(String reply) {

            }

            @Override
            public void onError(int status, String message) {
                sender.hideLoading(2);
                sender.showMessage(message);
                sender.showError(2);
            }
        });
    }
}
