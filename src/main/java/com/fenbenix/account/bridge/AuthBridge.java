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
    public void sync(String msg) {
        presenter.loadAll(msg, this);
    }

    /**
     * Two overloads take a string or a long content id; both report through this object.
     */
    @Override
    public void sync(String contentId, String msg) {
        presenter.post(contentId, msg, this);
    }

    @Override
    public void sync(long contentId, String msg) {
        presenter.load(contentId, msg, this);
    }

    @Override
    public void onRefresh() {
        presenter.release();
    }

    @Override
    public void onSuccess(String msg) {
        view.send(msg);
    }

    @Override
    public void onSuccess() {
        // onSuccess reports a passed code check and onComplete a passed password check.
        view.send();
    }

    @Override
    public void onComplete() {
        view.retry();
    }

    @Override
    public void onError(int code, String message) {
        view.retry(message);
    }

}
