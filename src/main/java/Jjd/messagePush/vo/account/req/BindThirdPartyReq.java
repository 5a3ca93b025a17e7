/*
 * Wire protobuf request message that pairs a user id with a bindUid string and a thirdParty
 * number; all three fields are required. Values go into a Builder through chained setters, build()
 * verifies that none is null, and the private constructor copies them plus the builder's unknown
 * fields into an immutable message whose equals and hashCode cover the three fields.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BindThirdPartyReq extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults; fields left unset stay null because neither constructor applies them.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_BINDUID = "";
    public static final Long DEFAULT_THIRDPARTY = 0L;

    @ProtoField(
            tag = 1,
            type = Datatype.INT64,
            label = Message.Label.REQUIRED
    )
    public final Long userId;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING,
            label = Message.Label.REQUIRED
    )
    public final String bindUid;
    @ProtoField(
            tag = 3,
            type = Datatype.INT64,
            label = Message.Label.REQUIRED
    )
    public final Long thirdParty;

    /**
     * Bypasses the required checks, so null arguments are stored as given.
     */
    public BindThirdPartyReq(Long userId, String bindUid, Long thirdParty) {
        this.userId = userId;
        this.bindUid = bindUid;
        this.thirdParty = thirdParty;
    }

    private BindThirdPartyReq(Builder builder) {
        this(builder.userId, builder.bindUid, builder.thirdParty);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof BindThirdPartyReq)) {
            return false;
        } else {
            BindThirdPartyReq o = (BindThirdPartyReq)other;
            // Uses Message's null-safe comparison for each field, so two messages with the same
            // null fields are equal.
            return this.equals(this.userId, o.userId) && this.equals(this.bindUid, o.bindUid) && this.equals(this.thirdParty, o.thirdParty);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.userId != null?this.userId.hashCode():0;
            result = result * 37 + (this.bindUid != null?this.bindUid.hashCode():0);
            // Example: userId 1 with bindUid and thirdParty null gives 1, 37, 1369.
            result = result * 37 + (this.thirdParty != null?this.thirdParty.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<BindThirdPartyReq> {
        public Long userId;
        public String bindUid;
        public Long thirdParty;

        public Builder() {
        }

        public Builder(BindThirdPartyReq message) {
            // Also copies the message's unknown fields; a null message gives an empty builder.
            super(message);
            if(message != null) {
                this.userId = message.userId;
                this.bindUid = message.bindUid;
                this.thirdParty = message.thirdParty;
            }

        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder bindUid(String bindUid) {
            this.bindUid = bindUid;
            return this;
        }

        public Builder thirdParty(Long thirdParty) {
            this.thirdParty = thirdParty;
            return this;
        }

        public BindThirdPartyReq build() {
            // Throws unless userId, bindUid and thirdParty are all set.
            this.checkRequiredFields();
            return new BindThirdPartyReq(this);
        }
    }
}
