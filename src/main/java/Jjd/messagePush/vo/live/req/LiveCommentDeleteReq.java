/*
 * Asks to delete a comment from a live room, naming it by user, live and comment ids, all required
 * INT64 values. The Builder gathers the ids, and build() checks that each is set. The resulting
 * message is immutable, with field-by-field equality and a cached hash.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/** 删除直播间评论 */
public final class LiveCommentDeleteReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are zero defaults, and the constructors do not use them as fallbacks.
	 */
	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_LIVEID = 0l;
	public static final Long DEFAULT_COMMENTID = 0l;

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long liveId;

	@ProtoField(tag = 3, type = INT64, label = REQUIRED)
	public final Long commentId;

	public LiveCommentDeleteReq(Long userId, Long liveId, Long commentId) {
		
		this.userId = userId;
		this.liveId = liveId;
		this.commentId = commentId;
	}

	private LiveCommentDeleteReq(Builder builder) {
		
		this(builder.userId, builder.liveId, builder.commentId);
		// Attaches the builder's unknown fields after the three ids are copied.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LiveCommentDeleteReq)) {
			return false;
		}
		LiveCommentDeleteReq other = (LiveCommentDeleteReq) obj;
		// Each field is compared null-safely, in the same order hashCode uses.
		return equals(userId, other.userId) 
				&& equals(liveId, other.liveId)
				&& equals(commentId, other.commentId);
	}

	@Override
	public int hashCode() {
		
		int result = hashCode;
		// For example, ids 1, 2 and 3 give 1, then 1*37+2 = 39, then 39*37+3 = 1446, which is
		// stored for later calls.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
			result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LiveCommentDeleteReq> {

		public Long userId;
		public Long liveId;
		public Long commentId;

		public Builder() {
		}

		/**
		 * A null source leaves all three ids null.
		 */
		public Builder(LiveCommentDeleteReq message) {
			
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.liveId = message.liveId;
			this.commentId = message.commentId;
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

		@Override
		public LiveCommentDeleteReq build() {
			
			// This throws if userId, liveId or commentId is null. A value of zero is not null, so
			// it passes.
			checkRequiredFields();
			return new LiveCommentDeleteReq(this);
		}
	}
}
