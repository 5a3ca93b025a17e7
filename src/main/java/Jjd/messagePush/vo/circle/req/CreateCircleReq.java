/*
 * Immutable Wire protobuf request with two required 64-bit fields under tags 1 and 2. Values reach
 * the final fields either straight through the public constructor, which checks nothing, or
 * through the nested Builder, whose build rejects a null id first. equals and hashCode both use
 * the two ids, and the hash is cached after the first non-zero result.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateCircleReq extends Message {

    private static final long serialVersionUID = 0L;

    //请求人id
    public static final Long DEFAULT_USERID = 0L;
    //圈子id
    public static final Long DEFAULT_CIRCLEID = 0L;

    //请求人id

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    //圈子id

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long circleId;

    /**
     * No checks here: nulls pass through, so a message built this way can lack required fields.
     */
    public CreateCircleReq(Long userId, Long circleId) {
        this.userId = userId;
        this.circleId = circleId;
    }

    private CreateCircleReq(Builder builder) {
        this(builder.userId, builder.circleId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateCircleReq)) return false;
        CreateCircleReq other = (CreateCircleReq) o;
        return equals(userId, other.userId)
                && equals(circleId, other.circleId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
            // Reused on later calls, since the final fields cannot change after construction.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CreateCircleReq> {

        public Long userId;
        public Long circleId;

        public Builder() {
        }

        public Builder(CreateCircleReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.circleId = message.circleId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        @Override
        public CreateCircleReq build() {
            // Fails with IllegalStateException if userId or circleId was never set; the builder
            // itself is not cleared by building.
            checkRequiredFields();
            return new CreateCircleReq(this);
        }
    }
}
