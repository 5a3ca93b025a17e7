/*
 * Defines a Wire protobuf push message whose single required field is a 64-bit userId under tag 1.
 * Building through Builder checks that the id is set, then the private constructor stores it and
 * calls setBuilder. Equality and the cached hash both rest on userId only.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwMonitorClosePush extends Message {
    /**
     * This value is not applied on its own. A message made through the public constructor with
     * null keeps null.
     */
    public static final Long DEFAULT_USERID = 0L;
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    public HwMonitorClosePush(final Long userId) {
        this.userId = userId;
    }

    private HwMonitorClosePush(final Builder builder) {
        this(builder.userId);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwMonitorClosePush)) {
            return false;
        }
        final HwMonitorClosePush o = (HwMonitorClosePush) other;
        return this.equals(this.userId, o.userId);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: userId 12 hashes to 12 because its high 32 bits are zero. A null id gives
            // 0, which the cache treats as "not yet computed".
            result = ((this.userId != null) ? this.userId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwMonitorClosePush> {
        public Long userId;

        public Builder() {
        }

        public Builder(final HwMonitorClosePush message) {
            super(message);
            // With a null message, userId stays null until the setter is called.
            if (message != null) {
                this.userId = message.userId;
            }
        }

        public Builder userId(final Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public HwMonitorClosePush build() {
            // userId is REQUIRED, so the build fails while it is null.
            this.checkRequiredFields();
            return new HwMonitorClosePush(this);
        }
    }
}
