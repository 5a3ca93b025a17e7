package com.fenbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Many accessor names share one backing field, so writing through one name changes what the others
 * return. Some fields are set only through differently named setters. Equality and hashing use
 * voiceId alone.
 */
public class Audio implements Serializable {

    private String audioImage;
    private String audioName;
    private long audioSeq;
    private String audioUrl;
    private String avatar;
    private String category;
    private long commentCount;
    private String coverUrl;
    /**
     * Kept as text, unlike the long time values in this class; nothing here parses it.
     */
    private String createTime;
    private long expireTime;
    private String forwardAvatar;
    private String forwardComment;
    private long forwardCount;
    private long forwardLevel;
    private String forwardNickname;
    private long forwardUserId;
    private long groupId;
    private String hwGroupId;
    private long id;
    private LinkedList<FileEntry> items;
    private List<String> largePic;
    private long level;
    private long likeCount;
    private int likeState;
    private long listenCount;
    private long msgId;
    private String nickname;
    private long payAmount;
    private long payCount;
    private ArrayList<Picture> pictures;
    private long playCount;
    private int playTime;
    private long popularity;
    private long praiseCount;
    private long praiseState;
    private long price;
    private int relType;
    private long releaseTime;
    private long sequence;
    private long shareCount;
    private long sharerId;
    private List<String> smallPics;
    private long sourceId;
    private long status;
    private List<String> tags;
    private long type;
    private String uploaderName;
    private long userId;
    private String voiceDesc;
    private long voiceId;
    private long voiceLength;
    private String voiceName;
    private String voicePath;
    private List<String> voicePics;
    private String voicePrice;
    private long voiceSize;
    private long voiceType;
    private boolean bought;
    private boolean downloadSaved;
    private boolean enabled;
    private boolean free = true; // 只有付费声音的加载会改它
    private boolean hidden;
    private boolean isNative;
    private boolean order;
    private boolean publicValue;
    private boolean recommended;
    private boolean selected;
    private boolean collected;
    private long currentUserId;
    private boolean done;
    private long favoriteUpdTime;
    private boolean fromSection;
    private boolean isPublic;
    private long progress;
    private String shareComment;
    private boolean shared;
    private String sharerAvatar;
    private String sharerName;
    private String specialPrice;
    private long totalSize;
    private long uploadState;
    private int viewType;

    /**
     * Album id is stored in shareCount, so setShareCount changes it.
     */
    public long getAlbumId() {
        return shareCount;
    }

    /**
     * Same field as getVoiceId and getResourceId.
     */
    public long getAudioId() {
        return voiceId;
    }

    public void setAudioId(long audioId) {
        this.voiceId = audioId;
    }

    public String getAudioImage() {
        return audioImage;
    }

    public void setAudioImage(String audioImage) {
        this.audioImage = audioImage;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    /**
     * No method here assigns audioSeq, so a new object returns 0.
     */
    public long getAudioSeq() {
        return audioSeq;
    }

    /**
     * Audio type is stored in popularity, so setPopularity overwrites it.
     */
    public long getAudioType() {
        return popularity;
    }

    public void setAudioType(long audioType) {
        this.popularity = audioType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Author, nickname and user name all read the nickname field.
     */
    public String getAuthor() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Download status, pay amount and setOrderBy all write payAmount, so each replaces the others.
     */
    public long getDownloadStatus() {
        return payAmount;
    }

    public void setDownloadStatus(long downloadStatus) {
        this.payAmount = downloadStatus;
    }

    /**
     * Duration is voiceLength; setVoiceLength changes it too.
     */
    public long getDuration() {
        return voiceLength;
    }

    public void setDuration(long duration) {
        this.voiceLength = duration;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getForwardAvatar() {
        return forwardAvatar;
    }

    public void setForwardAvatar(String forwardAvatar) {
        this.forwardAvatar = forwardAvatar;
    }

    public String getForwardComment() {
        return forwardComment;
    }

    public void setForwardComment(String forwardComment) {
        this.forwardComment = forwardComment;
    }

    public long getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(long forwardCount) {
        this.forwardCount = forwardCount;
    }

    /**
     * Reads forwardUserId, the same value as getForwardUserId.
     */
    public long getForwardId() {
        return forwardUserId;
    }

    public long getForwardLevel() {
        return forwardLevel;
    }

    public void setForwardLevel(long forwardLevel) {
        this.forwardLevel = forwardLevel;
    }

    public String getForwardNickname() {
        return forwardNickname;
    }

    public void setForwardNickname(String forwardNickname) {
        this.forwardNickname = forwardNickname;
    }

    public long getForwardUserId() {
        return forwardUserId;
    }

    public void setForwardUserId(long forwardUserId) {
        this.forwardUserId = forwardUserId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getHwGroupId() {
        return hwGroupId;
    }

    public void setHwGroupId(String hwGroupId) {
        this.hwGroupId = hwGroupId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The image is audioImage, which setAudioImage, setCover and setVoicePic all write.
     */
    public String getImageUrl() {
        return audioImage;
    }

    /**
     * Returns the stored list itself, not a copy, and null until set.
     */
    public LinkedList<FileEntry> getItems() {
        return items;
    }

    public void setItems(LinkedList<FileEntry> items) {
        this.items = items;
    }

    public List<String> getLargePic() {
        return largePic;
    }

    public void setLargePic(List<String> largePic) {
        this.largePic = largePic;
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

    public int getLikeState() {
        return likeState;
    }

    /**
     * Stores any int as given; only the boolean overload limits the value to 0 or 1.
     */
    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    /**
     * 点赞状态：已赞为1，未赞为0
     */
    public void setLikeState(boolean likeState) {
        this.likeState = likeState ? 1 : 0;
    }

    public long getListenCount() {
        return listenCount;
    }

    public void setListenCount(long listenCount) {
        this.listenCount = listenCount;
    }

    /**
     * Live status is stored in price, so setPrice overwrites it.
     */
    public long getLiveStatus() {
        return price;
    }

    public void setLiveStatus(long liveStatus) {
        this.price = liveStatus;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * Name, title and voiceName are one field.
     */
    public String getName() {
        return voiceName;
    }

    public void setName(String name) {
        this.voiceName = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Path and voice URL both read voicePath.
     */
    public String getPath() {
        return voicePath;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getPayCount() {
        return payCount;
    }

    public ArrayList<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(ArrayList<Picture> pictures) {
        this.pictures = pictures;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    /**
     * Play source and source tag both read category.
     */
    public String getPlayFrom() {
        return category;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public long getPopularity() {
        return popularity;
    }

    public void setPopularity(long popularity) {
        this.popularity = popularity;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public long getPraiseState() {
        return praiseState;
    }

    public void setPraiseState(long praiseState) {
        this.praiseState = praiseState;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public int getRelType() {
        return relType;
    }

    public void setRelType(int relType) {
        this.relType = relType;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public long getResourceId() {
        return voiceId;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public long getSharerId() {
        return sharerId;
    }

    public List<String> getSmallPics() {
        return smallPics;
    }

    public void setSmallPics(List<String> smallPics) {
        this.smallPics = smallPics;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceTag() {
        return category;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return voiceName;
    }

    public void setTitle(String title) {
        this.voiceName = title;
    }

    /**
     * No method here assigns type, so a new object returns 0.
     */
    public long getType() {
        return type;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    /**
     * Reads avatar, the same value as getAvatar.
     */
    public String getUserHeadUrl() {
        return avatar;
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
     * Verify level is the level field.
     */
    public long getVerifyLevel() {
        return level;
    }

    public String getVoiceDesc() {
        return voiceDesc;
    }

    public void setVoiceDesc(String voiceDesc) {
        this.voiceDesc = voiceDesc;
    }

    public long getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(long voiceId) {
        this.voiceId = voiceId;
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

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public List<String> getVoicePics() {
        return voicePics;
    }

    public void setVoicePics(List<String> voicePics) {
        this.voicePics = voicePics;
    }

    public String getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(String voicePrice) {
        this.voicePrice = voicePrice;
    }

    public long getVoiceSize() {
        return voiceSize;
    }

    public void setVoiceSize(long voiceSize) {
        this.voiceSize = voiceSize;
    }

    /**
     * Voice title is stored in voiceDesc, so setVoiceDesc and setVoiceTitle overwrite each other.
     */
    public String getVoiceTitle() {
        return voiceDesc;
    }

    public void setVoiceTitle(String voiceTitle) {
        this.voiceDesc = voiceTitle;
    }

    public long getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(long voiceType) {
        this.voiceType = voiceType;
    }

    public String getVoiceUrl() {
        return voicePath;
    }

    /**
     * Reads the free flag, so this is true unless setFree(false) was called.
     */
    public boolean isAudition() {
        return free;
    }

    public boolean isBought() {
        return bought;
    }

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public boolean isDownloadSaved() {
        return downloadSaved;
    }

    public void setDownloadSaved(boolean downloadSaved) {
        this.downloadSaved = downloadSaved;
    }

    /**
     * Downloaded and downloadSaved are one flag.
     */
    public boolean isDownloaded() {
        return downloadSaved;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloadSaved = downloaded;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    /**
     * Paid and order are one flag.
     */
    public boolean isPaid() {
        return order;
    }

    public void setPaid(boolean paid) {
        this.order = paid;
    }

    /**
     * Reads publicValue, which setPublic and setPublicState write; setIsPublic writes a different
     * field that no getter here reads.
     */
    public boolean isPublic() {
        return publicValue;
    }

    public void setPublic(boolean publicValue) {
        this.publicValue = publicValue;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * This setter and several below write fields with no getter in this class. Those fields are
     * kept only in object state and its serialized form.
     */
    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCover(String cover) {
        this.audioImage = cover;
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setFavoriteUpdTime(long favoriteUpdTime) {
        this.favoriteUpdTime = favoriteUpdTime;
    }

    public void setFromSection(boolean fromSection) {
        this.fromSection = fromSection;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public void setOrderBy(long orderBy) {
        this.payAmount = orderBy;
    }

    public void setOriginalUploaderName(String originalUploaderName) {
        this.uploaderName = originalUploaderName;
    }

    /**
     * Overwrites the same voiceType that setVoiceType writes.
     */
    public void setOriginalVoiceType(long originalVoiceType) {
        this.voiceType = originalVoiceType;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setPublicState(boolean publicState) {
        this.publicValue = publicState;
    }

    public void setShareComment(String shareComment) {
        this.shareComment = shareComment;
    }

    /**
     * Share time is stored in releaseTime, so it replaces the release time.
     */
    public void setShareTime(long shareTime) {
        this.releaseTime = shareTime;
    }

    /**
     * Stores into sharerId, which getSharerId reads.
     */
    public void setShareUserId(long shareUserId) {
        this.sharerId = shareUserId;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setSharerAvatar(String sharerAvatar) {
        this.sharerAvatar = sharerAvatar;
    }

    public void setSharerName(String sharerName) {
        this.sharerName = sharerName;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUploadState(long uploadState) {
        this.uploadState = uploadState;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setPayCount(long payCount) {
        this.payCount = payCount;
    }

    public void setVoicePic(String voicePic) {
        this.audioImage = voicePic;
    }

    /** 同一个声音：列表里的项和设备推送建出的当前声音按声音 id 比较 */
    @Override
    public boolean equals(Object o) {
        // Only voiceId counts, so objects that differ in id or any other field are still equal.
        // Objects whose voiceId was never set all hold 0 and compare equal.
        return o instanceof Audio && voiceId == ((Audio) o).voiceId;
    }

    @Override
    public int hashCode() {
        // Mixes the high and low 32 bits. For example, voiceId 4294967298 (2^32 + 2) gives 2 ^ 1 =
        // 3. Changing voiceId changes the hash, so do not change it while the object is in a
        // hash-based set or map.
        return (int) (voiceId ^ (voiceId >>> 32));
    }
}
