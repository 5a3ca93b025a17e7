/*
 * Immutable Wire protobuf message for a notification push: a notice record with its type, related
 * ids, sender, receiver, creation time, handling status, sender nickname and an optional detail
 * text. Nine fields are REQUIRED, but content, tag 10, carries no REQUIRED label, so build() lets
 * it stay null. Callers fill the nested Builder and call build(), which checks the required fields
 * before the private constructor copies the values; the public constructor takes all ten values
 * with no check. equals and hashCode cover all ten fields, and the hash is cached in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 通知消息推送
 */
public final class NewsNotifPush extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Per-field fallbacks: zero for the eight Long fields and an empty string for fromNickname and
     * content.
     */
    public static final Long DEFAULT_NOTICEID = 0L;
    public static final Long DEFAULT_NOTICETYPE = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_RELID = 0L;
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final Long DEFAULT_TOUSERID = 0L;
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final Long DEFAULT_DEALSTATUS = 0L;
    public static final String DEFAULT_FROMNICKNAME = "";
    public static final String DEFAULT_CONTENT = "";

    /**
     * 消息记录 id
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long noticeId;

    /**
     * 消息类型
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long noticeType;

    /**
     * 音频id
     */
    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    /**
     * 关联id
     */
    @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long relId;

    /**
     * 发送人id
     */
    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long fromUserId;

    /**
     * 接收人id
     */
    @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long toUserId;

    /**
     * 消息产生时间
     */
    @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long createTime;

    /**
     * 处理状态
     */
    @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long dealStatus;

    /**
     * 发送人 nickname
     */
    @ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
    public final String fromNickname;

    /**
     * 消息详情
     */
    @ProtoField(tag = 10, type = Datatype.STRING)
    public final String content;

    /**
     * Positional arguments in tag order, eight of them Long, so their order matters; no field,
     * required or not, is checked for null here.
     */
    public NewsNotifPush(Long noticeId, Long noticeType, Long voiceId, Long relId, Long fromUserId, Long toUserId, Long createTime, Long dealStatus, String fromNickname, String content) {
        this.noticeId = noticeId;
        this.noticeType = noticeType;
        this.voiceId = voiceId;
        this.relId = relId;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.createTime = createTime;
        this.dealStatus = dealStatus;
        this.fromNickname = fromNickname;
        this.content = content;
    }

    private NewsNotifPush(Builder builder) {
        // Reads the builder's fields in tag order, then hands the builder to the Message base once
        // all fields are set.
        this(builder.noticeId, builder.noticeType, builder.voiceId, builder.relId, builder.fromUserId, builder.toUserId, builder.createTime, builder.dealStatus, builder.fromNickname, builder.content);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NewsNotifPush)) return false;
        NewsNotifPush o = (NewsNotifPush) other;
        // content takes part in equality, so a message whose content is null differs from one
        // whose content is the empty string.
        return equals(noticeId, o.noticeId)
                && equals(noticeType, o.noticeType)
                && equals(voiceId, o.voiceId)
                && equals(relId, o.relId)
                && equals(fromUserId, o.fromUserId)
                && equals(toUserId, o.toUserId)
                && equals(createTime, o.createTime)
                && equals(dealStatus, o.dealStatus)
                && equals(fromNickname, o.fromNickname)
                && equals(content, o.content);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null field adds 0, and so does an empty string, since its hash is 0. So null content
        // and "" content give the same hash while equals still tells them apart, which the hash
        // contract allows. A result of 0 is never cached and is recomputed.
        if (result == 0) {
            result = noticeId != null ? noticeId.hashCode() : 0;
            result = result * 37 + (noticeType != null ? noticeType.hashCode() : 0);
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            result = result * 37 + (relId != null ? relId.hashCode() : 0);
            result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
            result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (dealStatus != null ? dealStatus.hashCode() : 0);
            result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<NewsNotifPush> {

        /**
         * Mutable staging fields, each null until set; only content may still be null when build()
         * runs.
         */
        public Long noticeId;
        public Long noticeType;
        public Long voiceId;
        public Long relId;
        public Long fromUserId;
        public Long toUserId;
        public Long createTime;
        public Long dealStatus;
        public String fromNickname;
        public String content;

        public Builder() {
        }

        public Builder(NewsNotifPush message) {
            super(message);
            // With a null message the copy stops here and all ten fields stay null.
            if (message == null) return;
            this.noticeId = message.noticeId;
            this.noticeType = message.noticeType;
            this.voiceId = message.voiceId;
            this.relId = message.relId;
            this.fromUserId = message.fromUserId;
            this.toUserId = message.toUserId;
            this.createTime = message.createTime;
            this.dealStatus = message.dealStatus;
            this.fromNickname = message.fromNickname;
            this.content = message.content;
        }

        /**
         * 消息记录 id
         */
        public Builder noticeId(Long noticeId) {
            // Stores the value and returns this so setters chain; passing null clears the field.
            this.noticeId = noticeId;
            return this;
        }

        /**
         * 消息类型
         */
        public Builder noticeType(Long noticeType) {
            this.noticeType = noticeType;
            return this;
        }

        /**
         * 音频id
         */
        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        /**
         * 关联id
         */
        public Builder relId(Long relId) {
            this.relId = relId;
            return this;
        }

        /**
         * 发送人id
         */
        public Builder fromUserId(Long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        /**
         * 接收人id
         */
        public Builder toUserId(Long toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        /**
         * 消息产生时间
         */
        public Builder createTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * 处理状态
         */
        public Builder dealStatus(Long dealStatus) {
            this.dealStatus = dealStatus;
            return this;
        }

        /**
         * 发送人 nickname
         */
        public Builder fromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
            return this;
        }

        /**
         * 消息详情
         */
        public Builder content(String content) {
            // Setting null here is accepted by build(), since content is the only optional field.
            this.content = content;
            return this;
        }

        @Override
        public NewsNotifPush build() {
            // Fails if any of the nine REQUIRED fields is null; content is not checked and may
            // stay null.
            checkRequiredFields();
            return new NewsNotifPush(this);
        }
    }

}
