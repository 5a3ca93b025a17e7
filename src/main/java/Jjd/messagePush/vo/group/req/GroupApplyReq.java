/*
 * Holds two required int64 ids, groupId and userId, and a required string msg, as an immutable
 * Wire protobuf message. Builder collects the values, and build() refuses to create the message
 * while any of the three is null; equals and hashCode cover the same three fields.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupApplyReq extends Message
{
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long groupId;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long userId;

    /**
     * Encoded as a protobuf string, which is UTF-8 bytes in the encoded message.
     */
    @ProtoField(tag=3, type=Datatype.STRING, label=Label.REQUIRED)
    public final String msg;

    public GroupApplyReq(Long groupId, Long userId, String msg)
    {
        this.groupId = groupId;
        this.userId = userId;
        this.msg = msg;
    }

    private GroupApplyReq(Builder builder)
    {
        this(builder.groupId, builder.userId, builder.msg);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof GroupApplyReq))
        {
            GroupApplyReq req = (GroupApplyReq)other;
            return (equals(this.groupId, req.groupId)) && (equals(this.userId, req.userId)) && (equals(this.msg, req.msg));
        }
        return false;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.groupId != null ? this.groupId.hashCode() : 0;
            i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            // String.hashCode depends only on content, so equal text gives equal hashes; e.g.
            // groupId 1, userId 1 and msg "a" (hash 97) give 1, then 38, then 38*37+97=1503.
            i = i * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupApplyReq>
    {
        public Long groupId;
        public String msg;
        public Long userId;

        public Builder()
        {
        }

        public Builder(GroupApplyReq req)
        {
            super(req);
            if (req == null)
                return;
            this.groupId = req.groupId;
            this.userId = req.userId;
            this.msg = req.msg;
        }

        public GroupApplyReq build()
        {
            checkRequiredFields();
            return new GroupApplyReq(this);
        }

        public Builder groupId(Long groupId)
        {
            this.groupId = groupId;
            return this;
        }

        /**
         * Stores the reference as given; a null here is caught only later, when build() checks
         * required fields.
         */
        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
