package com.fenbenix.model;

import java.io.Serializable;

/**
 * Playback settings. index and mode are ints with no range check. Both start at 0, so an unset
 * config points at index 0.
 */
public class PlayConfig implements Serializable {

    private int index;
    private String localPath;
    private int mode;
    private String remark;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
