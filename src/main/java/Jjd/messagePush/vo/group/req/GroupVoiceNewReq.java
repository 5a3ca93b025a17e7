/*
 * Wire protobuf message that carries a single required INT64 user id under tag 1. Build it through
 * Builder: build() checks the required field, then the private constructor copies the builder's
 * value and unknown fields. equals and hashCode compare and hash only that id.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupVoiceNewReq extends Message
{

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_USERID = Long.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    public GroupVoiceNewReq(Long userId)
    {
        this.userId = userId;
    }

    private GroupVoiceNewReq(Builder builder)
    {
        this(builder.userId);
        // setBuilder carries the builder's unknown fields into the message. The public constructor
        // skips this step and the required-field check, so it accepts a null userId.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof GroupVoiceNewReq))
        {
            return false;
        } else
        {
            GroupVoiceNewReq message = (GroupVoiceNewReq) obj;
            return equals(userId, message.userId);
        }
    }

    public int hashCode()
    {
        // The hash is cached in the inherited field, where 0 means "not yet computed". For userId
        // 5 the hash is Long.hashCode(5) = 5. A userId of 0 or null yields 0, so it is recomputed
        // on every call.
        int i = hashCode;
        if (i == 0)
        {
            if (userId == null)
                i = 0;
            else
                i = userId.hashCode();
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupVoiceNewReq>
    {

        public Long userId;

        public GroupVoiceNewReq build()
        {
            // Throws IllegalStateException when userId is still null, because the field is
            // REQUIRED.
            checkRequiredFields();
            return new GroupVoiceNewReq(this);
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder()
        {
        }

        public Builder(GroupVoiceNewReq message)
        {
            super(message);
            if (message != null)
                userId = message.userId;
        }
    }

}
