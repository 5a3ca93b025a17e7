/*
 * Wire protobuf message with two required int64 fields, a user id and a last-request time. The
 * message is immutable once made. The Builder collects values through chained setters, and build
 * checks that both are set before handing the builder to the private constructor. equals and
 * hashCode cover the same two fields in tag order.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateStatusReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    /**
     * No presence check happens on this path; nulls are stored as given.
     */
    public UpdateStatusReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private UpdateStatusReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        // Keeps any unknown fields the builder holds as part of the built message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof UpdateStatusReq)) return false;
        UpdateStatusReq other = (UpdateStatusReq) object;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The cached value 0 means "not computed". For example, userId 2 and lastReqTime 9 give 2
        // * 37 + 9 = 83.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UpdateStatusReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
        }

        public Builder(UpdateStatusReq message) {
            super(message);
            // With a null message the builder stays empty.
            if (message == null) return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        @Override
        public UpdateStatusReq build() {
            // Throws when userId or lastReqTime is still null, so a built instance always has
            // both.
            checkRequiredFields();
            return new UpdateStatusReq(this);
        }
    }

}
