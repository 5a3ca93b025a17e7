/*
 * Holds userId and groupId as required int64 values and groupName, groupLogo and groupDesc as
 * required strings, in an immutable Wire protobuf message. Builder setters may be called in any
 * order and repeated, and the last call wins. build() then throws unless all five fields are
 * non-null, and passes them to the private constructor. equals and hashCode each walk the five
 * fields in tag order.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupEditReq extends Message
{
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final String DEFAULT_GROUPNAME = "";
    public static final String DEFAULT_GROUPLOGO = "";
    public static final String DEFAULT_GROUPDESC = "";
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long groupId;

    /**
     * All three strings are REQUIRED, so build() fails if any one of them is null, whatever the
     * others hold.
     */
    @ProtoField(tag=3, type=Datatype.STRING, label=Label.REQUIRED)
    public final String groupName;

    @ProtoField(tag=4, type=Datatype.STRING, label=Label.REQUIRED)
    public final String groupLogo;

    @ProtoField(tag=5, type=Datatype.STRING, label=Label.REQUIRED)
    public final String groupDesc;

    /**
     * Skips the required-field check, so a message made here may hold nulls that build() would
     * refuse.
     */
    public GroupEditReq(Long userId, Long groupId, String groupName, String groupLogo, String groupDesc)
    {
        this.userId = userId;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupLogo = groupLogo;
        this.groupDesc = groupDesc;
    }

    private GroupEditReq(Builder builder)
    {
        this(builder.userId, builder.groupId, builder.groupName, builder.groupLogo, builder.groupDesc);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof GroupEditReq))
        {
            GroupEditReq req = (GroupEditReq)other;
            return (equals(this.userId, req.userId)) && (equals(this.groupId, req.groupId)) && (equals(this.groupName, req.groupName)) && (equals(this.groupLogo, req.groupLogo)) && (equals(this.groupDesc, req.groupDesc));
        }
        return false;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        // With five fields the first value is multiplied by 37 four times, that is by 1874161, and
        // int arithmetic wraps on overflow; e.g. userId 1, groupId 1 and three null strings give
        // 1, 38, 1406, 52022, 1924814.
        if (i == 0)
        {
            i = this.userId != null ? this.userId.hashCode() : 0;
            i = i * 37 + (this.groupId != null ? this.groupId.hashCode() : 0);
            i = i * 37 + (this.groupName != null ? this.groupName.hashCode() : 0);
            i = i * 37 + (this.groupLogo != null ? this.groupLogo.hashCode() : 0);
            i = i * 37 + (this.groupDesc != null ? this.groupDesc.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupEditReq>
    {
        public Long groupId;
        public String groupDesc;
        public String groupLogo;
        public String groupName;
        public Long userId;

        public Builder()
        {
        }

        /**
         * Starting from an existing message lets a caller change one field, such as groupName, and
         * build a new request with the other four carried over.
         */
        public Builder(GroupEditReq req)
        {
            super(req);
            if (req == null)
                return;
            this.userId = req.userId;
            this.groupId = req.groupId;
            this.groupName = req.groupName;
            this.groupLogo = req.groupLogo;
            this.groupDesc = req.groupDesc;
        }

        public GroupEditReq build()
        {
            checkRequiredFields();
            return new GroupEditReq(this);
        }

        public Builder groupDesc(String groupDesc)
        {
            this.groupDesc = groupDesc;
            return this;
        }

        public Builder groupId(Long groupId)
        {
            this.groupId = groupId;
            return this;
        }

        public Builder groupLogo(String groupLogo)
        {
            this.groupLogo = groupLogo;
            return this;
        }

        public Builder groupName(String groupName)
        {
            this.groupName = groupName;
            return this;
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
