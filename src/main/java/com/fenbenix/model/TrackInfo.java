/*
 * Serializable track record with start and end times, a name, a level, a size and an attached
 * Audio. It has two alias getters, one of which reads a different field than its name suggests.
 */
package com.fenbenix.model;

import java.io.Serializable;

public class TrackInfo implements Serializable {

    private long startTime;
    private long endTime;
    private String name;
    private int level;
    private Audio info;
    private long size;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Audio getInfo() {
        return info;
    }

    /**
     * getAudio and getInfo return the same Audio reference.
     */
    public Audio getAudio() {
        return info;
    }

    public void setInfo(Audio info) {
        this.info = info;
    }

    public long getSize() {
        return size;
    }

    /**
     * Returns startTime, not size. getSize is the getter that reads the value stored by setSize.
     */
    public long getFileSize() {
        return startTime;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
