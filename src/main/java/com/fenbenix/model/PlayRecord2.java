/*
 * Plain record of a timestamp, a file path and an int status. Three alias getters expose the same
 * values under other names.
 */
package com.fenbenix.model;

public class PlayRecord2 {
    private long timestamp;
    private String filePath;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * getDeviceSerial, getState and getListType return filePath, status and timestamp
     * respectively, so the setters above also drive these aliases.
     */
    public String getDeviceSerial() {
        return filePath;
    }

    public int getState() {
        return status;
    }

    public long getListType() {
        return timestamp;
    }
}
