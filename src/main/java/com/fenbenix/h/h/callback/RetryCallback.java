package com.fenbenix.h.h.callback;

/**
 * Listener with start, message and finish hooks for an operation that may be repeated.
 */
public interface RetryCallback {
    void onStart();

    void onMessage(String msg);

    void onFinish();
}
