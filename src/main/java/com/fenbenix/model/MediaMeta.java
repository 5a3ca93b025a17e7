package com.fenbenix.model;

import java.io.Serializable;

/**
 * Media file metadata. duration and timestamp have setters only, so nothing in this class reads
 * them back. id has a getter but no setter, so it stays 0 on a new instance.
 */
public class MediaMeta implements Serializable {

    private long height;
    private long id;
    /**
     * Latitude and longitude default to 0.0, which cannot be told apart from a real coordinate at
     * 0,0.
     */
    private double latitude;
    private double longitude;
    private String path;
    private long position;
    private long size;
    private long width;
    private boolean ready;
    private long duration;
    private long timestamp;

    public long getHeight() {
        return height;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getWidth() {
        return width;
    }

    public void setWidth(long width) {
        this.width = width;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
