package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

public class AlbumDetail implements Serializable {

    private String author;
    private List<Audio> awards;
    private String description;
    private String detail;
    private String flow;
    private long id;
    private String imageUrl;
    private String name;
    private String noAwardText;
    private String participationMode;
    private long score;
    private String subtitle;
    private String title;
    private long uploadState;
    private boolean ended;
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

    public List<Audio> getAwards() {
        return awards;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public long getEndTime() {
        return commentCount;
    }

    public String getFlow() {
        return flow;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getNoAwardText() {
        return noAwardText;
    }

    public String getParticipationMode() {
        return participationMode;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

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
        return uploadState;
    }

    public boolean isEnded() {
        return ended;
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
