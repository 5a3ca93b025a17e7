/*
 * Holds a single required user id as an immutable Wire request message. The Builder's build()
 * validates that userId is set, which the public constructor does not.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSalesReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    public UserSalesReq(Long userId) {
        this.userId = userId;
    }

    /**
     * Copies the builder's userId, then setBuilder takes over its unknown fields.
     */
    private UserSalesReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserSalesReq)) return false;
        UserSalesReq o2 = (UserSalesReq) o;
        return equals(userId, o2.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Caches Long.hashCode(userId) in the inherited field, so userId 9 yields 9. A value of 0
        // is never treated as cached.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserSalesReq> {

        public Long userId;

        public Builder() {
        }

        /**
         * Seeds the builder from a message so that it can be rebuilt. A null message leaves userId
         * null.
         */
        public Builder(UserSalesReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public UserSalesReq build() {
            // Throws IllegalStateException if userId is null.
            checkRequiredFields();
            return new UserSalesReq(this);
        }
    }
}
