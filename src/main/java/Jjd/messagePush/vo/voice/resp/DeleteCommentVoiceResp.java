/*
 * Wire response message holding two required fields, state (int64, tag 1) and msg (string, tag 2);
 * Builder collects them and build() checks that both are set before handing them to the private
 * constructor, while the public constructor skips that check.
 */
package Jjd.messagePush.vo.voice.resp;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除评论殇语
 */
public final class DeleteCommentVoiceResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/** 状态. */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/** 返回信息. */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	/**
	 * No null check here, so a message built this way can lack required fields.
	 */
	public DeleteCommentVoiceResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DeleteCommentVoiceResp(Builder builder) {
		this(builder.state, builder.msg);
		// Keeps any unknown fields gathered on the builder with the new message.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DeleteCommentVoiceResp)) {
			return false;
		}
		DeleteCommentVoiceResp other = (DeleteCommentVoiceResp) object;
		// equals is Message's null-safe helper, so two null fields count as equal.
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

	public static final class Builder extends Message.Builder<DeleteCommentVoiceResp> {

		public Long state;

		public String msg;

		public Builder() {
		}

		public Builder(DeleteCommentVoiceResp message) {
			super(message);
			// A null source gives an empty builder instead of failing.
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
		public DeleteCommentVoiceResp build() {
			checkRequiredFields();
			return new DeleteCommentVoiceResp(this);
		}
	}

}
