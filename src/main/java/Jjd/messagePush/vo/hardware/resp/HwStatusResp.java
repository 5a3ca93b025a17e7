/*
 * Wire protocol-buffer reply carrying a required numeric state and a required status message. The
 * nested Builder holds both values, and build() checks that neither is null before passing itself
 * to the private constructor. The public constructor does no such check. Equality compares both
 * fields, and the hash is stored in the inherited cache field on first use.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwStatusResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Read-side defaults that the constructors never apply.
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

    public HwStatusResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwStatusResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwStatusResp)) return false;
        HwStatusResp other = (HwStatusResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    /**
     * Example: state 10 with msg "" gives 10, then 10*37+0 = 370, which is cached.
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

    public static final class Builder extends Message.Builder<HwStatusResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies state and msg; a null source leaves both null.
         */
        public Builder(HwStatusResp request) {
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
         * checkRequiredFields stops the build if state or msg is unset.
         */
        @Override public HwStatusResp build() {
            checkRequiredFields();
            return new HwStatusResp(this);
        }
    }
}
