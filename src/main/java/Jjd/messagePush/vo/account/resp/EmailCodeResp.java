/*
 * Immutable Wire protobuf response holding only a required numeric state and a required msg
 * string. A Builder gathers both; build() checks that neither is null, and the private constructor
 * then copies them and passes the builder to setBuilder. equals and hashCode cover both fields,
 * and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 邮箱验证码获取接口
 */
public final class EmailCodeResp extends Message {

    private static final long serialVersionUID = 0L;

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

    /**
     * Skips the required-field check, so either argument may be null here, unlike through build().
     */
    public EmailCodeResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private EmailCodeResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EmailCodeResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(EmailCodeResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        /**
         * 返回状态
         */
        public EmailCodeResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        /**
         * 返回信息
         */
        public EmailCodeResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public EmailCodeResp build() {
            // Throws if state or msg is null, so both must be set, by setter or public field,
            // before this call.
            checkRequiredFields();
            return new EmailCodeResp(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EmailCodeResp)) return false;
        EmailCodeResp o = (EmailCodeResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: state 2 and msg "ok" give 2*37 + 3548 = 3622, since "ok".hashCode() is
            // 111*31+107.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
