/*
 * Wire protobuf message holding a required INT64 state and a required string msg. Callers either
 * pass both values to the public constructor or set them on the Builder. The Builder's build call
 * checks that both are non-null, then the private constructor copies them and the builder's
 * unknown fields. equals compares both fields, and hashCode caches its result.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*** 分享语音给讨论组成员 成功的回应 */
public final class ShareVoiceResp extends Message {

	private static final long serialVersionUID = 0L;
	
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;
	
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * Stores the arguments as given, with no required-field check.
	 */
	public ShareVoiceResp(Long state, String msg) {
		super();
		this.state = state;
		this.msg = msg;
	}
	

	/**
	 * Reached only from Builder.build, after the required fields have been checked.
	 */
	private ShareVoiceResp(ShareVoiceResp.Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}


	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof ShareVoiceResp)) {
			return false;
		}
		ShareVoiceResp other = (ShareVoiceResp) obj;
		// Both comparisons are null-safe through the inherited equals helper.
		return equals(state, other.state) && equals(msg, other.msg);
	}


	@Override
	public int hashCode() {
		int result = hashCode;
		// With state 1 and msg "ok" the hash is 37*1+3548 = 3585. A hash of zero is never cached.
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<ShareVoiceResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(ShareVoiceResp message) {
			super(message);
			// Copying from null leaves an empty builder.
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
		public ShareVoiceResp build() {
			// Fails if state or msg was never set.
			checkRequiredFields();
			return new ShareVoiceResp(this);
		}
	}
}
