package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Data holder for a chart. Every getter returns exactly the field its own setter writes.
 */
public class ChartInfo implements Serializable {

    private String coverUrl;
    private long createTime;
    private List<Audio> items;
    private String name;
    private long playCount;
    private long rank;
    private String tag;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<Audio> getItems() {
        return items;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to it show through
     * getItems. items is null until set.
     */
    public void setItems(List<Audio> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
