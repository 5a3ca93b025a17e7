/*
 * Wire protobuf request message with a required user id and a required avatar string. Builder
 * setters collect the values, and build() checks that neither is null before the private
 * constructor copies them, together with the builder's unknown fields, into an immutable message;
 * equals and hashCode compare just these two fields.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditAvatarReq extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults; unset fields stay null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_AVATAR = "";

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
    public final String avatar;

    /**
     * No required-field check here, so nulls pass through.
     */
    public EditAvatarReq(Long userId, String avatar) {
        this.userId = userId;
        this.avatar = avatar;
    }

    private EditAvatarReq(Builder builder) {
        this(builder.userId, builder.avatar);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof EditAvatarReq)) {
            return false;
        } else {
            EditAvatarReq o = (EditAvatarReq)other;
            return this.equals(this.userId, o.userId) && this.equals(this.avatar, o.avatar);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.userId != null?this.userId.hashCode():0;
            // Example: userId 4 with avatar null gives 4, then 4*37 = 148, which is cached in the
            // inherited hashCode field.
            result = result * 37 + (this.avatar != null?this.avatar.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<EditAvatarReq> {
        public Long userId;
        public String avatar;

        public Builder() {
        }

        public Builder(EditAvatarReq message) {
            // Copies the source message's unknown fields; a null message yields an empty builder.
            super(message);
            if(message != null) {
                this.userId = message.userId;
                this.avatar = message.avatar;
            }

        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public EditAvatarReq build() {
            // Throws if userId or avatar is null.
            this.checkRequiredFields();
            return new EditAvatarReq(this);
        }
    }
}
