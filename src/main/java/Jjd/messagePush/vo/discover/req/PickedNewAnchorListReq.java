/*
 * Holds an immutable Wire protobuf request with four required fields: a user id, a last-request
 * time, a page number and a page size. Callers either pass all four values to the public
 * constructor or fill a Builder, whose build() checks the required fields before handing itself to
 * the private constructor. equals and hashCode both work over the same four fields, and the hash
 * is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PickedNewAnchorListReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The DEFAULT_ constants are not applied by either constructor, so a field left null stays
     * null in the message.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    /**
     * Tags 1 to 4 and their types fix the protobuf encoding, so changing one breaks decoding for
     * any peer that uses the old numbering.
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
     * Stores the arguments as given with no null or range check, so unlike build() this path can
     * produce a message whose required fields are null.
     */
    public PickedNewAnchorListReq(final Long userId, final Long lastReqTime, final Integer page, final Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private PickedNewAnchorListReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        // Runs only after all four fields are assigned, and passes the builder to the Message base
        // class.
        setBuilder(builder);
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PickedNewAnchorListReq)) {
            return false;
        } else {
            final PickedNewAnchorListReq o = (PickedNewAnchorListReq) other;
            // The inherited two-argument equals treats two null fields as equal, so messages built
            // from the same nulls compare equal.
            return equals(this.userId, o.userId) && equals(this.lastReqTime, o.lastReqTime) && equals(this.page, o.page)
                    && equals(this.pageSize, o.pageSize);
        }
    }

    public int hashCode() {
        // Zero means not computed yet; for example, userId 1 with the other fields null gives 1,
        // 37, 1369, then 50653. When every field is null the result stays 0, so it is recomputed
        // on each call.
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

    public static final class Builder extends com.squareup.wire.Message.Builder<PickedNewAnchorListReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        public Builder(final PickedNewAnchorListReq message) {
            super(message);
            // A null source leaves every field null, the same as the empty constructor.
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

        public PickedNewAnchorListReq build() {
            // Fails while any REQUIRED field is still null, so build() never returns a message
            // with an unset field.
            checkRequiredFields();
            return new PickedNewAnchorListReq(this);
        }
    }
}
