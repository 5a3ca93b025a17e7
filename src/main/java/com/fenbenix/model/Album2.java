/*
 * Holds one album record as a Serializable bean whose seventeen fields are exposed under several
 * sets of accessor names. Many accessors are aliases: different getter or setter names read or
 * write the same field, so writing through one name changes what every other name for that field
 * returns. Before changing a field, check every accessor mapped to it, as noted on the accessors
 * below.
 */
package com.fenbenix.model;

import java.io.Serializable;

public class Album2 implements Serializable {

    private String cover;
    private long createTime;
    private long endTime;
    private long id;
    private String remark;
    private long sort;
    private long startTime;
    private String status;
    private String tag;
    private long updateTime;
    private long viewCount;
    private String voiceDesc;
    private long voiceLength;
    private String voiceName;
    private String voicePic;
    private long weight;
    private long lastReqTime;

    /**
     * Reads voicePic, the same field as getVoicePic and setAuthor.
     */
    public String getAuthor() {
        return voicePic;
    }

    public void setAuthor(String author) {
        this.voicePic = author;
    }

    /**
     * Reads tag, so avatar and tag are one value.
     */
    public String getAvatar() {
        return tag;
    }

    public void setAvatar(String avatar) {
        this.tag = avatar;
    }

    /**
     * Reads voiceLength; setCount and setVoiceLength write the same field.
     */
    public long getCount() {
        return voiceLength;
    }

    public void setCount(long count) {
        this.voiceLength = count;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Reads voiceDesc, shared with getVoiceDesc and setVoiceDesc.
     */
    public String getDescription() {
        return voiceDesc;
    }

    public void setDescription(String description) {
        this.voiceDesc = description;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Reads viewCount, so favorite update time and view count are one value.
     */
    public long getFavoriteUpdTime() {
        return viewCount;
    }

    public void setFavoriteUpdTime(long favoriteUpdTime) {
        this.viewCount = favoriteUpdTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Reads sort, shared with getSort and setSort.
     */
    public long getLevel() {
        return sort;
    }

    public void setLevel(long level) {
        this.sort = level;
    }

    /**
     * Reads remark, so getNickname and getRemark always return the same string.
     */
    public String getNickname() {
        return remark;
    }

    public void setNickname(String nickname) {
        this.remark = nickname;
    }

    /**
     * Reads startTime, so setting the play count also changes getStartTime, and the reverse.
     */
    public long getPlayCount() {
        return startTime;
    }

    public void setPlayCount(long playCount) {
        this.startTime = playCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Reads voiceName, shared with getVoiceName.
     */
    public String getTitle() {
        return voiceName;
    }

    public void setTitle(String title) {
        this.voiceName = title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public String getVoiceDesc() {
        return voiceDesc;
    }

    public void setVoiceDesc(String voiceDesc) {
        this.voiceDesc = voiceDesc;
    }

    /**
     * Reads id, the same as getId, so setVoiceId and setId overwrite each other.
     */
    public long getVoiceId() {
        return id;
    }

    public void setVoiceId(long voiceId) {
        this.id = voiceId;
    }

    public long getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    /**
     * Reads cover, so the voice path and the cover are one value.
     */
    public String getVoicePath() {
        return cover;
    }

    public void setVoicePath(String voicePath) {
        this.cover = voicePath;
    }

    public String getVoicePic() {
        return voicePic;
    }

    public void setVoicePic(String voicePic) {
        this.voicePic = voicePic;
    }

    /**
     * Reads weight, shared with getWeight.
     */
    public long getVoiceSize() {
        return weight;
    }

    public void setVoiceSize(long voiceSize) {
        this.weight = voiceSize;
    }

    public long getWeight() {
        return weight;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    /**
     * Writes createTime, so getCreateTime then returns the favorite id.
     */
    public void setFavoriteId(long favoriteId) {
        this.createTime = favoriteId;
    }

    /**
     * Writes status, so getStatus then returns the favorite name.
     */
    public void setFavoriteName(String favoriteName) {
        this.status = favoriteName;
    }

    public void setLastReqTime(long lastReqTime) {
        this.lastReqTime = lastReqTime;
    }

    /**
     * Writes updateTime, so getUpdateTime then returns the user id; there is no getUserId.
     */
    public void setUserId(long userId) {
        this.updateTime = userId;
    }
}
