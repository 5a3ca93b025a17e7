/*
 * Immutable Wire protobuf message holding a requester id, a circle id and an optional text. It is
 * made either by the public constructor or through the nested Builder, whose build checks the two
 * required ids before the private constructor copies the builder's values. Equality and the cached
 * hash both cover all three fields, with null treated as a value.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ApplicationReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These constants are not applied by the constructor: an unset field stays null, so a reader
     * wanting 0 or the empty string must substitute them.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_CIRCLEID = 0L;
    public static final String DEFAULT_MESSAGE = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long circleId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String message;

    public ApplicationReq(Long userId, Long circleId, String message) {
        this.userId = userId;
        this.circleId = circleId;
        this.message = message;
    }

    private ApplicationReq(Builder builder) {
        this(builder.userId, builder.circleId, builder.message);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ApplicationReq)) return false;
        ApplicationReq other = (ApplicationReq) o;
        return equals(userId, other.userId)
                && equals(circleId, other.circleId)
                && equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, so a hash that really is 0 is recomputed on each call.
        // Example: userId 1, circleId 2, message "" gives 1, then 1*37+2=39, then 39*37+0=1443.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ApplicationReq> {

        public Long userId;
        public Long circleId;
        public String message;

        public Builder() {
        }

        public Builder(ApplicationReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.circleId = message.circleId;
            this.message = message.message;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ApplicationReq build() {
            // Throws IllegalStateException while userId or circleId is null; message may stay
            // unset.
            checkRequiredFields();
            return new ApplicationReq(this);
        }
    }
}
