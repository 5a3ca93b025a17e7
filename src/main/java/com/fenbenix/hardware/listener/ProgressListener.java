package com.fenbenix.hardware.listener;

/**
 * Outcome of a LoginModel login: onLoginFailed with a failure code, or onLoggedIn.
 */
public interface ProgressListener {
    void onLoginFailed(int code);
    void onLoggedIn();
}
