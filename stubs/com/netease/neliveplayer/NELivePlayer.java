package com.netease.neliveplayer;

/**
 * Stand-in for the NetEase live player SDK's NELivePlayer (served by no registry): the player that
 * com.fenbenix.customview.video.NEVideoView hands to the app's listeners.
 */
public class NELivePlayer {

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer player);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer player, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer player, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer player);
    }

    public interface OnVideoParseErrorListener {
        void onVideoParseError(NELivePlayer player);
    }
}
