/*
 * Wire protobuf message with the same layout as the other group responses: a required INT64 state
 * and a required string msg. Builder collects the values. build rejects a builder that lacks
 * either one. The private constructor then copies them, together with the builder's unknown
 * fields, into the final immutable instance.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*** 管理员邀请成员 */
public final class InviteManyResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	public InviteManyResp(Long state, String msg) {
		super();
		this.state = state;
		this.msg = msg;
	}

	private InviteManyResp(InviteManyResp.Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof InviteManyResp)) {
			return false;
		}
		InviteManyResp other = (InviteManyResp) obj;
		// Uses the base class's null-safe equals, so two messages whose fields are both null
		// compare equal.
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field. A message whose fields hash to exactly zero is
		// recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<InviteManyResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(InviteManyResp message) {
			super(message);
			// A null source leaves both fields null, the same as the no-argument constructor.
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
		public InviteManyResp build() {
			// Throws if state or msg is still null.
			checkRequiredFields();
			return new InviteManyResp(this);
		}
	}

}
