/*
 * Immutable Wire protobuf response for marking private messages as read. It holds a required int64
 * state and a required message string. The public constructor stores values unchecked, while the
 * nested Builder's build() rejects a null field before constructing. Equality and the cached hash
 * cover both fields.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 更改私信状态为已读
 *
 */
public final class ReadPrivateMsgResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * No validation on this path, so either field may be null.
     */
    public ReadPrivateMsgResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private ReadPrivateMsgResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReadPrivateMsgResp)) {
            return false;
        }
        ReadPrivateMsgResp o = (ReadPrivateMsgResp) object;
        return equals(state, o.state) && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Cached hash with multiplier 37. For example, state=2 and msg=null gives 74; a result
            // of 0 is not cached, so it is recomputed on each call.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReadPrivateMsgResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies both fields from an existing response; a null argument leaves the builder empty.
         */
        public Builder(ReadPrivateMsgResp message) {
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
        public ReadPrivateMsgResp build() {
            // Both state and msg are REQUIRED, so the build fails if either is null.
            checkRequiredFields();
            return new ReadPrivateMsgResp(this);
        }
    }
}
