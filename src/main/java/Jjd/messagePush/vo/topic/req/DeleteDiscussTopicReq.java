/*
 * Packs a user id, topic id and discussion id into an immutable Wire message whose three INT64
 * fields are tagged 1 to 3 and all REQUIRED. Values go from the mutable Builder through build(),
 * where required fields are checked, into the private constructor. The public constructor takes
 * the same values directly with no check. Equality and the cached hash use all three ids.
 */
package Jjd.messagePush.vo.topic.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DeleteDiscussTopicReq extends Message {

	private static final long serialVersionUID = 0L;

	//用户ID
	public static final Long DEFAULT_USERID = 0l;
	//话题ID
	public static final Long DEFAULT_TOPICID = 0l;
	//话题评论ID
	public static final Long DEFAULT_DISCUSSID = 0l;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long topicId;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long discussId;

	/**
	 * Unlike build(), this path accepts nulls for required fields, so a message made here can
	 * still lack ids.
	 */
	public DeleteDiscussTopicReq(Long userId, Long topicId, Long discussId) {
		this.userId = userId;
		this.topicId = topicId;
		this.discussId = discussId;
	}

	private DeleteDiscussTopicReq(Builder builder) {
		this(builder.userId, builder.topicId, builder.discussId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof DeleteDiscussTopicReq)) {
			return false;
		}

		DeleteDiscussTopicReq other = (DeleteDiscussTopicReq) obj;
		return equals(userId, other.userId) &&
				equals(topicId, other.topicId) &&
				equals(discussId, other.discussId);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// If every field is null the result is 0 and stays uncached, so it is recomputed on each
		// call.
		if (hashCode == 0) {
			int result = 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (topicId != null ? topicId.hashCode() : 0);
			result = result * 37 + (discussId != null ? discussId.hashCode() : 0);
			hashCode = result;
			this.hashCode = hashCode;
		}

		return hashCode;
	}

	public static final class Builder extends Message.Builder<DeleteDiscussTopicReq> {

		public Long userId;
		public Long topicId;
		public Long discussId;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder, but the base constructor still receives it first.
		 */
		public Builder(DeleteDiscussTopicReq message) {
			super(message);
			if (message == null) {
				return;
			}

			this.userId = message.userId;
			this.topicId = message.topicId;
			this.discussId = message.discussId;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder topicId(Long topicId) {
			this.topicId = topicId;
			return this;
		}

		public Builder discussId(Long discussId) {
			this.discussId = discussId;
			return this;
		}

		@Override
		public DeleteDiscussTopicReq build() {
			// The check must come before construction, because the finished message is immutable
			// and cannot be filled in later.
			checkRequiredFields();
			return new DeleteDiscussTopicReq(this);
		}
	}

}
