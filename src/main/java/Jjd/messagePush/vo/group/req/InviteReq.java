/*
 * Wire protobuf message with three required INT64 ids: groupId, userId and inviteUserId. Builder
 * collects them, build() refuses any that are null, and the private constructor copies them
 * together with the builder's unknown fields. The public constructor stores the values as given
 * and does no check. equals and hashCode cover the three ids in tag order.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InviteReq extends Message
{

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_GROUPID = Long.valueOf(0);

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    /**
     * Not applied by the constructors, so a missing inviteUserId stays null.
     */
    public static final Long DEFAULT_INVITEUSERID = Long.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long inviteUserId;

    public InviteReq(Long groupId, Long userId, Long inviteUserId)
    {
        this.groupId = groupId;
        this.userId = userId;
        this.inviteUserId = inviteUserId;
    }

    private InviteReq(Builder builder)
    {
        this(builder.groupId, builder.userId, builder.inviteUserId);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof InviteReq))
        {
            return false;
        } else
        {
            InviteReq message = (InviteReq) obj;
            // All three ids must match under the null-safe helper; unknown fields do not count.
            return equals(groupId, message.groupId) && equals(userId, message.userId) && equals(inviteUserId, message.inviteUserId);
        }
    }

    public int hashCode()
    {
        // The hash is (groupId*37 + userId)*37 + inviteUserId, with null as 0. Ids 1, 2 and 3 step
        // through 39 and 1443 and end at 1446. Overflow wraps. A result of 0 is stored like "not
        // computed", so it is recomputed each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            if (groupId != null)
                j = groupId.hashCode();
            else
                j = 0;
            k = j * 37;
            if (userId != null)
                j = userId.hashCode();
            else
                j = 0;
            j = (k + j) * 37;
            if (inviteUserId != null)
                i = inviteUserId.hashCode();
            else
                i = 0;
            i = j + i;
            hashCode = i;
        }
        return i;
    }

  
    public static final class Builder extends Message.Builder<InviteReq>
    {

        public Long groupId;

        public Long userId;

        public Long inviteUserId;

        public InviteReq build()
        {
            // Throws when groupId, userId or inviteUserId is still null.
            checkRequiredFields();
            return new InviteReq(this);
        }

        public Builder groupId(Long groupId)
        {
            this.groupId = groupId;
            return this;
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder inviteUserId(Long inviteUserId)
        {
            this.inviteUserId = inviteUserId;
            return this;
        }

        public Builder()
        {
        }

        /**
         * A null message leaves all three ids null; otherwise each id is taken over for editing.
         */
        public Builder(InviteReq message)
        {
            super(message);
            if (message != null)
            {
                groupId = message.groupId;
                userId = message.userId;
                inviteUserId = message.inviteUserId;
            }
        }
    }

}
