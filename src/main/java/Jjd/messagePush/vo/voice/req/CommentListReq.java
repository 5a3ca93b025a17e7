/*
 * Immutable Wire protobuf paging request tied to a voice. It carries user and voice IDs, a
 * last-request time, a page number and a page size, plus an optional content type. Builder gathers
 * the fields, and build() checks the five REQUIRED ones before handing off to the private
 * constructor. equals compares all six fields, and hashCode folds them in tag order and caches the
 * value.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 加载评论列表
 */
public final class CommentListReq extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    /**
     * Every default is zero; the constructors do not apply them, so unset fields stay null rather
     * than 0.
     */
    public static final Long DEFAULT_VOICETYPE = 0L;

    /**
     * 用户ID
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * 声音ID
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    /**
     * 最后拉取时间
     */
    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long lastReqTime;

    /**
     * 页码
     */
    @ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer page;

    /**
     * 每页记录数
     */
    @ProtoField(tag = 5, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer pageSize;

    /**
     * 内容类型
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long voiceType;

    /**
     * userId, voiceId and lastReqTime are adjacent Long parameters, and page and pageSize are
     * adjacent Integer ones, so swaps within either group compile silently; the order matches tags
     * 1 to 6.
     */
    public CommentListReq(Long userId, Long voiceId, Long lastReqTime, Integer page, Integer pageSize, Long voiceType) {
        this.userId = userId;
        this.voiceId = voiceId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
        this.voiceType = voiceType;
    }

    /**
     * Only build() calls this, after checkRequiredFields; voiceType is the only field without a
     * REQUIRED label and may be null.
     */
    private CommentListReq(Builder builder) {
        this(builder.userId, builder.voiceId, builder.lastReqTime, builder.page, builder.pageSize, builder.voiceType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommentListReq)) return false;
        CommentListReq o = (CommentListReq) other;
        return equals(userId, o.userId)
         && equals(voiceId, o.voiceId)
         && equals(lastReqTime, o.lastReqTime)
         && equals(page, o.page)
         && equals(pageSize, o.pageSize)
         && equals(voiceType, o.voiceType);
    }

    @Override
    public int hashCode() {
        // Cached hash, with 0 meaning not yet computed; e.g. userId 1, voiceId 2, lastReqTime 0,
        // page 1, pageSize 20 and voiceType null give 37, +2 = 39, *37 = 1443, +0 = 1443, *37 =
        // 53391, +1 = 53392, *37 = 1975504, +20 = 1975524, *37 = 73094388, +0 = 73094388.
        int result = hashCode;
        if (result == 0) {
        	int result1 = 0;
            result1 = (userId != null ? userId.hashCode() : 0) * 37;
            result1 = result1 + (voiceId != null ? voiceId.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (page != null ? page.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (pageSize != null ? pageSize.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceType != null ? voiceType.hashCode() : 0);
            result = result1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CommentListReq> {

        public Long userId;
        public Long voiceId;
        public Long lastReqTime;
        /**
         * page and pageSize are Integer to match their INT32 fields, while the IDs and lastReqTime
         * are Long for INT64.
         */
        public Integer page;
        public Integer pageSize;
        public Long voiceType;

        public Builder() {
        }

        /**
         * A null message leaves every field null; otherwise all six immutable values are taken
         * over unchanged.
         */
        public Builder(CommentListReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.voiceId = message.voiceId;
            this.lastReqTime = message.lastReqTime;
            this.page = message.page;
            this.pageSize = message.pageSize;
            this.voiceType = message.voiceType;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder voiceType(Long voiceType) {
            this.voiceType = voiceType;
            return this;
        }

        @Override
        public CommentListReq build() {
            // A missing userId, voiceId, lastReqTime, page or pageSize stops the build here.
            checkRequiredFields();
            return new CommentListReq(this);
        }
    }

}
