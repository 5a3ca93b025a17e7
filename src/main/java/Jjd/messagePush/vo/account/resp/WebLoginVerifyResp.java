/*
 * Immutable Wire protobuf reply to a web login verification, with a required int64 status code and
 * a required string message. The nested Builder is the checked path: build() runs the
 * required-field check, then the private constructor copies the values and passes the builder to
 * the base class. The public constructor skips that check.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：网页登录验证
 */
public final class WebLoginVerifyResp extends Message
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

	/**
	 * There is no null check here, so a message built this way can hold null in fields tagged
	 * required.
	 */
	public WebLoginVerifyResp(final Long state, final String msg)
	{
		this.state = state;
		this.msg = msg;
	}

	private WebLoginVerifyResp(final WebLoginVerifyResp.Builder builder)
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
		if (!(other instanceof WebLoginVerifyResp))
		{
			return false;
		}
		final WebLoginVerifyResp that = (WebLoginVerifyResp) other;
		return equals(this.state, that.state) && equals(this.msg, that.msg);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			// Long.hashCode folds the high 32 bits into the low ones, so a state of 1L << 32
			// hashes to 1, the same as a state of 1.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<WebLoginVerifyResp>
	{

		public Long state;
		public String msg;

		public Builder()
		{
		}

		public Builder(final WebLoginVerifyResp message)
		{
			super(message);
			if (message != null)
			{
				state = message.state;
				msg = message.msg;
			}
		}

		/** 状态码 */
		public final WebLoginVerifyResp.Builder state(final Long state)
		{
			this.state = state;
			return this;
		}

		/** 消息 */
		public final WebLoginVerifyResp.Builder msg(final String msg)
		{
			this.msg = msg;
			return this;
		}

		@Override
		public WebLoginVerifyResp build()
		{
			checkRequiredFields();
			return new WebLoginVerifyResp(this);
		}
	}
}
