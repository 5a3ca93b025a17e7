package com.fenbenix.model;

import java.io.Serializable;

/**
 * Several getters here are aliases of one field. getContent and getReplyContent both read
 * replyContent. getFromNickname, getFromUserName, getNickName, getNickname and getUserName all
 * read fromNickname.
 */
public class Reply implements Serializable {

    private long commentId;
    private String fromNickname;
    private long fromUserId;
    private long lastReplyId;
    private String replyContent;
    private long replyId;
    private String toNickname;
    private long toUserId;
    private String fromAvatar;
    private long fromLevel;
    private boolean replierState;
    private String replyTime;
    private long replyType;
    private String toAvatar;
    private long toLevel;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return replyContent;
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

    public String getFromUserName() {
        return fromNickname;
    }

    public long getLastReplyId() {
        return lastReplyId;
    }

    public void setLastReplyId(long lastReplyId) {
        this.lastReplyId = lastReplyId;
    }

    public String getNickName() {
        return fromNickname;
    }

    public String getNickname() {
        return fromNickname;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public String getTargetNickName() {
        return toNickname;
    }

    /**
     * Reads lastReplyId, so it always returns the same value as getLastReplyId, and setLastReplyId
     * changes both.
     */
    public long getTargetReplyId() {
        return lastReplyId;
    }

    public long getTargetUserId() {
        return toUserId;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Reads fromUserId, the same value getFromUserId returns.
     */
    public long getUserId() {
        return fromUserId;
    }

    public String getUserName() {
        return fromNickname;
    }

    /**
     * The fields set from here on have no getter in this class. They are only stored and
     * serialized.
     */
    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public void setFromLevel(long fromLevel) {
        this.fromLevel = fromLevel;
    }

    public void setReplierState(boolean replierState) {
        this.replierState = replierState;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyType(long replyType) {
        this.replyType = replyType;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public void setToLevel(long toLevel) {
        this.toLevel = toLevel;
    }
}
