/*
 * Wire protobuf message with two required INT64 ids, groupId and userId, plus a repeated INT64
 * list, inviteUserIdList. The list passes through checkForNulls in the Builder setter and through
 * immutableCopyOf in the constructor. Builder's copy constructor then takes its own list back out
 * through copyOf. equals and hashCode cover all three fields.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class InviteManyReq extends Message
{

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_GROUPID = Long.valueOf(0);

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    /**
     * This empty-list default, like the other DEFAULT_ constants, is not applied by the
     * constructors shown.
     */
    public static final List<Long> DEFAULT_INVITEUSERIDLIST = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> inviteUserIdList;

    public InviteManyReq(Long groupId, Long userId, List<Long> inviteUserIdList)
    {
        this.groupId = groupId;
        this.userId = userId;
        // The repeated field goes through immutableCopyOf, while the scalar ids are stored exactly
        // as given.
        this.inviteUserIdList = immutableCopyOf(inviteUserIdList);
    }

    private InviteManyReq(Builder builder)
    {
        this(builder.groupId, builder.userId, builder.inviteUserIdList);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof InviteManyReq))
        {
            return false;
        } else
        {
            InviteManyReq message = (InviteManyReq) obj;
            // List equality is element-wise and depends on order, so [2, 3] and [3, 2] differ.
            return equals(groupId, message.groupId) && equals(userId, message.userId) && equals(inviteUserIdList, message.inviteUserIdList);
        }
    }

    public int hashCode()
    {
        // The hash is (groupId*37 + userId)*37 + the list's hash, with null ids as 0 and a null
        // list as 1, which matches an empty list's hash. groupId 1, userId 2 and list [3] give
        // 39*37 = 1443, plus 34 = 1477. The value is cached, and a result of 0 is recomputed on
        // each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            int l;
            if (groupId != null)
                j = groupId.hashCode();
            else
                j = 0;
            k = j * 37;
            if (userId != null)
                l = userId.hashCode();
            else
                l = 0;
            j = (l + k) * 37;
            if (inviteUserIdList != null)
                i = inviteUserIdList.hashCode();
            else
                i = 1;
            i = j + i;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<InviteManyReq>
    {

        public Long groupId;

        public Long userId;

        public List<Long> inviteUserIdList;

        public InviteManyReq build()
        {
            // Throws when groupId or userId is null; the repeated list is not required.
            checkRequiredFields();
            return new InviteManyReq(this);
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

        public Builder inviteUserIdList(List<Long> list)
        {
            // checkForNulls rejects a list that contains a null element before it is stored.
            inviteUserIdList = checkForNulls(list);
            return this;
        }

        public Builder()
        {
        }

        public Builder(InviteManyReq message)
        {
            super(message);
            if (message != null)
            {
                groupId = message.groupId;
                userId = message.userId;
                // The builder gets its list through copyOf instead of holding the message's own
                // reference, so edits made through the builder stay apart from the source message.
                inviteUserIdList = InviteManyReq.copyOf(message.inviteUserIdList);
            }
        }
    }

}
