/*
 * Holds the reply to renaming favorites as an immutable Wire protobuf message with two required
 * fields, an int64 state (tag 1) and a string msg (tag 2). Values pass through the chained Builder
 * setters, and build() checks them before the private constructor creates the message. The public
 * constructor takes values unchecked.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditFavoritesNameResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public EditFavoritesNameResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private EditFavoritesNameResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EditFavoritesNameResp)) return false;
        EditFavoritesNameResp o = (EditFavoritesNameResp) obj;
        // Compares both fields with the inherited helper, which treats two nulls as equal.
        return equals(state, o.state) &&
                equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The first call computes and stores the hash; state 7L with msg null gives 7*37+0 = 259.
        // A result of 0 is never stored as done, so it is recomputed.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EditFavoritesNameResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(EditFavoritesNameResp message) {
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
        public EditFavoritesNameResp build() {
            // Throws when state or msg is null, so only complete replies leave the builder.
            checkRequiredFields();
            return new EditFavoritesNameResp(this);
        }
    }
}
