/*
 * Immutable Wire protobuf message for paging through a list of liked voice items. It holds the
 * requesting user id, a last-request time, a page number, a page size and a second user id. All
 * five fields are REQUIRED, so the Builder's build() refuses to produce a message until every one
 * is non-null. The private constructor forwards the builder's values to the public one and
 * attaches the builder. equals and hashCode compare and hash the same five fields in declaration
 * order.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LikedVoiceListReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    /**
     * Here lastReqTime is a 32-bit Integer encoded as INT32, whereas FavoritesListReq carries a
     * field of the same name as a 64-bit Long. A value taken from one needs converting before it
     * fits the other.
     */
    public static final Integer DEFAULT_LASTREQTIME = 0;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final Long DEFAULT_OTHERUSERID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long userId;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 2,
            type = Datatype.INT32
    )
    public final Integer lastReqTime;
    /**
     * page and pageSize are both REQUIRED, so a caller must set explicit values even for the first
     * page. build() applies no default.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 3,
            type = Datatype.INT32
    )
    public final Integer page;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 4,
            type = Datatype.INT32
    )
    public final Integer pageSize;
    /**
     * otherUserId is the fifth REQUIRED field; leaving it null makes build() fail like any of the
     * others.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 5,
            type = Datatype.INT64
    )
    public final Long otherUserId;

    public LikedVoiceListReq(Long userId, Integer lastReqTime, Integer page, Integer pageSize, Long otherUserId) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
        this.otherUserId = otherUserId;
    }

    private LikedVoiceListReq(LikedVoiceListReq.Builder builder) {
        // Argument order must match the public constructor: lastReqTime, then page, then pageSize.
        // Swapping page and pageSize would still compile because both are Integer.
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.otherUserId);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof LikedVoiceListReq)) {
            return false;
        } else {
            LikedVoiceListReq o = (LikedVoiceListReq)other;
            return this.equals(this.userId, o.userId) && this.equals(this.lastReqTime, o.lastReqTime) && this.equals(this.page, o.page) && this.equals(this.pageSize, o.pageSize) && this.equals(this.otherUserId, o.otherUserId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.userId != null ? this.userId.hashCode() : 0;
            result1 = result1 * 37 + (this.lastReqTime != null ? this.lastReqTime.hashCode() : 0);
            result1 = result1 * 37 + (this.page != null ? this.page.hashCode() : 0);
            result1 = result1 * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            // Example with userId 1, lastReqTime 0, page 1, pageSize 20 and otherUserId 2: 1, 37,
            // 1370, 50710, 1876272.
            result1 = result1 * 37 + (this.otherUserId != null ? this.otherUserId.hashCode() : 0);
            this.hashCode = result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<LikedVoiceListReq> {
        public Long userId;
        public Integer lastReqTime;
        public Integer page;
        public Integer pageSize;
        public Long otherUserId;

        public Builder() {
        }

        /**
         * Copies an existing request into the builder. With null, all five fields stay null, so
         * build() fails until each one is set.
         */
        public Builder(LikedVoiceListReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
                this.otherUserId = message.otherUserId;
            }

        }

        public LikedVoiceListReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public LikedVoiceListReq.Builder lastReqTime(Integer lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public LikedVoiceListReq.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public LikedVoiceListReq.Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public LikedVoiceListReq.Builder otherUserId(Long otherUserId) {
            this.otherUserId = otherUserId;
            return this;
        }

        public LikedVoiceListReq build() {
            // Throws unless all five fields are non-null.
            this.checkRequiredFields();
            return new LikedVoiceListReq(this);
        }
    }
}
