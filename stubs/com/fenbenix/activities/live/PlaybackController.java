package com.fenbenix.activities.live;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the NetEase live push engine (served by no registry): it keeps only the push state.
 * 主播端推流控制：setSource设置推流地址，resumeAudio开始/继续推送声音，pauseAudio暂停，
 * stop、release和出错时停止推流。推流引擎不可用，这里只保存推流状态。
 */
public class PlaybackController {
    private String source;
    private boolean pushing;
    private boolean released;

    public PlaybackController(Context context, Handler handler) {
    }

    public void setSource(String url) {
        source = url;
    }

    public void resumeAudio() {
        if (!released && source != null) {
            pushing = true;
        }
    }

    public void pauseAudio() {
        pushing = false;
    }

    public void stop() {
        pushing = false;
    }

    public void onError(int what) {
        stop();
    }

    public void release() {
        stop();
        released = true;
    }
}
