package com.fenbenix.callbacks;

/**
 * Besides completion and error, callers can report that the operation was cancelled.
 */
public interface CancelCallback {
    void onComplete();
    void onError(String error);

    void onCancel();
}
