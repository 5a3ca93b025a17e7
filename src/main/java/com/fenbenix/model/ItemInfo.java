package com.fenbenix.model;

import com.fenbenix.customview.SlideItemView;
import java.io.Serializable;

public class ItemInfo implements Serializable {

    private String author;
    private String date;
    private long id;
    private String label;
    private long level;
    private String name;
    private SlideItemView slideItem;
    private int type;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns level, so getCount and getLevel always give the same number.
     */
    public long getCount() {
        return level;
    }

    /**
     * Overwrites level. After setCount(5), getLevel() returns 5.
     */
    public void setCount(long count) {
        this.level = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned as the same reference that setSlideItem stored; null until set.
     */
    public SlideItemView getSlideItem() {
        return slideItem;
    }

    public void setSlideItem(SlideItemView slideItem) {
        this.slideItem = slideItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
