package com.fenbenix.model;

import java.io.Serializable;

/**
 * Parameter holder in which many setters write fields under other names. One field can therefore
 * carry two meanings, and the last setter called decides its value.
 */
public class SearchParams implements Serializable {

    private long endTime;
    private long expireTime;
    private String keyword;
    private long limit;
    private String name;
    private long offset;
    private int pageSize;
    private String query;
    private String remark;
    private long retryInterval;
    private String sign;
    private long startTime;
    private long timeout;
    private String token;
    private long total;

    /**
     * getContent and setContent read and write keyword, the same field as getKeyword and
     * setKeyword.
     */
    public String getContent() {
        return keyword;
    }

    public void setContent(String content) {
        this.keyword = content;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * The owner id is kept in endTime, so setOwnerId and setEndTime overwrite each other.
     */
    public long getOwnerId() {
        return endTime;
    }

    public void setOwnerId(long ownerId) {
        this.endTime = ownerId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * The release time is kept in total, so getTotal and getReleaseTime always return the same
     * value.
     */
    public long getReleaseTime() {
        return total;
    }

    public void setReleaseTime(long releaseTime) {
        this.total = releaseTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public void setRetryInterval(long retryInterval) {
        this.retryInterval = retryInterval;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * The title is kept in query and shared with getQuery and setQuery.
     */
    public String getTitle() {
        return query;
    }

    public void setTitle(String title) {
        this.query = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * The setters below have no getter of their own. Each writes an existing field that can only
     * be read through that field's getter. For example, setApplyUserId(7) makes getExpireTime
     * return 7.
     */
    public void setApplyMsg(String applyMsg) {
        this.remark = applyMsg;
    }

    public void setApplyUserId(long applyUserId) {
        this.expireTime = applyUserId;
    }

    public void setGroupName(String groupName) {
        this.sign = groupName;
    }

    public void setLinkAddress(String linkAddress) {
        this.token = linkAddress;
    }

    public void setMsgType(long msgType) {
        this.limit = msgType;
    }

    public void setNoticeKind(int noticeKind) {
        this.pageSize = noticeKind;
    }

    public void setReadStatus(long readStatus) {
        this.startTime = readStatus;
    }

    /**
     * Writes both retryInterval and offset. A later setTargetId changes offset but leaves
     * retryInterval at the relId value.
     */
    public void setRelId(long relId) {
        this.retryInterval = relId;
        this.offset = relId;
    }

    public void setTargetId(long targetId) {
        this.offset = targetId;
    }
}
