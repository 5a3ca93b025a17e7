/*
 * Immutable Wire protobuf request carrying a group id, a user id and a list of user ids to remove.
 * The builder's list setter rejects null elements, and build() requires both ids but accepts an
 * empty or absent list. The constructor turns the list into an unmodifiable copy before the
 * message is handed out.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DelManyMemberReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_GROUPID = 0l;
	public static final Long DEFAULT_USERID = 0l;
	public static final List<Long> DEFAULT_DELUSERIDLIST = Collections.emptyList();

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long groupId;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/**
	 * REPEATED, so it is left out of the required-field check.
	 */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> delUserIdList;

	public DelManyMemberReq(Long groupId, Long userId, List<Long> delUserIdList) {
		this.groupId = groupId;
		this.userId = userId;
		// Unmodifiable copy, so changes to the passed list after construction do not show in the
		// message.
		this.delUserIdList = immutableCopyOf(delUserIdList);
	}

	private DelManyMemberReq(Builder builder) {
		this(builder.groupId, builder.userId, builder.delUserIdList);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DelManyMemberReq))
			return false;
		DelManyMemberReq other = (DelManyMemberReq) obj;
		return equals(groupId, other.groupId) && equals(userId, other.userId)
				&& equals(delUserIdList, other.delUserIdList);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = groupId != null ? groupId.hashCode() : 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			// A null list adds 1: group 1, user 2 and a null list give (1 * 37 + 2) * 37 + 1 =
			// 1444.
			result = result * 37
					+ (delUserIdList != null ? delUserIdList.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DelManyMemberReq> {

		public Long groupId;

		public Long userId;

		public List<Long> delUserIdList;

		public Builder() {
		}

		public Builder(DelManyMemberReq message) {
			super(message);
			if (message == null)
				return;
			this.groupId = message.groupId;
			this.userId = message.userId;
			// A fresh mutable copy, so builder edits never touch the message's list.
			this.delUserIdList = copyOf(message.delUserIdList);
		}

		public Builder groupId(Long groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder delUserIdList(List<Long> delUserIdList) {
			// Throws on null elements inside the list; the list is stored by reference until
			// build() copies it.
			this.delUserIdList = checkForNulls(delUserIdList);
			return this;
		}

		@Override
		public DelManyMemberReq build() {
			checkRequiredFields();
			return new DelManyMemberReq(this);
		}

	}

}
