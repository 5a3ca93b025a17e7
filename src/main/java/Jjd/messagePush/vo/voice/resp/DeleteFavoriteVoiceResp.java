/*
 * Wire response that reports an outcome as a required int64 state (tag 1) and a required string
 * msg (tag 2); the nested Builder is mutable and fluent, and build() turns it into an immutable
 * message only after checking that both fields are set.
 */
package Jjd.messagePush.vo.voice.resp;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除收藏殇语
 */
public final class DeleteFavoriteVoiceResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	/**
	 * The constructor does not read these, so a missing value remains null rather than becoming 0
	 * or an empty string.
	 */
	public static final String DEFAULT_MSG = "";

	/** 状态. */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/** 错误信息. */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	public DeleteFavoriteVoiceResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DeleteFavoriteVoiceResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DeleteFavoriteVoiceResp)) {
			return false;
		}
		DeleteFavoriteVoiceResp other = (DeleteFavoriteVoiceResp) object;
		// Two messages are equal only when both fields match, with null treated as equal to null.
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

	public static final class Builder extends Message.Builder<DeleteFavoriteVoiceResp> {

		public Long state;

		public String msg;

		public Builder() {
		}

		public Builder(DeleteFavoriteVoiceResp message) {
			// Copies the fields of an existing message so it can be edited and rebuilt.
			super(message);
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
		public DeleteFavoriteVoiceResp build() {
			checkRequiredFields();
			return new DeleteFavoriteVoiceResp(this);
		}
	}

}
