/*
 * Immutable Wire protobuf message that answers forwarding a live room mid-broadcast with a
 * required numeric state and a required text msg. Builder collects the two values, and build()
 * checks that neither is null before the private constructor copies them. The public constructor
 * takes values directly and does no such check.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *
 * 直播中转发直播间响应
 *
 */
public final class LiveForwardResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * No required-field check on this path, so a null state or msg is kept as is.
     */
    public LiveForwardResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private LiveForwardResp(LiveForwardResp.Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LiveForwardResp)) return false;
        LiveForwardResp o = (LiveForwardResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 triggers recomputation; state 3
        // with msg "" gives 3*37+0 = 111.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LiveForwardResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message for editing; for null, only super runs and
         * the builder stays empty.
         */
        public Builder(LiveForwardResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public LiveForwardResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveForwardResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public LiveForwardResp build() {
            // Fails while state or msg is null.
            checkRequiredFields();
            return new LiveForwardResp(this);
        }
    }
}
