/*
 * Wire protobuf request message carrying one required userId. The Builder's build() checks that
 * userId is present before the private constructor copies it and the builder's unknown fields,
 * while the public constructor accepts any value. Equality and hashing depend on userId alone.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditProtraitReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(
            tag = 1,
            type = Datatype.INT64,
            label = Message.Label.REQUIRED
    )
    public final Long userId;

    /**
     * Skips the required check; null is stored as is.
     */
    public EditProtraitReq(Long userId) {
        this.userId = userId;
    }

    private EditProtraitReq(Builder builder) {
        this(builder.userId);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof EditProtraitReq)) {
            return false;
        } else {
            EditProtraitReq o = (EditProtraitReq)other;
            return this.equals(this.userId, o.userId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // The hash equals userId's own hash; a result of 0, as for a null userId, is
            // recomputed on every call because 0 marks an empty cache.
            result = this.userId != null?this.userId.hashCode():0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<EditProtraitReq> {
        public Long userId;

        public Builder() {
        }

        public Builder(EditProtraitReq message) {
            super(message);
            if(message != null) {
                this.userId = message.userId;
            }

        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public EditProtraitReq build() {
            this.checkRequiredFields();
            // Throws when userId is still null.
            return new EditProtraitReq(this);
        }
    }
}
