/*
 * Defines a Wire protobuf push message whose one required field is a 64-bit userId under tag 1.
 * Builder collects the id, and build verifies it is set before the private constructor delegates
 * to the public one and calls setBuilder. equals and the cached hashCode use userId alone.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwMonitorOpenPush extends Message {
    /**
     * The public constructor stores the given userId as is, null included, and never falls back to
     * this default.
     */
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    public HwMonitorOpenPush(final Long userId) {
        this.userId = userId;
    }

    private HwMonitorOpenPush(final Builder builder) {
        this(builder.userId);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwMonitorOpenPush)) {
            return false;
        }
        final HwMonitorOpenPush o = (HwMonitorOpenPush) other;
        return this.equals(this.userId, o.userId);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: userId -1 hashes to 0, because its high and low 32-bit halves are equal and
            // cancel under XOR. A 0 is never kept as a cached value, so it is recomputed on each
            // call.
            result = ((this.userId != null) ? this.userId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwMonitorOpenPush> {
        public Long userId;

        public Builder() {
        }

        public Builder(final HwMonitorOpenPush message) {
            super(message);
            // When no message is given, userId stays null until the setter fills it.
            if (message != null) {
                this.userId = message.userId;
            }
        }

        public Builder userId(final Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public HwMonitorOpenPush build() {
            // The build fails while userId is unset, because tag 1 is REQUIRED.
            this.checkRequiredFields();
            return new HwMonitorOpenPush(this);
        }
    }
}
