package com.fenbenix.model;

import java.io.Serializable;

/**
 * Several accessors share storage. path backs avatar, finished backs follow state, size backs
 * level, name backs nickname, type backs signature and id backs userId. setOwnerId overwrites
 * duration.
 */
public class PlayRecord implements Serializable {

    private long duration;
    private long id;
    private String name;
    private String path;
    private long position;
    private long size;
    private String type;
    private boolean finished;
    private long followTime;

    public String getAvatar() {
        return path;
    }

    public void setAvatar(String avatar) {
        this.path = avatar;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean getFollowState() {
        return finished;
    }

    public void setFollowState(boolean followState) {
        this.finished = followState;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLevel() {
        return size;
    }

    /**
     * Writes size. After setLevel(4), getSize() returns 4.
     */
    public void setLevel(long level) {
        this.size = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return name;
    }

    public void setNickname(String nickname) {
        this.name = nickname;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getSignature() {
        return type;
    }

    public void setSignature(String signature) {
        this.type = signature;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUserId() {
        return id;
    }

    /**
     * Writes id, so setId and setUserId replace each other.
     */
    public void setUserId(long userId) {
        this.id = userId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFollowTime(long followTime) {
        this.followTime = followTime;
    }

    /**
     * Writes duration, so getDuration returns the owner id after this call.
     */
    public void setOwnerId(long ownerId) {
        this.duration = ownerId;
    }
}
