/*
 * Holds a request of a user id and a lastReqTime value as an immutable Wire protobuf message with
 * two REQUIRED INT64 fields. Values go into the nested Builder, and build() checks both before the
 * private constructor takes them and passes the builder to the Message base. equals compares both
 * fields, and hashCode combines them and caches the result in the base class.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserListFollowerNewReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults that are never substituted by the constructors, so an unset field remains null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long lastReqTime;

    public UserListFollowerNewReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private UserListFollowerNewReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        // setBuilder comes after the assignments so the base Message also takes the builder's
        // extra state, such as unknown tags.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof check rejects a UserListFollowerChgReq even when its tags and values are
        // identical.
        if (!(other instanceof UserListFollowerNewReq)) return false;
        UserListFollowerNewReq o = (UserListFollowerNewReq) other;
        return equals(userId, o.userId)
                && equals(lastReqTime, o.lastReqTime);
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash. Example: userId 10, lastReqTime 0 gives 10*37 + 0 = 370,
        // and a message whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserListFollowerNewReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
        }

        public Builder(UserListFollowerNewReq message) {
            super(message);
            // A null message gives a builder with both fields null.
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
        public UserListFollowerNewReq build() {
            // Throws if userId or lastReqTime is still null.
            checkRequiredFields();
            return new UserListFollowerNewReq(this);
        }
    }
}
