/*
 * Wire protocol-buffer reply with a required numeric state and a required status message. It is
 * built through the nested Builder, whose build() runs the library's required-field check and then
 * hands the builder to the private constructor. Calling the public constructor directly skips that
 * check. equals compares both fields, and hashCode caches its value after the first computation.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwStatusToAppResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults a reader may substitute for null fields; nothing here applies them.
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

    public HwStatusToAppResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private HwStatusToAppResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwStatusToAppResp)) return false;
        HwStatusToAppResp other = (HwStatusToAppResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    /**
     * Example: state 1 with msg "a" gives 1, then 1*37+97 = 134.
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

    public static final class Builder extends Message.Builder<HwStatusToAppResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Starts from an existing reply; a null one leaves both fields null.
         */
        public Builder(HwStatusToAppResp request) {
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
         * Fails if state or msg is still null, so a built reply always has both.
         */
        @Override public HwStatusToAppResp build() {
            checkRequiredFields();
            return new HwStatusToAppResp(this);
        }
    }
}
