/*
 * Wire protocol-buffer response with two required fields, an int64 state under tag 1 and a string
 * msg under tag 2; Builder holds them mutably, and build() validates them before creating the
 * final, immutable instance.
 */
package Jjd.messagePush.vo.voice.resp;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除回复评论
 */
public final class DeleteReplyResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/** 状态. */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/** 错误信息. */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	/**
	 * Takes both values as they are; unlike build(), it does not check for nulls.
	 */
	public DeleteReplyResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DeleteReplyResp(Builder builder) {
		this(builder.state, builder.msg);
		// Carries unknown fields collected on the builder into the message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DeleteReplyResp)) {
			return false;
		}
		DeleteReplyResp other = (DeleteReplyResp) object;
		// Compares field by field with Message's null-safe equals.
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			// e.g. state 2 and msg null give 2*37+0 = 74, which is stored in the inherited cache
			// field.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DeleteReplyResp> {

		public Long state;

		public String msg;

		public Builder() {
		}

		public Builder(DeleteReplyResp message) {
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
		public DeleteReplyResp build() {
			// Throws if either required field is still null on the builder.
			checkRequiredFields();
			return new DeleteReplyResp(this);
		}
	}

}
