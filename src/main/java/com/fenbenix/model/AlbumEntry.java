package com.fenbenix.model;

import java.io.Serializable;

public class AlbumEntry implements Serializable {

    private String album;
    private String albumData;
    private long id;
    private String name;

    public String getAlbum() {
        return album;
    }

    public String getAlbumData() {
        return albumData;
    }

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
