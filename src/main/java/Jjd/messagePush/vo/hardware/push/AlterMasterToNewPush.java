/*
 * Wire protobuf message with a single required string field, serialNum (tag 1). The Builder sets
 * it, build checks that it is not null, and the private constructor stores it together with the
 * builder's unknown fields. equals and the cached hashCode depend on serialNum alone.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AlterMasterToNewPush extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String serialNum;

	public AlterMasterToNewPush(String serialNum) {
		super();
		// No null check here. A null serialNum is accepted when this constructor is used directly.
		this.serialNum = serialNum;
	}

	private AlterMasterToNewPush(AlterMasterToNewPush.Builder builder) {
		this(builder.serialNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof AlterMasterToNewPush)) {
			return false;
		}
		AlterMasterToNewPush other = (AlterMasterToNewPush) obj;
		// Null-safe comparison, so two messages with a null serialNum are equal.
		return equals(serialNum, other.serialNum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash equals the string's own hash, for example 65*31+49 = 2064 for "A1".
			result = serialNum != null ? serialNum.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AlterMasterToNewPush> {

		public String serialNum;

		public Builder() {
		}

		public Builder(AlterMasterToNewPush message) {
			super(message);
			if (message == null)
				return;
			this.serialNum = message.serialNum;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public AlterMasterToNewPush build() {
			// Rejects a builder whose serialNum is null.
			checkRequiredFields();
			return new AlterMasterToNewPush(this);
		}
	}
}
