package com.fenbenix.activities.device.avchat.receiver;

import android.content.Context;
import android.media.AudioManager;

import com.fenbenix.activities.device.avchat.cache.AvChatCache;

/**
 * 手机本身的通话状态（普通电话），由音频模式判断：响铃为来电，通话中为接通，其余为空闲。
 */
public class CallStateHolder {

    public enum CallState {
        IDLE,
        INCOMING_CALL,
        OFFHOOK
    }

    private static CallStateHolder instance;

    public static synchronized CallStateHolder getInstance() {
        if (instance == null) {
            instance = new CallStateHolder();
        }
        return instance;
    }

    public CallState getState() {
        Context context = AvChatCache.getContext();
        // Returns IDLE when AvChatCache.init has not run, instead of failing.
        if (context == null) {
            return CallState.IDLE;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getMode()) {
            // A ringing audio mode counts as an incoming call, and in-call mode as answered. Every
            // other mode, including VoIP communication mode, reads as IDLE.
            case AudioManager.MODE_RINGTONE:
                return CallState.INCOMING_CALL;
            case AudioManager.MODE_IN_CALL:
                return CallState.OFFHOOK;
            default:
                return CallState.IDLE;
        }
    }
}
