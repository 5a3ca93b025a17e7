/*
 * Holds an immutable Wire protobuf request with four required fields: user id, last-request time,
 * page and page size. A message comes either from the public constructor or from a Builder whose
 * build() validates the required fields before passing itself to the private constructor. equals
 * and hashCode both cover all four fields, and the hash is cached once computed.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PopularTopicsReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    /**
     * Unlike the zero page defaults in the other list requests here, these are 1 and 10, but no
     * constructor applies them.
     */
    public static final Integer DEFAULT_PAGE = 1;
    public static final Integer DEFAULT_PAGESIZE = 10;
    /**
     * The field order in the constructor, equals and hashCode follows tags 1 to 4; keep all three
     * in step when adding a field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    /**
     * Takes the values as given, and null is accepted for any of them.
     */
    public PopularTopicsReq(final Long userId, final Long lastReqTime, final Integer page, final Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private PopularTopicsReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        // Follows the field assignment, handing the builder to the Message base class.
        setBuilder(builder);
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PopularTopicsReq)) {
            return false;
        } else {
            final PopularTopicsReq o = (PopularTopicsReq) other;
            // Fields are compared in tag order and stop at the first mismatch.
            return equals(this.userId, o.userId) && equals(this.lastReqTime, o.lastReqTime) && equals(this.page, o.page)
                    && equals(this.pageSize, o.pageSize);
        }
    }

    public int hashCode() {
        // Worked example: userId 5, lastReqTime 0, page 1 and pageSize 10 give 5, 185, 6846, then
        // 253312, which is stored for later calls.
        int result = this.hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            result = result * 37 + (this.lastReqTime != null ? this.lastReqTime.hashCode() : 0);
            result = result * 37 + (this.page != null ? this.page.hashCode() : 0);
            result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PopularTopicsReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        public Builder(final PopularTopicsReq message) {
            super(message);
            // Copying from null leaves the builder empty, with every field null.
            if (message == null) {
                return;
            } else {
                this.userId = message.userId;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
            }
        }

        public Builder userId(final Long userId) {
            this.userId = userId;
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

        public PopularTopicsReq build() {
            // Fails while any REQUIRED field is null, so setting only page and pageSize is not
            // enough.
            checkRequiredFields();
            return new PopularTopicsReq(this);
        }
    }
}
