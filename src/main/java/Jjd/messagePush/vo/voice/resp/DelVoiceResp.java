/*
 * Immutable Wire protocol-buffer response carrying a required int64 state (tag 1) and a required
 * string msg (tag 2); instances come either from the public constructor, which takes the values as
 * given, or from Builder.build(), which first rejects unset required fields.
 */
package Jjd.messagePush.vo.voice.resp;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 作废殇语
 */
public final class DelVoiceResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The defaults follow Wire naming, but the constructor never applies them, so an unset field
	 * stays null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/** 状态. */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/** 错误信息. */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	public DelVoiceResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private DelVoiceResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof DelVoiceResp)) {
			return false;
		}
		DelVoiceResp other = (DelVoiceResp) object;
		return equals(state, other.state) && equals(msg, other.msg);
	}

	@Override
	public int hashCode() {
		// The cached hash lives in the inherited hashCode field, where 0 means not yet computed;
		// e.g. state 1 and msg null give 1*37+0 = 37.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DelVoiceResp> {

		public Long state;

		public String msg;

		public Builder() {
		}

		public Builder(DelVoiceResp message) {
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
		public DelVoiceResp build() {
			// Throws before construction if state or msg is still null.
			checkRequiredFields();
			return new DelVoiceResp(this);
		}
	}

}
