/*
 * Serializable holder for a timestamp, a title, a URL, integer width, height and rotation values,
 * and a count. All accessors store and return values unchanged with no range checks, so negative
 * sizes or any rotation value are kept as given. Numeric fields start at 0 and strings at null.
 */
package com.fenbenix.model;

import java.io.Serializable;

public class DetailInfo implements Serializable {

    private long timestamp;
    private String title;
    private String url;
    private int width;
    private int height;
    private int rotation;
    private int count;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
