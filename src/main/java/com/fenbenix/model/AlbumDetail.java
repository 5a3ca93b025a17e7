package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Most getters here read fields set under other names. For example, setCommentCount feeds
 * getEndTime and setRank feeds getUploadState. publishTime has a setter but no getter.
 */
public class AlbumDetail implements Serializable {

    private String author;
    private String detail;
    private long id;
    private long score;
    private String subtitle;
    private String title;
    private boolean finished;
    private String category;
    private long commentCount;
    private List<Audio> items;
    private long playCount;
    private long publishTime;
    private long rank;
    private String summary;
    private String tag;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns the list given to setItems, not a copy, and null until that is called.
     */
    public List<Audio> getAwards() {
        return items;
    }

    /**
     * Reads subtitle, the same value as getSubtitle.
     */
    public String getDescription() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the value given to setCommentCount.
     */
    public long getEndTime() {
        return commentCount;
    }

    /**
     * Returns the value given to setSummary.
     */
    public String getFlow() {
        return summary;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The activity's picture (set as its author, as the list and the share texts read it). */
    public String getImageUrl() {
        return author;
    }

    /** The activity loader hands the activity's description here (read back by getDetail). */
    public void setImageUrl(String imageUrl) {
        this.detail = imageUrl;
    }

    public String getName() {
        return title;
    }

    /**
     * Returns the value given to setTag.
     */
    public String getNoAwardText() {
        return tag;
    }

    /**
     * Returns the value given to setCategory.
     */
    public String getParticipationMode() {
        return category;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    /**
     * Returns the value given to setPlayCount.
     */
    public long getStartTime() {
        return playCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUploadState() {
        return rank;
    }

    /**
     * Reads the same flag as isFinished.
     */
    public boolean isEnded() {
        return finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setItems(List<Audio> items) {
        this.items = items;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
