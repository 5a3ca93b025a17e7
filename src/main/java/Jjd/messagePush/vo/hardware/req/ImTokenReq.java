/*
 * Immutable Wire protobuf message holding one required string, accid, built either directly or
 * through the nested Builder, whose build rejects a null accid via checkRequiredFields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ImTokenReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_ACCID = "";

	@ProtoField(tag = 1, type = STRING, label = REQUIRED)
	public final String accid;

	public ImTokenReq(String accid) {
		this.accid = accid;
	}

	private ImTokenReq(Builder builder) {
		this(builder.accid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ImTokenReq))
			return false;
		ImTokenReq o = (ImTokenReq) obj;
		// Uses the null-safe comparison from the Message base, so two messages that both have a
		// null accid are equal.
		return equals(accid, o.accid);
	}

	@Override
	public int hashCode() {
		// The hash is accid's string hash, cached after first use; a null accid yields 0, which is
		// never cached and is recomputed each time.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = accid != null ? accid.hashCode() : 0;
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<ImTokenReq> {

		public String accid;

		public Builder() {
		}

		public Builder(ImTokenReq message) {
			super(message);
			if (message == null)
				return;
			this.accid = message.accid;
		}

		public Builder accid(String accid) {
			this.accid = accid;
			return this;
		}

		@Override
		public ImTokenReq build() {
			// Fails when accid is null; the public constructor skips this check.
			checkRequiredFields();
			return new ImTokenReq(this);
		}
	}
}
