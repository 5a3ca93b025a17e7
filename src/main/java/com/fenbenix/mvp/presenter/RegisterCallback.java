package com.fenbenix.mvp.presenter;

public interface RegisterCallback {
    void onSuccess();

    /**
     * Gives an error code from the register call.
     */
    void onError(int errCode);

    void onMessage(String message);
}
