package com.fenbenix.model;

import java.io.Serializable;

/**
 * Serializable track record. Some getters read another field, so one setter can change several
 * readings.
 */
public class TrackMetadata implements Serializable {

    private String album;
    private String artist;
    private String genre;
    private String nonceStr;
    private String note;
    private String orderInfo;
    private String packageValue;
    private String timeStamp;
    private String title;
    private String url;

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

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * nonceStr, orderInfo, packageValue and timeStamp have no setters here.
     */
    public String getNonceStr() {
        return nonceStr;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPackageValue() {
        return packageValue;
    }

    /**
     * Reads artist, so setArtist also changes this value.
     */
    public String getPrepayId() {
        return artist;
    }

    /**
     * Reads note, so setNote also changes this value.
     */
    public String getSign() {
        return note;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Not the same as getTimeStamp: this one returns url, so setUrl changes it.
     */
    public String getTimestamp() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
