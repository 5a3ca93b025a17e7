package com.fenbenix.model;

import java.io.Serializable;

/**
 * Serializable notice record. Several accessors below reuse the notice fields instead of having
 * their own, so writing through one name overwrites the other.
 */
public class TransferStats implements Serializable {

    private String content;
    private long createTime;
    private long dealTime;
    private String fromNickname;
    private long fromUserId;
    private long noticeId;
    private long noticeType;
    private long ownerId;
    private int readStatus;
    private long relId;
    private long toUserId;
    private long voiceId;
    private int code;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    /**
     * The end time is stored in noticeId. After setEndTime(5), getNoticeId() returns 5, and
     * setNoticeId changes the end time.
     */
    public long getEndTime() {
        return noticeId;
    }

    public void setEndTime(long endTime) {
        this.noticeId = endTime;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(long noticeId) {
        this.noticeId = noticeId;
    }

    public long getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(long noticeType) {
        this.noticeType = noticeType;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Reads the same field as getReadStatus.
     */
    public int getReadState() {
        return readStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public long getRelId() {
        return relId;
    }

    public void setRelId(long relId) {
        this.relId = relId;
    }

    /**
     * The start time is stored in ownerId, so the start time and the owner id overwrite each
     * other.
     */
    public long getStartTime() {
        return ownerId;
    }

    public void setStartTime(long startTime) {
        this.ownerId = startTime;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Returns fromNickname, which setUrl also writes.
     */
    public String getUserName() {
        return fromNickname;
    }

    public long getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(long voiceId) {
        this.voiceId = voiceId;
    }

    /**
     * These counters reuse notice fields: bytesReceived goes to relId and bytesSent to voiceId.
     * duration goes to noticeType, errors to toUserId, packets to fromUserId, retries to
     * createTime and timeout to dealTime.
     */
    public void setBytesReceived(long bytesReceived) {
        this.relId = bytesReceived;
    }

    public void setBytesSent(long bytesSent) {
        this.voiceId = bytesSent;
    }

    /**
     * code has no getter in this class.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setDuration(long duration) {
        this.noticeType = duration;
    }

    public void setErrors(long errors) {
        this.toUserId = errors;
    }

    public void setPackets(long packets) {
        this.fromUserId = packets;
    }

    public void setRetries(long retries) {
        this.createTime = retries;
    }

    public void setTimeout(long timeout) {
        this.dealTime = timeout;
    }

    /**
     * title writes content and url writes fromNickname, so getContent and getUserName return them.
     */
    public void setTitle(String title) {
        this.content = title;
    }

    public void setUrl(String url) {
        this.fromNickname = url;
    }
}
