package com.fenbenix.callbacks;

/**
 * Callers can end with completion, an error, or a request to retry.
 */
public interface RetryCallback {
    void onComplete();
    void onError(String error);
    void onRetry();
}
