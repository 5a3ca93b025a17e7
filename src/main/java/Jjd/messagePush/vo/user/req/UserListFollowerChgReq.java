/*
 * Holds a request of a user id and a lastReqTime value as an immutable Wire protobuf message with
 * two REQUIRED INT64 fields. The nested Builder collects both values, and build() checks them
 * before the private constructor takes them and passes the builder to the Message base. equals
 * compares both fields, and hashCode combines them and caches the result.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserListFollowerChgReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults that neither constructor applies, so an unset field stays null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long lastReqTime;

    public UserListFollowerChgReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private UserListFollowerChgReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        // setBuilder follows the field assignments so the base Message also receives the builder's
        // extra state, such as unknown tags.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // UserListFollowerNewReq has the same tags and types, but this instanceof check keeps the
        // two classes from ever being equal.
        if (!(other instanceof UserListFollowerChgReq)) return false;
        UserListFollowerChgReq o = (UserListFollowerChgReq) other;
        return equals(userId, o.userId)
                && equals(lastReqTime, o.lastReqTime);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. Long.hashCode folds the high 32 bits into the low ones, so
        // lastReqTime 4294967296 hashes to 1; with userId 10 that gives 10*37 + 1 = 371.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserListFollowerChgReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
        }

        public Builder(UserListFollowerChgReq message) {
            super(message);
            // A null message leaves both fields null.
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
        public UserListFollowerChgReq build() {
            // Throws if userId or lastReqTime is still null.
            checkRequiredFields();
            return new UserListFollowerChgReq(this);
        }
    }
}
