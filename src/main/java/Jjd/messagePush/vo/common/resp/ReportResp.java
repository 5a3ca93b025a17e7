/*
 * Holds a report reply, a REQUIRED status code and a REQUIRED description, as an immutable Wire
 * protobuf message built directly or through Builder, whose build() runs checkRequiredFields
 * before calling the private constructor and setBuilder.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * 状态码
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    /**
     * 描述
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Performs no checks, so a response built here may have null state or msg, unlike one from
     * Builder.build().
     */
    public ReportResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private ReportResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReportResp)) {
            return false;
        }
        ReportResp other = (ReportResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is state's hash times 37 plus msg's, with 0 for null; state 1L and msg "" give
        // 37, while state 0L and msg "" give 0, which is never cached and is recomputed on each
        // call.
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReportResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(ReportResp message) {
            super(message);
            if (message == null) {
                return;
            }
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
        public ReportResp build() {
            // Throws if state or msg is still null, so both setters must be called before build().
            checkRequiredFields();
            return new ReportResp(this);
        }
    }
}
