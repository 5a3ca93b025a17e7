/*
 * Wire protocol-buffer reply with just two fields, a required numeric state and a required status
 * message. It is usually built through the nested Builder, whose build() runs the library's
 * required-field check and then hands the builder to the private constructor. The public
 * constructor skips that check. Equality compares both fields, and the hash is cached after its
 * first computation.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwSetWifiResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for readers only; the constructors store nulls unchanged.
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

    public HwSetWifiResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwSetWifiResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwSetWifiResp)) return false;
        HwSetWifiResp other = (HwSetWifiResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    /**
     * A cached 0 means uncomputed. Example: state 2 with msg "" gives 2, then 2*37+0 = 74.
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

    public static final class Builder extends Message.Builder<HwSetWifiResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null source reply yields an empty builder.
         */
        public Builder(HwSetWifiResp request) {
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
         * Throws through checkRequiredFields if state or msg is null, before any reply is created.
         */
        @Override public HwSetWifiResp build() {
            checkRequiredFields();
            return new HwSetWifiResp(this);
        }
    }
}
