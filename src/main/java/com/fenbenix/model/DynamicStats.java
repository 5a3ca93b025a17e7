package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

public class DynamicStats implements Serializable {

    private long allCount;
    private List<Audio> audios;
    private long lastReqTime;
    private long newCount;
    private long newTime;
    private long totalCount;
    private long updCount;
    private List<Audio> voices;

    public long getAllCount() {
        return allCount;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
    }

    public List<Audio> getAudios() {
        return audios;
    }

    public void setAudios(List<Audio> audios) {
        this.audios = audios;
    }

    public long getLastReqTime() {
        return lastReqTime;
    }

    public void setLastReqTime(long lastReqTime) {
        this.lastReqTime = lastReqTime;
    }

    /**
     * No method in this class assigns newCount, so it stays 0 unless it is set outside these
     * accessors.
     */
    public long getNewCount() {
        return newCount;
    }

    public long getNewTime() {
        return newTime;
    }

    public void setNewTime(long newTime) {
        this.newTime = newTime;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getUpdCount() {
        return updCount;
    }

    public void setUpdCount(long updCount) {
        this.updCount = updCount;
    }

    /**
     * setUpdateCount and setUpdCount are two names for one write to updCount. getUpdCount reads
     * the result.
     */
    public void setUpdateCount(long updateCount) {
        this.updCount = updateCount;
    }

    public void setVoices(List<Audio> voices) {
        this.voices = voices;
    }
}
