/*
 * Wire message with one REQUIRED int64 field, userId at tag 1. It is built either directly or
 * through Builder, whose build() checks that userId is set. Equality and the cached hash depend on
 * userId alone.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveHasPausedReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    public LiveHasPausedReq(Long userId) {
        this.userId = userId;
    }

    /**
     * Copies the builder's userId, then hands the builder to setBuilder so its extra state, such
     * as unknown fields, reaches the message.
     */
    private LiveHasPausedReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        return (other == this) || (((other instanceof LiveHasPausedReq)) && (equals(this.userId, ((LiveHasPausedReq) other).userId)));
    }

    @Override
    public int hashCode() {
        // The hash is Long.hashCode of userId, or 0 when userId is null. Because 0 marks an empty
        // cache, a result of 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            if (this.userId != null)
                result = this.userId.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<LiveHasPausedReq> {
        public Long userId;

        public Builder() {
        }

        public Builder(LiveHasPausedReq req) {
            super(req);
            if (req != null)
                this.userId = req.userId;
        }

        @Override
        public LiveHasPausedReq build() {
            // Fails when userId is null, so build() never returns a message without it.
            checkRequiredFields();
            return new LiveHasPausedReq(this);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
    }
}
