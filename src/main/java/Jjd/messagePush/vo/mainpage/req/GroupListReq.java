/*
 * Defines the immutable wire message asking for a user's circle list, sending the required user id
 * and the required time the list was last updated. Values go through the Builder, and build()
 * checks that both are present before the private constructor copies them. equals and hashCode
 * compare both fields.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTUPDTIME = 0L;

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 最后一次更新用户的圈子列表的时间
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastUpdTime;

	public GroupListReq(Long userId, Long lastUpdTime) {
		this.userId = userId;
		this.lastUpdTime = lastUpdTime;
	}

	private GroupListReq(Builder builder) {
		this(builder.userId, builder.lastUpdTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GroupListReq))
			return false;
		GroupListReq other = (GroupListReq) o;
		return equals(userId, other.userId) && equals(lastUpdTime, other.lastUpdTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			// For userId 4 and lastUpdTime 100 the cached hash is 4*37+100 = 248, and a null field
			// counts as 0.
			result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GroupListReq> {

		public Long userId;
		public Long lastUpdTime;

		public Builder() {
		}

		public Builder(GroupListReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			// Starting from an existing message copies both values, so a caller can change one
			// field and call build() again.
			this.lastUpdTime = message.lastUpdTime;
		}

		/**
		 * 用户ID
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 最后一次更新用户的圈子列表的时间
		 */
		public Builder lastUpdTime(Long lastUpdTime) {
			this.lastUpdTime = lastUpdTime;
			return this;
		}

		@Override
		public GroupListReq build() {
			// A builder missing either userId or lastUpdTime fails here instead of producing a
			// message.
			checkRequiredFields();
			return new GroupListReq(this);
		}
	}
}
