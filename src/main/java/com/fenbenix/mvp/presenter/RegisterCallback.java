package com.fenbenix.mvp.presenter;

public interface RegisterCallback {
    void onStart();

    /**
     * Gives the device's avatar (unique id) from the register reply.
     */
    void onRegistered(String uniqueId);

    /**
     * Gives an error code from the register call.
     */
    void onFailure(int errCode);
}
