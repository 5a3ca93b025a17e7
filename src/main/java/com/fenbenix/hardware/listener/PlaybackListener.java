package com.fenbenix.hardware.listener;

/**
 * Receives the splash screen SplashModel picked, or an error code when sign-in or the splash
 * request failed.
 */
public interface PlaybackListener {
    void onSplashError(int code);
    void onSplashInfo(long splashType, String showPic, String jumpUrl,
                      long splashId, long relType, long relId);
}
