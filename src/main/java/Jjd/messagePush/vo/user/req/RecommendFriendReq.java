/*
 * Immutable Wire protocol-buffer message for a paged request: a user id, a last request time, a
 * page number and a page size. Three of these are required, and page is optional. It is built
 * through the public constructor, which checks nothing, or through the Builder, which verifies the
 * required fields in build before copying them across. Equality compares all four fields, and the
 * combined hash is cached once computed.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendFriendReq extends Message {

    public static final Long DEFAULT_USERID = 0L;
    /**
     * Zero defaults for each field. The constructors never fill them in, so an unset page stays
     * null.
     */
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long lastReqTime;
    /**
     * page is the only field without a REQUIRED label, so a request can be built without it.
     */
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer page;
    /**
     * pageSize, tag 4, is required even though page is not.
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT32)
    public final Integer pageSize;

    /**
     * Null in any argument is stored as is. Only the Builder path enforces the required fields.
     */
    public RecommendFriendReq(Long userId, Long lastReqTime, Integer page, Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private RecommendFriendReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        // Lets the base Message keep any unknown fields held by the builder.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecommendFriendReq)) {
            return false;
        }
        RecommendFriendReq o = (RecommendFriendReq) other;
        return equals(userId, o.userId) && equals(lastReqTime, o.lastReqTime) && equals(page, o.page) && equals(pageSize, o.pageSize);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: userId 7, lastReqTime 0, page null and pageSize 10 give 7, 259, 9583, then 9583
        // * 37 + 10 = 354581. A null page contributes 0, like a page of 0.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RecommendFriendReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        /**
         * Starts from a message's values so a caller can change, for instance, only the page
         * before rebuilding. A null message leaves the builder empty.
         */
        public Builder(RecommendFriendReq message) {
            super(message);
            if (message == null) {
                return;
            }
            userId = message.userId;
            lastReqTime = message.lastReqTime;
            page = message.page;
            pageSize = message.pageSize;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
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

        @Override
        public RecommendFriendReq build() {
            // Throws if userId, lastReqTime or pageSize is null. page may be missing.
            checkRequiredFields();
            return new RecommendFriendReq(this);
        }
    }

}
