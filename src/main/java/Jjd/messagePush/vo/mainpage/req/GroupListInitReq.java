/*
 * Defines the immutable wire message that initialises a user's circle list, carrying a required
 * user id and a repeated list of circle ids. The Builder's list setter runs the list through the
 * library's null-element check, and build() validates the required user id. The constructor then
 * stores the list through immutableCopyOf, and both fields take part in equals and hashCode.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * @description 请求圈子列表
 */
public final class GroupListInitReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final List<Long> DEFAULT_GROUPIDARRAY = Collections.emptyList();

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 圈子ID
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> groupIdArray;

	public GroupListInitReq(Long userId, List<Long> groupIdArray) {
		this.userId = userId;
		this.groupIdArray = immutableCopyOf(groupIdArray);
	}

	private GroupListInitReq(Builder builder) {
		this(builder.userId, builder.groupIdArray);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GroupListInitReq))
			return false;
		GroupListInitReq other = (GroupListInitReq) o;
		return equals(userId, other.userId) && equals(groupIdArray, other.groupIdArray);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// A null list adds 1, the same value as an empty list's List.hashCode, so the two hash
			// alike; for userId 3 with an empty list the result is 3*37+1 = 112.
			result = result * 37 + (groupIdArray != null ? groupIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GroupListInitReq> {

		public Long userId;
		public List<Long> groupIdArray;

		public Builder() {
		}

		public Builder(GroupListInitReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.groupIdArray = copyOf(message.groupIdArray);
		}

		/**
		 * 用户ID
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 圈子ID
		 */
		public Builder groupIdArray(List<Long> groupIdArray) {
			// The REPEATED field is outside the required-field check in build(), so leaving
			// groupIdArray unset still builds.
			this.groupIdArray = checkForNulls(groupIdArray);
			return this;
		}

		@Override
		public GroupListInitReq build() {
			checkRequiredFields();
			return new GroupListInitReq(this);
		}
	}
}
