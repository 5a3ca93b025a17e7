/*
 * Immutable Wire protobuf request for a page of the activity list, holding a required user id,
 * page number, page size and last-request timestamp. A caller sets all four on the nested Builder
 * and calls build(), which enforces the required fields before the private constructor copies
 * them. Because the fields are final, the hash cached by hashCode stays valid for the message's
 * lifetime.
 */
package Jjd.messagePush.vo.activity.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：活动列表
 */
public final class ActivityListReq extends Message
{
	public static final Long DEFAULT_USERID = 0L;
	/**
	 * The builder does not apply these zero defaults; an unset page or pageSize stays null and
	 * makes build() fail.
	 */
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Long DEFAULT_LASTREQTIME = 0L;

	private static final long serialVersionUID = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 第几页 */
	@ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer page;

	/** 每页显示多条 */
	@ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer pageSize;

	/** 最后请求时间 */
	@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastReqTime;

	/**
	 * No range is checked on page or pageSize; any Integer, including zero or negative values, is
	 * stored as given.
	 */
	public ActivityListReq(final Long userId, final Integer page, final Integer pageSize, final Long lastReqTime)
	{
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		this.lastReqTime = lastReqTime;
	}

	private ActivityListReq(final ActivityListReq.Builder builder)
	{
		this(builder.userId, builder.page, builder.pageSize, builder.lastReqTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof ActivityListReq))
		{
			return false;
		}
		final ActivityListReq that = (ActivityListReq) other;
		return equals(this.userId, that.userId) && equals(this.page, that.page) && equals(this.pageSize, that.pageSize)
				&& equals(this.lastReqTime, that.lastReqTime);
	}

	@Override
	public int hashCode()
	{
		int result = hashCode;
		if (result == 0)
		{
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			// Example: userId 1, page 2, pageSize 10 and lastReqTime 0 give ((1 * 37 + 2) * 37 +
			// 10) * 37 + 0 = 53761; larger values can overflow the int and wrap, which only
			// changes the hash value.
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ActivityListReq>
	{

		public Long userId;
		public Integer page;
		public Integer pageSize;
		public Long lastReqTime;

		public Builder()
		{
		}

		/**
		 * Copies every field, so a caller can change one, such as page, and build the next request
		 * from the rest.
		 */
		public Builder(final ActivityListReq message)
		{
			super(message);
			if (message != null)
			{
				userId = message.userId;
				page = message.page;
				pageSize = message.pageSize;
				lastReqTime = message.lastReqTime;
			}
		}

		/** 用户ID */
		public final ActivityListReq.Builder userId(final Long userId)
		{
			this.userId = userId;
			return this;
		}

		/** 第几页 */
		public final ActivityListReq.Builder page(final Integer page)
		{
			this.page = page;
			return this;
		}

		/** 每页显示多条 */
		public final ActivityListReq.Builder pageSize(final Integer pageSize)
		{
			this.pageSize = pageSize;
			return this;
		}

		/** 最后请求时间 */
		public final ActivityListReq.Builder lastReqTime(final Long lastReqTime)
		{
			this.lastReqTime = lastReqTime;
			return this;
		}

		@Override
		public ActivityListReq build()
		{
			checkRequiredFields();
			return new ActivityListReq(this);
		}
	}
}
