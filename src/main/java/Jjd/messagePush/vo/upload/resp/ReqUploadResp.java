/*
 * Defines the reply to an upload frame as an immutable Wire protobuf message. It holds a required
 * numeric state, a required message text and an optional Result that carries a frame sequence
 * number, first and next byte numbers and a frame count. Both the outer message and Result are
 * made either through their Builders, whose build() checks REQUIRED fields before calling a
 * private constructor, or through public constructors that run no check. Equality and cached
 * hashing cover every field in tag order.
 */
package Jjd.messagePush.vo.upload.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReqUploadResp extends Message
{

	private static final long		serialVersionUID	= 0L;

	/**
	 * These defaults are declared for reference only; the constructors keep null for any field not
	 * supplied.
	 */
	public static final Long	DEFAULT_STATE		= Long.valueOf(0);

	public static final String	DEFAULT_MSG			= "";

	/**
	 * Required tag 1; build() fails while state is null.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			state;

	/**
	 * 提示信息
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			msg;

	/**
	 * 返回结果
	 */
	@ProtoField(tag = 3)
	public final Result			result;

	/**
	 * Stores the values as given. Result may be null, and no REQUIRED check runs on this path.
	 */
	public ReqUploadResp(final Long state, final String msg, final Result result)
	{
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private ReqUploadResp(final Builder builder)
	{
		this(builder.state, builder.msg, builder.result);
		this.setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof ReqUploadResp))
		{
			return false;
		}
		final ReqUploadResp o = (ReqUploadResp) other;
		return this.equals(this.state, o.state) && this.equals(this.msg, o.msg) && this.equals(this.result, o.result);
	}

	/**
	 * Builds the cached hash as the state hash, then * 37 plus the msg hash, then * 37 plus the
	 * result hash. For state 0L, msg "" and no result the hash is 0, so it is recomputed on every
	 * call.
	 */
	@Override
	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.state != null ? this.state.hashCode() : 0;
			result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Nested message for tag 3 carrying frame position values; all four fields are required once
	 * it is built through its Builder.
	 */
	public static final class Result extends Message
	{

		private static final long	serialVersionUID			= 0L;

		public static final Long	DEFAULT_FRAMESN			= Long.valueOf(0);

		public static final Long	DEFAULT_FIRSTBYTESN		= Long.valueOf(0);

		public static final Long	DEFAULT_NEXTFBSN			= Long.valueOf(0);

		public static final Long	DEFAULT_FRAMECOUNT		= Long.valueOf(0);

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long			frameSN;

		/**
		 * 第一个字节的序号
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long			firstByteSN;

		/**
		 * 下一个字节的序号
		 */
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long			nextFBSN;

		/**
		 * 当前文件总帧数
		 */
		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long			frameCount;

		public Result(final Long frameSN, final Long firstByteSN, final Long nextFBSN, final Long frameCount)
		{
			this.frameSN = frameSN;
			this.firstByteSN = firstByteSN;
			this.nextFBSN = nextFBSN;
			this.frameCount = frameCount;
		}

		private Result(final Builder builder)
		{
			this(builder.frameSN, builder.firstByteSN, builder.nextFBSN, builder.frameCount);
			this.setBuilder(builder);
		}

		@Override
		public boolean equals(final Object other)
		{
			if (other == this)
			{
				return true;
			}
			if (!(other instanceof Result))
			{
				return false;
			}
			final Result o = (Result) other;
			return this.equals(this.frameSN, o.frameSN) && this.equals(this.firstByteSN, o.firstByteSN) && this.equals(this.nextFBSN, o.nextFBSN)
					&& this.equals(this.frameCount, o.frameCount);
		}

		/**
		 * Folds the four fields in tag order with multiplier 37: frameSN 1, firstByteSN 0,
		 * nextFBSN 0 and frameCount 1 give 1 → 37 → 1369 → 50654.
		 */
		@Override
		public int hashCode()
		{
			int result = this.hashCode;
			if (result == 0)
			{
				result = this.frameSN != null ? this.frameSN.hashCode() : 0;
				result = result * 37 + (this.firstByteSN != null ? this.firstByteSN.hashCode() : 0);
				result = result * 37 + (this.nextFBSN != null ? this.nextFBSN.hashCode() : 0);
				result = result * 37 + (this.frameCount != null ? this.frameCount.hashCode() : 0);
				this.hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result>
		{

			public Long	frameSN;

			public Long	firstByteSN;

			public Long	nextFBSN;

			public Long	frameCount;

			public Builder()
			{
			}

			/**
			 * Copies an existing Result's four fields; a null argument leaves the builder empty.
			 */
			public Builder(final Result message)
			{
				super(message);
				if (message == null)
				{
					return;
				}
				this.frameSN = message.frameSN;
				this.firstByteSN = message.firstByteSN;
				this.nextFBSN = message.nextFBSN;
				this.frameCount = message.frameCount;
			}

			public Builder frameSN(final Long frameSN)
			{
				this.frameSN = frameSN;
				return this;
			}

			public Builder firstByteSN(final Long firstByteSN)
			{
				this.firstByteSN = firstByteSN;
				return this;
			}

			public Builder nextFBSN(final Long nextFBSN)
			{
				this.nextFBSN = nextFBSN;
				return this;
			}

			public Builder frameCount(final Long frameCount)
			{
				this.frameCount = frameCount;
				return this;
			}

			/**
			 * Throws unless frameSN, firstByteSN, nextFBSN and frameCount are all set.
			 */
			@Override
			public Result build()
			{
				this.checkRequiredFields();
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<ReqUploadResp>
	{

		public Long		state;

		public String	msg;

		public Result	result;

		public Builder()
		{
		}

		/**
		 * The nested Result object is shared with the source, and later setter calls change only
		 * this builder, not the source message.
		 */
		public Builder(final ReqUploadResp message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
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

		public Builder result(final Result result)
		{
			this.result = result;
			return this;
		}

		/**
		 * Requires only state and msg, so a reply without a result still builds.
		 */
		@Override
		public ReqUploadResp build()
		{
			this.checkRequiredFields();
			return new ReqUploadResp(this);
		}
	}
}
