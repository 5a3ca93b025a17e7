package com.fenbenix.model;

import java.io.Serializable;

/**
 * Device record where several setters reuse another field's storage. serialNum is shared by
 * setDeviceId, setSerialNum, getDeviceId and getGroupId. desc is shared by setDesc and
 * setDescription, and nickname by setNickname, setNickName and setName.
 */
public class Hardware implements Serializable {

    private String avatar;
    private int brightness;
    private String desc;
    private long hardwareId;
    private long masterId;
    private String masterNickname;
    private long memberCount;
    private int mode;
    private String nickname;
    private long ownerId;
    private String serialNum;
    private long state;
    private int volume;
    private int level;
    private String ownerName;
    private String remark;
    private int role;
    private long type;
    private long userId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeviceId() {
        return serialNum;
    }

    public void setDeviceId(String deviceId) {
        this.serialNum = deviceId;
    }

    /**
     * Returns the serial number string, not a numeric id. It changes with every setSerialNum or
     * setDeviceId call.
     */
    public String getGroupId() {
        return serialNum;
    }

    public long getHardwareId() {
        return hardwareId;
    }

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public String getMasterNickname() {
        return masterNickname;
    }

    public void setMasterNickname(String masterNickname) {
        this.masterNickname = masterNickname;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public long getState() {
        return state;
    }

    public void setState(long state) {
        this.state = state;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setDescription(String description) {
        this.desc = description;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Stored in volume, so this and setVolume overwrite each other; getVolume returns whichever
     * came last.
     */
    public void setMonitorPermission(int monitorPermission) {
        this.volume = monitorPermission;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Stored in mode, so getMode returns this value after the call.
     */
    public void setPlayPermission(int playPermission) {
        this.mode = playPermission;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Stored in brightness; a later setBrightness replaces it, and the reverse.
     */
    public void setTalkPermission(int talkPermission) {
        this.brightness = talkPermission;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return desc;
    }

    /**
     * Returns avatar, the value set by setAvatar.
     */
    public String getImageUrl() {
        return avatar;
    }

    public String getName() {
        return nickname;
    }

    public void setName(String name) {
        this.nickname = name;
    }
}
