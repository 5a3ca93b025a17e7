/*
 * Carries a paged request for the replies under one comment, as an immutable Wire protobuf
 * message: three 64-bit ids plus 32-bit page and pageSize. A Builder collects the values, and
 * build() checks that all five required fields are set. The private constructor then copies them
 * and attaches the builder's unknown fields. equals and hashCode cover all five fields in
 * declaration order.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveCommentReplyListReq extends Message {
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_USERID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEID = Long.valueOf(0);
    public static final Long DEFAULT_COMMENTID = Long.valueOf(0);
    /**
     * The page defaults are 0 like the ids, but nothing here applies them or checks that page or
     * pageSize lies in any range; both constructors pass values through as given.
     */
    public static final Integer DEFAULT_PAGE = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long liveId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
	public final Long commentId;
    /**
     * page and pageSize use INT32 and the Integer type, unlike the INT64 ids; all five fields are
     * REQUIRED.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT32)
    public final Integer page;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT32)
    public final Integer pageSize;
    
    private LiveCommentReplyListReq(Builder builder) {
    	this(builder.userId, builder.liveId, builder.commentId, builder.page, builder.pageSize);
        // Attaches unknown fields the builder carried; it runs after this() has copied the
        // declared fields.
        setBuilder(builder);
    }
    /**
     * Direct construction skips the required-field check, so nulls pass through here.
     */
    public LiveCommentReplyListReq(Long userId, Long liveId, Long commentId, Integer page, Integer pageSize) {
    	this.userId = userId;
        this.liveId = liveId;
        this.commentId = commentId;
        this.page = page;
        this.pageSize = pageSize;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LiveCommentReplyListReq)) return false;
        LiveCommentReplyListReq livecommentreplylistreq = (LiveCommentReplyListReq) obj;
        return equals(userId, livecommentreplylistreq.userId) && equals(liveId, livecommentreplylistreq.liveId) && equals(commentId, livecommentreplylistreq.commentId) && equals(page, livecommentreplylistreq.page) && equals(pageSize, livecommentreplylistreq.pageSize);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        // Recomputes only while the cache is 0. For ids 1, 2, 3 with page 1 and pageSize 10, the
        // running value goes 1, 39, 1446, 53503, then 53503*37+10 = 1979621.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<LiveCommentReplyListReq> {
        public Long userId;
        public Long liveId;
        public Long commentId;
        public Integer page;
        public Integer pageSize;
        public Builder() {}
        public Builder(LiveCommentReplyListReq livecommentreplylistreq) {
            super(livecommentreplylistreq);
            // Copying from null leaves every field unset.
            if (livecommentreplylistreq == null) return;
            this.userId = livecommentreplylistreq.userId;
            this.liveId = livecommentreplylistreq.liveId;
            this.commentId = livecommentreplylistreq.commentId;
            this.page = livecommentreplylistreq.page;
            this.pageSize = livecommentreplylistreq.pageSize;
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
        public Builder page(Integer page) {
            this.page = page;
            return this;
        }
        public Builder pageSize(Integer pageSize) {
        	this.pageSize = pageSize;
        	return this;
        }
        @Override
        public LiveCommentReplyListReq build() {
            // Fails with IllegalStateException if any of the five fields is still null.
            checkRequiredFields();
            return new LiveCommentReplyListReq(this);
        }
    }
}
