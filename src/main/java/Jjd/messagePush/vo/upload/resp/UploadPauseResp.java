/*
 * Defines a two-field Wire protobuf reply, a required numeric state and a required message text,
 * made either directly or through the Builder, whose build() rejects unset fields. Equality
 * compares both fields null-safely, and the hash is cached after its first non-zero computation.
 */
package Jjd.messagePush.vo.upload.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UploadPauseResp extends Message
{

	private static final long		serialVersionUID	= 0L;

	public static final Long	DEFAULT_STATE		= Long.valueOf(0);

	public static final String	DEFAULT_MSG			= "";

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			state;

	/**
	 * 提示信息
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			msg;

	public UploadPauseResp(final Long state, final String msg)
	{
		this.state = state;
		this.msg = msg;
	}

	private UploadPauseResp(final Builder builder)
	{
		this(builder.state, builder.msg);
		this.setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof UploadPauseResp))
		{
			return false;
		}
		final UploadPauseResp o = (UploadPauseResp) other;
		return this.equals(this.state, o.state) && this.equals(this.msg, o.msg);
	}

	/**
	 * Computes state hash * 37 + msg hash: state 1L with msg "ok" gives 37 + 3548 = 3585.
	 */
	@Override
	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.state != null ? this.state.hashCode() : 0;
			result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UploadPauseResp>
	{

		public Long		state;

		public String	msg;

		public Builder()
		{
		}

		/**
		 * A null message yields an empty builder.
		 */
		public Builder(final UploadPauseResp message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.state = message.state;
			this.msg = message.msg;
		}

		public Builder state(final Long state)
		{
			this.state = state;
			return this;
		}

		public Builder msg(final String msg)
		{
			this.msg = msg;
			return this;
		}

		/**
		 * Throws while state or msg is null; the public constructor skips this check.
		 */
		@Override
		public UploadPauseResp build()
		{
			this.checkRequiredFields();
			return new UploadPauseResp(this);
		}
	}
}
