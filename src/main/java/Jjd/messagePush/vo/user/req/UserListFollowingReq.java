/*
 * Wire protobuf request for one page of a following list. userId, lastReqTime and loginUserId are
 * REQUIRED, while page, pageSize and requestType are optional, so build() accepts a builder that
 * leaves those three null. Values flow from the Builder setters, or from a copied message, into
 * the private constructor. That constructor delegates to the public one and then calls setBuilder.
 * equals and hashCode take all six fields, with requestType last, and the hash is cached after
 * first use.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 关注列表请求
 */
public final class UserListFollowingReq extends Message {
	/**
	 * Zero defaults for each field. The builder never applies them, so optional fields left unset
	 * reach the message as null, not 0.
	 */
	public static final Integer DEFAULT_REQUESTTYPE = 0;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	public static final Long DEFAULT_LOGINUSERID = 0L;

	private static final long serialVersionUID = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long lastReqTime;

	/**
	 * 请求第几页
	 */
	@ProtoField(tag = 3, type = INT32)
	public final Integer page;

	/**
	 * 一页请求的条数
	 */
	@ProtoField(tag = 4, type = INT32)
	public final Integer pageSize;

	/**
	 * 当前登录用户id
	 */
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long loginUserId;

	/**
	 * 请求关注的类型
	 */
	@ProtoField(tag = 6, type = INT32)
	public final Integer requestType;

	/**
	 * requestType is the last parameter, after loginUserId, matching tag 6. page, pageSize and
	 * requestType are all Integer, so positional callers that swap them still compile.
	 */
	public UserListFollowingReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long loginUserId,
			Integer requestType) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.loginUserId = loginUserId;
		this.requestType = requestType;
	}

	private UserListFollowingReq(Builder builder) {
		this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.loginUserId,builder.requestType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserListFollowingReq)) {
			return false;
		}
		UserListFollowingReq o = (UserListFollowingReq) other;
		return equals(userId, o.userId) && equals(lastReqTime, o.lastReqTime) && equals(page, o.page)
				&& equals(pageSize, o.pageSize) && equals(loginUserId, o.loginUserId)
				&& equals(requestType,o.requestType);
	}

	@Override
	public int hashCode() {
		// Example: userId=1 with the other five null gives 1, 37, 1369, 50653, 1874161, 69343957,
		// which is then cached. Int overflow simply wraps for large ids.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (loginUserId != null ? loginUserId.hashCode() : 0);
			result = result * 37 + (requestType != null ? requestType.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserListFollowingReq> {

		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long loginUserId;
		public Integer requestType;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves all six fields null, the same as the no-arg
		 * constructor.
		 */
		public Builder(UserListFollowingReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.loginUserId = message.loginUserId;
			this.requestType = message.requestType;
		}

		public Builder userId(Long value) {
			this.userId = value;
			return this;
		}

		public Builder lastReqTime(Long value) {
			this.lastReqTime = value;
			return this;
		}

		public Builder page(Integer value) {
			this.page = value;
			return this;
		}

		public Builder pageSize(Integer value) {
			this.pageSize = value;
			return this;
		}

		public Builder loginUserId(Long value) {
			this.loginUserId = value;
			return this;
		}

		public Builder requestType(Integer value){
			this.requestType = value;
			return this;
		}

		@Override
		public UserListFollowingReq build() {
			// Checks only the three REQUIRED fields: userId, lastReqTime and loginUserId.
			checkRequiredFields();
			return new UserListFollowingReq(this);
		}
	}

}
