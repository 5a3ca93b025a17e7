/*
 * Holds the reply to deleting a private message as an immutable Wire protobuf message with a
 * required int64 state (tag 1) and a required string msg (tag 2). Values go in through the chained
 * Builder setters, and build() checks both before construction; the public constructor accepts
 * them unchecked.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelPrivateMsgResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public DelPrivateMsgResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private DelPrivateMsgResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof DelPrivateMsgResp)) return false;
        DelPrivateMsgResp o = (DelPrivateMsgResp) obj;
        // Fields are compared with the inherited null-safe helper, so two replies with both fields
        // null are equal.
        return equals(state, o.state) &&
                equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The cached hash is reused unless it is 0. Example: state 2L, msg null gives 2, then
        // 2*37+0 = 74.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DelPrivateMsgResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(DelPrivateMsgResp message) {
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
        public DelPrivateMsgResp build() {
            // checkRequiredFields throws when either required field is null, so a built message
            // always carries both.
            checkRequiredFields();
            return new DelPrivateMsgResp(this);
        }
    }
}
