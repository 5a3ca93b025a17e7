/*
 * Immutable Wire protobuf response made of two required fields, a numeric state and a msg string.
 * Values are set on a Builder, whose build() rejects a missing field before the private
 * constructor copies both values and passes the builder to setBuilder. equals compares both
 * fields, and hashCode caches its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 邮箱验证接口
 */
public final class EmailVerifyResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and the builder do not apply these defaults; a null stays null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 返回状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 返回信息
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    public EmailVerifyResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private EmailVerifyResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EmailVerifyResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(EmailVerifyResp message) {
            super(message);
            // A null source returns early, leaving state and msg null as in the empty builder.
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        /**
         * 返回状态
         */
        public EmailVerifyResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        /**
         * 返回信息
         */
        public EmailVerifyResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public EmailVerifyResp build() {
            // Throws when state or msg is null; the public constructor has no such check.
            checkRequiredFields();
            return new EmailVerifyResp(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EmailVerifyResp)) return false;
        EmailVerifyResp o = (EmailVerifyResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: state 5 with a null msg gives 5*37+0 = 185. With both fields null the hash
            // is 0, and it is recomputed on each call.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
