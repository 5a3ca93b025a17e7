package com.fenbenix.model;

import java.io.Serializable;

public class AlbumEntry implements Serializable {

    /**
     * Starts as an empty OptionList and has no setter, so both album getters always return this
     * one instance.
     */
    private OptionList album = new OptionList();
    private long id;
    private String name;

    public OptionList getAlbum() {
        return album;
    }

    public OptionList getAlbumData() {
        return album;
    }

    /**
     * Returns the id given to setId.
     */
    public long getDissertationId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
