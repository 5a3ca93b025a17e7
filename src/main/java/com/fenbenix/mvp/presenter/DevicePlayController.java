package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.PlayControlRequester;

/**
 * Sends play commands to the device and passes the play state reports from it to a
 * DeviceCallback2.
 */
public class DevicePlayController implements DevicePlayListener {
    private Context context;
    private DeviceCallback2 listener;
    private PlayControlRequester requester;

    public DevicePlayController(Context context, DeviceCallback2 listener) {
        this.context = context;
        this.listener = listener;
        requester = new PlayControlRequester(context, this);
    }

    @Override
    public void onPlay(String serialNum, Long actionId) {
        // The action id is forwarded in the progress parameter of DeviceCallback2.
        listener.onPlay(serialNum, actionId);
    }

    @Override
    public void onStop(String serialNum, Long actionId) {
        // For a stop the value arrives in DeviceCallback2's type parameter.
        listener.onStop(serialNum, actionId);
    }

    @Override
    public void onPause(String serialNum, Long actionId) {
        listener.onPause(serialNum, actionId);
    }

    @Override
    public void onResume(String serialNum, Long actionId) {
        listener.onResume(serialNum, actionId);
    }

    public void startPlay(String serialNum, long userId, Long audioType, Long startId, Long endId, String extra) {
        // startId and endId mark the range to play; the extra value is forwarded unchanged.
        requester.startPlay(serialNum, userId, audioType, startId, endId, extra);
    }

    public void controlPlay(String serialNum, Long audioType) {
        requester.controlPlay(serialNum, audioType);
    }

    public void setVolume(String serialNum, Long volume) {
        requester.setVolume(serialNum, volume);
    }

    public void setPlayMode(String serialNum, Long mode) {
        requester.setPlayMode(serialNum, mode);
    }
}
