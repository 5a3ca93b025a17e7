/*
 * Defines an immutable Wire protobuf message with five required fields: int64 user and album ids,
 * int32 page and pageSize, and an int64 lastReqTime. The nested Builder collects the values, and
 * build() checks that all five are present before handing them to the private constructor. The
 * public constructor skips that check. equals compares all five fields, and hashCode caches its
 * result in the field inherited from Message.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumCommentListReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults that neither constructor applies; an unset field stays null.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);
    public static final Integer DEFAULT_PAGE = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0L);

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long albumId;

    /**
     * page and pageSize are INT32 and map to Integer, while the other three tags are INT64 and map
     * to Long; every tag is REQUIRED.
     */
    @ProtoField(tag = 3, type = INT32, label = REQUIRED)
    public final Integer page;

    @ProtoField(tag = 4, type = INT32, label = REQUIRED)
    public final Integer pageSize;

    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long lastReqTime;

    /**
     * Stores the arguments unchanged, nulls included, because this path runs no required-field
     * check.
     */
    public PayAlbumCommentListReq(Long userId, Long albumId, Integer page, Integer pageSize, Long lastReqTime) {
        this.userId = userId;
        this.albumId = albumId;
        this.page = page;
        this.pageSize = pageSize;
        this.lastReqTime = lastReqTime;
    }

    /**
     * Only build() calls this, after checkRequiredFields, and setBuilder follows the field
     * assignments.
     */
    private PayAlbumCommentListReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.page, builder.pageSize, builder.lastReqTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PayAlbumCommentListReq)) return false;
        PayAlbumCommentListReq o = (PayAlbumCommentListReq) other;
        return equals(userId, o.userId)
                && equals(albumId, o.albumId)
                && equals(page, o.page)
                && equals(pageSize, o.pageSize)
                && equals(lastReqTime, o.lastReqTime);
    }

    @Override
    public int hashCode() {
        // A cached 0 is treated as absent, so a real hash of 0 is recomputed on each call. Null
        // fields add 0, and Integer 0 also hashes to 0, so page 0 and a null page contribute the
        // same. For example, userId 1, albumId 2, page 0, pageSize 10 and a null lastReqTime give
        // 1, 39, 1443, 53401, 1975837.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PayAlbumCommentListReq> {

        public Long userId;
        public Long albumId;
        public Integer page;
        public Integer pageSize;
        public Long lastReqTime;

        public Builder() {
        }

        /**
         * Takes all five values from the message, or leaves them null when the message is null;
         * Long and Integer are immutable, so they are shared.
         */
        public Builder(PayAlbumCommentListReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.albumId = message.albumId;
            this.page = message.page;
            this.pageSize = message.pageSize;
            this.lastReqTime = message.lastReqTime;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        /**
         * Stores page as given; no range check is applied here or in build().
         */
        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        @Override
        public PayAlbumCommentListReq build() {
            // Throws when any of the five fields is unset, which keeps partial page requests from
            // being built.
            checkRequiredFields();
            return new PayAlbumCommentListReq(this);
        }
    }
}
