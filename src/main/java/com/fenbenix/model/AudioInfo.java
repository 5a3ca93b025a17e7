/*
 * Serializable audio record whose fields are also read and written through a second set of
 * user-profile accessors. Each alias maps onto one audio field, and toUser copies eight of those
 * values into a SongDetail. Writing through an alias therefore changes the audio getter that
 * shares its field, and the reverse also holds.
 */
package com.fenbenix.model;

import java.io.Serializable;

public class AudioInfo implements Serializable {

    /**
     * Shared by getTrackId, getUserId, getId and getUniqueId, so setTrackId changes all four.
     */
    private long trackId;
    private String tags;
    private String note;
    private long fileSize;
    private String coverUrl;
    private long duration;
    private long playedSeconds;
    /**
     * createTime backs getLevel, setLevel and six more long getters, from getAnchorId to
     * getTotalSubscriptions, all of which return this same value.
     */
    private long createTime;
    private int quality;
    private String source;
    private String artistName;
    /**
     * Written by setLastPlayed, setFollowerCount and setFansCount. Read by getLastPlayed,
     * getFansCount and getScore.
     */
    private long lastPlayed;
    private long sequence;
    private String extra;
    private String category;
    private boolean vip;
    private String playUrl;
    private int fileType;
    private String title;
    private long updateTime;
    private String rawName;
    private String fileUrl;
    private String coverPath;
    private String author;
    private String lyricPath;
    private String displayName;
    /**
     * Has setters, setBitrate and setRevenueHasInc, but no getter, so its value is never read from
     * this class.
     */
    private int bitrate;
    private String imageUrl;
    private String description;
    private String shareUrl;
    private long totalSize;
    private String subtitle;
    private int position;
    /**
     * Returned by getIndex and also by getUpdateFlags.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getPlayedSeconds() {
        return playedSeconds;
    }

    public void setPlayedSeconds(long playedSeconds) {
        this.playedSeconds = playedSeconds;
    }

    public long getLastPlayed() {
        return lastPlayed;
    }

    public void setLastPlayed(long lastPlayed) {
        this.lastPlayed = lastPlayed;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getLyricPath() {
        return lyricPath;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    public String getRawName() {
        return rawName;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * Reads every value from the argument, not from this object, so a.toUser(b) converts b.
     * Mapping: trackId→id, description→subtitle, fileUrl→title, fileSize→endTime,
     * playedSeconds→rank, lastPlayed→size, imageUrl→hash, updateTime→startTime. For example, a
     * record with trackId 42 and fileUrl "Ann" gives a SongDetail with id 42 and title "Ann".
     */
    public SongDetail toUser(AudioInfo audioInfo) {
        SongDetail item = new SongDetail();
        // Fields left unset here keep SongDetail's defaults; changing this mapping changes what
        // every caller of toUser displays.
        item.setId(audioInfo.getTrackId());
        item.setSubtitle(audioInfo.getDescription());
        item.setTitle(audioInfo.getFileUrl());
        item.setEndTime(audioInfo.getFileSize());
        item.setRank(audioInfo.getPlayedSeconds());
        item.setSize(audioInfo.getLastPlayed());
        item.setHash(audioInfo.getImageUrl());
        item.setStartTime(audioInfo.getUpdateTime());
        return item;
    }

    // 以下为调用方使用的用户属性名，对应上面保存在 user 表里的字段（见 UserDao 的列对应关系）

    public long getUserId() {
        return trackId;
    }

    public long getId() {
        return trackId;
    }

    /**
     * Decimal text of trackId, for example 42 becomes "42".
     */
    public String getUniqueId() {
        return String.valueOf(trackId);
    }

    public int getUpdateFlags() {
        return index;
    }

    public String getUsername() {
        return title;
    }

    /**
     * getLoginType returns fileType, and getPassword below returns author.
     */
    public int getLoginType() {
        return fileType;
    }

    public String getPassword() {
        return author;
    }

    public String getNickname() {
        return fileUrl;
    }

    public String getNickName() {
        return fileUrl;
    }

    public String getUserName() {
        return fileUrl;
    }

    public String getName() {
        return fileUrl;
    }

    /**
     * Writes fileUrl, so getFileUrl, getNickname, getNickName, getUserName and getName all return
     * the new value afterwards.
     */
    public void setNickname(String nickname) {
        this.fileUrl = nickname;
    }

    public String getAvatar() {
        return description;
    }

    public String getAvatarUrl() {
        return description;
    }

    public String getHeadUrl() {
        return description;
    }

    public String getHeadPic() {
        return description;
    }

    /**
     * Writes description, which getDescription and the four avatar or head getters above return.
     */
    public void setAvatar(String avatar) {
        this.description = avatar;
    }

    public long getLevel() {
        return createTime;
    }

    public void setLevel(long level) {
        this.createTime = level;
    }

    // 等级大于 0 的用户是主播（认证用户）
    public long getAnchorId() {
        return createTime;
    }

    public long getAnchorCount() {
        return createTime;
    }

    public long getAnchorGroupCount() {
        return createTime;
    }

    public long getAccountType() {
        return createTime;
    }

    public long getOnlineState() {
        return createTime;
    }

    public long getTotalSubscriptions() {
        return createTime;
    }

    /**
     * Gender is kept in updateTime and written by setSex. toUser also copies it into startTime.
     */
    public long getGender() {
        return updateTime;
    }

    public void setSex(long sex) {
        this.updateTime = sex;
    }

    /**
     * Signature shares imageUrl, so setSignature also changes getImageUrl and the hash that toUser
     * produces.
     */
    public String getSignature() {
        return imageUrl;
    }

    public void setSignature(String signature) {
        this.imageUrl = signature;
    }

    public void setProfile(String profile) {
        this.shareUrl = profile;
    }

    public String getPhone() {
        return tags;
    }

    /**
     * setCellPhone and setPhoneNum both write tags, so whichever runs last is what getPhone and
     * getTags return.
     */
    public void setCellPhone(String cellPhone) {
        this.tags = cellPhone;
    }

    public void setPhoneNum(String phoneNum) {
        this.tags = phoneNum;
    }

    /**
     * Email is stored in note, and setProfile above stores the profile in shareUrl. Both have
     * readers only under their audio names.
     */
    public void setEmail(String email) {
        this.note = email;
    }

    public long getAudioCount() {
        return fileSize;
    }

    public void setVoiceCount(long voiceCount) {
        this.fileSize = voiceCount;
    }

    /**
     * Follow count and rank share playedSeconds, and toUser copies it into rank.
     */
    public long getFollowCount() {
        return playedSeconds;
    }

    public long getRank() {
        return playedSeconds;
    }

    public void setFollowCount(long followCount) {
        this.playedSeconds = followCount;
    }

    public long getFansCount() {
        return lastPlayed;
    }

    public long getScore() {
        return lastPlayed;
    }

    public void setFollowerCount(long followerCount) {
        this.lastPlayed = followerCount;
    }

    public void setFansCount(long fansCount) {
        this.lastPlayed = fansCount;
    }

    public long getFriendCount() {
        return sequence;
    }

    public void setFriendCount(long friendCount) {
        this.sequence = friendCount;
    }

    /**
     * Album count is stored in totalSize and read back only through getTotalSize.
     */
    public void setAlbumCount(long albumCount) {
        this.totalSize = albumCount;
    }

    public String getGroupIds() {
        return playUrl;
    }

    public void setGroupIds(String groupIds) {
        this.playUrl = groupIds;
    }

    public String getAlbumIds() {
        return coverPath;
    }

    /**
     * Each id-list setter here writes a different string field: subscribe→coverPath,
     * recommend→lyricPath, friend→rawName, attention→displayName, release→extra, collect→source.
     */
    public void setSubscribeAlbumIds(String subscribeAlbumIds) {
        this.coverPath = subscribeAlbumIds;
    }

    public void setRecommendAlbumIds(String recommendAlbumIds) {
        this.lyricPath = recommendAlbumIds;
    }

    public void setFriendUserIds(String friendUserIds) {
        this.rawName = friendUserIds;
    }

    public void setAttentionUserIds(String attentionUserIds) {
        this.displayName = attentionUserIds;
    }

    public void setReleaseVoiceIds(String releaseVoiceIds) {
        this.extra = releaseVoiceIds;
    }

    public void setCollectVoiceIds(String collectVoiceIds) {
        this.source = collectVoiceIds;
    }

    public String getFavoriteIds() {
        return coverUrl;
    }

    public void setFavoritesIds(String favoritesIds) {
        this.coverUrl = favoritesIds;
    }

    /**
     * The server time has no setter of its own. It is whatever setDuration last stored.
     */
    public long getServerTime() {
        return duration;
    }

    /**
     * isFan is stored in quality, and isLive below reads vip.
     */
    public void setIsFan(int isFan) {
        this.quality = isFan;
    }

    public void setRevenueHasInc(int revenueHasInc) {
        this.bitrate = revenueHasInc;
    }

    public boolean isLive() {
        return vip;
    }

    /**
     * getUser and getUserInfo both delegate to toUser with their argument, so a.getUser(a) is the
     * usual way to convert the receiver itself.
     */
    public SongDetail getUser(AudioInfo audioInfo) {
        return toUser(audioInfo);
    }

    public SongDetail getUserInfo(AudioInfo audioInfo) {
        return toUser(audioInfo);
    }
}
