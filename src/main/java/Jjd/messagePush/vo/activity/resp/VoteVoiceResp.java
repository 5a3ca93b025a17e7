/*
 * Carries the reply to a voice vote as a Wire protobuf message that holds only a required status
 * code and text. It is built through VoteVoiceResp.Builder, whose build checks that both fields
 * are set before the private constructor copies them and keeps the builder's unknown fields.
 * Equality compares both fields, and the hash is cached after first use.
 */
package Jjd.messagePush.vo.activity.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 投票返回结果
 */
public final class VoteVoiceResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    /**
     * 状态码
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 状态描述
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public VoteVoiceResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private VoteVoiceResp(VoteVoiceResp.Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VoteVoiceResp)) return false;
        VoteVoiceResp o = (VoteVoiceResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field, where 0 means not yet computed; state=0L with msg=""
        // hashes to 0*37+0 = 0, so that pair is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VoteVoiceResp> {

        public Long state;

        public String msg;

        public Builder() {
        }

        public Builder(VoteVoiceResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public VoteVoiceResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public VoteVoiceResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public VoteVoiceResp build() {
            // Throws IllegalStateException when state or msg is null; the public two-argument
            // constructor skips this check.
            checkRequiredFields();
            return new VoteVoiceResp(this);
        }
    }
}
