package com.fenbenix.model;

import java.io.Serializable;

/**
 * One object serves several screens, so many accessors under other names share a field. Writing
 * through any alias overwrites what every other alias reads. The shared groups are noted at each
 * reader.
 */
public class Broadcast implements Serializable {

    private long anchorId;
    private String anchorName;
    private String cover;
    private long createdAt;
    private String description;
    private long duration;
    private long endTime;
    private long id;
    private long joinCount;
    private long likeCount;
    private long listenerCount;
    private long listenerId;
    private long maxUsers;
    private long messageType;
    private String playUrl;
    private String pushUrl;
    private long sendTime;
    private String shareUrl;
    private long sortIndex;
    private long sourceId;
    private String title;
    private long userId;
    private String voiceAnchorName;
    private String voicePhoto;
    private String voiceUrl;
    private boolean showTime;
    private long beginTime;
    private long discussTime;
    private String groupId;
    private long price;
    private int viewType;
    private long voiceLength;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * Reads anchorName. setAnchorName, setDiscussContent and setUrl all write it, and the last
     * call wins.
     */
    public String getContent() {
        return anchorName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    /**
     * Favorite count, read state and join count are one field, so setting any of the three changes
     * what all three getters return.
     */
    public long getFavoriteCount() {
        return joinCount;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.joinCount = favoriteCount;
    }

    /**
     * Returns cover, which setCover and setAvatar both write.
     */
    public String getHeadIconUrl() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(long joinCount) {
        this.joinCount = joinCount;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getListenerCount() {
        return listenerCount;
    }

    public void setListenerCount(long listenerCount) {
        this.listenerCount = listenerCount;
    }

    public long getListenerId() {
        return listenerId;
    }

    public void setListenerId(long listenerId) {
        this.listenerId = listenerId;
    }

    public long getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(long maxUsers) {
        this.maxUsers = maxUsers;
    }

    /**
     * Returns likeCount, which setLikeCount and setDiscussType both write. The messageType field
     * is not read here; getViewCount returns it.
     */
    public long getMessageType() {
        return likeCount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public long getReadState() {
        return joinCount;
    }

    public void setReadState(long readState) {
        this.joinCount = readState;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Returns listenerCount, so the sender id always equals getListenerCount().
     */
    public long getSenderId() {
        return listenerCount;
    }

    /**
     * Returns description, which setDescription and setNickname both write.
     */
    public String getSenderName() {
        return description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * sortIndex also backs getVoiceId and is written by setSortIndex and setVoiceId, so the shared
     * audio id, voice id and sort index are always equal.
     */
    public long getSharedAudioId() {
        return sortIndex;
    }

    /**
     * The shared* getters reuse the URL fields: the path is shareUrl, the cover is playUrl and the
     * name is pushUrl.
     */
    public String getSharedAudioPath() {
        return shareUrl;
    }

    public String getSharedCoverUrl() {
        return playUrl;
    }

    public String getSharedName() {
        return pushUrl;
    }

    public long getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(long sortIndex) {
        this.sortIndex = sortIndex;
    }

    public long getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getViewCount() {
        return messageType;
    }

    public void setViewCount(long viewCount) {
        this.messageType = viewCount;
    }

    public String getVoiceAnchorName() {
        return voiceAnchorName;
    }

    public void setVoiceAnchorName(String voiceAnchorName) {
        this.voiceAnchorName = voiceAnchorName;
    }

    /**
     * Returns anchorId, so the voice duration always equals getAnchorId().
     */
    public long getVoiceDuration() {
        return anchorId;
    }

    public long getVoiceId() {
        return sortIndex;
    }

    public void setVoiceId(long voiceId) {
        this.sortIndex = voiceId;
    }

    public String getVoicePhoto() {
        return voicePhoto;
    }

    public void setVoicePhoto(String voicePhoto) {
        this.voicePhoto = voicePhoto;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    /**
     * isLive/setLive and isShowTime/setShowTime read and write the same flag.
     */
    public boolean isLive() {
        return showTime;
    }

    public void setLive(boolean live) {
        this.showTime = live;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setAvatar(String avatar) {
        this.cover = avatar;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setDiscussContent(String discussContent) {
        this.anchorName = discussContent;
    }

    /**
     * Writes id, so a discuss id replaces the value getId() returns.
     */
    public void setDiscussId(long discussId) {
        this.id = discussId;
    }

    public void setDiscussTime(long discussTime) {
        this.discussTime = discussTime;
    }

    public void setDiscussType(long discussType) {
        this.likeCount = discussType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * setLevel and setPrice write the same field, and whichever runs last is kept.
     */
    public void setLevel(long level) {
        this.price = level;
    }

    public void setNickname(String nickname) {
        this.description = nickname;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setUrl(String url) {
        this.anchorName = url;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
    }
}
