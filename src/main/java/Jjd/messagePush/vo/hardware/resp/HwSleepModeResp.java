/*
 * Wire protocol-buffer reply made of a required numeric state and a required status message. The
 * nested Builder collects both values, and its build() runs the library's required-field check
 * before handing itself to the private constructor. The public constructor skips that check.
 * equals compares both fields, and hashCode caches its result in the inherited field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwSleepModeResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for callers reading the fields; they are never applied automatically.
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

    public HwSleepModeResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwSleepModeResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwSleepModeResp)) return false;
        HwSleepModeResp other = (HwSleepModeResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    /**
     * Example: state 1 with msg "" gives 1, then 1*37+0 = 37. A hash that comes out as 0 is
     * recomputed on each call.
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

    public static final class Builder extends Message.Builder<HwSleepModeResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing reply; a null reply leaves both fields null.
         */
        public Builder(HwSleepModeResp request) {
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
         * A null state or msg makes checkRequiredFields fail, so no reply is created.
         */
        @Override public HwSleepModeResp build() {
            checkRequiredFields();
            return new HwSleepModeResp(this);
        }
    }
}
