package com.fenbenix.model;

import java.io.Serializable;

/**
 * position and size are long, so files past the int range are held without overflow.
 */
public class FileEntry implements Serializable {

    private String path;
    private long position;
    private long size;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }
}
