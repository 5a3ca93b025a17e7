/*
 * Immutable Wire protobuf request naming a group, a user and one user id to delete, all three
 * REQUIRED. Builder.build() checks that they are set before calling the private constructor. That
 * constructor forwards to the public one and then copies the builder's extra data.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelMemberReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_GROUPID = 0l;
	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_DELUSERID = 0l;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long groupId;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long delUserId;

	/**
	 * Stores the ids as given, so this path can produce a message with null REQUIRED fields.
	 */
	public DelMemberReq(Long groupId, Long userId, Long delUserId) {
		this.groupId = groupId;
		this.userId = userId;
		this.delUserId = delUserId;
	}

	private DelMemberReq(Builder builder) {
		this(builder.groupId, builder.userId, builder.delUserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DelMemberReq))
			return false;
		DelMemberReq other = (DelMemberReq) obj;
		return equals(groupId, other.groupId) && equals(userId, other.userId)
				&& equals(delUserId, other.delUserId);
	}

	@Override
	public int hashCode() {
		// Folds the three ids with factor 37 and caches the result. For example, groupId 1, userId
		// 2 and delUserId 3 give 1, 39 and then 1446.
		int result = hashCode;
		if (result == 0) {
			result = groupId != null ? groupId.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (delUserId != null ? delUserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DelMemberReq> {

		public Long groupId;

		public Long userId;

		public Long delUserId;

		public Builder() {
		}

		/**
		 * A null message leaves all three builder fields null.
		 */
		public Builder(DelMemberReq message) {
			super(message);
			if (message == null)
				return;
			this.groupId = message.groupId;
			this.userId = message.userId;
			this.delUserId = message.delUserId;
		}

		public Builder groupId(Long groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder delUserId(Long delUserId) {
			this.delUserId = delUserId;
			return this;
		}

		@Override
		public DelMemberReq build() {
			// Throws when any of the three ids is still null.
			checkRequiredFields();
			return new DelMemberReq(this);
		}

	}

}
