package com.fenbenix.mvp.presenter;

public interface DevicePlayListener {
    /**
     * The id is passed to the listener as an action id.
     */
    void onPlay(String serialNum, Long id);

    void onStop(String serialNum, Long id);

    void onPause(String serialNum, Long id);

    void onResume(String serialNum, Long id);
}
