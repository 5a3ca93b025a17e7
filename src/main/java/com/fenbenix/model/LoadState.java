package com.fenbenix.model;

/**
 * 播放状态事件（由 AudioPlayService 发出）
 */
public class LoadState {

    /**
     * Null until setStage is called, and switching on a null enum throws NullPointerException.
     */
    private Stage stage;
    private String message;
    private int progress;

    public enum Stage {
        STATE_UPDATA, //状态更新
        PROGRESS_UPDATA, //播放进度更新
        BUFFER_UPDATA, //缓冲进度更新
        ERROR //播放失败
    }

    public Stage getStage() {
        return stage;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
