/*
 * Wire message requesting more subscribers of one album for a given user. userId and albumId are
 * required. page, pageSize and lastReqTime are optional paging inputs that stay null when the
 * caller leaves them unset. The nested Builder collects values and build() enforces only the two
 * ids. equals and hashCode cover all five fields, so paging values are part of a request's
 * identity.
 */
package Jjd.messagePush.vo.album.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 查询专辑的更多订阅者
 */
public final class MoreSubscriberReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_ALBUMID = Long.valueOf(0);

    /**
     * Zero fallbacks for each field; nothing in this class applies them, so an unset page reads as
     * null rather than 0.
     */
    public static final Integer DEFAULT_PAGE = Integer.valueOf(0);

    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);

    public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0);

    /**
     * 用户ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * 专辑ID
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long albumId;

    /**
     * 页数
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer page;

    /**
     * 每页多少条
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer pageSize;

    /**
     * 上次请求时间
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long lastReqTime;

    public MoreSubscriberReq(Long userId, Long albumId, Integer page, Integer pageSize, Long lastReqTime) {
        this.userId = userId;
        this.albumId = albumId;
        this.page = page;
        this.pageSize = pageSize;
        this.lastReqTime = lastReqTime;
    }

    private MoreSubscriberReq(Builder builder) {
        // Argument order must match the public constructor exactly; page and pageSize are both
        // Integer, so swapping them would still compile but send the wrong values.
        this(builder.userId, builder.albumId, builder.page, builder.pageSize, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof MoreSubscriberReq))
            return false;
        MoreSubscriberReq other = (MoreSubscriberReq) o;
        // Stops at the first differing field; the null-safe comparison makes an unset page equal
        // only to another unset page, never to an explicit 0.
        return equals(userId, other.userId) && equals(albumId, other.albumId) && equals(page, other.page)
                && equals(pageSize, other.pageSize) && equals(lastReqTime, other.lastReqTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Fields fold in declaration order with multiplier 37 and null counted as 0; e.g.
            // userId 1, albumId 2 and all optional fields null give 1, 39, 1443, 53391, then
            // 1975467.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MoreSubscriberReq> {

        public Long userId;

        public Long albumId;

        public Integer page;

        public Integer pageSize;

        public Long lastReqTime;

        public Builder() {
        }

        /**
         * Copies every field plus unknown fields from an existing request, so one field can be
         * changed, such as the next page, without retyping the rest; null gives an empty builder.
         */
        public Builder(MoreSubscriberReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.albumId = message.albumId;
            this.page = message.page;
            this.pageSize = message.pageSize;
            this.lastReqTime = message.lastReqTime;
        }

        /**
         * 用户ID
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 专辑ID
         */
        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        /**
         * 页数
         */
        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        /**
         * 每页多少条
         */
        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * 上次请求时间
         */
        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        @Override
        public MoreSubscriberReq build() {
            // Only userId and albumId are checked here; page, pageSize and lastReqTime may be null
            // in the built message.
            checkRequiredFields();
            return new MoreSubscriberReq(this);
        }
    }

}
