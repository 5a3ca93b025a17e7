/*
 * Holds an immutable Wire protobuf request with six required fields: user id, section parent type,
 * section type, last-request time, page and page size. A message comes from the six-argument
 * public constructor or from a Builder whose build() checks that all required fields are set
 * before passing itself to the private constructor. equals compares all six fields, and hashCode
 * folds them in tag order with factor 37, caching the result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SectionRelListReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    /**
     * All defaults are zero and none is applied by the constructors; a field left null stays null.
     */
    public static final Long DEFAULT_SECTIONPARENTTYPE = 0L;
    public static final Long DEFAULT_SECTIONTYPE = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    /**
     * Tags 1 to 6 and their types define the encoding, so renumbering or retyping a field breaks
     * compatibility with existing senders and receivers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long sectionParentType;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long sectionType;
    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;
    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;
    @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    /**
     * Both section parameters are Long and sit next to each other, so swapping them still compiles
     * and silently builds a different request; no null check is made here.
     */
    public SectionRelListReq(final Long userId, final Long sectionParentType, final Long sectionType, final Long lastReqTime, final Integer page, final Integer pageSize) {
        this.userId = userId;
        this.sectionParentType = sectionParentType;
        this.sectionType = sectionType;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private SectionRelListReq(Builder builder) {
        this(builder.userId, builder.sectionParentType, builder.sectionType, builder.lastReqTime, builder.page, builder.pageSize);
        // Runs after all six fields are assigned, giving the builder to the Message base class.
        setBuilder(builder);
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SectionRelListReq)) {
            return false;
        } else {
            final SectionRelListReq o = (SectionRelListReq) other;
            // Comparison stops at the first field that differs; a null and a non-null value never
            // match.
            return equals(this.userId, o.userId) && equals(this.sectionParentType, o.sectionParentType)
                    && equals(this.sectionType, o.sectionType) && equals(this.lastReqTime, o.lastReqTime)
                    && equals(this.page, o.page) && equals(this.pageSize, o.pageSize);
        }
    }

    public int hashCode() {
        // Zero marks an uncomputed hash; for example, userId 1 with the other five fields at 0
        // gives 1, 37, 1369, 50653, 1874161, then 69343957.
        int result = this.hashCode;
        if (result == 0) {
            result = 0;
            // Java int arithmetic wraps on overflow, so large field hashes still yield a valid,
            // possibly negative, result.
            result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            result = result * 37 + (this.sectionParentType != null ? this.sectionParentType.hashCode() : 0);
            result = result * 37 + (this.sectionType != null ? this.sectionType.hashCode() : 0);
            result = result * 37 + (this.lastReqTime != null ? this.lastReqTime.hashCode() : 0);
            result = result * 37 + (this.page != null ? this.page.hashCode() : 0);
            result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SectionRelListReq> {

        public Long userId;
        public Long sectionParentType;
        public Long sectionType;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        /**
         * Copies all six fields from an existing message, which lets a caller change one value,
         * such as page, and build a new request.
         */
        public Builder(final SectionRelListReq message) {
            super(message);
            // Passing null yields an empty builder, and build() then fails until every field is
            // set.
            if (message == null) {
                return;
            } else {
                this.userId = message.userId;
                this.sectionParentType = message.sectionParentType;
                this.sectionType = message.sectionType;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
            }
        }

        public Builder userId(final Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder sectionParentType(final Long sectionParentType) {
            this.sectionParentType = sectionParentType;
            return this;
        }

        public Builder sectionType(final Long sectionType) {
            this.sectionType = sectionType;
            return this;
        }

        public Builder lastReqTime(final Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public Builder page(final Integer page) {
            this.page = page;
            return this;
        }

        public Builder pageSize(final Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public SectionRelListReq build() {
            // Fails while any of the six REQUIRED fields is null, so a built request always names
            // both section types.
            checkRequiredFields();
            return new SectionRelListReq(this);
        }
    }
}
