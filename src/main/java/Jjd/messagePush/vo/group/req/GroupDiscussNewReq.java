/*
 * Wraps a single required int64 userId in an immutable Wire protobuf message, built either
 * directly or through a Builder whose build() insists that userId is set.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupDiscussNewReq extends Message
{
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long userId;

    public GroupDiscussNewReq(Long userId)
    {
        this.userId = userId;
    }

    private GroupDiscussNewReq(Builder builder)
    {
        this(builder.userId);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof GroupDiscussNewReq))
            return equals(this.userId, ((GroupDiscussNewReq)other).userId);
        return false;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // Long.hashCode folds the high and low 32 bits together, so a userId of 0 hashes to 0;
            // the cache then stays 0 and the hash is recomputed on every call.
            i = this.userId != null ? this.userId.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupDiscussNewReq>
    {
        public Long userId;

        public Builder()
        {
        }

        public Builder(GroupDiscussNewReq req)
        {
            super(req);
            if (req == null)
                return;
            this.userId = req.userId;
        }

        public GroupDiscussNewReq build()
        {
            checkRequiredFields();
            return new GroupDiscussNewReq(this);
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
