/*
 * Holds the reply to deleting favorites as an immutable Wire protobuf message with two required
 * fields: an int64 state (tag 1) and a string msg (tag 2). The Builder is the checked way in,
 * because build() rejects missing fields before construction. The public constructor stores
 * whatever it is given.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteFavoritesResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public DeleteFavoritesResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private DeleteFavoritesResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DeleteFavoritesResp)) return false;
        DeleteFavoritesResp o = (DeleteFavoritesResp) obj;
        // Matches only another instance of this class whose state and msg are equal under the
        // inherited null-safe comparison.
        return equals(state, o.state) &&
                equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The computed value is cached, but one that comes out as 0 is recomputed on each call.
        // Example: state 4L with msg null gives 4*37+0 = 148.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeleteFavoritesResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(DeleteFavoritesResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public DeleteFavoritesResp build() {
            // Rejects a builder with a null state or msg before the private constructor copies its
            // fields.
            checkRequiredFields();
            return new DeleteFavoritesResp(this);
        }
    }
}
