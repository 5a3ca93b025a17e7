/*
 * Holds the reply to renaming a favorite by id as an immutable Wire protobuf message with a
 * required int64 state (tag 1) and a required string msg (tag 2). Callers set both through the
 * Builder, whose build() checks them and then calls the private constructor. The public
 * constructor performs no such check.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class EditFavoritesNameForIdResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public EditFavoritesNameForIdResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * Delegates field assignment to the public constructor first, so setBuilder sees a fully
     * populated message.
     */
    private EditFavoritesNameForIdResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EditFavoritesNameForIdResp)) return false;
        EditFavoritesNameForIdResp o = (EditFavoritesNameForIdResp) obj;
        return equals(state, o.state) &&
                equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Uses the cached hash unless it is still 0; state 6L with msg null gives 6*37+0 = 222,
        // which is then stored for later calls.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EditFavoritesNameForIdResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies both fields from an existing reply; passing null yields an empty builder that
         * build() would reject.
         */
        public Builder(EditFavoritesNameForIdResp message) {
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
        public EditFavoritesNameForIdResp build() {
            checkRequiredFields();
            return new EditFavoritesNameForIdResp(this);
        }
    }
}
