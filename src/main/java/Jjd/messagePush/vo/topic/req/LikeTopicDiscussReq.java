package Jjd.messagePush.vo.topic.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Counterpart of CancelLikeTopicDiscussReq, with the same three REQUIRED IDs and tags. The two
 * types never compare equal, because equals checks the exact class.
 */
public final class LikeTopicDiscussReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_TOPICID = 0l;
	public static final Long DEFAULT_DISCUSSID = 0l;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long topicId;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long discussId;

	public LikeTopicDiscussReq(Long userId, Long topicId, Long discussId) {
		this.userId = userId;
		this.topicId = topicId;
		this.discussId = discussId;
	}

	private LikeTopicDiscussReq(Builder builder) {
		this(builder.userId, builder.topicId, builder.discussId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof LikeTopicDiscussReq)) {
			return false;
		}

		LikeTopicDiscussReq other = (LikeTopicDiscussReq) obj;
		return equals(userId, other.userId) &&
				equals(topicId, other.topicId) &&
				equals(discussId, other.discussId);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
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

	public static final class Builder extends Message.Builder<LikeTopicDiscussReq> {

		public Long userId;
		public Long topicId;
		public Long discussId;

		public Builder() {
		}

		public Builder(LikeTopicDiscussReq message) {
			super(message);
			// A null message gives an empty builder instead of failing.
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
		public LikeTopicDiscussReq build() {
			// Throws if userId, topicId or discussId is null. The DEFAULT_ constants are not
			// substituted.
			checkRequiredFields();
			return new LikeTopicDiscussReq(this);
		}
	}

}
