/*
 * Holds a Wire protobuf response that carries only a required numeric state and a text msg.
 * Callers set both on the nested Builder, and build() checks that neither is null. The private
 * constructor then copies the two fields and the builder's unknown fields into an immutable
 * message. Equality compares both fields, and the hash is cached after first use.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class LiveLikeResp extends Message {
	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag=1, type=INT64, label=REQUIRED) public final Long state;
	@ProtoField(tag=2, type=STRING, label=REQUIRED) public final String msg;

	public LiveLikeResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private LiveLikeResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof LiveLikeResp)) return false;
		LiveLikeResp o = (LiveLikeResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not yet computed. For example, state 3 with a null msg gives 3*37+0 =
		// 111, which is stored; a hash that works out to 0 is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LiveLikeResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(LiveLikeResp message) {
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
		public LiveLikeResp build() {
			checkRequiredFields();
			return new LiveLikeResp(this);
		}
	}
}
