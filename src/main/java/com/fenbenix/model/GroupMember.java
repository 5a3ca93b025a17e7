package com.fenbenix.model;

import java.io.Serializable;

/**
 * Group member record. Several accessors share one field, so a write through one name changes what
 * the others return. userId backs getJoinTime, setJoinTime, setMemberId and getUserId. lastActive
 * backs getVipLevel and setLevel. nickname backs getName, setNickName and setNickname.
 */
public class GroupMember implements Serializable {

    private String avatar;
    /**
     * Separate from the hardware field written by setHardware; the two references are stored and
     * read independently.
     */
    private Hardware hardwareInfo;
    private long lastActive;
    private String nickname;
    private long score;
    private long userId;
    private boolean checked;
    private boolean inGroup;
    private boolean muted;
    private boolean selected;
    private boolean admin;
    private long currentUserId;
    private boolean device;
    private long gender;
    private long groupId;
    private Hardware hardware;
    private long inviterId;
    private boolean isMaster;
    private String memberRole;
    private int memberType;
    private boolean online;
    private String remark;
    private long role;
    private String uniqueId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Hardware getHardwareInfo() {
        return hardwareInfo;
    }

    public void setHardwareInfo(Hardware hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    /** The member's user id (the callers keep it under this name too). */
    public long getJoinTime() {
        return userId;
    }

    /**
     * Writes userId, so it replaces whatever setUserId or setMemberId stored last.
     */
    public void setJoinTime(long joinTime) {
        this.userId = joinTime;
    }

    public long getLastActive() {
        return lastActive;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public String getName() {
        return nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returns lastActive, so setLastActive and setLevel both change it.
     */
    public long getVipLevel() {
        return lastActive;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isInGroup() {
        return inGroup;
    }

    public void setInGroup(boolean inGroup) {
        this.inGroup = inGroup;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public void setGender(long gender) {
        this.gender = gender;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setHardware(Hardware hardware) {
        this.hardware = hardware;
    }

    public void setInviterId(long inviterId) {
        this.inviterId = inviterId;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    /**
     * Stores into lastActive. After setLevel(3), getLastActive() returns 3.
     */
    public void setLevel(long level) {
        this.lastActive = level;
    }

    /**
     * Same slot as setUserId and setJoinTime; the last call wins.
     */
    public void setMemberId(long memberId) {
        this.userId = memberId;
    }

    public void setMemberRole(String memberRole) {
        this.memberRole = memberRole;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    /**
     * Capital-N variant that writes the same nickname field as setNickname.
     */
    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(long role) {
        this.role = role;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
