/*
 * Defines the logout reply as an immutable Wire protobuf message carrying a required status code
 * and a required message string. It is built through LogoutResp.Builder, whose build() checks both
 * for null before calling the private constructor.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LogoutResp extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = (long) 0;
    public static final String DEFAULT_MSG = "";
    @ProtoField(
            tag = 1,
            type = Datatype.INT64,
            label = Label.REQUIRED
    )
    public final Long state;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING,
            label = Label.REQUIRED
    )
    public final String msg;

    public LogoutResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    /**
     * On the builder path, fields go through the public constructor, then setBuilder() hands the
     * base class the rest of the builder's state.
     */
    private LogoutResp(LogoutResp.Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    /**
     * A state mismatch only marks the result false, while a msg mismatch returns at once; either
     * way, any differing field makes the result false.
     */
    public boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof LogoutResp)) {
            return false;
        }else{
            LogoutResp rsp = (LogoutResp) other;
            if (!equals(state, rsp.state)) {
                isEqual=false;
            }
            if (!equals(msg, rsp.msg)) {
                return false;
            }
        }
        return isEqual;
    }

    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, state=0L and msg=null give 0*37+0 = 0. That equals the not-computed
            // marker, so this hash is recomputed on every call.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<LogoutResp> {
        public Long state;
        public String msg;

        public Builder() {
            return;
        }

        public Builder(LogoutResp message) {
            super(message);
            if (message == null) {
                return;
            } else {
                state = message.state;
                msg = message.msg;
            }

        }

        public LogoutResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LogoutResp.Builder msg(String msg) {
            this.msg=msg;
            return this;
        }

        public LogoutResp build() {
            // Both tags are REQUIRED, so a null state or msg makes this fail before any message
            // exists.
            this.checkRequiredFields();
            return new LogoutResp(this);
        }
    }
}
