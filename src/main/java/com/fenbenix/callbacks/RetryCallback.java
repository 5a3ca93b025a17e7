package com.fenbenix.callbacks;

/**
 * Callers end with completion or an error; showProgress is called once the request has been sent.
 */
public interface RetryCallback {
    void onComplete();
    void onError(String error);
    void showProgress();
}
