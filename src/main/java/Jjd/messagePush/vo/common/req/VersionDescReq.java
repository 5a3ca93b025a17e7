/*
 * Wire protobuf message holding one required 32-bit terminal value, built through a Builder whose
 * build rejects a null terminal; equality and the cached hash both depend only on that value.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class VersionDescReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_TERMINAL = 0;

	@ProtoField(tag = 1, type = INT32, label = Message.Label.REQUIRED)
	public final Integer terminal;

	public VersionDescReq(Integer terminal) {
		this.terminal = terminal;
	}

	private VersionDescReq(Builder builder) {
		this(builder.terminal);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof VersionDescReq))
			return false;
		VersionDescReq other = (VersionDescReq) obj;
		return equals(terminal, other.terminal);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Integer.hashCode is the value itself, so terminal 0 and null both hash to 0 and are
			// recomputed on each call instead of cached.
			result = terminal != null ? terminal.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<VersionDescReq> {

		public Integer terminal;

		public Builder() {
		}

		public Builder(VersionDescReq message) {
			super(message);
			if (message == null) {
				return;
			}
			// Copies terminal so the builder can change it without touching the source message.
			this.terminal = message.terminal;
		}

		public Builder terminal(Integer terminal) {
			this.terminal = terminal;
			return this;
		}

		@Override
		public VersionDescReq build() {
			checkRequiredFields();
			return new VersionDescReq(this);
		}
	}

}
