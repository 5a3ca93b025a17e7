/*
 * Wire protocol-buffer reply holding a required numeric state and a required status message. It is
 * normally created through the nested Builder, whose build() runs the library's required-field
 * check and then calls the private constructor with the builder. The public constructor bypasses
 * that check. Equality covers both fields, and the hash is cached once it is computed.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwStartPlayResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Fallbacks for readers; a null field is stored as null rather than replaced.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**   状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = REQUIRED)
    public final Long state;

    /**   状态说明
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = REQUIRED)
    public final String msg;

    public HwStartPlayResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwStartPlayResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwStartPlayResp)) return false;
        HwStartPlayResp other = (HwStartPlayResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    /**
     * Example: state null with msg "" gives 0 and then 0*37+0 = 0. Because 0 also marks the cache
     * as empty, such a reply recomputes its hash on every call.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwStartPlayResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null source reply gives an empty builder.
         */
        public Builder(HwStartPlayResp request) {
            super(request);
            if (request == null) return;
            this.state = request.state;
            this.msg = request.msg;
        }

        /**   状态
         */
        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        /**   状态说明
         */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Rejects a missing state or msg before the reply exists.
         */
        @Override public HwStartPlayResp build() {
            checkRequiredFields();
            return new HwStartPlayResp(this);
        }
    }
}
