/*
 * Immutable Wire protobuf message carrying a 64-bit status and a serial number string, both
 * REQUIRED under tags 1 and 2. Callers either use the public constructor or fill a Builder and
 * call build, which checks both fields before the private constructor stores them and attaches the
 * builder. Equality and hashing both use the same two fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwChangeStatusPush extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATUS = (long) 0;
	public static final String DEFAULT_SERIALNUM = "";

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long status;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String serialNum;

	public HwChangeStatusPush(Long status, String serialNum) {
		this.status = status;
		this.serialNum = serialNum;
	}

	private HwChangeStatusPush(Builder builder) {
		this(builder.status, builder.serialNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwChangeStatusPush))
			return false;
		HwChangeStatusPush o = (HwChangeStatusPush) other;
		return equals(status, o.status) && equals(serialNum, o.serialNum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited hashCode field, with 0 meaning not yet computed;
		// status 1 with a null serialNum gives 1*37+0 = 37.
		if (result == 0) {
			result = status != null ? status.hashCode() : 0;
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwChangeStatusPush> {

		public Long status;
		public String serialNum;

		public Builder() {
		}

		public Builder(HwChangeStatusPush message) {
			super(message);
			if (message == null)
				return;
			this.status = message.status;
			this.serialNum = message.serialNum;
		}

		public Builder status(Long status) {
			this.status = status;
			return this;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public HwChangeStatusPush build() {
			// Rejects a builder with status or serialNum still unset, so both required fields are
			// present on the built message.
			checkRequiredFields();
			return new HwChangeStatusPush(this);
		}
	}

}
