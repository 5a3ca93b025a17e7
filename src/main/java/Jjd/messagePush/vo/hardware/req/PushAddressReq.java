/*
 * Immutable Wire protobuf message carrying a single required serial number; it is built directly
 * or through Builder, whose build checks that the field is set, and equality and hashing depend
 * only on that serial number.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PushAddressReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String serialNum;

	public PushAddressReq(String serialNum) {
		this.serialNum = serialNum;
	}

	private PushAddressReq(Builder builder) {
		this(builder.serialNum);
		// Passes the builder to the Message base after the field is assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PushAddressReq))
			return false;
		PushAddressReq o = (PushAddressReq) obj;
		return equals(serialNum, o.serialNum);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// The hash is the serial number's string hash, cached unless it is 0; a null serial number
		// gives 0, which is recomputed on each call.
		if (hashCode == 0) {
			hashCode = serialNum != null ? serialNum.hashCode() : 0;
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<PushAddressReq> {

		public String serialNum;

		public Builder() {
		}

		public Builder(PushAddressReq message) {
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
		public PushAddressReq build() {
			// Rejects a null serialNum, although new PushAddressReq(null) through the public
			// constructor is accepted.
			checkRequiredFields();
			return new PushAddressReq(this);
		}
	}
}
