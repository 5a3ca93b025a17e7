/*
 * Wire protobuf request message carrying only a required user id. The Builder's build() checks
 * that userId is set before the private constructor copies it and the builder's unknown fields
 * into the message, while the public constructor takes any value, null included.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BindStatusReq extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Proto default only; an unset userId stays null.
     */
    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(
            tag = 1,
            type = Datatype.INT64,
            label = Message.Label.REQUIRED
    )
    public final Long userId;

    public BindStatusReq(Long userId) {
        this.userId = userId;
    }

    private BindStatusReq(Builder builder) {
        this(builder.userId);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof BindStatusReq)) {
            return false;
        } else {
            BindStatusReq o = (BindStatusReq)other;
            return this.equals(this.userId, o.userId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // The hash is just userId's hash, or 0 when null; because 0 also marks an empty cache,
            // that case is recomputed on each call.
            result = this.userId != null?this.userId.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<BindStatusReq> {
        public Long userId;

        public Builder() {
        }

        public Builder(BindStatusReq message) {
            super(message);
            if(message != null) {
                this.userId = message.userId;
            }

        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public BindStatusReq build() {
            // Throws if userId was never set.
            this.checkRequiredFields();
            return new BindStatusReq(this);
        }
    }
}
