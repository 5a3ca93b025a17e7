package com.fenbenix.mvp.presenter;

public interface DeviceCallback {
    void onComplete();

    /**
     * Gives a numeric error, while onFailure gives a text one.
     */
    void onError(int errCode);

    void onMessage(String message);

    void onFailure(String errMsg);
}
