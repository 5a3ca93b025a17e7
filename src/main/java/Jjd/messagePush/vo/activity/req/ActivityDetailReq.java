/*
 * Immutable Wire protobuf request for an activity's detail, naming the user and the activity as
 * two required int64 ids. Build it through the nested Builder so that build() confirms both ids
 * are set; the private constructor then copies them. equals and hashCode combine the ids in tag
 * order, so messages that differ only by swapping the two ids are unequal and usually hash apart.
 */
package Jjd.messagePush.vo.activity.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：活动详情
 */
public final class ActivityDetailReq extends Message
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

	public ActivityDetailReq(final Long userId, final Long activityId)
	{
		this.userId = userId;
		this.activityId = activityId;
	}

	private ActivityDetailReq(final ActivityDetailReq.Builder builder)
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
		if (!(other instanceof ActivityDetailReq))
		{
			return false;
		}
		final ActivityDetailReq that = (ActivityDetailReq) other;
		return equals(this.userId, that.userId) && equals(this.activityId, that.activityId);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = userId != null ? userId.hashCode() : 0;
			// Example: userId 2 and activityId 3 give 2 * 37 + 3 = 77, while the swapped pair
			// gives 3 * 37 + 2 = 113.
			result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ActivityDetailReq>
	{

		public Long userId;
		public Long activityId;

		public Builder()
		{
		}

		public Builder(final ActivityDetailReq message)
		{
			super(message);
			if (message != null)
			{
				userId = message.userId;
				activityId = message.activityId;
			}
		}

		/** 用户ID */
		public final ActivityDetailReq.Builder userId(final Long userId)
		{
			this.userId = userId;
			return this;
		}

		/** 活动ID */
		public final ActivityDetailReq.Builder activityId(final Long activityId)
		{
			this.activityId = activityId;
			return this;
		}

		@Override
		public ActivityDetailReq build()
		{
			// Wire's required-field check throws if either id is still null, so no partly filled
			// request leaves build().
			checkRequiredFields();
			return new ActivityDetailReq(this);
		}
	}
}
