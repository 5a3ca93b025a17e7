package com.fenbenix.mvp.presenter;

/**
 * Receives player status, pause toggles, track changes and errors for a hardware key.
 */
public interface PlayerListener {
    void onStatus(int code);

    void onToggle(boolean isPause, long hardwareKey);

    void onTrack(long hardwareKey, String nickname);

    void onError(int code);
}
