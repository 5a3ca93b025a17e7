/*
 * Describes a paged request for a user's voice list, as a Wire protobuf message with seven fields:
 * four REQUIRED (userId, lastReqTime, loginUserId, requestType) and three optional (page,
 * pageSize, isHwApp). Builder setters only store values. build() runs checkRequiredFields, and
 * then the private constructor copies every builder field across. The public constructor assigns
 * its arguments without that check. equals and hashCode cover all seven fields, and the hash is
 * cached in the inherited hashCode field after first use.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 获取用户语音列表 */
public final class UserVoiceListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Long DEFAULT_LOGINUSERID = 0L;
	public static final Long DEFAULT_REQUESTTYPE = 0L;
	public static final Boolean DEFAULT_ISHWAPP = false;

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 上次请求时间 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastReqTime;

	/** 页码 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public final Integer page;

	/** 每页数量 */
	@ProtoField(tag = 4, type = Datatype.INT32)
	public final Integer pageSize;

	/** 登录用户ID */
	@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long loginUserId;

	/** 请求类型 */
	@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long requestType;

	/** 是否是华为应用 */
	@ProtoField(tag = 7, type = Datatype.BOOL)
	public final Boolean isHwApp;

	/**
	 * Arguments are stored as given, so null is kept for any field, required or not; only build()
	 * checks the required ones.
	 */
	public UserVoiceListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long loginUserId,
			Long requestType, Boolean isHwApp) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.loginUserId = loginUserId;
		this.requestType = requestType;
		this.isHwApp = isHwApp;
	}

	private UserVoiceListReq(Builder builder) {
		this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.loginUserId,
				builder.requestType, builder.isHwApp);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof UserVoiceListReq))
			return false;
		UserVoiceListReq other = (UserVoiceListReq) o;
		// Each field is compared with the inherited two-argument equals, in declaration order, and
		// the comparison stops at the first mismatch.
		return equals(userId, other.userId) && equals(lastReqTime, other.lastReqTime) && equals(page, other.page)
				&& equals(pageSize, other.pageSize) && equals(loginUserId, other.loginUserId)
				&& equals(requestType, other.requestType) && equals(isHwApp, other.isHwApp);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Caching relies on zero meaning the hash has not been computed, so a set of fields that
		// hashes to exactly 0 is recomputed on every call.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (loginUserId != null ? loginUserId.hashCode() : 0);
			result = result * 37 + (requestType != null ? requestType.hashCode() : 0);
			// Each step multiplies by 37 in int arithmetic and may wrap. With userId 1 and every
			// other field null the result is 37^6 = 2565726409, which overflows to -1729240887.
			result = result * 37 + (isHwApp != null ? isHwApp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserVoiceListReq> {

		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long loginUserId;
		public Long requestType;
		public Boolean isHwApp;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves every field null, the same state the no-argument
		 * constructor gives.
		 */
		public Builder(UserVoiceListReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.loginUserId = message.loginUserId;
			this.requestType = message.requestType;
			this.isHwApp = message.isHwApp;
		}

		/** 用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 上次请求时间 */
		public Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}

		/** 页码 */
		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		/** 每页数量 */
		public Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		/** 登录用户ID */
		public Builder loginUserId(Long loginUserId) {
			this.loginUserId = loginUserId;
			return this;
		}

		/** 请求类型 */
		public Builder requestType(Long requestType) {
			this.requestType = requestType;
			return this;
		}

		/** 是否是华为应用 */
		public Builder isHwApp(Boolean isHwApp) {
			this.isHwApp = isHwApp;
			return this;
		}

		@Override
		public UserVoiceListReq build() {
			// This must pass before construction, so a built request always has userId,
			// lastReqTime, loginUserId and requestType set, while page, pageSize and isHwApp may
			// still be null.
			checkRequiredFields();
			return new UserVoiceListReq(this);
		}
	}

}
