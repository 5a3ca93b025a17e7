package com.fenbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Many accessors here are aliases over one field. Writing through any of them changes what the
 * others return.
 */
public class Group implements Serializable, Comparable<Group> {

    private long createTime;
    private String groupDesc;
    private List<Long> groupDiscussIds;
    private long groupId;
    private String groupMaster;
    private long groupMasterId;
    private long groupMembers;
    private String groupName;
    private long groupType;
    private List<Long> groupVoiceIds;
    private Hardware hardwareInfo;
    private String masterAvatar;
    private List<Long> memberIdList;
    private List<GroupMember> memberList;
    private String memberRole;
    private List<Long> memberUserIds;
    private int newMessage;
    private long newMessageCount;
    private long ownId;
    private String picturePath;
    private long relationType;
    private int selectState;
    private long updateTime;
    private long version;
    private long voiceCount;
    private List<Long> voiceIdList;
    private boolean hardwareGroup;
    private boolean joinAudit;
    private List<Audio> audioList;
    private long creatorId;
    private List<Long> discussIdList;
    private String icon;
    private boolean isHardware;
    private long lastUpdateTime;
    private String logo;
    private boolean owner;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * getDeviceGroup, getGroupInfo and getHardwareInfo all return hardwareInfo, which
     * setHardwareInfo and setHardware both write.
     */
    public Hardware getDeviceGroup() {
        return hardwareInfo;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public List<Long> getGroupDiscussIds() {
        return groupDiscussIds;
    }

    public void setGroupDiscussIds(List<Long> groupDiscussIds) {
        this.groupDiscussIds = groupDiscussIds;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public Hardware getGroupInfo() {
        return hardwareInfo;
    }

    public String getGroupMaster() {
        return groupMaster;
    }

    public void setGroupMaster(String groupMaster) {
        this.groupMaster = groupMaster;
    }

    public long getGroupMasterId() {
        return groupMasterId;
    }

    public void setGroupMasterId(long groupMasterId) {
        this.groupMasterId = groupMasterId;
    }

    public long getGroupMembers() {
        return groupMembers;
    }

    public void setGroupMembers(long groupMembers) {
        this.groupMembers = groupMembers;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getGroupType() {
        return groupType;
    }

    public void setGroupType(long groupType) {
        this.groupType = groupType;
    }

    public List<Long> getGroupVoiceIds() {
        return groupVoiceIds;
    }

    public void setGroupVoiceIds(List<Long> groupVoiceIds) {
        this.groupVoiceIds = groupVoiceIds;
    }

    public Hardware getHardwareInfo() {
        return hardwareInfo;
    }

    public void setHardwareInfo(Hardware hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    /**
     * Same value as getGroupId.
     */
    public long getId() {
        return groupId;
    }

    public String getMasterAvatar() {
        return masterAvatar;
    }

    public void setMasterAvatar(String masterAvatar) {
        this.masterAvatar = masterAvatar;
    }

    /**
     * getMasterId and getGroupMasterId share groupMasterId, and setMasterId and setGroupMasterId
     * both write it.
     */
    public long getMasterId() {
        return groupMasterId;
    }

    public void setMasterId(long masterId) {
        this.groupMasterId = masterId;
    }

    public List<Long> getMemberIdList() {
        return memberIdList;
    }

    public void setMemberIdList(List<Long> memberIdList) {
        this.memberIdList = memberIdList;
    }

    public List<GroupMember> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<GroupMember> memberList) {
        this.memberList = memberList;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public List<Long> getMemberUserIds() {
        return memberUserIds;
    }

    public void setMemberUserIds(List<Long> memberUserIds) {
        this.memberUserIds = memberUserIds;
    }

    /**
     * Returns groupName; there is no separate name field.
     */
    public String getName() {
        return groupName;
    }

    public int getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(int newMessage) {
        this.newMessage = newMessage;
    }

    public long getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(long newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public long getOwnId() {
        return ownId;
    }

    public void setOwnId(long ownId) {
        this.ownId = ownId;
    }

    /**
     * ownId backs getOwnId, getOwnerId and getUserId, and setOwnId and setUserId both write it.
     * setCreatorId writes creatorId, not ownId.
     */
    public long getOwnerId() {
        return ownId;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public long getRelationType() {
        return relationType;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserId() {
        return ownId;
    }

    public void setUserId(long userId) {
        this.ownId = userId;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getVoiceCount() {
        return voiceCount;
    }

    public void setVoiceCount(long voiceCount) {
        this.voiceCount = voiceCount;
    }

    public List<Long> getVoiceIdList() {
        return voiceIdList;
    }

    public void setVoiceIdList(List<Long> voiceIdList) {
        this.voiceIdList = voiceIdList;
    }

    public boolean isHardwareGroup() {
        return hardwareGroup;
    }

    public void setHardwareGroup(boolean hardwareGroup) {
        this.hardwareGroup = hardwareGroup;
    }

    /**
     * Reads the same flag as isHardwareGroup. setIsHardware writes the separate isHardware field,
     * not this one.
     */
    public boolean isHwGroup() {
        return hardwareGroup;
    }

    public boolean isJoinAudit() {
        return joinAudit;
    }

    public void setJoinAudit(boolean joinAudit) {
        this.joinAudit = joinAudit;
    }

    public List<Audio> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<Audio> audioList) {
        this.audioList = audioList;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * Writes groupDesc, the same field setGroupDesc writes.
     */
    public void setDescription(String description) {
        this.groupDesc = description;
    }

    public void setDiscussIdList(List<Long> discussIdList) {
        this.discussIdList = discussIdList;
    }

    public void setHardware(Hardware hardware) {
        this.hardwareInfo = hardware;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsHardware(boolean isHardware) {
        this.isHardware = isHardware;
    }

    /**
     * setIsJoined and setJoined both write version, so a joined value replaces what getVersion()
     * returns.
     */
    public void setIsJoined(long isJoined) {
        this.version = isJoined;
    }

    public void setJoined(long joined) {
        this.version = joined;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Writes groupMaster, which getGroupMaster reads.
     */
    public void setMasterName(String masterName) {
        this.groupMaster = masterName;
    }

    /**
     * Writes groupMembers, which getGroupMembers reads.
     */
    public void setMemberCount(long memberCount) {
        this.groupMembers = memberCount;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * 按更新时间排序，最近更新的在前
     */
    @Override
    public int compareTo(Group another) {
        // The operands are swapped so the larger updateTime comes first: times 200 and 100 sort as
        // 200, 100. Long.compare avoids the overflow that a subtraction cast to int could hit.
        // Equal times compare as 0, so a sorted set keeps only one of two groups with the same
        // updateTime.
        return Long.compare(another.getUpdateTime(), getUpdateTime());
    }
}
