/*
 * Status-only Wire protobuf response with a required int64 state at tag 1 and a required string
 * msg at tag 2, and no payload. Builder.build checks both fields and then constructs through the
 * private constructor, whereas the public constructor does no checking. equals compares both
 * fields, and hashCode caches its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelManyMemberResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	public DelManyMemberResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DelManyMemberResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DelManyMemberResp)) {
			return false;
		}
		DelManyMemberResp other = (DelManyMemberResp) object;
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		// With state 0 and msg null the hash is 0, which is the same as the not-computed marker,
		// so that value is recalculated on every call rather than cached.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DelManyMemberResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		public Builder(DelManyMemberResp message) {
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
		public DelManyMemberResp build() {
			// checkRequiredFields runs over both tagged fields before construction; the private
			// constructor does not check them again.
			checkRequiredFields();
			return new DelManyMemberResp(this);
		}
	}
}
