package com.fenbenix.h.h.callback;

/**
 * Listener for an operation that reports a numeric result with a message between its start and
 * finish calls.
 */
public interface StatusCallback {
    void onStart2();

    void onResult(int result, String msg);

    void onFinish();
}
