/*
 * Wire protobuf request for initialising a friend list: a required user id plus a repeated list of
 * user ids. The public constructor passes the list through immutableCopyOf. The Builder's list
 * setter runs checkForNulls, and the Builder's copy constructor takes a message's list through
 * copyOf. build() requires only userId. equals and hashCode use both fields.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 好友列表初始化请求
 */
public final class UserListFriendInitReq extends Message {

	public static final Long DEFAULT_USERID = 0L;
	/**
	 * Empty-list default for the repeated field. build() does not substitute it when the builder
	 * list is unset.
	 */
	public static final List<Long> DEFAULT_USERIDARRAY = Collections.emptyList();

	private static final long serialVersionUID = 0L;

	/**
	 * 用户id
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	/**
	 * 用户id列表
	 */
	@ProtoField(tag = 2, type = INT64, label = REPEATED)
	public final List<Long> userIdArray;

	public UserListFriendInitReq(Long userId, List<Long> userIdArray) {
		this.userId = userId;
		this.userIdArray = immutableCopyOf(userIdArray);
	}

	private UserListFriendInitReq(Builder builder) {
		this(builder.userId, builder.userIdArray);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserListFriendInitReq)) {
			return false;
		}
		UserListFriendInitReq o = (UserListFriendInitReq) other;
		return equals(userId, o.userId) && equals(userIdArray, o.userIdArray);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// A null list contributes 1 rather than 0, the same value an empty List hashes to.
			// Example: userId=3 with an empty list gives 3*37+1=112.
			result = result * 37 + (userIdArray != null ? userIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserListFriendInitReq> {

		public Long userId;
		public List<Long> userIdArray;

		public Builder() {
		}

		public Builder(UserListFriendInitReq message) {
			super(message);
			if (message == null) {
				return;
			}
			this.userId = message.userId;
			this.userIdArray = copyOf(message.userIdArray);
		}

		/**
		 * 用户id
		 */
		public Builder userId(Long value) {
			this.userId = value;
			return this;
		}

		/**
		 * 用户id列表
		 */
		public Builder userIdArray(List<Long> value) {
			// Null checking applies only through this setter, not to direct writes of the public
			// field.
			this.userIdArray = checkForNulls(value);
			return this;
		}

		@Override
		public UserListFriendInitReq build() {
			// The id list is REPEATED and never required, so only a missing userId makes this
			// fail.
			checkRequiredFields();
			return new UserListFriendInitReq(this);
		}
	}

}
