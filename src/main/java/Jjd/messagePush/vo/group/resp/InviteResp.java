/*
 * Wire protobuf message with a required INT64 state and a required string msg. It is built either
 * directly or through the nested Builder. Builder.build verifies that both fields are present
 * before the private constructor copies them and attaches the builder's unknown fields.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**邀请成员加入讨论组 */
public final class InviteResp extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	
	
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;
	
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;
	
	

	/**
	 * Performs no null checks, unlike Builder.build.
	 */
	public InviteResp(Long state, String msg) {
		super();
		this.state = state;
		this.msg = msg;
	}

	private InviteResp(InviteResp.Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof InviteResp)) {
			return false;
		}
		InviteResp other = (InviteResp) obj;
		// Both fields must match. A message with state 1 differs from one with state 2 even when
		// msg is the same.
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			// Multiplying by 37 can wrap past the int range. This only changes the hash value, not
			// correctness.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InviteResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(InviteResp message) {
			super(message);
			// Returns early for a null source, leaving both fields unset.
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
		public InviteResp build() {
			// Throws IllegalStateException when a required field is null, so a half-filled builder
			// never produces a message.
			checkRequiredFields();
			return new InviteResp(this);
		}
	}
	

}
