/*
 * Connects a view to a presenter in both directions. Each request method passes its arguments to
 * the presenter with this object as the callback, and each result method relays the outcome to the
 * view. The view and presenter are fixed at construction and shared by every call.
 */
package com.fenbenix.account.bridge;

import com.fenbenix.contract.CommentCallbacks;

public class AuthBridge implements CommentCallbacks.Sync, CommentCallbacks.Result {

    private CommentCallbacks.Sender view;
    private CommentCallbacks.Request presenter;

    public AuthBridge(CommentCallbacks.Sender view,
                           CommentCallbacks.Request presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void sendCode(String phone) {
        presenter.sendCode(phone, this);
    }

    /**
     * Every request reports through this object.
     */
    @Override
    public void verifyCode(String phone, String code) {
        presenter.verifyCode(phone, code, this);
    }

    @Override
    public void verifyPassword(long userId, String password) {
        presenter.verifyPassword(userId, password, this);
    }

    @Override
    public void release() {
        // Release is passed through to the presenter; the view is not told.
        presenter.release();
    }

    @Override
    public void onCodeSent(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void onCodeVerified() {
        view.onCodeVerified();
    }

    @Override
    public void onPasswordVerified() {
        view.onPasswordVerified();
    }

    @Override
    public void onError(int code, String message) {
        // The numeric error code is dropped, so the view gets only the message.
        view.showError(message);
    }

}
