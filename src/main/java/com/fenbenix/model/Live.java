package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Live session record. Several getters read the same field as another name: getAuthorHeadUrl reads
 * avatar, getCoverUrl reads liveCover and getLabel reads tagName. getLiveState reads status,
 * getTuneNum reads listenUserCount and getUserName reads nickname. Setting the backing field
 * changes both names.
 */
public class Live implements Serializable {

    private String address;
    private long authorBadgeType;
    private String avatar;
    private long beginTime;
    private long commentCount;
    private String description;
    private long joinTimes;
    private long level;
    private long likeCount;
    private long listenUserCount;
    private String liveCover;
    private long liveId;
    private String liveName;
    private long liveTime;
    private String nickname;
    private long remainingTime;
    private long replayTime;
    private long status;
    private String tagName;
    private long userId;
    private List<SongDetail> usersList;
    private boolean enabled;
    private boolean paused;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * No setter in this class writes authorBadgeType, so it is 0 on a new instance.
     */
    public long getAuthorBadgeType() {
        return authorBadgeType;
    }

    /**
     * Alias of getAvatar; its value comes from setAvatar.
     */
    public String getAuthorHeadUrl() {
        return avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverUrl() {
        return liveCover;
    }

    /**
     * No setter in this class writes description, so it is null on a new instance.
     */
    public String getDescription() {
        return description;
    }

    public long getJoinTimes() {
        return joinTimes;
    }

    public void setJoinTimes(long joinTimes) {
        this.joinTimes = joinTimes;
    }

    public String getLabel() {
        return tagName;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getListenUserCount() {
        return listenUserCount;
    }

    public void setListenUserCount(long listenUserCount) {
        this.listenUserCount = listenUserCount;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    /**
     * Same value as getStatus; setStatus changes both.
     */
    public long getLiveState() {
        return status;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public long getReplayTime() {
        return replayTime;
    }

    public void setReplayTime(long replayTime) {
        this.replayTime = replayTime;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Reads listenUserCount, so it follows setListenUserCount.
     */
    public long getTuneNum() {
        return listenUserCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return nickname;
    }

    /**
     * Elements are SongDetail. The list is stored and returned by reference, so edits through it
     * change this object.
     */
    public List<SongDetail> getUsersList() {
        return usersList;
    }

    public void setUsersList(List<SongDetail> usersList) {
        this.usersList = usersList;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
