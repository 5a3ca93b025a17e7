package com.fenbenix.mvp.presenter;

public interface DevicePlayListener {
    /**
     * The device's replies (message and state) to start play, play mode, play control and volume.
     */
    void onStartPlayResult(String msg, Long state);

    void onPlayModeResult(String msg, Long state);

    void onPlayControlResult(String msg, Long state);

    void onVolumeResult(String msg, Long state);
}
