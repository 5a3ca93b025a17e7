package com.fenbenix.model;

import java.io.Serializable;

/**
 * Serializable progress record for one task: id, name, start and end times, progress and speed.
 */
public class TaskProgress implements Serializable {

    private long endTime;
    private long id;
    private String name;
    private double progress;
    private double speed;
    private long startTime;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getProgress() {
        return progress;
    }

    /**
     * progress and speed are stored as given, with no range check, so callers decide the scale.
     */
    public void setProgress(double progress) {
        this.progress = progress;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
