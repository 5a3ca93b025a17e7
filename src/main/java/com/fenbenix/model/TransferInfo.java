package com.fenbenix.model;

import java.io.Serializable;

/**
 * Serializable record for one favorites folder in GroupPresenter's list. GroupPresenter refuses to
 * delete the folder whose name is exactly the default favorites name.
 */
public class TransferInfo implements Serializable {

    private long duration;
    private long id;
    private String label;
    private String name;
    private long offset;
    private long size;
    private String url;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
