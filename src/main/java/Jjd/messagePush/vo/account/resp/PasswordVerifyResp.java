/*
 * Defines a Wire protobuf response holding only a REQUIRED numeric state and text message, built
 * through its Builder, whose build() checks that both are set.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PasswordVerifyResp extends Message {

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * Stores both values unchecked; only Builder.build() enforces that neither is null.
	 */
	public PasswordVerifyResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private PasswordVerifyResp(PasswordVerifyResp.Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof PasswordVerifyResp)) {
			return false;
		} else {
			PasswordVerifyResp that = (PasswordVerifyResp) obj;
			return equals(state, that.state) &&
					equals(msg, that.msg);
		}
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// For example, state 0 and msg "" give 0*37+0 = 0, which never caches and is
			// recomputed on every call.
			hashCode = state != null ? state.hashCode() : 0;
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<PasswordVerifyResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		public Builder(PasswordVerifyResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
		}

		@Override
		public PasswordVerifyResp build() {
			// Throws if state or msg is still null, before the private constructor runs.
			checkRequiredFields();
			return new PasswordVerifyResp(this);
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
