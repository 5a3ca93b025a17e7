/*
 * Holds three required int64 values, userId, groupId and lastUdpTime, as an immutable Wire
 * protobuf message. Callers either pass the values to the public constructor or fill a Builder and
 * call build(), which checks for missing fields before the private constructor copies the values.
 * equals and hashCode use the same three fields, and the hash is cached after it is first
 * computed.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiscussListReq extends Message
{
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_LASTUDPTIME = 0L;
    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 to 3 fix each field's position in the encoded bytes, so renumbering a field breaks
     * decoding of messages encoded with the old number.
     */
    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long groupId;

    @ProtoField(tag=3, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long lastUdpTime;

    /**
     * Runs no required-field check, so this path can produce an instance holding nulls; only
     * Builder.build() enforces the REQUIRED labels.
     */
    public DiscussListReq(Long userId, Long groupId, Long lastUdpTime)
    {
        this.userId = userId;
        this.groupId = groupId;
        this.lastUdpTime = lastUdpTime;
    }

    private DiscussListReq(Builder builder)
    {
        this(builder.userId, builder.groupId, builder.lastUdpTime);
        // Hands the builder to the Wire base class, so that state it keeps beyond the three
        // fields, such as unknown fields, reaches the new message.
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof DiscussListReq))
        {
            DiscussListReq req = (DiscussListReq)other;
            return (equals(this.userId, req.userId)) && (equals(this.groupId, req.groupId)) && (equals(this.lastUdpTime, req.lastUdpTime));
        }
        return false;
    }

    public int hashCode()
    {
        // A cached value of 0 means the hash is not yet computed; e.g. userId 1, groupId 2,
        // lastUdpTime 3 give 1, then 1*37+2=39, then 39*37+3=1446, which is stored for later
        // calls.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.userId != null ? this.userId.hashCode() : 0;
            i = i * 37 + (this.groupId != null ? this.groupId.hashCode() : 0);
            i = i * 37 + (this.lastUdpTime != null ? this.lastUdpTime.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<DiscussListReq>
    {
        public Long groupId;
        public Long lastUdpTime;
        public Long userId;

        public Builder()
        {
        }

        public Builder(DiscussListReq req)
        {
            super(req);
            if (req == null)
                return;
            this.userId = req.userId;
            this.groupId = req.groupId;
            this.lastUdpTime = req.lastUdpTime;
        }

        public DiscussListReq build()
        {
            checkRequiredFields();
            return new DiscussListReq(this);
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
