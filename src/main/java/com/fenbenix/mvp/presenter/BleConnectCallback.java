package com.fenbenix.mvp.presenter;

public interface BleConnectCallback {
    void onStart();

    void onFinish();

    void onMessage(String message);

    /**
     * Reports whether the connection worked and the device MAC address.
     */
    void onResult(boolean success, String mac);
}
