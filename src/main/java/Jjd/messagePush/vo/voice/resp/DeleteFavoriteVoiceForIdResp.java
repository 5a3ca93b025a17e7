/*
 * Immutable Wire response with a required state (int64, tag 1) and msg (string, tag 2); callers
 * fill a Builder and call build(), which checks both fields before the private constructor copies
 * them into final fields. The two-argument public constructor is the unchecked alternative.
 */
package Jjd.messagePush.vo.voice.resp;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 通过id删除收藏殇语
 */
public final class DeleteFavoriteVoiceForIdResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/** 状态. */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/** 返回信息. */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	public DeleteFavoriteVoiceForIdResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DeleteFavoriteVoiceForIdResp(Builder builder) {
		// Runs the public constructor first, then attaches the builder's unknown fields.
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DeleteFavoriteVoiceForIdResp)) {
			return false;
		}
		DeleteFavoriteVoiceForIdResp other = (DeleteFavoriteVoiceForIdResp) object;
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			// Fields fold in order with multiplier 37 and null counting as 0; if the total comes
			// out 0, it is recomputed on each call because 0 also marks an empty cache.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DeleteFavoriteVoiceForIdResp> {

		public Long state;

		public String msg;

		public Builder() {
		}

		public Builder(DeleteFavoriteVoiceForIdResp message) {
			super(message);
			// Null yields a builder with both fields null.
			if (message == null) {
				return;
			}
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
		public DeleteFavoriteVoiceForIdResp build() {
			// Fails unless both state and msg are non-null.
			checkRequiredFields();
			return new DeleteFavoriteVoiceForIdResp(this);
		}
	}

}
