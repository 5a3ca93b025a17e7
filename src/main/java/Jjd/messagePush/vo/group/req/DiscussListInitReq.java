/*
 * Immutable Wire protobuf request pairing a user id and a group id with a list of discuss ids.
 * Values go through Builder, where the list setter rejects null entries and build() requires both
 * ids. They then pass through the constructor, which stores the list as an unmodifiable copy.
 * equals and hashCode compare the ids and the list by content.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DiscussListInitReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_GROUPID = 0l;
	/**
	 * Schema default for the repeated field; the constructor does not fall back to it.
	 */
	public static final List<Long> DEFAULT_DISCUSSIDARRAY = Collections
			.emptyList();

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long groupId;

	/**
	 * REPEATED, so build() accepts the list empty or never set.
	 */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
	public final List<Long> discussIdArray;

	public DiscussListInitReq(Long userId, Long groupId, List<Long> discussIdArray) {
		this.userId = userId;
		this.groupId = groupId;
		// Unmodifiable copy, so later edits to the source list cannot change this message.
		this.discussIdArray = immutableCopyOf(discussIdArray);
	}

	private DiscussListInitReq(Builder builder) {
		this(builder.userId, builder.groupId, builder.discussIdArray);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof DiscussListInitReq))
			return false;
		DiscussListInitReq other = (DiscussListInitReq) obj;
		return equals(userId, other.userId) && equals(groupId, other.groupId)
				&& equals(discussIdArray, other.discussIdArray);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
			// A null list contributes 1 instead of 0. For example, userId 4, groupId 5 and a null
			// list give (4 * 37 + 5) * 37 + 1 = 5662.
			result = result * 37
					+ (discussIdArray != null ? discussIdArray.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<DiscussListInitReq> {

		public Long userId;

		public Long groupId;

		public List<Long> discussIdArray;

		public Builder() {
		}

		public Builder(DiscussListInitReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.groupId = message.groupId;
			// Mutable copy, so changes made through the builder leave the original message intact.
			this.discussIdArray = copyOf(message.discussIdArray);
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder groupId(Long groupId) {
			this.groupId = groupId;
			return this;
		}

		public Builder discussIdArray(List<Long> discussIdArray) {
			// Throws on any null element; the list reference is stored as passed.
			this.discussIdArray = checkForNulls(discussIdArray);
			return this;
		}

		@Override
		public DiscussListInitReq build() {
			// Requires userId and groupId to be set; the list is not checked.
			checkRequiredFields();
			return new DiscussListInitReq(this);
		}

	}

}
