/*
 * Holds the reply to deleting a favorite by id as an immutable Wire protobuf message made of a
 * required int64 state (tag 1) and a required string msg (tag 2). A Builder gathers the two
 * values, and build() verifies them before the private constructor runs. Direct use of the public
 * constructor bypasses that verification.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteFavoritesForIdResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public DeleteFavoritesForIdResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * Copies the builder's fields through the public constructor, then hands the builder to the
     * base Message via setBuilder.
     */
    private DeleteFavoritesForIdResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DeleteFavoritesForIdResp)) return false;
        DeleteFavoritesForIdResp o = (DeleteFavoritesForIdResp) obj;
        return equals(state, o.state) &&
                equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The hash is stored in the inherited field after the first computation; state 5L with msg
        // null gives 5*37+0 = 185.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeleteFavoritesForIdResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Starting from an existing message lets a caller change one field and rebuild; a null
         * message leaves both fields null.
         */
        public Builder(DeleteFavoritesForIdResp message) {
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
        public DeleteFavoritesForIdResp build() {
            checkRequiredFields();
            return new DeleteFavoritesForIdResp(this);
        }
    }
}
