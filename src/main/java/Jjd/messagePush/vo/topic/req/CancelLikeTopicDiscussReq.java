/*
 * Holds a user id, topic id and discussion id as an immutable Wire protobuf message, with INT64
 * fields tagged 1 to 3 and all marked REQUIRED. A message is made either by the public
 * constructor, which checks nothing, or by Builder.build(), which runs the base required-field
 * check and then passes the builder's values through the private constructor. equals and hashCode
 * both cover all three fields, and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.topic.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CancelLikeTopicDiscussReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor nor the builder applies these zero defaults, so a field left unset stays
	 * null.
	 */
	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_TOPICID = 0l;
	public static final Long DEFAULT_DISCUSSID = 0l;

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long topicId;

	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long discussId;

	public CancelLikeTopicDiscussReq(Long userId, Long topicId, Long discussId) {
		this.userId = userId;
		this.topicId = topicId;
		this.discussId = discussId;
	}

	/**
	 * setBuilder runs after the fields are assigned, which lets the base class take what the
	 * builder carries beyond these three fields.
	 */
	private CancelLikeTopicDiscussReq(Builder builder) {
		this(builder.userId, builder.topicId, builder.discussId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof CancelLikeTopicDiscussReq)) {
			return false;
		}

		CancelLikeTopicDiscussReq other = (CancelLikeTopicDiscussReq) obj;
		return equals(userId, other.userId) &&
				equals(topicId, other.topicId) &&
				equals(discussId, other.discussId);
	}

	@Override
	public int hashCode() {
		// A cached 0 means not yet computed. Ids 1, 2, 3 give ((1*37)+2)*37+3 = 1446.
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

	public static final class Builder extends Message.Builder<CancelLikeTopicDiscussReq> {

		public Long userId;
		public Long topicId;
		public Long discussId;

		public Builder() {
		}

		public Builder(CancelLikeTopicDiscussReq message) {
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
		public CancelLikeTopicDiscussReq build() {
			// Throws before any message exists if a REQUIRED field is still null, so build() never
			// returns a partly filled request.
			checkRequiredFields();
			return new CancelLikeTopicDiscussReq(this);
		}
	}

}
