package com.fenbenix.model;

import java.io.Serializable;

/**
 * Single name holder; getName returns null until setName runs.
 */
public class NameInfo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
