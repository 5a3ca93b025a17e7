/*
 * Holds a Wire protobuf response made of a required numeric state and a required text msg. Values
 * go into the nested Builder, build() rejects either one being null, and the private constructor
 * copies them along with any unknown fields. The two fields decide equality, and the hash is
 * computed once and kept in the inherited cache.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class LivePausedResp extends Message {
	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long state;
	@ProtoField(tag=2, type=STRING, label=REQUIRED) public final String msg;

	/**
	 * Skips the required-field check, so only build() rejects a null state or msg.
	 */
	public LivePausedResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private LivePausedResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof LivePausedResp)) return false;
		LivePausedResp o = (LivePausedResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg);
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

	public static final class Builder extends Message.Builder<LivePausedResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(LivePausedResp message) {
			super(message);
			if (message == null) return;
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
		public LivePausedResp build() {
			// Throws before construction if state or msg is null, so every built message has both.
			checkRequiredFields();
			return new LivePausedResp(this);
		}
	}
}
