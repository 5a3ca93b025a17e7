/*
 * Immutable Wire protobuf request for one page of a follower list, with five fields: user id,
 * lastReqTime, page number, page size and logged-in user id. All five are REQUIRED. Callers either
 * pass every value to the public constructor, or fill a Builder with its chained setters and call
 * build(). build() checks the required fields, then hands the builder's values through the private
 * constructor to the public one. equals and hashCode cover all five fields, and the hash is cached
 * in the base class's hashCode field after it is first computed.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 粉丝列表请求参数
 */
public final class UserListFollowerReq extends Message {

	/**
	 * Zero defaults for each field. Nothing in this class applies them, so a builder field left
	 * unset stays null and fails the required check in build().
	 */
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
	@ProtoField(tag = 3, type = INT32, label = REQUIRED)
	public final Integer page;

	/**
	 * 一页请求的条数
	 */
	@ProtoField(tag = 4, type = INT32, label = REQUIRED)
	public final Integer pageSize;

	/**
	 * 当前登录用户id
	 */
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long loginUserId;

	/**
	 * Stores the values without any checks. A message made here skips checkRequiredFields, so it
	 * can hold nulls in fields marked REQUIRED.
	 */
	public UserListFollowerReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long loginUserId) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.loginUserId = loginUserId;
	}

	private UserListFollowerReq(Builder builder) {
		this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.loginUserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserListFollowerReq)) {
			return false;
		}
		UserListFollowerReq o = (UserListFollowerReq) other;
		// Compares the fields in declaration order and stops at the first mismatch. The class is
		// final, so instanceof admits only this exact type.
		return equals(userId, o.userId) && equals(lastReqTime, o.lastReqTime) && equals(page, o.page)
				&& equals(pageSize, o.pageSize) && equals(loginUserId, o.loginUserId);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not yet computed. Example: userId=5 with the other four null gives 5,
		// 185, 6845, 253265, 9370805. If the whole result is 0, it is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (loginUserId != null ? loginUserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserListFollowerReq> {

		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long loginUserId;

		public Builder() {
		}

		public Builder(UserListFollowerReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.loginUserId = message.loginUserId;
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

		@Override
		public UserListFollowerReq build() {
			// Fails if any of the five REQUIRED fields is still null, so page and pageSize must be
			// set here as well.
			checkRequiredFields();
			return new UserListFollowerReq(this);
		}
	}

}
