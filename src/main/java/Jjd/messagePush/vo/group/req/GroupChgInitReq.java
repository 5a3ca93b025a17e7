/*
 * Holds groupId and lastUdpTime as required int64 values and userId as an optional one, in an
 * immutable Wire protobuf message. A Builder gathers the values, and build() checks only the two
 * required fields, so a message may leave userId null. Equality and the cached hash use all three
 * fields.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupChgInitReq extends Message
{
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_LASTUDPTIME = 0L;
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long groupId;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long lastUdpTime;

    /**
     * With no label the field is optional, so build() accepts it as null and the encoder leaves it
     * out of the bytes.
     */
    @ProtoField(tag=3, type=Datatype.INT64)
    public final Long userId;

    public GroupChgInitReq(Long groupId, Long lastUdpTime, Long userId)
    {
        this.groupId = groupId;
        this.lastUdpTime = lastUdpTime;
        this.userId = userId;
    }

    private GroupChgInitReq(Builder builder)
    {
        this(builder.groupId, builder.lastUdpTime, builder.userId);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof GroupChgInitReq))
        {
            GroupChgInitReq req = (GroupChgInitReq)other;
            return (equals(this.groupId, req.groupId)) && (equals(this.lastUdpTime, req.lastUdpTime)) && (equals(this.userId, req.userId));
        }
        return false;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.groupId != null ? this.groupId.hashCode() : 0;
            i = i * 37 + (this.lastUdpTime != null ? this.lastUdpTime.hashCode() : 0);
            // A null userId adds 0; e.g. groupId 4, lastUdpTime 0 and userId null give 4, then
            // 148, then 148*37=5476.
            i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupChgInitReq>
    {
        public Long groupId;
        public Long lastUdpTime;
        public Long userId;

        public Builder()
        {
        }

        /**
         * Copying all three fields, including a null userId, keeps the rebuilt message equal to
         * req until a setter changes something.
         */
        public Builder(GroupChgInitReq req)
        {
            super(req);
            if (req == null)
                return;
            this.groupId = req.groupId;
            this.lastUdpTime = req.lastUdpTime;
            this.userId = req.userId;
        }

        public GroupChgInitReq build()
        {
            // Passes when groupId and lastUdpTime are set, even if userId is null, and throws
            // otherwise.
            checkRequiredFields();
            return new GroupChgInitReq(this);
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
