/*
 * Wire protocol-buffer reply with a required numeric state and status message, plus an optional
 * 64-bit shareTime. Instances are usually made by the nested Builder, whose build() enforces the
 * two required fields and passes itself to the private constructor. The public constructor assigns
 * all three values without that check. Equality and the cached hash both cover the three fields in
 * tag order.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwShareVoiceResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    /**
     * Read-side defaults; nothing here substitutes them for missing values.
     */
    public static final Long DEFAULT_SHARETIME = 0L;

    /**   状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = REQUIRED)
    public final Long state;

    /**   状态说明
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = REQUIRED)
    public final String msg;

    /**
     * Optional, unlike state and msg, so build() accepts a null shareTime; the code gives it no
     * unit and does not fill in DEFAULT_SHARETIME.
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long shareTime;

    public HwShareVoiceResp(Long state, String msg, Long shareTime) {
        this.state = state;
        this.msg = msg;
        this.shareTime = shareTime;
    }

    private HwShareVoiceResp(Builder builder) {
        this(builder.state, builder.msg, builder.shareTime);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwShareVoiceResp)) return false;
        HwShareVoiceResp other = (HwShareVoiceResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(shareTime, other.shareTime);
    }

    /**
     * Example: state 0, msg null and shareTime 3 give 0, then 0, then 0*37+3 = 3, which is then
     * cached.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (shareTime != null ? shareTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwShareVoiceResp> {

        public Long state;
        public String msg;
        public Long shareTime;

        public Builder() {
        }

        /**
         * Copies all three fields; a null source leaves them null.
         */
        public Builder(HwShareVoiceResp request) {
            super(request);
            if (request == null) return;
            this.state = request.state;
            this.msg = request.msg;
            this.shareTime = request.shareTime;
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

        public Builder shareTime(Long shareTime) {
            this.shareTime = shareTime;
            return this;
        }

        /**
         * Only state and msg are checked; shareTime may be null.
         */
        @Override public HwShareVoiceResp build() {
            checkRequiredFields();
            return new HwShareVoiceResp(this);
        }
    }
}
