/*
 * Immutable Wire protobuf request for a page of recordings in one activity. It carries six
 * required fields, the user id, page, page size, activity id, last-request timestamp and sort
 * order, plus an optional serial number string. The nested Builder collects them, and build()
 * rejects the request if any required one is null while letting serialNum stay null; the private
 * constructor then copies all seven. equals and hashCode go over the seven fields in tag order.
 */
package Jjd.messagePush.vo.activity.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 功能描述：活动录音列表
 */
public final class ActivityVoiceListReq extends Message
{
	public static final Long DEFAULT_USERID = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Long DEFAULT_ACTIVITYID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	/**
	 * orderBy is an int64 code; no shown code defines its values or checks its range.
	 */
	public static final Long DEFAULT_ORDERBY = 0L;
	/**
	 * This default is a string, matching the optional serialNum, but an unset serialNum is still
	 * null rather than this value.
	 */
	public static final String DEFAULT_SERIALNUM = "";

	private static final long serialVersionUID = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 第几页 */
	@ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer page;

	/** 每页显示多少条　*/
	@ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer pageSize;

	/** 活动ID */
	@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long activityId;

	/** 最后请求时间戳 */
	@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastReqTime;

	/** 排序方式 */
	@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long orderBy;

	/** 序号 */
	@ProtoField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public final String serialNum;

	/**
	 * Arguments follow tag order 1 to 7; since four are Long and two Integer, two ids of the same
	 * type can be swapped and still compile, which the builder's named setters avoid.
	 */
	public ActivityVoiceListReq(final Long userId, final Integer page, final Integer pageSize, final Long activityId, final Long lastReqTime, final Long orderBy, final String serialNum)
	{
		this.userId = userId;
		this.page = page;
		this.pageSize = pageSize;
		this.activityId = activityId;
		this.lastReqTime = lastReqTime;
		this.orderBy = orderBy;
		this.serialNum = serialNum;
	}

	private ActivityVoiceListReq(final ActivityVoiceListReq.Builder builder)
	{
		this(builder.userId, builder.page, builder.pageSize, builder.activityId, builder.lastReqTime, builder.orderBy, builder.serialNum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof ActivityVoiceListReq))
		{
			return false;
		}
		final ActivityVoiceListReq that = (ActivityVoiceListReq) other;
		// Every field, the optional serialNum included, takes part, so two requests differing only
		// in serialNum are unequal.
		return equals(this.userId, that.userId) && equals(this.page, that.page) && equals(this.pageSize, that.pageSize)
				&& equals(this.activityId, that.activityId) && equals(this.lastReqTime, that.lastReqTime)
				&& equals(this.orderBy, that.orderBy) && equals(this.serialNum, that.serialNum);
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
			result = result * 37 + (activityId != null ? activityId.hashCode() : 0);
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
			// Each step multiplies the running int by 37 before adding the next field's hash, so
			// over seven fields the value wraps on overflow; only consistency with equals matters
			// for the result.
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ActivityVoiceListReq>
	{

		public Long userId;
		public Integer page;
		public Integer pageSize;
		public Long activityId;
		public Long lastReqTime;
		public Long orderBy;
		public String serialNum;

		public Builder()
		{
		}

		/**
		 * Copies all seven fields, serialNum included, so rebuilding from a received message keeps
		 * its serial number.
		 */
		public Builder(final ActivityVoiceListReq message)
		{
			super(message);
			if (message != null)
			{
				userId = message.userId;
				page = message.page;
				pageSize = message.pageSize;
				activityId = message.activityId;
				lastReqTime = message.lastReqTime;
				orderBy = message.orderBy;
				serialNum = message.serialNum;
			}
		}

		/** 用户ID */
		public final ActivityVoiceListReq.Builder userId(final Long userId)
		{
			this.userId = userId;
			return this;
		}

		/** 第几页 */
		public final ActivityVoiceListReq.Builder page(final Integer page)
		{
			this.page = page;
			return this;
		}

		/** 每页显示多少条　*/
		public final ActivityVoiceListReq.Builder pageSize(final Integer pageSize)
		{
			this.pageSize = pageSize;
			return this;
		}

		/** 活动ID */
		public final ActivityVoiceListReq.Builder activityId(final Long activityId)
		{
			this.activityId = activityId;
			return this;
		}

		/** 最后请求时间戳 */
		public final ActivityVoiceListReq.Builder lastReqTime(final Long lastReqTime)
		{
			this.lastReqTime = lastReqTime;
			return this;
		}

		/** 排序方式 */
		public final ActivityVoiceListReq.Builder orderBy(final Long orderBy)
		{
			this.orderBy = orderBy;
			return this;
		}

		/** 序号 */
		public final ActivityVoiceListReq.Builder serialNum(final String serialNum)
		{
			this.serialNum = serialNum;
			return this;
		}

		@Override
		public ActivityVoiceListReq build()
		{
			// Only the six fields labeled required are checked; a missing serialNum passes.
			checkRequiredFields();
			return new ActivityVoiceListReq(this);
		}
	}
}
