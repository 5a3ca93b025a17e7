package com.fenbenix.model;

import java.io.Serializable;

/**
 * Has no equals or hashCode, so comparisons use identity.
 */
public class Banner implements Serializable {

    private String cover;
    private String description;
    private long id;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Title has a setter but no getter in this class.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
