/*
 * Immutable Wire protobuf response made of a required 64-bit state (tag 1) and a required msg
 * string (tag 2). It is built directly without validation or through Builder.build with
 * validation, and equals and hashCode use both fields, the same layout as AlterMasterResp.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DisconnectResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Defaults Wire reports for absent fields; neither constructor copies them into the fields.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	public DisconnectResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DisconnectResp(Builder builder) {
		this(builder.state, builder.msg);
		// Runs after both fields are set and hands the builder to the Message base.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = true;
		if (obj != this) {
			if (!(obj instanceof DisconnectResp)) {
				result = false;
			} else {
				DisconnectResp tag = (DisconnectResp) obj;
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
			// Example: state 2L with msg null gives 2*37 + 0 = 74; state and msg both null give 0,
			// which is recomputed each time.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DisconnectResp> {

		public Long state;

		public String msg;

		public Builder() {
		}

		/**
		 * A null message leaves state and msg null, so build would then fail until both are set.
		 */
		public Builder(DisconnectResp message) {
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
		public DisconnectResp build() {
			// Throws when state or msg is missing.
			checkRequiredFields();
			return new DisconnectResp(this);
		}
	}
}
