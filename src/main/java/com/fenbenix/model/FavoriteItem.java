package com.fenbenix.model;

import java.io.Serializable;

public class FavoriteItem implements Serializable {

    private String author;
    private Long id;
    private String title;
    private long timestamp;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * id is a boxed Long and may be null, so check it before unboxing.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The cover is shown where the author's picture is (HotTopicAdapter). */
    public void setCover(String cover) {
        this.author = cover;
    }

    /**
     * Writes title, so getTitle returns whichever of setTitle or setName ran last.
     */
    public void setName(String name) {
        this.title = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
