/*
 * Holds a name with a list of tag strings. The name can be set but has no getter here.
 */
package com.fenbenix.model;

import java.util.List;

public class TagList {
    private String name;
    private List<String> tags;

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stores the given list reference as it is, and getTags returns that same reference.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
