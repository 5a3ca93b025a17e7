package com.fenbenix.model;

import java.io.Serializable;

/**
 * Setter and getter names differ: setCategory feeds getAudio, setIndex feeds getType, setLabel
 * feeds getMessage and setSize feeds getPercentage.
 */
public class CategoryEntry implements Serializable {

    private String message;
    private int type;
    private ProgramInfo category;
    private int size;

    public ProgramInfo getAudio() {
        return category;
    }

    public String getMessage() {
        return message;
    }

    public int getPercentage() {
        return size;
    }

    public int getType() {
        return type;
    }

    public void setCategory(ProgramInfo category) {
        this.category = category;
    }

    public void setIndex(int index) {
        this.type = index;
    }

    public void setLabel(String label) {
        this.message = label;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
