/*
 * Carries one playback event: a PlayState value plus an optional message that survives only with
 * the ERROR state.
 */
package com.fenbenix.model;

public class PlaybackStatus {

    private PlayState state;
    private String message;

    public enum PlayState {
        STATE_UPDATA, //状态更新
        COMPLETE_AUDIO,//播放完成
        PROGRESS_UPDATA, //播放进度更新
        ERROR //播放失败
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PlayState getState() {
        return state;
    }

    /**
     * Any state other than ERROR clears the message, so call setState before setMessage. For
     * example, setMessage("x") followed by setState(PROGRESS_UPDATA) leaves the message null.
     */
    public void setState(PlayState state) {
        this.state = state;
        if (state != PlayState.ERROR) {
            setMessage(null);  //只有失败了才可以有下面的异常提示信息
        }
    }
}
