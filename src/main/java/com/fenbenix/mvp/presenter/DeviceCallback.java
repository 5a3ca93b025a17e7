package com.fenbenix.mvp.presenter;

public interface DeviceCallback {
    void onStart();

    /**
     * Gives a number (the device's register state, or a request error), while onFailure gives a text one.
     */
    void onStatus(int status);

    void onSuccess(String message);

    void onFailure(String errMsg);
}
