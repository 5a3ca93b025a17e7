/*
 * Defines a Wire protobuf response with the same two REQUIRED fields, numeric state and text msg,
 * and the same builder flow as the other status-only responses.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PhoneCodeResp extends Message {

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * Stores both values as given; a null here bypasses the REQUIRED check that Builder.build()
	 * makes.
	 */
	public PhoneCodeResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private PhoneCodeResp(PhoneCodeResp.Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof PhoneCodeResp)) {
			return false;
		} else {
			PhoneCodeResp that = (PhoneCodeResp) obj;
			return equals(state, that.state) &&
					equals(msg, that.msg);
		}
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Example: state 2 and a null msg give 2*37+0 = 74, which is cached because it is
			// non-zero.
			hashCode = state != null ? state.hashCode() : 0;
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<PhoneCodeResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		public Builder(PhoneCodeResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
		}

		@Override
		public PhoneCodeResp build() {
			// Fails if either REQUIRED field is unset, so every PhoneCodeResp built through the
			// builder has both.
			checkRequiredFields();
			return new PhoneCodeResp(this);
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}
	}

}
