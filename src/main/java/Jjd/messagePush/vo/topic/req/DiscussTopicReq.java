/*
 * Carries the content of a discussion posted on a topic as an immutable Wire message with five
 * REQUIRED fields: user and topic ids, a length, the text and a type, tagged 1 to 5. Builder
 * collects the values, build() rejects any that are still null, and the private constructor copies
 * them in. The public constructor builds the same message with no check. equals compares all five
 * fields in order, and hashCode folds them in that same order and caches the result.
 */
package Jjd.messagePush.vo.topic.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiscussTopicReq extends Message {

	private static final long serialVersionUID = 0L;

	//作者ID
	public static final Long DEFAULT_USERID = 0l;
	//话题ID
	public static final Long DEFAULT_TOPICID = 0l;
	//讨论内容长度
	public static final Long DEFAULT_DISCUSSLENGTH = 0l;
	// 讨论内容
	public static final String DEFAULT_DISCUSS = "";
	// 讨论类型
	public static final Long DEFAULT_DISCUSSTYPE = 0l;

	@ProtoField(tag = 1, type = Datatype.INT64,label=Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Datatype.INT64,label=Label.REQUIRED)
	public final Long topicId;

	/**
	 * discussLength is a field of its own. Nothing here derives it from discuss or checks that the
	 * two agree.
	 */
	@ProtoField(tag = 3, type = Datatype.INT64,label=Label.REQUIRED)
	public final Long discussLength;

	@ProtoField(tag = 4, type = Datatype.STRING,label=Label.REQUIRED)
	public final String discuss;

	@ProtoField(tag = 5, type = Datatype.INT64,label=Label.REQUIRED)
	public final Long discussType;

	public DiscussTopicReq(Long userId, Long topicId, Long discussLength, String discuss, Long discussType) {
		this.userId = userId;
		this.topicId = topicId;
		this.discussLength = discussLength;
		this.discuss = discuss;
		this.discussType = discussType;
	}

	/**
	 * The builder's fields are read once here, so later changes to the builder do not reach this
	 * message.
	 */
	private DiscussTopicReq(Builder builder) {
		this(builder.userId, builder.topicId, builder.discussLength, builder.discuss, builder.discussType);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof DiscussTopicReq)) {
			return false;
		}

		DiscussTopicReq other = (DiscussTopicReq) obj;
		// Two messages with equal text but different discussLength or discussType are not equal.
		return equals(userId, other.userId) &&
			equals(topicId, other.topicId) &&
			equals(discussLength, other.discussLength) &&
			equals(discuss, other.discuss) &&
			equals(discussType, other.discussType);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// The hash folds the fields in declaration order with factor 37. Swapping userId and
		// topicId therefore usually changes it. An all-null message hashes to 0 and is never
		// cached.
		if (hashCode == 0) {
			int result = 0;
			result = result * 37 + (userId != null ? userId.hashCode() : 0);
			result = result * 37 + (topicId != null ? topicId.hashCode() : 0);
			result = result * 37 + (discussLength != null ? discussLength.hashCode() : 0);
			result = result * 37 + (discuss != null ? discuss.hashCode() : 0);
			result = result * 37 + (discussType != null ? discussType.hashCode() : 0);
			hashCode = result;
			this.hashCode = hashCode;
		}

		return hashCode;
	}

	public static final class Builder extends Message.Builder<DiscussTopicReq> {

		public Long userId;
		public Long topicId;
		public Long discussLength;
		public String discuss;
		public Long discussType;

		public Builder() {
		}

		/**
		 * Starts from an existing message so a caller can change one field and build a new
		 * message, leaving the original untouched.
		 */
		public Builder(DiscussTopicReq message) {
			super(message);
			if (message == null) {
				return;
			}

			this.userId = message.userId;
			this.topicId = message.topicId;
			this.discussLength = message.discussLength;
			this.discuss = message.discuss;
			this.discussType = message.discussType;
		}

		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		public Builder topicId(Long topicId) {
			this.topicId = topicId;
			return this;
		}

		public Builder discussLength(Long discussLength) {
			this.discussLength = discussLength;
			return this;
		}

		public Builder discuss(String discuss) {
			this.discuss = discuss;
			return this;
		}

		public Builder discussType(Long discussType) {
			this.discussType = discussType;
			return this;
		}

		@Override
		public DiscussTopicReq build() {
			// Every one of the five fields must be set, the text included.
			checkRequiredFields();
			return new DiscussTopicReq(this);
		}
	}

}
