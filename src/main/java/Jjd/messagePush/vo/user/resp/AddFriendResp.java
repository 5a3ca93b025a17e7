/*
 * Holds the reply to adding a friend as an immutable Wire protobuf message with two required
 * fields, an int32 state (tag 1) and a string msg (tag 2). A Builder collects the values, and
 * build() checks that both are set before calling the private constructor, while the public
 * constructor skips that check.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddFriendResp extends Message {

    public static final Integer DEFAULT_STATE = 0;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public AddFriendResp(Integer state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private AddFriendResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AddFriendResp)) return false;
        AddFriendResp o = (AddFriendResp) obj;
        return equals(state, o.state) &&
                equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited field; state 3 with msg null gives 3*37+0 = 111. A
        // result of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddFriendResp> {

        public Integer state;
        public String msg;

        public Builder() {
        }

        /**
         * A null message gives an empty builder, so both setters must run before build() will
         * pass.
         */
        public Builder(AddFriendResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public Builder state(Integer state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public AddFriendResp build() {
            // Throws if state or msg is still null; otherwise the private constructor copies the
            // builder's fields and then calls setBuilder.
            checkRequiredFields();
            return new AddFriendResp(this);
        }
    }
}
