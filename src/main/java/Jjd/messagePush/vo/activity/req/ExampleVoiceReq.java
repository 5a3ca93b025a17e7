/*
 * Immutable Wire protobuf request for an activity's example recording, carrying the requesting
 * user id and the activity id, both required int64 values. The nested Builder fills them, and
 * build() checks that both are set before the private constructor copies them; the public
 * constructor does no such check.
 */
package Jjd.messagePush.vo.activity.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：活动范例录音
 */
public final class ExampleVoiceReq extends Message
{
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_ACTIVITYID = 0L;

	private static final long serialVersionUID = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 活动ID */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long activityId;

	public ExampleVoiceReq(final Long userId, final Long activityId)
	{
		this.userId = userId;
		this.activityId = activityId;
	}

	private ExampleVoiceReq(final ExampleVoiceReq.Builder builder)
	{
		this(builder.userId, builder.activityId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof ExampleVoiceReq))
		{
			return false;
		}
		final ExampleVoiceReq that = (ExampleVoiceReq) other;
		return equals(this.userId, that.userId) && equals(this.activityId, that.activityId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = userId != null ? userId.hashCode() : 0;
			// Both ids null, or both zero, yield 0, which the cache treats as not yet computed, so
			// such a message rehashes on every call.
			result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ExampleVoiceReq>
	{

		public Long userId;
		public Long activityId;

		public Builder()
		{
		}

		public Builder(final ExampleVoiceReq message)
		{
			super(message);
			// Skipping the copy for a null message leaves both ids null, so build() would then
			// throw until both are set.
			if (message != null)
			{
				userId = message.userId;
				activityId = message.activityId;
			}
		}

		/** 用户ID */
		public final ExampleVoiceReq.Builder userId(final Long userId)
		{
			this.userId = userId;
			return this;
		}

		/** 活动ID */
		public final ExampleVoiceReq.Builder activityId(final Long activityId)
		{
			this.activityId = activityId;
			return this;
		}

		@Override
		public ExampleVoiceReq build()
		{
			checkRequiredFields();
			return new ExampleVoiceReq(this);
		}
	}
}
