package com.fenbenix.mvp.presenter;

/**
 * The device's replies, message and state, to DevicePlayController's start play, play control
 * (pause or resume), play mode and volume requests.
 */
public interface DeviceCallback2 {
    void onPlayResult(String msg, Long state);

    void onPlayControlResult(String msg, Long state);

    void onPlayModeResult(String msg, Long state);

    void onVolumeResult(String msg, Long state);
}
