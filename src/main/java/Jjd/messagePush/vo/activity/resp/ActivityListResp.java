/*
 * Models the reply to an activity list request as immutable Wire protobuf messages. An outer
 * status (state, msg) carries an optional Result page, and that page holds the repeated
 * ObjActivity entries plus paging counters. Each message is made through its nested Builder, whose
 * build() checks the REQUIRED fields before the private constructor reads them back out of the
 * builder. The Builder(message) constructors run the other way, so an existing message can be
 * copied, edited and rebuilt. Equality compares every field, and hashCode caches its result in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.activity.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Only state and msg are REQUIRED; result carries no label, so build() accepts a response that has
 * only a status and no page.
 */
public final class ActivityListResp extends Message {
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/* 状态 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;
	/* 信息 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;
	/* 返回结果 */
	@ProtoField(tag = 3)
	public final Result result;

	public ActivityListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reachable only from Builder.build(), so a message made this way has already passed the
	 * required-field check; the public constructor skips that check.
	 */
	private ActivityListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof ActivityListResp)) return false;
		ActivityListResp o = (ActivityListResp) obj;
		return equals(state, o.state) && 
				equals(msg, o.msg) && 
				equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not yet computed. For example, state 1L and msg "a" with a null result
		// give 1, then 37*1+97=134, then 37*134+0=4958, which is stored. A hash that really works
		// out to 0 is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = 37 * result + ((msg != null) ? msg.hashCode() : 0);
			result = 37 * result + ((this.result != null) ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final Long DEFAULT_PAGECOUNT = 0L;
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final List<ObjActivity> DEFAULT_OBJACTIVITY = Collections.emptyList();

		/* 分页列表 */
		@ProtoField(tag = 1, label = Label.REPEATED, messageType = ObjActivity.class)
		public final List<ObjActivity> objActivity;
		/* 总数 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;
		/* 总页数 */
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;
		/* 上次拉取时间 */
		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		public Result(List<ObjActivity> objActivity, Long totalCount, Long pageCount, Long lastReqTime) {
			// The list is stored through Wire's immutable copy, so later changes to the caller's
			// list do not reach this message.
			this.objActivity = immutableCopyOf(objActivity);
			this.totalCount = totalCount;
			this.pageCount = pageCount;
			this.lastReqTime = lastReqTime;
		}

		private Result(Builder builder) {
			this(builder.objActivity, builder.totalCount, builder.pageCount, builder.lastReqTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof Result)) return false;
			Result o = (Result) obj;
			return equals(objActivity, o.objActivity) && 
					equals(totalCount, o.totalCount) && 
					equals(pageCount, o.pageCount) && 
					equals(lastReqTime, o.lastReqTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list starts the hash at 1, not 0. An empty List also hashes to 1 under
				// the List contract, so both cases begin from the same value.
				result = objActivity != null ? objActivity.hashCode() : 1;
				result = 37 * result + ((totalCount != null) ? totalCount.hashCode() : 0);
				result = 37 * result + ((pageCount != null) ? pageCount.hashCode() : 0);
				result = 37 * result + ((lastReqTime != null) ? lastReqTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Fields are public and may be set directly, but only objActivity(...) checks its
		 * elements.
		 */
		public static final class Builder extends Message.Builder<Result> {
			public List<ObjActivity> objActivity;
			public Long totalCount;
			public Long pageCount;
			public Long lastReqTime;

			public Builder() {}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				// Gives the builder its own list copy, so editing the builder's list leaves the
				// source message unchanged.
				this.objActivity = copyOf(message.objActivity);
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
				this.lastReqTime = message.lastReqTime;
			}

			/*分页列表*/
			public Builder objActivity(List<ObjActivity> objActivity) {
				// Rejects a list that contains a null element, so every stored entry is a real
				// ObjActivity.
				this.objActivity = checkForNulls(objActivity);
				return this;
			}
			/*总数*/
			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}
			/*总页数*/
			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}
			/*上次拉取时间*/
			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			@Override
			public Result build() {
				// Throws if totalCount, pageCount or lastReqTime is unset. An unset objActivity is
				// allowed because a repeated field is not REQUIRED.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * activityId, activityPic and activityName are REQUIRED, while activityBrief, startTime and
	 * endTime are optional and may stay null after build().
	 */
	public static final class ObjActivity extends Message {
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_ACTIVITYID = 0L;
		public static final String DEFAULT_ACTIVITYPIC = "";
		public static final String DEFAULT_ACTIVITYNAME = "";
		public static final String DEFAULT_ACTIVITYBRIEF = "";
		public static final Long DEFAULT_STARTTIME = 0L;
		public static final Long DEFAULT_ENDTIME = 0L;

		/* 活动ID */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long activityId;
		/* 活动图片 */
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String activityPic;
		/* 活动名称 */
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String activityName;
		/* 活动简介 */
		@ProtoField(tag = 4, type = Datatype.STRING)
		public final String activityBrief;
		/* 开始时间 */
		@ProtoField(tag = 5, type = Datatype.INT64)
		public final Long startTime;
		/* 结束时间 */
		@ProtoField(tag = 6, type = Datatype.INT64)
		public final Long endTime;

		public ObjActivity(Long activityId, String activityPic, String activityName, String activityBrief, Long startTime, Long endTime) {
			this.activityId = activityId;
			this.activityPic = activityPic;
			this.activityName = activityName;
			this.activityBrief = activityBrief;
			this.startTime = startTime;
			this.endTime = endTime;
		}

		private ObjActivity(Builder builder) {
			this(builder.activityId, builder.activityPic, builder.activityName, builder.activityBrief, builder.startTime, builder.endTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) return true;
			if (!(obj instanceof ObjActivity)) return false;
			ObjActivity o = (ObjActivity) obj;
			return equals(activityId, o.activityId) && 
					equals(activityPic, o.activityPic) && 
					equals(activityName, o.activityName) && 
					equals(activityBrief, o.activityBrief) && 
					equals(startTime, o.startTime) && 
					equals(endTime, o.endTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Mixes all six fields in declaration order with multiplier 37, so reordering
				// fields changes the hash but not equals().
				result = activityId != null ? activityId.hashCode() : 0;
				result = 37 * result + ((activityPic != null) ? activityPic.hashCode() : 0);
				result = 37 * result + ((activityName != null) ? activityName.hashCode() : 0);
				result = 37 * result + ((activityBrief != null) ? activityBrief.hashCode() : 0);
				result = 37 * result + ((startTime != null) ? startTime.hashCode() : 0);
				result = 37 * result + ((endTime != null) ? endTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjActivity> {
			public Long activityId;
			public String activityPic;
			public String activityName;
			public String activityBrief;
			public Long startTime;
			public Long endTime;

			public Builder() {}

			/**
			 * A null message yields an empty builder, the same as the no-argument constructor.
			 */
			public Builder(ObjActivity message) {
				super(message);
				if (message == null) return;
				this.activityId = message.activityId;
				this.activityPic = message.activityPic;
				this.activityName = message.activityName;
				this.activityBrief = message.activityBrief;
				this.startTime = message.startTime;
				this.endTime = message.endTime;
			}

			/*活动ID*/
			public Builder activityId(Long activityId) {
				this.activityId = activityId;
				return this;
			}
			/*活动图片*/
			public Builder activityPic(String activityPic) {
				this.activityPic = activityPic;
				return this;
			}
			/*活动名称*/
			public Builder activityName(String activityName) {
				this.activityName = activityName;
				return this;
			}
			/*活动简介*/
			public Builder activityBrief(String activityBrief) {
				this.activityBrief = activityBrief;
				return this;
			}
			/*开始时间*/
			public Builder startTime(Long startTime) {
				this.startTime = startTime;
				return this;
			}
			/*结束时间*/
			public Builder endTime(Long endTime) {
				this.endTime = endTime;
				return this;
			}

			@Override
			public ObjActivity build() {
				// Fails when activityId, activityPic or activityName is null, before any
				// ObjActivity is constructed.
				checkRequiredFields();
				return new ObjActivity(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<ActivityListResp> {
		public Long state;
		public String msg;
		public Result result;

		public Builder() {}

		/**
		 * The Result is shared by reference, not copied. Its fields are final, and its list is
		 * held as an immutable copy.
		 */
		public Builder(ActivityListResp message) {
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/*状态*/
		public Builder state(Long state) {
			this.state = state;
			return this;
		}
		/*信息*/
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}
		/*返回结果*/
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public ActivityListResp build() {
			// Checks only state and msg at this level. A Result set here was already checked by
			// its own build(), unless it came from the public constructor.
			checkRequiredFields();
			return new ActivityListResp(this);
		}
	}
}
