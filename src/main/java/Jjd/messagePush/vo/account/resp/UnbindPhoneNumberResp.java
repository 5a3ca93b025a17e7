/*
 * Immutable Wire protobuf reply for unbinding a phone number, holding a required int64 status code
 * and a required string message. The nested Builder collects values, and build() checks the
 * required fields before the private constructor copies them; the public constructor sets them
 * with no check. equals and hashCode work over both fields in tag order.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：解绑手机号
 */
public final class UnbindPhoneNumberResp extends Message
{
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	/** 状态码 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/** 消息 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	public UnbindPhoneNumberResp(final Long state, final String msg)
	{
		this.state = state;
		this.msg = msg;
	}

	private UnbindPhoneNumberResp(final UnbindPhoneNumberResp.Builder builder)
	{
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof UnbindPhoneNumberResp))
		{
			return false;
		}
		final UnbindPhoneNumberResp that = (UnbindPhoneNumberResp) other;
		return equals(this.state, that.state) && equals(this.msg, that.msg);
	}

	@Override
	public int hashCode()
	{
		// The result is cached in the base class field, with zero meaning not yet computed, so a
		// message whose hash is zero, such as one with both fields null, recomputes it on every
		// call.
		int result = hashCode;
		if (result == 0)
		{
			result = state != null ? state.hashCode() : 0;
			// Example: state 1 and msg "ok" give 1 * 37 + 3548 = 3585.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UnbindPhoneNumberResp>
	{

		public Long state;
		public String msg;

		public Builder()
		{
		}

		public Builder(final UnbindPhoneNumberResp message)
		{
			super(message);
			if (message != null)
			{
				state = message.state;
				msg = message.msg;
			}
		}

		/** 状态码 */
		public final UnbindPhoneNumberResp.Builder state(final Long state)
		{
			this.state = state;
			return this;
		}

		/** 消息 */
		public final UnbindPhoneNumberResp.Builder msg(final String msg)
		{
			this.msg = msg;
			return this;
		}

		@Override
		public UnbindPhoneNumberResp build()
		{
			checkRequiredFields();
			return new UnbindPhoneNumberResp(this);
		}
	}
}
