/*
 * Immutable Wire protobuf reply for unbinding a third-party account, with a required int64 status
 * code and a required string message. Values go into the nested Builder, whose build() enforces
 * the required fields before handing itself to the private constructor; the public constructor
 * assigns the same fields unchecked.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：解绑第三方
 */
public final class UnbindThridPartyResp extends Message
{
	/**
	 * These defaults are only declared and nothing here assigns them, so an unset field stays
	 * null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	/** 状态码  */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/** 消息 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	public UnbindThridPartyResp(final Long state, final String msg)
	{
		this.state = state;
		this.msg = msg;
	}

	private UnbindThridPartyResp(final UnbindThridPartyResp.Builder builder)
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
		if (!(other instanceof UnbindThridPartyResp))
		{
			return false;
		}
		final UnbindThridPartyResp that = (UnbindThridPartyResp) other;
		return equals(this.state, that.state) && equals(this.msg, that.msg);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = state != null ? state.hashCode() : 0;
			// Field order matters: the running value is multiplied by 37 before msg is added, so
			// swapping the two steps would change the hash for the same values.
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UnbindThridPartyResp>
	{

		public Long state;
		public String msg;

		public Builder()
		{
		}

		public Builder(final UnbindThridPartyResp message)
		{
			// The field copy is skipped for a null message, so the builder's fields then stay
			// null, as with the no-argument constructor.
			super(message);
			if (message != null)
			{
				state = message.state;
				msg = message.msg;
			}
		}

		/** 状态码  */
		public final UnbindThridPartyResp.Builder state(final Long state)
		{
			this.state = state;
			return this;
		}

		/** 消息 */
		public final UnbindThridPartyResp.Builder msg(final String msg)
		{
			this.msg = msg;
			return this;
		}

		@Override
		public UnbindThridPartyResp build()
		{
			checkRequiredFields();
			return new UnbindThridPartyResp(this);
		}
	}
}
