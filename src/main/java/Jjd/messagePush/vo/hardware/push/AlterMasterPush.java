/*
 * Wire protobuf message with a single required INT64 field, newMasterId (tag 1). A Builder sets
 * the value, and build checks that it is present before the private constructor stores it and the
 * builder's unknown fields. equals and hashCode look only at that one field.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AlterMasterPush extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_NEWMASTERID = 0L;

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long newMasterId;

	public AlterMasterPush(Long newMasterId) {
		super();
		this.newMasterId = newMasterId;
	}

	private AlterMasterPush(AlterMasterPush.Builder builder) {
		this(builder.newMasterId);
		// Keeps the builder's unknown fields on the message for re-encoding.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof AlterMasterPush)) {
			return false;
		}
		AlterMasterPush other = (AlterMasterPush) obj;
		return equals(newMasterId, other.newMasterId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With one field the hash is simply Long.hashCode, for example 42 for newMasterId 42.
			// A null id gives 0 and is not cached.
			result = newMasterId != null ? newMasterId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AlterMasterPush> {

		public Long newMasterId;

		public Builder() {
		}

		public Builder(AlterMasterPush message) {
			super(message);
			if (message == null)
				return;
			// Runs only for a non-null source.
			this.newMasterId = message.newMasterId;
		}

		public Builder newMasterId(Long newMasterId) {
			this.newMasterId = newMasterId;
			return this;
		}

		@Override
		public AlterMasterPush build() {
			// Throws if newMasterId is null.
			checkRequiredFields();
			return new AlterMasterPush(this);
		}
	}
}
