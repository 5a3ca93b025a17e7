/*
 * Defines the Wire protobuf reply to an unfollow request, which carries only a required status
 * code and a message string. Callers fill a Builder, and build() checks that both fields are set
 * before the private constructor copies them and attaches the builder's unknown fields.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UnFollowUserResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    private UnFollowUserResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    /**
     * This public constructor skips the required-field check, so state or msg can be null here.
     */
    public UnFollowUserResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UnFollowUserResp)) return false;
        UnFollowUserResp o = (UnFollowUserResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The hash is cached, and 0 means not yet computed. Example: state=0, msg=null gives 0, so
        // the hash is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UnFollowUserResp> {

        public Long state;

        public String msg;

        public Builder() {
        }

        /**
         * A null source gives an empty builder. Otherwise both fields and the unknown fields are
         * carried over.
         */
        public Builder(UnFollowUserResp message) {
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
        public UnFollowUserResp build() {
            // This throws if state or msg is null.
            checkRequiredFields();
            return new UnFollowUserResp(this);
        }
    }
}
