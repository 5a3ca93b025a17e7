package com.fenbenix.callbacks;

/**
 * Besides completion and error, callers can report that data was cleared.
 */
public interface ClearCallback {
    void onComplete();
    void onError(String error);

    void onClear();
}
