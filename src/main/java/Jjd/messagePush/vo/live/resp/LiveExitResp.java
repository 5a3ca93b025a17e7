/*
 * Immutable Wire protobuf message that answers leaving a live room mid-broadcast with a required
 * numeric state and a required text msg and no payload. Callers set both through Builder, whose
 * build() fails if either is null before the private constructor copies them in. The public
 * constructor skips that check.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *
 * 直播中退出直播间响应
 *
 */
public final class LiveExitResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Takes the values as given, so nulls in the required fields are not caught here.
     */
    public LiveExitResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private LiveExitResp(LiveExitResp.Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LiveExitResp)) return false;
        LiveExitResp o = (LiveExitResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // The hash is cached with 0 meaning not yet computed; for example, state 2 and msg null
        // give 2*37+0 = 74.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LiveExitResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty; otherwise both fields are copied so they can be
         * edited and rebuilt.
         */
        public Builder(LiveExitResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public LiveExitResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveExitResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public LiveExitResp build() {
            // Both state and msg must be set before this call, or it fails.
            checkRequiredFields();
            return new LiveExitResp(this);
        }
    }
}
