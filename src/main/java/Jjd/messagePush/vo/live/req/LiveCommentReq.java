/*
 * Carries one new comment on a live session, as an immutable Wire protobuf message: user and live
 * ids, a 64-bit commentType, the comment text and a 64-bit commentLength. Values enter through a
 * Builder whose build() enforces that all five are set. The private constructor copies them along
 * with the builder's unknown fields. equals and hashCode take all five fields into account, and
 * hashCode memoises its value.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveCommentReq extends Message {
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_USERID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEID = Long.valueOf(0);
    public static final Long DEFAULT_COMMENTTYPE = Long.valueOf(0);
    /**
     * commentLength is a separate field; nothing here derives it from comment or checks that the
     * two agree.
     */
    public static final String DEFAULT_COMMENT = "";
    public static final Long DEFAULT_COMMENTLENGTH = Long.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long liveId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
	public final Long commentType;
    /**
     * Protobuf encodes STRING fields as UTF-8; REQUIRED means build() rejects a null comment.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
    public final String comment;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
    public final Long commentLength;

    
    private LiveCommentReq(Builder builder) {
    	this(builder.userId, builder.liveId, builder.commentType, builder.comment, builder.commentLength);
        // setBuilder must follow the field copy; it attaches only unknown fields, not the five
        // declared ones.
        setBuilder(builder);
    }
    public LiveCommentReq(Long userId, Long liveId, Long commentType, String comment, Long commentLength) {
    	this.userId = userId;
		this.liveId = liveId;
		this.commentType = commentType;
        this.comment = comment;
        this.commentLength = commentLength;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LiveCommentReq)) return false;
        LiveCommentReq livecommentreq = (LiveCommentReq) obj;
        // Message.equals(Object, Object) is null-safe, so two messages whose comment is null
        // compare equal on that field.
        return equals(userId, livecommentreq.userId) && equals(liveId, livecommentreq.liveId) &&
        		equals(commentType, livecommentreq.commentType) && equals(comment, livecommentreq.comment) && equals(commentLength, livecommentreq.commentLength);
    }
    @Override
    public int hashCode() {
        int result = hashCode;
        // Each field is folded in as result*37 + hash, with null counting as 0. A message whose
        // hash really is 0 is recomputed on every call, because 0 marks an empty cache.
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
    
    public static final class Builder extends Message.Builder<LiveCommentReq> {
        public Long userId;
        public Long liveId;
        public Long commentType;
        public String comment;
        public Long commentLength;
        public Builder() {}
        public Builder(LiveCommentReq livecommentreq) {
            super(livecommentreq);
            // A null source yields an empty builder.
            if (livecommentreq == null) return;
            this.userId = livecommentreq.userId;
            this.liveId = livecommentreq.liveId;
            this.commentType = livecommentreq.commentType;
            this.comment = livecommentreq.comment;
            this.commentLength = livecommentreq.commentLength;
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
        public LiveCommentReq build() {
            // Throws IllegalStateException listing any of the five fields still null.
            checkRequiredFields();
            return new LiveCommentReq(this);
        }
    }
}
