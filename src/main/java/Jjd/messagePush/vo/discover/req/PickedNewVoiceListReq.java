/*
 * Holds an immutable Wire protobuf request with the same four required fields and tags as the
 * anchor-list request: user id, last-request time, page and page size. Values go in through the
 * public constructor or through a Builder whose build() checks the required fields first. equals
 * compares all four fields, and hashCode folds them in tag order and caches the result.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PickedNewVoiceListReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These defaults are all zero and are not applied here; a null argument stays null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    /**
     * Tag numbers and INT64/INT32 types determine the encoding, so they must match the peer's
     * schema exactly.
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
     * The public constructor skips the required-field check, so it accepts nulls that build()
     * would reject.
     */
    public PickedNewVoiceListReq(final Long userId, final Long lastReqTime, final Integer page, final Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private PickedNewVoiceListReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        // Called after this(...) has set the fields, and attaches the builder's base-class state
        // to the new message.
        setBuilder(builder);
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PickedNewVoiceListReq)) {
            return false;
        } else {
            final PickedNewVoiceListReq o = (PickedNewVoiceListReq) other;
            // Any class other than this final type fails the instanceof test, so only another
            // voice-list request can be equal.
            return equals(this.userId, o.userId) && equals(this.lastReqTime, o.lastReqTime) && equals(this.page, o.page)
                    && equals(this.pageSize, o.pageSize);
        }
    }

    public int hashCode() {
        // The inherited hashCode field caches the hash, with 0 meaning unset; for example, page 2
        // and pageSize 10 with ids null gives 0, 0, 2, then 84.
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

    public static final class Builder extends com.squareup.wire.Message.Builder<PickedNewVoiceListReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        public Builder(final PickedNewVoiceListReq message) {
            super(message);
            // A null message yields an empty builder rather than an exception.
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

        public PickedNewVoiceListReq build() {
            // Rejects the builder while any REQUIRED field is null, and only then calls the
            // private constructor.
            checkRequiredFields();
            return new PickedNewVoiceListReq(this);
        }
    }
}
