package com.fenbenix.h.h.callback;

/**
 * Listener for leaving or dissolving a group (ExitGroupModel.exitGroup): start, failure message
 * and finish hooks.
 */
public interface RetryCallback {
    void onStart();

    void onMessage(String msg);

    void onFinish();
}
