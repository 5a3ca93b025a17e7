package com.fenbenix.model;

import java.io.Serializable;

/**
 * Song record whose extra setters store voice and forward data in the song fields. The song-named
 * getters then return those values.
 */
public class SongInfo implements Serializable {

    private String album;
    private String artist;
    private String bigCoverUrl;
    private long bitrate;
    private long channels;
    private String coverUrl;
    private long createTime;
    private long duration;
    private long endTime;
    private String format;
    private long id;
    private long likeCount;
    private String lyricUrl;
    private String name;
    private String nickname;
    private long playCount;
    private long priority;
    private long sampleRate;
    private long size;
    private int sortIndex;
    private long startTime;
    private String tags;
    private long updateTime;
    private long year;
    private boolean favorite;
    private boolean visible;
    private String voicePath;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getBigCoverUrl() {
        return bigCoverUrl;
    }

    public void setBigCoverUrl(String bigCoverUrl) {
        this.bigCoverUrl = bigCoverUrl;
    }

    public long getBitrate() {
        return bitrate;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public long getChannels() {
        return channels;
    }

    public void setChannels(long channels) {
        this.channels = channels;
    }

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

    /**
     * The description is stored in voicePath, so setDesc and setVoicePath overwrite each other.
     */
    public String getDesc() {
        return voicePath;
    }

    public void setDesc(String desc) {
        this.voicePath = desc;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public long getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(long sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getYear() {
        return year;
    }

    public void setYear(long year) {
        this.year = year;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Writes nickname, so getNickname returns the avatar afterwards.
     */
    public void setAvatar(String avatar) {
        this.nickname = avatar;
    }

    /**
     * The comment count is stored in sampleRate. The forward setters below write album, artist,
     * size, year, format and channels in turn.
     */
    public void setCommentCount(long commentCount) {
        this.sampleRate = commentCount;
    }

    public void setForwardAvatar(String forwardAvatar) {
        this.album = forwardAvatar;
    }

    public void setForwardComment(String forwardComment) {
        this.artist = forwardComment;
    }

    public void setForwardCount(long forwardCount) {
        this.size = forwardCount;
    }

    public void setForwardLevel(long forwardLevel) {
        this.year = forwardLevel;
    }

    public void setForwardNickname(String forwardNickname) {
        this.format = forwardNickname;
    }

    public void setForwardUserId(long forwardUserId) {
        this.channels = forwardUserId;
    }

    /**
     * largeVoicePics goes to lyricUrl, lastReqTime to endTime and level to playCount.
     */
    public void setLargeVoicePics(String largeVoicePics) {
        this.lyricUrl = largeVoicePics;
    }

    public void setLastReqTime(long lastReqTime) {
        this.endTime = lastReqTime;
    }

    public void setLevel(long level) {
        this.playCount = level;
    }

    /**
     * The like state is stored in visible and the public state in favorite, so isVisible and
     * isFavorite report them.
     */
    public void setLikeState(boolean likeState) {
        this.visible = likeState;
    }

    public void setOwnerId(long ownerId) {
        this.startTime = ownerId;
    }

    public void setPublicState(boolean publicState) {
        this.favorite = publicState;
    }

    /**
     * The release time goes to priority and the owner id to startTime.
     */
    public void setReleaseTime(long releaseTime) {
        this.priority = releaseTime;
    }

    /**
     * Shares id with setId; whichever is called last wins.
     */
    public void setUserId(long userId) {
        this.id = userId;
    }

    public void setVoiceDesc(String voiceDesc) {
        this.bigCoverUrl = voiceDesc;
    }

    /**
     * The voice id goes to likeCount, length to createTime, name to coverUrl, pics to tags, size
     * to updateTime and description to bigCoverUrl.
     */
    public void setVoiceId(long voiceId) {
        this.likeCount = voiceId;
    }

    public void setVoiceLength(long voiceLength) {
        this.createTime = voiceLength;
    }

    public void setVoiceName(String voiceName) {
        this.coverUrl = voiceName;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setVoicePics(String voicePics) {
        this.tags = voicePics;
    }

    public void setVoiceSize(long voiceSize) {
        this.updateTime = voiceSize;
    }

    /**
     * The cast keeps only the low 32 bits. setVoiceType(4294967297L) makes getSortIndex return 1.
     */
    public void setVoiceType(long voiceType) {
        this.sortIndex = (int) voiceType;
    }
}
