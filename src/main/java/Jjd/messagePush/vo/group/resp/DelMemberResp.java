/*
 * Status-only Wire protobuf response with a required int64 state at tag 1 and a required string
 * msg at tag 2. Builder.build validates the required fields and then builds through the private
 * constructor. equals and hashCode both use the two fields, and the hash is cached in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelMemberResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	public DelMemberResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DelMemberResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DelMemberResp)) {
			return false;
		}
		DelMemberResp other = (DelMemberResp) object;
		// Both fields must match. A message with state 3 and msg null equals another only if that
		// one also has state 3 and a null msg.
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DelMemberResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		/**
		 * Copies both values so that a changed copy can be built; passing null gives an empty
		 * builder.
		 */
		public Builder(DelMemberResp message) {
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
		public DelMemberResp build() {
			// The required-field check runs here, before construction; the public constructor
			// skips it.
			checkRequiredFields();
			return new DelMemberResp(this);
		}
	}
}
