/*
 * Immutable Wire protobuf message carrying two required 64-bit ids, a requester and a circle. The
 * nested Builder gathers the values, build verifies that both are set, and the private constructor
 * then copies them and hands the builder to Message. Equality compares both ids null-safely, and
 * the hash is computed once and kept in the inherited hashCode field.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CircleInfomationReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_CIRCLEID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long circleId;

    public CircleInfomationReq(Long userId, Long circleId) {
        this.userId = userId;
        this.circleId = circleId;
    }

    private CircleInfomationReq(Builder builder) {
        this(builder.userId, builder.circleId);
        // Passes the builder to the Wire base class so it can take over builder state such as
        // unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CircleInfomationReq)) return false;
        CircleInfomationReq other = (CircleInfomationReq) o;
        return equals(userId, other.userId)
                && equals(circleId, other.circleId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // Example: userId 5, circleId 7 gives 5*37+7=192; a null id counts as 0.
            result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CircleInfomationReq> {

        public Long userId;
        public Long circleId;

        public Builder() {
        }

        public Builder(CircleInfomationReq message) {
            super(message);
            // A null source leaves every field null, so build would then fail on the required ids.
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
        public CircleInfomationReq build() {
            checkRequiredFields();
            return new CircleInfomationReq(this);
        }
    }
}
