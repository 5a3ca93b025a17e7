/*
 * Immutable Wire protobuf message whose only content is a required serial number; Builder collects
 * it, build validates it before constructing, and equals and hashCode are based on that one
 * string.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class SignOffReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	public SignOffReq(String serialNum) {
		this.serialNum = serialNum;
	}

	private SignOffReq(Builder builder) {
		this(builder.serialNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SignOffReq))
			return false;
		SignOffReq o = (SignOffReq) obj;
		// Uses the base class's null-safe equals, so two instances that both hold null count as
		// equal.
		return equals(serialNum, o.serialNum);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Cached in the inherited hashCode field; a computed value of 0 leaves the cache
			// unset, so it is computed again next time.
			hashCode = serialNum != null ? serialNum.hashCode() : 0;
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<SignOffReq> {

		public String serialNum;

		public Builder() {
		}

		/**
		 * Copying constructor: a null message yields an empty builder rather than an exception.
		 */
		public Builder(SignOffReq message) {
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
		public SignOffReq build() {
			// Throws if serialNum is null, so every built message carries one.
			checkRequiredFields();
			return new SignOffReq(this);
		}
	}
}
