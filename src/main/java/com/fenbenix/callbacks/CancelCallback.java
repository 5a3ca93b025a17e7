package com.fenbenix.callbacks;

/**
 * Besides completion and error, showProgress is called once the request has been sent.
 */
public interface CancelCallback {
    void onComplete();
    void onError(String error);

    void showProgress();
}
