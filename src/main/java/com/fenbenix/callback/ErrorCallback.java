package com.fenbenix.callback;

/**
 * Errors come either as text or as a numeric code.
 */
public interface ErrorCallback {
    void onErrorMessage(String error);

    void onErrorCode(int code);
}
