/*
 * Immutable Wire protobuf request with two required INT64 fields, a user id under tag 1 and a
 * circle id under tag 2. A message is created by the public constructor or by the nested Builder,
 * whose build checks the required ids before delegating to the private constructor. Equality and
 * hashing use both ids null-safely, and the hash is stored in the inherited cache.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditInfomationReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_CIRCLEID = 0L;

    /**
     * Tag numbers fix the wire layout; changing one breaks decoding by any peer using the old
     * number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long circleId;

    public EditInfomationReq(Long userId, Long circleId) {
        this.userId = userId;
        this.circleId = circleId;
    }

    private EditInfomationReq(Builder builder) {
        this(builder.userId, builder.circleId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditInfomationReq)) return false;
        EditInfomationReq other = (EditInfomationReq) o;
        return equals(userId, other.userId)
                && equals(circleId, other.circleId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            // Example: userId 4, circleId null gives 4*37+0=148.
            result = result * 37 + (circleId != null ? circleId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EditInfomationReq> {

        public Long userId;
        public Long circleId;

        public Builder() {
        }

        public Builder(EditInfomationReq message) {
            super(message);
            // A null source leaves both ids null.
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
        public EditInfomationReq build() {
            // Throws IllegalStateException when userId or circleId is null.
            checkRequiredFields();
            return new EditInfomationReq(this);
        }
    }
}
