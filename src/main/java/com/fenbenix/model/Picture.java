package com.fenbenix.model;

import java.io.Serializable;

/**
 * Image entry that keeps a local path and the remote url and thumbUrl as separate fields; none is
 * derived from another.
 */
public class Picture implements Serializable {

    private String path;
    private String thumbUrl;
    private int type;
    private String url;
    private int position;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * position has a setter only, so nothing in this class reads it back.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
