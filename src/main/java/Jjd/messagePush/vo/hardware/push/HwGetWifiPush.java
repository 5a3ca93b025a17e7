/*
 * Defines a Wire protobuf push message carrying one required 64-bit userId under tag 1. Builder
 * collects the id, and build rejects an unset id through checkRequiredFields. The private
 * constructor then delegates to the public one and calls setBuilder. equals and the cached
 * hashCode depend on userId alone.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwGetWifiPush extends Message {
    /**
     * The public constructor accepts a null userId and does not substitute this default.
     */
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    public HwGetWifiPush(final Long userId) {
        this.userId = userId;
    }

    private HwGetWifiPush(final Builder builder) {
        this(builder.userId);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwGetWifiPush)) {
            return false;
        }
        final HwGetWifiPush o = (HwGetWifiPush) other;
        return this.equals(this.userId, o.userId);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Long.hashCode folds the high 32 bits into the low 32 bits, so userId 5 hashes to 5.
            // A result of 0 is not kept as cached and is recomputed on every call.
            result = ((this.userId != null) ? this.userId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwGetWifiPush> {
        public Long userId;

        public Builder() {
        }

        public Builder(final HwGetWifiPush message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
            }
        }

        public Builder userId(final Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public HwGetWifiPush build() {
            // The build fails while userId is null. The public constructor performs no such check.
            this.checkRequiredFields();
            return new HwGetWifiPush(this);
        }
    }
}
