/*
 * Holds a friend request as an immutable Wire protobuf message: two user ids, a request time, an
 * operation type and an optional message. Values reach it through the public five-argument
 * constructor or through the Builder. The Builder's build() first has the library check the four
 * REQUIRED fields, then passes the values in order to that constructor. msg is the only field
 * without a REQUIRED label, so it may stay null. equals compares all five fields, and hashCode
 * folds them with a multiplier of 37 and caches the result.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class AddFriendReq extends Message {

	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_OTHERUSERID = 0L;
	/**
	 * reqTime is declared INT32, so it travels as a 32-bit Integer, unlike the INT64 id fields.
	 */
	public static final Integer DEFAULT_REQTIME = 0;
	public static final Integer DEFAULT_TYPE = 0;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 好友id
	 */
	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long otherUserId;

	/**
	 * 发起信息的时间
	 */
	@ProtoField(tag = 3, type = INT32, label = REQUIRED)
	public final Integer reqTime;

	/**
	 * 操作类型
	 */
	@ProtoField(tag = 4, type = INT32, label = REQUIRED)
	public final Integer type;

	/**
	 * 添加验证信息
	 */
	@ProtoField(tag = 5, type = STRING)
	public final String msg;

	/**
	 * Assigns each argument unchanged; no field is checked or defaulted, so null values are kept.
	 */
	public AddFriendReq(Long userId, Long otherUserId, Integer reqTime,
			Integer type, String msg) {
		this.userId = userId;
		this.otherUserId = otherUserId;
		this.reqTime = reqTime;
		this.type = type;
		this.msg = msg;
	}

	private AddFriendReq(AddFriendReq.Builder builder) {
		// The arguments follow the constructor's order: userId, otherUserId, reqTime, type, msg.
		// Swapping userId and otherUserId would still compile, since both are Long.
		this(builder.userId, builder.otherUserId, builder.reqTime,
				builder.type, builder.msg);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<AddFriendReq> {
		public Builder() {
		}

		/**
		 * For a null message this returns after super(message) and leaves every field null.
		 * Otherwise it copies all five values, so the builder can change some and build a new
		 * message.
		 */
		public Builder(AddFriendReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.otherUserId = message.otherUserId;
			this.reqTime = message.reqTime;
			this.type = message.type;
			this.msg = message.msg;
		}

		public Long userId;

		public Long otherUserId;

		public Integer reqTime;

		public Integer type;

		public String msg;

		
		public AddFriendReq.Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		
		public AddFriendReq.Builder otherUserId(Long otherUserId) {
			this.otherUserId = otherUserId;
			return this;
		}

		
		public AddFriendReq.Builder reqTime(Integer reqTime) {
			this.reqTime = reqTime;
			return this;
		}

		
		public AddFriendReq.Builder type(Integer type) {
			this.type = type;
			return this;
		}

		
		public AddFriendReq.Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public AddFriendReq build() {

			// Rejects a builder with userId, otherUserId, reqTime or type unset; a missing msg
			// passes.
			checkRequiredFields();
			return new AddFriendReq(this);
		}

	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof AddFriendReq))
			return false;
		AddFriendReq other = (AddFriendReq) obj;
		return (equals(userId, other.userId))
				&& (equals(otherUserId, other.otherUserId))
				&& (equals(reqTime, other.reqTime))
				&& (equals(type, other.type)) && (equals(msg, other.msg));
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Folds the fields in declaration order, counting null as 0. For userId 1, otherUserId
			// 2 and the rest null, the steps are 1, 39, 1443, 53391 and finally 1975467.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37
					+ (otherUserId != null ? otherUserId.hashCode() : 0);
			result = result * 37 + (reqTime != null ? reqTime.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
