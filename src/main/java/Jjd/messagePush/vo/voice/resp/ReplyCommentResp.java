/*
 * Immutable Wire protobuf message for the reply-comment response. It holds a required int64 state
 * and string msg, plus an optional nested Result that holds four required int64 values about the
 * reply. Each message type is filled through its nested Builder, whose build() checks the REQUIRED
 * fields before calling the private constructor. equals compares field by field with the base
 * class's two-argument equals helper. hashCode computes its value once and stores it in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReplyCommentResp extends Message
{
	private static final long serialVersionUID = 0;

	/**
	 * The constructors never apply these DEFAULT_ constants, so a field left unset stays null and
	 * a default takes effect only where code reads it explicitly.
	 */
	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	/**
	 * Tag numbers and types fix the encoded form, so changing one breaks decoding by any peer
	 * still using the old schema.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * No label makes this field optional, and its message type comes from the Java field type, so
	 * build() accepts a null result.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the arguments as given and skips the required-field check, so unlike build() it can
	 * produce a message with a null state or msg.
	 */
	public ReplyCommentResp(Long state, String msg, Result result)
	{
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private ReplyCommentResp(Builder builder)
	{
		this(builder.state, builder.msg, builder.result);
		// Runs after the fields are assigned and hands the builder to the base class so the
		// message keeps what the builder collected beyond the declared fields.
		setBuilder(builder);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof ReplyCommentResp))
			return false;
		ReplyCommentResp o = (ReplyCommentResp) obj;
		// The helper treats two nulls as equal, and result is compared through Result.equals, so
		// nested values are compared by content, not identity.
		return (equals(this.state, o.state)) && (equals(this.msg, o.msg)) && (equals(this.result, o.result));
	}

	public int hashCode()
	{
		// A cached value of 0 means the hash is not computed yet, so a message whose hash really
		// is 0 recomputes it on every call. Example: state 1, msg null, result null gives 1, then
		// 1*37+0 = 37, then 37*37+0 = 1369.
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

	public static final class Builder extends Message.Builder<ReplyCommentResp>
	{

		public Long state;

		public String msg;

		public ReplyCommentResp.Result result;

		public Builder()
		{

		}

		public Builder(ReplyCommentResp message)
		{
			super(message);
			// A null source yields an empty builder. Otherwise the fields are read from the
			// message, and the immutable Result is shared rather than rebuilt.
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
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

		public Builder result(ReplyCommentResp.Result result)
		{
			this.result = result;
			return this;
		}

		public ReplyCommentResp build()
		{
			// Throws if state or msg is still null. result may be left unset.
			checkRequiredFields();
			return new ReplyCommentResp(this);
		}
	}

	/**
	 * All four fields are REQUIRED, so Result.Builder.build() rejects a Result with any of them
	 * null.
	 */
	public static final class Result extends Message
	{
		private static final long serialVersionUID = 0;

		public static final Long DEFAULT_REPLYID = Long.valueOf(0L);

		public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);

		public static final Long DEFAULT_LASTREPLYID = Long.valueOf(0L);

		public static final Long DEFAULT_REPLYTIME = Long.valueOf(0L);

		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long replyId;

		@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long commentId;

		@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long lastReplyId;

		@ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long replyTime;

		public Result(Long replyId, Long commentId, Long lastReplyId, Long replyTime)
		{
			this.replyId = replyId;
			this.commentId = commentId;
			this.lastReplyId = lastReplyId;
			this.replyTime = replyTime;
		}

		private Result(Builder builder)
		{
			this(builder.replyId, builder.commentId, builder.lastReplyId, builder.replyTime);
			setBuilder(builder);
		}

		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result o = (Result) obj;
			return (equals(this.replyId, o.replyId)) && (equals(this.commentId, o.commentId))
					&& (equals(this.lastReplyId, o.lastReplyId)) && (equals(this.replyTime, o.replyTime));
		}

		public int hashCode()
		{
			int result = this.hashCode;
			if (result == 0)
			{
				// Same cached scheme over four fields. Example: replyId 1 and the rest null gives
				// 1, 37, 1369, 50653.
				result = this.replyId != null ? this.replyId.hashCode() : 0;
				result = result * 37 + (this.commentId != null ? this.commentId.hashCode() : 0);
				result = result * 37 + (this.lastReplyId != null ? this.lastReplyId.hashCode() : 0);
				result = result * 37 + (this.replyTime != null ? this.replyTime.hashCode() : 0);
				this.hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ReplyCommentResp.Result>
		{

			public Long replyId;

			public Long commentId;

			public Long lastReplyId;

			public Long replyTime;

			public Builder()
			{

			}

			public Builder(ReplyCommentResp.Result message)
			{
				super(message);
				if (message == null)
					return;
				this.replyId = message.replyId;
				this.commentId = message.commentId;
				this.lastReplyId = message.lastReplyId;
				this.replyTime = message.replyTime;
			}

			public Builder replyId(Long replyId)
			{
				this.replyId = replyId;
				return this;
			}

			public Builder commentId(Long commentId)
			{
				this.commentId = commentId;
				return this;
			}

			public Builder lastReplyId(Long lastReplyId)
			{
				this.lastReplyId = lastReplyId;
				return this;
			}

			public Builder replyTime(Long replyTime)
			{
				this.replyTime = replyTime;
				return this;
			}

			public ReplyCommentResp.Result build()
			{
				// Throws unless replyId, commentId, lastReplyId and replyTime are all set.
				checkRequiredFields();
				return new ReplyCommentResp.Result(this);
			}
		}
	}
}
