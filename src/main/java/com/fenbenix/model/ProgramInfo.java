/*
 * Track metadata holder whose fields are also reached through draft-voice accessor names. Each
 * alias reads or writes one of the track fields, so a value set under either name is seen under
 * the other. Several aliases share one field, for example getVoicePath, getPath and setFilePath
 * all use album.
 */
package com.fenbenix.model;

public class ProgramInfo {
    private String title;
    private String artist;
    private String album;
    private int trackNo;
    private int rating;
    private String genre;
    private long fileSize;
    private int bitDepth;
    private long createdAt;
    private long updatedAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public int getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(int trackNo) {
        this.trackNo = trackNo;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    // 草稿音频的属性名，对应上面的字段（见 DraftVoiceDao 的列对应关系）

    public String getVoiceName() {
        return title;
    }

    public String getVoiceDesc() {
        return artist;
    }

    /**
     * Both path getters return album, so setAlbum and setFilePath change the same stored path.
     */
    public String getVoicePath() {
        return album;
    }

    public String getPath() {
        return album;
    }

    public void setFilePath(String filePath) {
        this.album = filePath;
    }

    public int getVoiceLength() {
        return trackNo;
    }

    /**
     * Duration and voice length live in trackNo, so setDuration(30) makes getTrackNo,
     * getVoiceLength and getDuration all return 30.
     */
    public int getDuration() {
        return trackNo;
    }

    public void setDuration(int duration) {
        this.trackNo = duration;
    }

    public long getVoiceSize() {
        return fileSize;
    }

    public long getSize() {
        return fileSize;
    }

    /**
     * The avatar value is whatever setGenre stored.
     */
    public String getAvatar() {
        return genre;
    }

    /**
     * The sync state is read from bitDepth and written by setStatus.
     */
    public int getSyncState() {
        return bitDepth;
    }

    public void setStatus(int status) {
        this.bitDepth = status;
    }

    /**
     * The user id is kept in createdAt, so getCreatedAt returns it as well.
     */
    public long getUserId() {
        return createdAt;
    }

    public void setUserId(long userId) {
        this.createdAt = userId;
    }

    /**
     * setCreateTime and setSaveTime both write updatedAt, so the later call wins for getCreateTime
     * and getUpdatedAt.
     */
    public long getCreateTime() {
        return updatedAt;
    }

    public void setCreateTime(long createTime) {
        this.updatedAt = createTime;
    }

    public void setSaveTime(long saveTime) {
        this.updatedAt = saveTime;
    }
}
