/*
 * Sends play commands to a speaker identified by serial number: start play, play control, volume
 * and play mode. They go through a PlayControlRequester that is created with this controller as
 * its DevicePlayListener. Each of the four replies is relayed to the matching DeviceCallback2
 * method without a null check on the listener.
 */
package com.fenbenix.mvp.presenter;

import android.content.Context;

import com.fenbenix.hardware.PlayControlRequester;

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
    public void onStartPlayResult(String msg, Long state) {
        // DeviceCallback2 gets each reply's message and state unchanged.
        listener.onPlayResult(msg, state);
    }

    @Override
    public void onPlayModeResult(String msg, Long state) {
        // The play mode reply goes to DeviceCallback2.onPlayModeResult.
        listener.onPlayModeResult(msg, state);
    }

    @Override
    public void onPlayControlResult(String msg, Long state) {
        listener.onPlayControlResult(msg, state);
    }

    @Override
    public void onVolumeResult(String msg, Long state) {
        listener.onVolumeResult(msg, state);
    }

    public void startPlay(String serialNum, long voiceId, Long voiceType, Long relType, Long appVoiceType, String relId) {
        // The values go to the speaker's start-play request as given.
        requester.startPlay(serialNum, voiceId, voiceType, relType, appVoiceType, relId);
    }

    /**
     * audioType is not checked here; the requester gets it as given, and the reply comes back
     * through onPlayControlResult.
     */
    public void controlPlay(String serialNum, Long audioType) {
        requester.controlPlay(serialNum, audioType);
    }

    /**
     * No range check is applied to volume here; the reply returns through onVolumeResult.
     */
    public void setVolume(String serialNum, Long volume) {
        requester.setVolume(serialNum, volume);
    }

    public void setPlayMode(String serialNum, Long mode) {
        requester.setPlayMode(serialNum, mode);
    }
}
