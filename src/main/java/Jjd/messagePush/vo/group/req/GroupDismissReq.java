/*
 * Holds two required int64 values, groupId and userId, as an immutable Wire protobuf message.
 * Instances come from the public constructor or from Builder.build(), which throws unless both are
 * set; equals and hashCode compare and combine the same pair.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupDismissReq extends Message
{
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long groupId;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long userId;

    public GroupDismissReq(Long groupId, Long userId)
    {
        this.groupId = groupId;
        this.userId = userId;
    }

    private GroupDismissReq(Builder builder)
    {
        this(builder.groupId, builder.userId);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof GroupDismissReq))
        {
            GroupDismissReq req = (GroupDismissReq)other;
            // A groupId mismatch returns false at once, without looking at userId.
            return (equals(this.groupId, req.groupId)) && (equals(this.userId, req.userId));
        }
        return false;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // e.g. groupId 10 and userId 3 give 10*37+3=373, while the swapped values give
            // 3*37+10=121, so the order of the fields changes the hash.
            i = this.groupId != null ? this.groupId.hashCode() : 0;
            i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupDismissReq>
    {
        public Long groupId;
        public Long userId;

        public Builder()
        {
        }

        /**
         * Lets a caller start from an existing message, change groupId or userId through the
         * setters and build a new one, leaving req as it was.
         */
        public Builder(GroupDismissReq req)
        {
            super(req);
            if (req == null)
                return;
            this.groupId = req.groupId;
            this.userId = req.userId;
        }

        public GroupDismissReq build()
        {
            checkRequiredFields();
            return new GroupDismissReq(this);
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
    }
}
