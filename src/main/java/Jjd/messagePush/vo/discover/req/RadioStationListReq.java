/*
 * Holds an immutable Wire protobuf request with four required fields: user id, last-request time,
 * page and page size. Values reach the message through the public constructor or through a Builder
 * whose build() first checks that the required fields are set. Equality compares all four fields,
 * and the hash combines them with factor 37 and is cached after the first nonzero result.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RadioStationListReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Zero-valued defaults that neither constructor uses; absent values remain null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    /**
     * The two id-like fields are INT64 and page and pageSize are INT32, matching the Long and
     * Integer Java types.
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
     * No validation happens here, so null fields are possible on this path.
     */
    public RadioStationListReq(final Long userId, final Long lastReqTime, final Integer page, final Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private RadioStationListReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        // The builder is handed to the base class only after the message fields are set.
        setBuilder(builder);
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof RadioStationListReq)) {
            return false;
        } else {
            final RadioStationListReq o = (RadioStationListReq) other;
            // Two messages are equal only when each field is null on both sides or equal by value.
            return equals(this.userId, o.userId) && equals(this.lastReqTime, o.lastReqTime) && equals(this.page, o.page)
                    && equals(this.pageSize, o.pageSize);
        }
    }

    public int hashCode() {
        // Long hashes fold the high 32 bits into the low ones, so userId 4294967296 hashes to 1,
        // the same as userId 1, while equals still tells the two apart.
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

    public static final class Builder extends com.squareup.wire.Message.Builder<RadioStationListReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        public Builder(final RadioStationListReq message) {
            super(message);
            // A null message gives an empty builder instead of throwing.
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

        public RadioStationListReq build() {
            // Rejects the builder while any REQUIRED field is null before constructing the
            // message.
            checkRequiredFields();
            return new RadioStationListReq(this);
        }
    }
}
