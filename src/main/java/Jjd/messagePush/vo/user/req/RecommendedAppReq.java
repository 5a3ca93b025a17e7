/*
 * Immutable Wire protocol-buffer message carrying a single required user id. The Builder's build
 * insists the id is set, while the public constructor takes it unchecked. Equality and the cached
 * hash both depend on that one field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendedAppReq extends Message {

    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * Required tag 1: the builder path throws on a null userId.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;

    public RecommendedAppReq(Long userId) {
        this.userId = userId;
    }

    private RecommendedAppReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecommendedAppReq)) {
            return false;
        }
        RecommendedAppReq o = (RecommendedAppReq) other;
        return equals(userId, o.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Equals the id's hash. For example, userId 42 hashes to 42. A null id gives 0 and is
            // recomputed each call, since 0 signals "not yet cached".
            result = userId != null ? userId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RecommendedAppReq> {

        public Long userId;

        public Builder() {
        }

        /**
         * Copies the id so a message can be rebuilt with a different user. Passing null returns an
         * empty builder.
         */
        public Builder(RecommendedAppReq message) {
            super(message);
            if (message == null) {
                return;
            }
            userId = message.userId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public RecommendedAppReq build() {
            // Fails while userId is null.
            checkRequiredFields();
            return new RecommendedAppReq(this);
        }
    }

}
