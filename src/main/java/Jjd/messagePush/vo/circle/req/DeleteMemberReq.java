/*
 * Immutable Wire protobuf request with three required 64-bit ids: the requester, the circle and
 * the member to remove. Callers fill the nested Builder and call build, which refuses a null id,
 * or use the public constructor, which accepts anything. Equality and the cached hash cover all
 * three ids in declaration order.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteMemberReq extends Message {

    private static final long serialVersionUID = 0L;

    //请求人id
    public static final Long DEFAULT_USERID = 0L;
    //圈子id
    public static final Long DEFAULT_CIRCLEID = 0L;
    //被删除人id
    public static final Long DEFAULT_DELETEUSERID = 0L;

    //请求人id

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    //圈子id

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long circleId;
    //被删除人id

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long deleteUserId;

    /**
     * Takes userId, circleId, deleteUserId in that order; swapping two Long arguments still
     * compiles but names a different member.
     */
    public DeleteMemberReq(Long userId, Long circleId, Long deleteUserId) {
        this.userId = userId;
        this.circleId = circleId;
        this.deleteUserId = deleteUserId;
    }

    private DeleteMemberReq(Builder builder) {
        this(builder.userId, builder.circleId, builder.deleteUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteMemberReq)) return false;
        DeleteMemberReq other = (DeleteMemberReq) o;
        // Message.equals(a, b) is null-safe, so two messages with the same ids, nulls included,
        // compare equal.
        return equals(userId, other.userId)
                && equals(circleId, other.circleId)
                && equals(deleteUserId, other.deleteUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
            // Example: ids 1, 2, 3 give 1, then 39, then 39*37+3=1446; the multiply keeps order,
            // so swapping circleId and deleteUserId gives 1482 instead.
            result = result * 37 + (deleteUserId != null ? deleteUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeleteMemberReq> {

        public Long userId;
        public Long circleId;
        /**
         * Builder fields are public and mutable; build reads them as they stand at that moment.
         */
        public Long deleteUserId;

        public Builder() {
        }

        public Builder(DeleteMemberReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.circleId = message.circleId;
            this.deleteUserId = message.deleteUserId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        public Builder deleteUserId(Long deleteUserId) {
            this.deleteUserId = deleteUserId;
            return this;
        }

        @Override
        public DeleteMemberReq build() {
            // Throws IllegalStateException if any of the three ids is still null.
            checkRequiredFields();
            return new DeleteMemberReq(this);
        }
    }
}
