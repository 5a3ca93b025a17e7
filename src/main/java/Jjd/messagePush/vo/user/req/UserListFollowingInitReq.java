/*
 * Wire protobuf request that pairs one required user id with a repeated list of user ids, used to
 * initialise a following list. The public constructor stores the list through immutableCopyOf. The
 * Builder runs checkForNulls on a list given to its setter and takes an existing message's list
 * through copyOf. build() checks only that userId is set. equals and hashCode cover both fields.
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
 * 关注列表初始化请求
 */
public final class UserListFollowingInitReq extends Message {

	public static final Long DEFAULT_USERID = 0L;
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

	public UserListFollowingInitReq(Long userId, List<Long> userIdArray) {
		this.userId = userId;
		this.userIdArray = immutableCopyOf(userIdArray);
	}

	private UserListFollowingInitReq(Builder builder) {
		this(builder.userId, builder.userIdArray);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserListFollowingInitReq)) {
			return false;
		}
		UserListFollowingInitReq o = (UserListFollowingInitReq) other;
		// Lists compare element by element in order, so the same ids in a different order give
		// unequal messages.
		return equals(userId, o.userId) && equals(userIdArray, o.userIdArray);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// A null list adds 1 rather than 0, which matches the hash the List contract gives an
			// empty list. Example: userId=7 with a null list gives 7*37+1=260.
			result = result * 37 + (userIdArray != null ? userIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<UserListFollowingInitReq> {

		public Long userId;
		public List<Long> userIdArray;

		public Builder() {
		}

		public Builder(UserListFollowingInitReq message) {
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
			// Only this setter goes through checkForNulls; assigning the public field directly
			// bypasses it.
			this.userIdArray = checkForNulls(value);
			return this;
		}

		@Override
		public UserListFollowingInitReq build() {
			// userIdArray is REPEATED, not REQUIRED, so a builder that never set the list still
			// passes this check.
			checkRequiredFields();
			return new UserListFollowingInitReq(this);
		}
	}

}
