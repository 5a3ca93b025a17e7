/*
 * Wire protobuf message holding a required 64-bit state (tag 1) and a required string msg (tag 2).
 * Build one directly with the public constructor, or fill a Builder whose build call checks both
 * fields before handing them to the private constructor. Equality compares both fields, and the
 * hash is computed once and cached.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IncClearResp extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;
	
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * The public constructor does not enforce REQUIRED, so it accepts nulls; only Builder.build
	 * checks the fields.
	 */
	public IncClearResp(Long state, String msg) {
		super();
		this.state = state;
		this.msg = msg;
	}

	private IncClearResp(IncClearResp.Builder builder) {
		this(builder.state, builder.msg);
		// Copies any unknown fields the builder holds onto the message, so they are kept when it
		// is encoded again.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof IncClearResp)) {
			return false;
		}
		IncClearResp other = (IncClearResp) obj;
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		// Zero means the hash has not been computed yet. With state 1 and msg "ok" the hash is
		// 1*37+3548 = 3585.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<IncClearResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(IncClearResp message) {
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
		public IncClearResp build() {
			checkRequiredFields();
			return new IncClearResp(this);
		}
	}
	
}
