/*
 * Holds groupId and lastUdpTime as required int64 values plus an optional int64 userId, in an
 * immutable Wire protobuf message with the same tags and layout as GroupChgInitReq.
 * Builder.build() checks the two required fields and allows userId to be null. equals and the
 * cached hash use all three fields.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupInitReq extends Message
{
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_LASTUDPTIME = 0L;
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long groupId;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long lastUdpTime;

    @ProtoField(tag=3, type=Datatype.INT64)
    public final Long userId;

    /**
     * Stores the fields as given, so unlike build() this accepts a null groupId or lastUdpTime.
     */
    public GroupInitReq(Long groupId, Long lastUdpTime, Long userId)
    {
        this.groupId = groupId;
        this.lastUdpTime = lastUdpTime;
        this.userId = userId;
    }

    private GroupInitReq(Builder builder)
    {
        this(builder.groupId, builder.lastUdpTime, builder.userId);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof GroupInitReq))
        {
            GroupInitReq req = (GroupInitReq)other;
            // Compares only these three fields; because of the instanceof check, a GroupChgInitReq
            // never equals one of these, even with identical values.
            return (equals(this.groupId, req.groupId)) && (equals(this.lastUdpTime, req.lastUdpTime)) && (equals(this.userId, req.userId));
        }
        return false;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            // e.g. groupId 2, lastUdpTime 1 and userId 1 give 2, then 75, then 75*37+1=2776.
            i = this.groupId != null ? this.groupId.hashCode() : 0;
            i = i * 37 + (this.lastUdpTime != null ? this.lastUdpTime.hashCode() : 0);
            i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupInitReq>
    {
        public Long groupId;
        public Long lastUdpTime;
        public Long userId;

        public Builder()
        {
        }

        /**
         * A null req leaves all three fields null, so a build() straight after would throw for
         * groupId and lastUdpTime.
         */
        public Builder(GroupInitReq req)
        {
            super(req);
            if (req == null)
                return;
            this.groupId = req.groupId;
            this.lastUdpTime = req.lastUdpTime;
            this.userId = req.userId;
        }

        public GroupInitReq build()
        {
            checkRequiredFields();
            return new GroupInitReq(this);
        }

        public Builder groupId(Long groupId)
        {
            this.groupId = groupId;
            return this;
        }

        public Builder lastUdpTime(Long lastUdpTime)
        {
            this.lastUdpTime = lastUdpTime;
            return this;
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }
    }
}
