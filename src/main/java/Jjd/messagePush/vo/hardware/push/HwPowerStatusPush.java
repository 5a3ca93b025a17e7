/*
 * Holds a serial number and four INT32 values named power, powerStatus, sleepMode and timing, all
 * REQUIRED, as an immutable Wire message. Callers either pass all five values to the public
 * constructor, which checks nothing, or set them on Builder and call build(), which throws if any
 * is null. Builder(message) reverses the process for editing. equals and hashCode cover all five
 * fields in declaration order.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPowerStatusPush extends Message {

    /**
     * Defaults of empty string and 0. Neither constructor substitutes them for a missing value.
     */
    public static final String DEFAULT_SERIALNUM = "";
    public static final Integer DEFAULT_POWER = 0;
    public static final Integer DEFAULT_POWERSTATUS = 0;
    public static final Integer DEFAULT_SLEEPMODE = 0;
    public static final Integer DEFAULT_TIMING = 0;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = STRING)
    public final String serialNum;

    @ProtoField(label = REQUIRED, tag = 2, type = INT32)
    public final Integer power;

    @ProtoField(label = REQUIRED, tag = 3, type = INT32)
    public final Integer powerStatus;

    @ProtoField(label = REQUIRED, tag = 4, type = INT32)
    public final Integer sleepMode;

    @ProtoField(label = REQUIRED, tag = 5, type = INT32)
    public final Integer timing;

    public HwPowerStatusPush(String serialNum, Integer power, Integer powerStatus, Integer sleepMode, Integer timing) {
        this.serialNum = serialNum;
        this.power = power;
        this.powerStatus = powerStatus;
        this.sleepMode = sleepMode;
        this.timing = timing;
    }

    private HwPowerStatusPush(Builder builder) {
        this(builder.serialNum, builder.power, builder.powerStatus, builder.sleepMode,
             builder.timing);
        // Transfers unknown fields held by the builder into the new message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPowerStatusPush)) return false;
        HwPowerStatusPush o = (HwPowerStatusPush) obj;
        // Checks fields in declaration order and stops at the first mismatch. Each comparison
        // treats two nulls as equal.
        return equals(serialNum, o.serialNum) && equals(power, o.power)
               && equals(powerStatus, o.powerStatus) && equals(sleepMode, o.sleepMode)
               && equals(timing, o.timing);
    }

    @Override
    public int hashCode() {
        // Example with serialNum null, power 80, powerStatus 1, sleepMode 0 and timing 30: 80,
        // then 80*37+1=2961, then 2961*37+0=109557, then 109557*37+30=4053639. Larger products
        // silently wrap in int arithmetic. The result is cached unless it is 0.
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (power != null ? power.hashCode() : 0);
            result = result * 37 + (powerStatus != null ? powerStatus.hashCode() : 0);
            result = result * 37 + (sleepMode != null ? sleepMode.hashCode() : 0);
            result = result * 37 + (timing != null ? timing.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwPowerStatusPush> {

        public String serialNum;

        public Integer power;

        public Integer powerStatus;

        public Integer sleepMode;

        public Integer timing;

        public Builder() {
        }

        public Builder(HwPowerStatusPush message) {
            super(message);
            // A null message yields a builder with all five fields null, which build() would
            // reject.
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.power = message.power;
            this.powerStatus = message.powerStatus;
            this.sleepMode = message.sleepMode;
            this.timing = message.timing;
        }

        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        public Builder power(Integer power) {
            this.power = power;
            return this;
        }

        public Builder powerStatus(Integer powerStatus) {
            this.powerStatus = powerStatus;
            return this;
        }

        public Builder sleepMode(Integer sleepMode) {
            this.sleepMode = sleepMode;
            return this;
        }

        public Builder timing(Integer timing) {
            this.timing = timing;
            return this;
        }

        @Override
        public HwPowerStatusPush build() {
            // Throws when any of the five REQUIRED fields is null.
            checkRequiredFields();
            return new HwPowerStatusPush(this);
        }
    }
}
