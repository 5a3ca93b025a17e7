/*
 * Immutable Wire protobuf message for the repost response. It carries only a required int64 state
 * and string msg, built through Builder, whose build() checks both before the private constructor
 * runs. equals compares both fields, and hashCode caches a 37-multiplier hash in the inherited
 * field.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RepostVoiceResp extends Message
{
	private static final long serialVersionUID = 0;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * Skips the required-field check that build() performs, so null values are accepted here.
	 */
	public RepostVoiceResp(Long state, String msg)
	{
		this.state = state;
		this.msg = msg;
	}

	private RepostVoiceResp(Builder builder)
	{
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof RepostVoiceResp))
			return false;
		RepostVoiceResp o = (RepostVoiceResp) obj;
		return (equals(this.state, o.state)) && (equals(this.msg, o.msg));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			// Example: state 2 with msg null gives 2, then 2*37+0 = 74, which is cached because it
			// is non-zero.
			result = this.state != null ? this.state.hashCode() : 0;
			result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RepostVoiceResp>
	{

		public Long state;

		public String msg;

		public Builder()
		{

		}

		public Builder(RepostVoiceResp message)
		{
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
		}

		public Builder state(Long state)
		{
			this.state = state;
			return this;
		}

		public Builder msg(String msg)
		{
			this.msg = msg;
			return this;
		}

		public RepostVoiceResp build()
		{
			// Throws if state or msg is still null.
			checkRequiredFields();
			return new RepostVoiceResp(this);
		}
	}
}
