/*
 * Models an immutable Wire request of five required values: a user id, secType, a last-request
 * time, and page and pageSize. A Builder gathers the values, and build() refuses to create the
 * message while any of them is null. The public constructor takes values without that check.
 * equals compares the five fields null-safely, and hashCode combines them with a multiplier of 37
 * and caches the result.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SectionListReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults, one per field. Neither constructor substitutes them for nulls.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_SECTYPE = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;

    /**
     * The tag numbers and the INT64/INT32 types define the encoded layout that the peer decodes
     * by. Changing them breaks compatibility with messages already encoded. Every field here is
     * REQUIRED.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long secType;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;

    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    /**
     * Assigns the values unchecked, so a message made this way can hold nulls that build() would
     * have rejected.
     */
    public SectionListReq(Long userId, Long secType, Long lastReqTime, Integer page, Integer pageSize) {
        this.userId = userId;
        this.secType = secType;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private SectionListReq(Builder builder) {
        this(builder.userId, builder.secType, builder.lastReqTime, builder.page, builder.pageSize);
        // Carries the builder's unknown fields into the message, so they survive a decode and
        // re-encode.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SectionListReq)) return false;
        SectionListReq o2 = (SectionListReq) o;
        return equals(userId, o2.userId)
                && equals(secType, o2.secType)
                && equals(lastReqTime, o2.lastReqTime)
                && equals(page, o2.page)
                && equals(pageSize, o2.pageSize);
    }

    @Override
    public int hashCode() {
        // A 0 in the cache means not yet computed. Example: userId 3, secType 1 and the rest null
        // give 3*37+1 = 112, then 112*37*37*37 = 5673136.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (secType != null ? secType.hashCode() : 0);
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Chaining setters each assign one field and return this. Validation waits for build().
     */
    public static final class Builder extends Message.Builder<SectionListReq> {

        public Long userId;
        public Long secType;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        /**
         * Copies a message's five values and its unknown fields for editing. With a null message
         * all fields stay null.
         */
        public Builder(SectionListReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.secType = message.secType;
            this.lastReqTime = message.lastReqTime;
            this.page = message.page;
            this.pageSize = message.pageSize;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder secType(Long secType) {
            this.secType = secType;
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
        public SectionListReq build() {
            // Throws IllegalStateException when any of the five required fields is null.
            checkRequiredFields();
            return new SectionListReq(this);
        }
    }
}
