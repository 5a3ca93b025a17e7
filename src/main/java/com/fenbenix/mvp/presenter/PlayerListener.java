package com.fenbenix.mvp.presenter;

/**
 * Receives a device's firmware version check (whether it needs an update, and its version), the
 * reply to an update request, and the error codes of both.
 */
public interface PlayerListener {
    void onStatus(int code);

    void onVersion(boolean needUpdate, long versionCode);

    void onUpdateResult(long state, String msg);

    void onError(int code);
}
