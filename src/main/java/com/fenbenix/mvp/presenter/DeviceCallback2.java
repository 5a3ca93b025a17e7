package com.fenbenix.mvp.presenter;

public interface DeviceCallback2 {
    void onPlay(String serialNum, Long progress);

    void onPause(String serialNum, Long progress);

    /**
     * The second value is a type here, not a progress.
     */
    void onStop(String serialNum, Long type);

    void onResume(String serialNum, Long progress);
}
