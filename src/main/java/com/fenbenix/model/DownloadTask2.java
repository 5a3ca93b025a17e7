package com.fenbenix.model;

import java.io.Serializable;

public class DownloadTask2 implements Serializable {

    private long bannerId;
    private String name;
    private long targetId;
    private String title;
    private long type;
    private String url;
    private boolean done;
    private boolean ordered;

    public long getBannerId() {
        return bannerId;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    /**
     * Duration shares targetId with setRelId, so getTargetId and getDuration always return the
     * same value.
     */
    public long getDuration() {
        return targetId;
    }

    public void setDuration(long duration) {
        this.targetId = duration;
    }

    /**
     * Returns name, which setName and setCover both write.
     */
    public String getImageUrl() {
        return name;
    }

    public String getLinkUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public long getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * setBannerType and setId both write type, which getType reads.
     */
    public void setBannerType(long bannerType) {
        this.type = bannerType;
    }

    public void setCover(String cover) {
        this.name = cover;
    }

    public void setId(long id) {
        this.type = id;
    }

    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }

    public void setRelId(long relId) {
        this.targetId = relId;
    }

    /**
     * Stored in bannerId, so it replaces the value getBannerId returns.
     */
    public void setTime(long time) {
        this.bannerId = time;
    }
}
