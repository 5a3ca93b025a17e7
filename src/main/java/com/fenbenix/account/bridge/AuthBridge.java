package com.fenbenix.account.bridge;

import com.fenbenix.contract.CommentCallbacks;

/**
 * Serves as both the view's entry point and the result sink; every request passes this as its
 * callback.
 */
public class AuthBridge implements CommentCallbacks.Sync, CommentCallbacks.Result {

    private CommentCallbacks.Sender view;
    private CommentCallbacks.Request presenter;

    public AuthBridge(CommentCallbacks.Sender view,
                           CommentCallbacks.Request presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void submit(String msg) {
        presenter.submit(msg, this);
    }

    /**
     * Two overloads take a string or a long content id; both report through this object.
     */
    @Override
    public void replyTo(String contentId, String msg) {
        presenter.replyTo(contentId, msg, this);
    }

    @Override
    public void replyTo(long contentId, String msg) {
        presenter.replyTo(contentId, msg, this);
    }

    @Override
    public void cancel() {
        presenter.cancel();
    }

    @Override
    public void onSuccess(String msg) {
        view.showSuccess(msg);
    }

    @Override
    public void onStart() {
        // Loading is driven by the presenter's onStart and onEnd, not by the submit calls.
        view.showLoading();
    }

    @Override
    public void onEnd() {
        view.hideLoading();
    }

    @Override
    public void onError(int code, String message) {
        view.showError(message);
    }

}
