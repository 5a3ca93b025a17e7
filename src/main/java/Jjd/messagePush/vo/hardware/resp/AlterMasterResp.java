/*
 * Immutable Wire protobuf response holding a required 64-bit state (tag 1) and a required msg
 * string (tag 2). It is created either with the public two-argument constructor, which checks
 * nothing, or with Builder, whose build rejects either field left null. equals and hashCode both
 * use state and msg.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class AlterMasterResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Wire defaults for absent fields; nothing in this class applies them, so a builder field that
	 * was never set stays null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	public AlterMasterResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private AlterMasterResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj != this) {
			if (!(obj instanceof AlterMasterResp)) {
				result = false;
			} else {
				AlterMasterResp tag = (AlterMasterResp) obj;
				// Both fields must match null-safely; a null state equals only another null state.
				if (!equals(state, tag.state) || !equals(msg, tag.msg)) {
					result = false;
				}
			}
		}
		return result;
	}

	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			// Example: state 3L and msg null give 3*37 + 0 = 111, which is then cached.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<AlterMasterResp> {

		public Long state;

		public String msg;

		public Builder() {
		}

		public Builder(AlterMasterResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public AlterMasterResp build() {
			// Fails when state or msg is null.
			checkRequiredFields();
			return new AlterMasterResp(this);
		}
	}
}
