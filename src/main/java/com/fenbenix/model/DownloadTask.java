package com.fenbenix.model;

import java.io.Serializable;

/**
 * Several setters store into fields named for something else. Read each value back through the
 * getter noted at that setter.
 */
public class DownloadTask implements Serializable {

    private long createTime;
    private String description;
    private long duration;
    private int expiry;
    private long finishTime;
    private long offset;
    private long ownerId;
    private long size;
    private int status;
    private String title;
    private String url;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getExpiry() {
        return expiry;
    }

    public void setExpiry(int expiry) {
        this.expiry = expiry;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Stored in status, so a count is read back with getStatus() and replaces any status already
     * set.
     */
    public void setCount(int count) {
        this.status = count;
    }

    /**
     * Stored in ownerId and read back with getOwnerId().
     */
    public void setModifiedTime(long modifiedTime) {
        this.ownerId = modifiedTime;
    }

    /**
     * Stored in offset and read back with getOffset().
     */
    public void setReleaseTime(long releaseTime) {
        this.offset = releaseTime;
    }

    /**
     * Stored in size and read back with getSize(). It overwrites any size already set.
     */
    public void setUserId(long userId) {
        this.size = userId;
    }

    /**
     * Stored in duration and read back with getDuration().
     */
    public void setVoiceId(long voiceId) {
        this.duration = voiceId;
    }

    /**
     * Stored in description and read back with getDescription().
     */
    public void setVoiceName(String voiceName) {
        this.description = voiceName;
    }
}
