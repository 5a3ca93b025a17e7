package com.fenbenix.model;

import java.io.Serializable;

public class SongRef implements Serializable {

    private String artist;
    private long id;
    private String title;
    private String url;

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
     * The topic id and id share one field, so setTopicId changes getId, and the later of the two
     * setters wins.
     */
    public void setTopicId(long topicId) {
        this.id = topicId;
    }
}
