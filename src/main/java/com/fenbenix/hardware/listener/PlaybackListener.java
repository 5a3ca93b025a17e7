package com.fenbenix.hardware.listener;

/**
 * onPlayInfo carries the current item and its counters in one call.
 */
public interface PlaybackListener {
    void onPlayState(int state);
    void onPlayInfo(long voiceId, String voiceName, String voiceImgUrl,
                    long voiceCount, long playCount, long favCount);
}
