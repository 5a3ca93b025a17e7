/*
 * Immutable Wire protobuf request naming a requester and a circle by two required 64-bit ids. The
 * nested Builder is the checked path: build verifies both ids before the private constructor
 * copies them and hands the builder to Message. equals and hashCode compare and mix both ids, the
 * hash being cached once computed.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DismissCircleReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    /**
     * Defaults are not written into the fields; readers must handle null themselves.
     */
    public static final Long DEFAULT_CIRCLEID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long circleId;

    public DismissCircleReq(Long userId, Long circleId) {
        this.userId = userId;
        this.circleId = circleId;
    }

    private DismissCircleReq(Builder builder) {
        this(builder.userId, builder.circleId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DismissCircleReq)) return false;
        DismissCircleReq other = (DismissCircleReq) o;
        return equals(userId, other.userId)
                && equals(circleId, other.circleId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // Example: userId 10, circleId 3 gives 10*37+3=373.
            result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DismissCircleReq> {

        public Long userId;
        public Long circleId;

        public Builder() {
        }

        public Builder(DismissCircleReq message) {
            super(message);
            // super(message) runs first, then a null source returns with both ids left null.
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
        public DismissCircleReq build() {
            // Throws IllegalStateException if either id is null; otherwise the new message shares
            // no mutable state with the builder, since both ids are immutable Longs.
            checkRequiredFields();
            return new DismissCircleReq(this);
        }
    }
}
