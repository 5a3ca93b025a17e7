package com.fenbenix.mvp.presenter;

public interface MasterAlterCallback {
    /**
     * Gives the reply's state and message; onStatus gives the error code of a failed send.
     */
    void onResult(Long state, String msg);
    void onStatus(int statusType);
}
