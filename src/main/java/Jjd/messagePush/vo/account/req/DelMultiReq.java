/*
 * Wire protobuf request message holding two required strings, unionId and openId. A Builder
 * gathers them through chained setters, and build() refuses to create the message while either is
 * null; the public constructor skips that check. The message is immutable, and equality and the
 * cached hash depend on both strings.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelMultiReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UNIONID = "";
    public static final String DEFAULT_OPENID = "";

    @ProtoField(
            tag = 1,
            type = Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String unionId;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String openId;

    /**
     * Stores both arguments as given, nulls included.
     */
    public DelMultiReq(String unionId, String openId) {
        this.unionId = unionId;
        this.openId = openId;
    }

    private DelMultiReq(Builder builder) {
        this(builder.unionId, builder.openId);
        // Copies the builder's unknown fields onto the new message.
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof DelMultiReq)) {
            return false;
        } else {
            DelMultiReq o = (DelMultiReq)other;
            return this.equals(this.unionId, o.unionId) && this.equals(this.openId, o.openId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.unionId != null?this.unionId.hashCode():0;
            // Combines as unionId's hash * 37 + openId's hash, with null counting as 0; if both
            // are null the result is 0, which is never cached and is recomputed on each call.
            result = result * 37 + (this.openId != null?this.openId.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<DelMultiReq> {
        public String unionId;
        public String openId;

        public Builder() {
        }

        public Builder(DelMultiReq message) {
            super(message);
            if(message != null) {
                this.unionId = message.unionId;
                this.openId = message.openId;
            }

        }

        public Builder unionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public Builder openId(String openId) {
            this.openId = openId;
            return this;
        }

        public DelMultiReq build() {
            // Throws if unionId or openId is null.
            this.checkRequiredFields();
            return new DelMultiReq(this);
        }
    }
}
