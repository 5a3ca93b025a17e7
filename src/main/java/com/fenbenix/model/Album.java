package com.fenbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Many accessors share one field under different names, so setting through one changes what the
 * others return. Serializable, so the element types of its lists must be serializable too.
 */
public class Album implements Serializable, Comparable<Album> {

    private ArrayList<SongDetail> artistList;
    private List<Audio> audioList;
    private String author;
    private String avatar;
    private String banner;
    private long beginTime;
    private String category;
    private long collectCount;
    private String coverUrl;
    private long createTime;
    private long deleteFlag;
    private long duration;
    private long id;
    private String intro;
    private List<String> keywords;
    private long lastPlayTime;
    private long length;
    private String nickname;
    private long orderIndex;
    private long playCount;
    private int position;
    private long price;
    private long publisherId;
    private long rank;
    private long rating;
    private long shareCount;
    private String shareUrl;
    private List<SongDetail> songs;
    private long startTime;
    private int status;
    private List<Comment> tags;
    private String title;
    private long totalCount;
    private long totalReplies;
    private int updateCount;
    private long updateTime;
    private long userId;
    private long viewCount;
    private boolean bought;
    private boolean downloadable;
    private boolean finished;
    private boolean free;
    private boolean hot;
    private boolean locked;
    private boolean newFlag;
    private boolean selected;
    private boolean vip;
    private long count;
    private String cover;
    private boolean done;
    private boolean ordered;
    private int sequence;
    private String tag;
    private long theme;

    /**
     * getAlbumId and setAlbumId use id, the same as getId and setId.
     */
    public long getAlbumId() {
        return id;
    }

    public void setAlbumId(long albumId) {
        this.id = albumId;
    }

    /**
     * getAlbumName, getName and getAuthor return author. setAlbumName, setName and setAuthor all
     * write it.
     */
    public String getAlbumName() {
        return author;
    }

    public void setAlbumName(String albumName) {
        this.author = albumName;
    }

    /**
     * Returns playCount.
     */
    public long getAlbumState() {
        return playCount;
    }

    public ArrayList<SongDetail> getArtistList() {
        return artistList;
    }

    public void setArtistList(ArrayList<SongDetail> artistList) {
        this.artistList = artistList;
    }

    public List<Audio> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<Audio> audioList) {
        this.audioList = audioList;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Returns startTime, the same as getStartTime.
     */
    public long getAuthorBadgeType() {
        return startTime;
    }

    /**
     * Same value as getAvatar.
     */
    public String getAuthorHeadUrl() {
        return avatar;
    }

    /**
     * getAuthorId, getLength and getLengthValue all return length.
     */
    public long getAuthorId() {
        return length;
    }

    /**
     * Same value as getNickname.
     */
    public String getAuthorName() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(long collectCount) {
        this.collectCount = collectCount;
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

    public long getDeleteFlag() {
        return deleteFlag;
    }

    /**
     * Returns banner, which both setAlbumDesc and setBanner write.
     */
    public String getDescription() {
        return banner;
    }

    /**
     * getDiscountPrice, getLimitedPrice, getSalePrice and getTitle return title. setSpecialPrice
     * and setTitle both write it.
     */
    public String getDiscountPrice() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The end time is updateTime, which compareTo sorts by. setEndTime and setUpdateTime both
     * write it.
     */
    public long getEndTime() {
        return updateTime;
    }

    public void setEndTime(long endTime) {
        this.updateTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getLengthValue() {
        return length;
    }

    public String getLimitedPrice() {
        return title;
    }

    public long getListenCount() {
        return totalCount;
    }

    public String getName() {
        return author;
    }

    public void setName(String name) {
        this.author = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(long orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * Returns shareCount.
     */
    public long getOwnerId() {
        return shareCount;
    }

    /**
     * Returns beginTime, which setAlbumType, setType and setBeginTime all write.
     */
    public long getPayType() {
        return beginTime;
    }

    /**
     * Returns orderIndex.
     */
    public long getPlannedEpisodes() {
        return orderIndex;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public long getRank() {
        return rank;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public long getRating() {
        return rating;
    }

    public void setRating(long rating) {
        this.rating = rating;
    }

    public String getSalePrice() {
        return title;
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<SongDetail> getSongs() {
        return songs;
    }

    public void setSongs(List<SongDetail> songs) {
        this.songs = songs;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * getSubscribeCount, getListenCount and getTotalCount all return totalCount.
     */
    public long getSubscribeCount() {
        return totalCount;
    }

    public void setSubscribeCount(long subscribeCount) {
        this.totalCount = subscribeCount;
    }

    /**
     * The subscribe state is newFlag, the same as isNewFlag.
     */
    public boolean getSubscribeState() {
        return newFlag;
    }

    public void setSubscribeState(boolean subscribeState) {
        this.newFlag = subscribeState;
    }

    public List<Comment> getTags() {
        return tags;
    }

    public void setTags(List<Comment> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalReplies() {
        return totalReplies;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns createTime.
     */
    public long getUpdatedEpisodes() {
        return createTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Shares rank with getRank and setRank.
     */
    public long getVoiceCount() {
        return rank;
    }

    public void setVoiceCount(long voiceCount) {
        this.rank = voiceCount;
    }

    public boolean isBought() {
        return bought;
    }

    /**
     * isDiscount, isLimitedTime, isOnSale and isFree all return free.
     */
    public boolean isDiscount() {
        return free;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * Returns vip.
     */
    public boolean isHardcover() {
        return vip;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isLimitedTime() {
        return free;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

    /**
     * isOffShelf, isOffline and isFinished all return finished.
     */
    public boolean isOffShelf() {
        return finished;
    }

    public boolean isOffline() {
        return finished;
    }

    public boolean isOnSale() {
        return free;
    }

    /**
     * Returns downloadable.
     */
    public boolean isPurchased() {
        return downloadable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setAlbumDesc(String albumDesc) {
        this.banner = albumDesc;
    }

    public void setAlbumType(long albumType) {
        this.beginTime = albumType;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSpecialPrice(String specialPrice) {
        this.title = specialPrice;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTheme(long theme) {
        this.theme = theme;
    }

    public void setType(long type) {
        this.beginTime = type;
    }

    /**
     * 按更新时间排序，最近更新的在前
     */
    @Override
    public int compareTo(Album another) {
        // Arguments are reversed to give descending order, so endTime 200 sorts before 100. Equal
        // times compare as 0.
        return Long.compare(another.getEndTime(), getEndTime());
    }

    /**
     * Writes shareUrl, so getShareUrl then returns the cover.
     */
    public void setAlbumCover(String albumCover) {
        this.shareUrl = albumCover;
    }
}
