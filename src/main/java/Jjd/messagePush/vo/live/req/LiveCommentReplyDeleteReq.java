/*
 * Carries the four 64-bit ids that name one reply to delete, as an immutable protobuf message for
 * the Wire runtime. Callers fill a Builder, and build() runs the required-field check. The private
 * constructor then copies the fields and, through setBuilder, any unknown fields. equals and
 * hashCode compare field by field, and hashCode caches its result.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveCommentReplyDeleteReq extends Message {
    private static final long serialVersionUID = 0;
    /**
     * Wire-style defaults; neither constructor substitutes them, so a field given null stays null.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEID = Long.valueOf(0);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0);
    public static final Long DEFAULT_REPLYID = Long.valueOf(0);
    /**
     * All four fields are REQUIRED, so build() fails if any is null; the tag numbers fix the
     * encoding and must match the peer's schema.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long liveId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
	public final Long commentId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
    public final Long replyId;
    
    private LiveCommentReplyDeleteReq(Builder builder) {
    	this(builder.userId, builder.liveId, builder.commentId, builder.replyId);
        setBuilder(builder);
    }
    
    public LiveCommentReplyDeleteReq(Long userId, Long liveId, Long commentId, Long replyId) {
    	this.userId = userId;
        this.liveId = liveId;
        this.commentId = commentId;
        this.replyId = replyId;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LiveCommentReplyDeleteReq)) return false;
        LiveCommentReplyDeleteReq livereplydeletereq = (LiveCommentReplyDeleteReq) obj;
        return equals(userId, livereplydeletereq.userId) && equals(liveId, livereplydeletereq.liveId) && equals(commentId, livereplydeletereq.commentId) && equals(replyId, livereplydeletereq.replyId);
    }
    
    @Override
    public int hashCode() {
        // A cached 0 means not yet computed. For userId 1, liveId 2, commentId 3 and replyId 4 the
        // Long hashes are 1 to 4, so the result is ((1*37+2)*37+3)*37+4 = 53506.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
            result = result * 37 + (replyId != null ? replyId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<LiveCommentReplyDeleteReq> {
        public Long userId;
        public Long liveId;
        public Long commentId;
        public Long replyId;
        public Builder() {}
        public Builder(LiveCommentReplyDeleteReq livereplydeletereq) {
            super(livereplydeletereq);
            // A null source leaves all fields null, so each setter must then be called before
            // build() will succeed.
            if (livereplydeletereq == null) return;
            this.userId = livereplydeletereq.userId;
            this.liveId = livereplydeletereq.liveId;
            this.commentId = livereplydeletereq.commentId;
            this.replyId = livereplydeletereq.replyId;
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
        public Builder replyId(Long replyId) {
        	this.replyId = replyId;
        	return this;
        }
        @Override
        public LiveCommentReplyDeleteReq build() {
            // Throws IllegalStateException naming any required field still null.
            checkRequiredFields();
            return new LiveCommentReplyDeleteReq(this);
        }
    }
}
