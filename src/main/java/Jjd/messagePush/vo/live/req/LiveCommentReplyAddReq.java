/*
 * Asks to reply to a live-room comment, carried as an immutable Wire message with eight required
 * fields: user, live and comment ids, a reply type, the id of a previous reply, the target user
 * id, a reply length and the reply text. Values enter through the Builder or the public
 * constructor. Only Builder.build() checks that none is null before copying them in and attaching
 * unknown fields. equals and hashCode cover all eight fields in tag order.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/** 回复直播评论请求 */
public final class LiveCommentReplyAddReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * There is one default per field, and neither constructor substitutes them for null.
	 */
	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_LIVEID = 0l;
	public static final Long DEFAULT_COMMENTID = 0l;
	public static final Long DEFAULT_REPLYTYPE = 0l;
	public static final Long DEFAULT_LASTREPLYID = 0l;
	public static final Long DEFAULT_TOUSERID = 0l;
	public static final Long DEFAULT_REPLYLENGTH = 0l;
	public static final String DEFAULT_CONTENT = "";

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long liveId;

	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long commentId;

	/**
	 * This is a raw INT64 code, and no values for it are defined or checked here.
	 */
	@ProtoField(tag = 4, type = INT64, label = REQUIRED)
	public final Long replyType;

	/**
	 * This field is REQUIRED, so build() fails unless some value is set. A value of 0 passes the
	 * null check.
	 */
	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long lastReplyId;

	@ProtoField(tag = 6, type = INT64, label = REQUIRED)
	public final Long toUserId;

	/**
	 * This is sent separately from content, and nothing here computes it or compares the two.
	 */
	@ProtoField(tag = 7, type = INT64, label = REQUIRED)
	public final Long replyLength;

	@ProtoField(tag = 8, type = STRING, label = REQUIRED)
	public final String content;

	/**
	 * The argument order follows tags 1 to 8. Swapping two Long arguments still compiles and
	 * silently puts values in the wrong fields, so the Builder's named setters are the clearer
	 * path.
	 */
	public LiveCommentReplyAddReq(Long userId, Long liveId, Long commentId, Long replyType, Long lastReplyId,
			Long toUserId, Long replyLength, String content) {
		
		this.userId = userId;
		this.liveId = liveId;
		this.commentId = commentId;
		this.replyType = replyType;
		this.lastReplyId = lastReplyId;
		this.toUserId = toUserId;

		this.replyLength = replyLength;
		this.content = content;
	}

	private LiveCommentReplyAddReq(Builder builder) {
		
		this(builder.userId, builder.liveId, builder.commentId, builder.replyType, builder.lastReplyId, builder.toUserId,
				builder.replyLength, builder.content);
		// Hands the builder's unknown fields to the base once all eight fields are set.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LiveCommentReplyAddReq)) {
			return false;
		}
		LiveCommentReplyAddReq other = (LiveCommentReplyAddReq) obj;
		// Each field is compared null-safely, and any one field that differs, content included,
		// makes the messages unequal.
		return equals(userId, other.userId) 
				&& equals(liveId, other.liveId)
				&& equals(commentId, other.commentId)
				&& equals(replyType, other.replyType)
				&& equals(lastReplyId, other.lastReplyId)
			
				&& equals(toUserId, other.toUserId)
				&& equals(replyLength, other.replyLength)
				&& equals(content, other.content);
	}

	@Override
	public int hashCode() {
		
		int result = hashCode;
		// The eight fields fold in as result*37 plus their hash, with null counting as 0. Int
		// overflow simply wraps, which is harmless for a hash, and a final result of 0 is
		// recomputed on each call.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
			result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
			result = result * 37 + (replyType != null ? replyType.hashCode() : 0);
			result = result * 37 + (lastReplyId != null ? lastReplyId.hashCode() : 0);
			result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
			result = result * 37 + (replyLength != null ? replyLength.hashCode() : 0);
			result = result * 37 + (content != null ? content.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LiveCommentReplyAddReq> {

		public Long userId;
		public Long liveId;
		public Long commentId;
		public Long replyType;
		public Long lastReplyId;
		public Long toUserId;
		public Long replyLength;
		public String content;

		public Builder() {
		}

		public Builder(LiveCommentReplyAddReq message) {
			
			// With null, the builder starts with all eight fields unset.
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.liveId = message.liveId;
			this.commentId = message.commentId;
			this.replyType = message.replyType;
			this.lastReplyId = message.lastReplyId;
			this.toUserId = message.toUserId;
			this.replyLength = message.replyLength;
			this.content = message.content;
		}

		public Builder userId(Long userId) {
			
			this.userId = userId;
			return this;
		}

		public Builder liveId(Long liveId) {
			
			this.liveId = liveId;
			return this;
		}

		public Builder commentId(Long commentId) {
			
			this.commentId = commentId;
			return this;
		}

		public Builder replyType(Long replyType) {
			
			this.replyType = replyType;
			return this;
		}

		public Builder lastReplyId(Long lastReplyId) {
			
			this.lastReplyId = lastReplyId;
			return this;
		}

		public Builder toUserId(Long toUserId) {
			
			this.toUserId = toUserId;
			return this;
		}

		public Builder replyLength(Long replyLength) {
			
			this.replyLength = replyLength;
			return this;
		}

		public Builder content(String content) {
			
			this.content = content;
			return this;
		}

		@Override
		public LiveCommentReplyAddReq build() {
			
			// This throws if any of the eight fields is null.
			checkRequiredFields();
			return new LiveCommentReplyAddReq(this);
		}
	}
}
