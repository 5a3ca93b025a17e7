package com.fenbenix.model;

import java.io.Serializable;

/**
 * Many accessors here are aliases over one field, so writing through one name changes what several
 * others return. Check which field a setter writes before relying on it.
 */
public class SongDetail implements Serializable {

    private long attentionCount;
    private long bitrate;
    private long buyTime;
    private long count;
    private long createTime;
    private long endTime;
    private long fansCount;
    private int friendStatus;
    private String hash;
    private String headUrl;
    private long id;
    private long lastPosition;
    private String lyric;
    private long offset;
    private long rank;
    private String relation;
    private String remark;
    private long score;
    private long size;
    private long startTime;
    private String subtitle;
    private String tag;
    private String title;
    private long updateTime;
    private String url;
    private long userType;
    private String weiboNickname;
    private boolean cached;
    private boolean followed;
    private boolean hidden;
    private boolean loaded;
    private boolean locked;
    private boolean pinned;
    private boolean starred;
    private boolean checked;
    private String coverUrl;
    private boolean followRequestFinished;
    private String headIconUrl;
    private boolean paidVoice;
    private String userAvatar;
    private String userName;

    public long getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(long attentionCount) {
        this.attentionCount = attentionCount;
    }

    /**
     * The avatar is stored in subtitle, so getAvatar, getAvatarUrl and getSubtitle all return it.
     */
    public String getAvatar() {
        return subtitle;
    }

    public void setAvatar(String avatar) {
        this.subtitle = avatar;
    }

    public String getAvatarUrl() {
        return subtitle;
    }

    public long getBitrate() {
        return bitrate;
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getFansCount() {
        return fansCount;
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * The follow count is stored in size, which setSize and setCoverUrl(long) also write.
     */
    public long getFollowCount() {
        return size;
    }

    public void setFollowCount(long followCount) {
        this.size = followCount;
    }

    /**
     * getFollowState, isFollowing, isHidden and isHiddenState all read hidden. setFollowState,
     * setHidden, setHiddenState and setLyric(boolean) all write it.
     */
    public boolean getFollowState() {
        return hidden;
    }

    public void setFollowState(boolean followState) {
        this.hidden = followState;
    }

    /**
     * The friend state is stored in count and shared with getCount and setCount. It is separate
     * from friendStatus.
     */
    public long getFriendState() {
        return count;
    }

    public void setFriendState(long friendState) {
        this.count = friendState;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    /**
     * Reads startTime. There is no setGender, so the value comes from setStartTime.
     */
    public long getGender() {
        return startTime;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    /**
     * Level, VIP level and bitrate share one field, so setLevel, setVipLevel and setBitrate
     * overwrite each other.
     */
    public long getLevel() {
        return bitrate;
    }

    public void setLevel(long level) {
        this.bitrate = level;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    /**
     * Both nickname spellings and title share one field.
     */
    public String getNickName() {
        return title;
    }

    public void setNickName(String nickName) {
        this.title = nickName;
    }

    public String getNickname() {
        return title;
    }

    public void setNickname(String nickname) {
        this.title = nickname;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    /**
     * relation, userType and weiboNickname have no setter here, so they keep their defaults unless
     * deserialization sets them.
     */
    public String getRelation() {
        return relation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    /**
     * The signature is stored in hash and shared with getHash and setHash.
     */
    public String getSignature() {
        return hash;
    }

    public void setSignature(String signature) {
        this.hash = signature;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The user id and id share one field.
     */
    public long getUserId() {
        return id;
    }

    public void setUserId(long userId) {
        this.id = userId;
    }

    public long getUserType() {
        return userType;
    }

    public long getVipLevel() {
        return bitrate;
    }

    public String getWeiboNickname() {
        return weiboNickname;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isFollowing() {
        return hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHiddenState() {
        return hidden;
    }

    public void setHiddenState(boolean hiddenState) {
        this.hidden = hiddenState;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    /**
     * The setters below either write fields that have no getter or write fields named for other
     * data. setCommonFriendCount writes updateTime, setFollowEnabled writes followed,
     * setFriendCount writes score and setVoiceCount writes endTime.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCommonFriendCount(long commonFriendCount) {
        this.updateTime = commonFriendCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFollowEnabled(boolean followEnabled) {
        this.followed = followEnabled;
    }

    public void setFollowRequestFinished(boolean followRequestFinished) {
        this.followRequestFinished = followRequestFinished;
    }

    public void setFriendCount(long friendCount) {
        this.score = friendCount;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public void setPaidVoice(boolean paidVoice) {
        this.paidVoice = paidVoice;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVoiceCount(long voiceCount) {
        this.endTime = voiceCount;
    }

    // 关注状态与粉丝数的另一种写法（调用方按此对应）
    public void setLyric(boolean hiddenState) {
        // setLyric(true) leaves lyric unchanged; only the String overload writes lyric.
        setHiddenState(hiddenState);
    }

    /**
     * The argument type decides which field changes. setCoverUrl(5L) makes getSize and
     * getFollowCount return 5, while setCoverUrl("x") only sets coverUrl.
     */
    public void setCoverUrl(long size) {
        setSize(size);
    }

    public void setVipLevel(long vipLevel) {
        this.bitrate = vipLevel;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }
}
