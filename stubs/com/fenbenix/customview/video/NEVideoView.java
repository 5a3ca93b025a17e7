package com.fenbenix.customview.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import com.netease.neliveplayer.NELivePlayer;

/**
 * Stand-in for the NetEase live player SDK's video view (served by no registry): it keeps the path
 * and listeners it is given but opens no stream; it answers onPrepared and counts as playing.
 * 网易直播播放器的显示控件：setVideoPath打开直播流并开始播放，准备好后回调OnPreparedListener；
 * 播放器本身由NELivePlayer提供（这里不出画面）
 */
public class NEVideoView extends SurfaceView {
    private NELivePlayer player;
    private String videoPath;
    private boolean playing;
    private boolean paused;
    private View bufferingIndicator;
    private NELivePlayer.OnPreparedListener onPreparedListener;
    private NELivePlayer.OnInfoListener onInfoListener;
    private NELivePlayer.OnErrorListener onErrorListener;
    private NELivePlayer.OnCompletionListener onCompletionListener;
    private NELivePlayer.OnVideoParseErrorListener onVideoParseErrorListener;

    public NEVideoView(Context context) {
        super(context);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBufferStrategy(int strategy) {
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setMediaType(String mediaType) {
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
    }

    public void setPauseInBackground(boolean pauseInBackground) {
    }

    public void setVideoScalingMode(int mode) {
    }

    public void setOnPreparedListener(NELivePlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(NELivePlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(NELivePlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(NELivePlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setmOnVideoParseErrorListener(NELivePlayer.OnVideoParseErrorListener listener) {
        onVideoParseErrorListener = listener;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        openVideo();
    }

    // 打开直播流，准备好后（在主线程）开始播放
    private void openVideo() {
        if (videoPath == null) {
            return;
        }
        release();
        player = new NELivePlayer();
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        final NELivePlayer opened = player;
        post(new Runnable() {
            @Override
            public void run() {
                if (player != opened) {
                    return;
                }
                if (bufferingIndicator != null) {
                    bufferingIndicator.setVisibility(View.GONE);
                }
                playing = true;
                paused = false;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(player);
                }
            }
        });
    }

    public void start() {
        if (player == null) {
            openVideo();
        } else {
            playing = true;
            paused = false;
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public void stopPlayback() {
        release();
    }

    public void release() {
        player = null;
        playing = false;
        paused = false;
    }
}
