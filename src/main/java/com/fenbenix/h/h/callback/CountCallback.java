package com.fenbenix.h.h.callback;

/**
 * Listener that reports an int count and, separately, a long like total.
 */
public interface CountCallback {
    void onStart();

    void onCount(int count);

    void onTotal(long likeCount);
}
