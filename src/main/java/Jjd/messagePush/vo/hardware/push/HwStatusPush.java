/*
 * Immutable Wire protobuf message with a single required int64 field, userId. It is created either
 * by the public constructor or through Builder.build(), which first rejects a null userId.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
  * @Function 获取设备状态
  *
 */
public final class HwStatusPush  extends Message{
	
	
	/**
	 * This constructor bypasses the required-field check, so userId may be null.
	 */
	public HwStatusPush(Long userId) {
	     this.userId = userId;
	}

	
	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    private HwStatusPush(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<HwStatusPush> {

        public Long userId;

        public Builder() {
            super();
        }

        public Builder(HwStatusPush message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public HwStatusPush build() {
            // Throws IllegalStateException when userId is null.
            checkRequiredFields();
            return new HwStatusPush(this);
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwStatusPush)) return false;
        HwStatusPush other = (HwStatusPush) obj;
        return equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
        // Long's hash XORs the value's high and low 32-bit halves, so userId 5 gives 5. A result
        // of 0, from null or from userId 0, is recomputed on each call instead of being cached.
        int result = hashCode;
        return result == 0 ? (hashCode = userId != null ? userId.hashCode() : 0) : result;
    }
	

}
