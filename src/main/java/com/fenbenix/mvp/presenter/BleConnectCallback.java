package com.fenbenix.mvp.presenter;

public interface BleConnectCallback {
    void onConnectStart();

    void onConnected();

    void onConnectError(String message);

    /**
     * Reports whether the device got online, with the text it sent back (its serial number).
     */
    void onNetworkResult(boolean success, String result);
}
