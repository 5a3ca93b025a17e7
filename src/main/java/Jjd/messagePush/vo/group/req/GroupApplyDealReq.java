/*
 * Holds four required int64 values, groupId, userId, applyUserId and acpStatus, as an immutable
 * Wire protobuf message. An instance comes either from the public constructor, which takes the
 * values as given, or from a Builder whose build() first requires all four to be set. Equality and
 * the cached hash both use the four fields in declaration order.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupApplyDealReq extends Message
{
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_APPLYUSERID = 0L;
    public static final Long DEFAULT_ACPSTATUS = 0L;
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long groupId;

    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag=3, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long applyUserId;

    @ProtoField(tag=4, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long acpStatus;

    public GroupApplyDealReq(Long groupId, Long userId, Long applyUserId, Long acpStatus)
    {
        this.groupId = groupId;
        this.userId = userId;
        this.applyUserId = applyUserId;
        this.acpStatus = acpStatus;
    }

    private GroupApplyDealReq(Builder builder)
    {
        this(builder.groupId, builder.userId, builder.applyUserId, builder.acpStatus);
        setBuilder(builder);
    }

    public boolean equals(Object other)
    {
        if (other == this)
            return true;
        if ((other instanceof GroupApplyDealReq))
        {
            GroupApplyDealReq req = (GroupApplyDealReq)other;
            // Each pair goes through the null-safe Message.equals helper, so two instances that
            // leave the same field null still compare equal; values outside these four fields are
            // not compared.
            return (equals(this.groupId, req.groupId)) && (equals(this.userId, req.userId)) && (equals(this.applyUserId, req.applyUserId)) && (equals(this.acpStatus, req.acpStatus));
        }
        return false;
    }

    public int hashCode()
    {
        // e.g. groupId 5, userId 7, applyUserId 9 and acpStatus 1 give 5, then 192, then 7113,
        // then 7113*37+1=263182; large values wrap silently in int arithmetic, which changes only
        // the hash.
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.groupId != null ? this.groupId.hashCode() : 0;
            i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            i = i * 37 + (this.applyUserId != null ? this.applyUserId.hashCode() : 0);
            i = i * 37 + (this.acpStatus != null ? this.acpStatus.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupApplyDealReq>
    {
        public Long acpStatus;
        public Long applyUserId;
        public Long groupId;
        public Long userId;

        public Builder()
        {
        }

        /**
         * Copies the four fields so a caller can change one value and build a new message, while
         * req keeps its final fields; if req is null the copy is skipped and every field stays
         * null.
         */
        public Builder(GroupApplyDealReq req)
        {
            super(req);
            if (req == null)
                return;
            this.groupId = req.groupId;
            this.userId = req.userId;
            this.applyUserId = req.applyUserId;
            this.acpStatus = req.acpStatus;
        }

        public GroupApplyDealReq build()
        {
            // Throws an IllegalStateException if any of the four REQUIRED fields is still null, so
            // no instance built this way lacks a value.
            checkRequiredFields();
            return new GroupApplyDealReq(this);
        }

        public Builder acpStatus(Long acpStatus)
        {
            this.acpStatus = acpStatus;
            return this;
        }

        public Builder applyUserId(Long applyUserId)
        {
            this.applyUserId = applyUserId;
            return this;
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
