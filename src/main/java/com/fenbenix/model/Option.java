package com.fenbenix.model;

import java.io.Serializable;

public class Option implements Serializable {

    private String coverUrl;
    private long id;
    private String name;

    public String getCoverUrl() {
        return coverUrl;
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

    /**
     * The label is stored in name and read back by getName.
     */
    public void setLabel(String label) {
        this.name = label;
    }

    /**
     * The value is stored in coverUrl and returned by getCoverUrl.
     */
    public void setValue(String value) {
        this.coverUrl = value;
    }
}
