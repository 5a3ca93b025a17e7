package com.fenbenix.model;

import java.io.Serializable;

/**
 * Field aliases. subtitle backs avatar, score backs common friend count, sortOrder backs friend
 * state and count backs level. title backs nickname, url backs signature, id backs userId and
 * enabled backs follow state. createdTime takes the owner id, and rank takes the friend time.
 */
public class RankedItem implements Serializable, Comparable<RankedItem> {

    private long count;
    private long createdTime;
    private long id;
    private long rank;
    private long score;
    private long sortOrder;
    private String subtitle;
    private String title;
    private long updatedTime;
    private String url;
    private boolean enabled;
    private long createTime;
    private long lastReqTime;

    public String getAvatar() {
        return subtitle;
    }

    public void setAvatar(String avatar) {
        this.subtitle = avatar;
    }

    public long getCommonFriendCount() {
        return score;
    }

    public void setCommonFriendCount(long commonFriendCount) {
        this.score = commonFriendCount;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getFriendState() {
        return sortOrder;
    }

    public void setFriendState(long friendState) {
        this.sortOrder = friendState;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLevel() {
        return count;
    }

    public void setLevel(long level) {
        this.count = level;
    }

    public String getNickname() {
        return title;
    }

    public void setNickname(String nickname) {
        this.title = nickname;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public String getSignature() {
        return url;
    }

    public void setSignature(String signature) {
        this.url = signature;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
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

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUserId() {
        return id;
    }

    public void setUserId(long userId) {
        this.id = userId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFollowState() {
        return enabled;
    }

    public void setFollowState(boolean followState) {
        this.enabled = followState;
    }

    /**
     * Writes createTime, which is a separate field from createdTime.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes rank, the key that compareTo sorts by.
     */
    public void setFriendTime(long friendTime) {
        this.rank = friendTime;
    }

    public void setLastReqTime(long lastReqTime) {
        this.lastReqTime = lastReqTime;
    }

    /**
     * Overwrites createdTime, so getCreatedTime returns the owner id afterwards.
     */
    public void setOwnerId(long ownerId) {
        this.createdTime = ownerId;
    }

    /**
     * 按 rank（成为好友的时间）排序，最近的在前
     */
    @Override
    public int compareTo(RankedItem another) {
        // Arguments are swapped so the larger rank sorts first. Long.compare avoids the overflow
        // that a subtraction cast to int could cause. Equal ranks return 0.
        return Long.compare(another.getRank(), getRank());
    }
}
