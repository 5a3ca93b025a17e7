/*
 * Asks to add a comment to a live room, carried as an immutable Wire message with five required
 * fields: user id, live id, comment type, comment text and comment length. A Builder collects
 * values through chained setters. build() rejects the request if any field is null, then copies
 * the values through the public constructor and attaches unknown fields. equals and hashCode walk
 * the fields in the same order, starting with userId.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/** 添加直播间评论 */
public final class LiveCommentAddReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_LIVEID = 0l;
	/**
	 * These are defaults for each field, and neither constructor falls back to them.
	 */
	public static final Long DEFAULT_COMMENTTYPE = 0l;
	public static final String DEFAULT_COMMENT = "";
	public static final Long DEFAULT_COMMENTLENGTH = 0l;

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long liveId;

	/**
	 * This is sent as a raw INT64, and no values for it are defined or checked here.
	 */
	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long commentType;

	@ProtoField(tag = 4, type = STRING, label = REQUIRED)
	public final String comment;

	/**
	 * This travels as its own field. Nothing here derives it from comment or checks that the two
	 * agree.
	 */
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long commentLength;

	/**
	 * Stores the arguments as given, nulls included, with no required-field check. Only the
	 * Builder path enforces REQUIRED.
	 */
	public LiveCommentAddReq(Long userId, Long liveId, Long commentType, String comment, Long commentLength) {
		
		this.userId = userId;
		this.liveId = liveId;
		this.commentType = commentType;
		this.comment = comment;
		this.commentLength = commentLength;
	}

	private LiveCommentAddReq(Builder builder) {
		
		this(builder.userId, builder.liveId, builder.commentType, builder.comment, builder.commentLength);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LiveCommentAddReq)) {
			return false;
		}
		LiveCommentAddReq other = (LiveCommentAddReq) obj;
		return equals(userId, other.userId) 
				&& equals(liveId, other.liveId)
				&& equals(commentType, other.commentType)
				&& equals(comment, other.comment)
				&& equals(commentLength, other.commentLength);
	}

	@Override
	public int hashCode() {
		
		int result = hashCode;
		// A value of 0 marks the cache as empty. Each field folds in as result*37 plus its hash,
		// and a null field adds 0.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
			result = result * 37 + (commentType != null ? commentType.hashCode() : 0);
			result = result * 37 + (comment != null ? comment.hashCode() : 0);
			result = result * 37 + (commentLength != null ? commentLength.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LiveCommentAddReq> {

		public Long userId;
		public Long liveId;
		public Long commentType;
		public String comment;
		public Long commentLength;

		public Builder() {
		}

		/**
		 * Seeds a builder from an existing request so a copy can be changed and rebuilt. With
		 * null, all fields stay null.
		 */
		public Builder(LiveCommentAddReq message) {
			
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.liveId = message.liveId;
			this.commentType = message.commentType;
			this.comment = message.comment;
			this.commentLength = message.commentLength;
		}

		public Builder userId(Long userId) {
			
			this.userId = userId;
			return this;
		}

		public Builder liveId(Long liveId) {
			
			this.liveId = liveId;
			return this;
		}

		public Builder commentType(Long commentType) {
			
			this.commentType = commentType;
			return this;
		}

		public Builder comment(String comment) {
			
			this.comment = comment;
			return this;
		}

		public Builder commentLength(Long commentLength) {
			
			this.commentLength = commentLength;
			return this;
		}

		@Override
		public LiveCommentAddReq build() {
			
			checkRequiredFields();
			return new LiveCommentAddReq(this);
		}
	}
}
