/*
 * Immutable Wire protobuf message holding one required int32 field, sleepMode. It is built either
 * by the public constructor, which does no check, or by Builder.build(), which first rejects a
 * null sleepMode.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *@描述 :设置睡眠模式
 *
 */
public final class HwSleepModePush extends Message {
	
	/**
	 * There is no required-field check here, so sleepMode can be null.
	 */
	public HwSleepModePush(Integer sleepMode) {
	     this.sleepMode = sleepMode;
	}

	private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SLEEPMODE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer sleepMode;
    
    private HwSleepModePush(Builder builder) {
        this(builder.sleepMode);
        setBuilder(builder);
    }



    public static final class Builder extends Message.Builder<HwSleepModePush> {

        public Integer sleepMode;

        public Builder() {
            super();
        }

        public Builder(HwSleepModePush message) {
            super(message);
            if (message == null) return;
            this.sleepMode = message.sleepMode;
        }

        public Builder sleepMode(Integer sleepMode) {
            this.sleepMode = sleepMode;
            return this;
        }

        @Override
        public HwSleepModePush build() {
            // Throws IllegalStateException when sleepMode was never set or was set to null.
            checkRequiredFields();
            return new HwSleepModePush(this);
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwSleepModePush)) return false;
        HwSleepModePush other = (HwSleepModePush) obj;
        return equals(sleepMode, other.sleepMode);
    }

    @Override
    public int hashCode() {
        // Integer's hash is its own value, so sleepMode 3 caches 3. A sleepMode of 0 or null
        // yields 0, which never counts as cached and is recomputed on each call.
        int result = hashCode;
        return result == 0 ? (hashCode = sleepMode != null ? sleepMode.hashCode() : 0) : result;
    }


}
