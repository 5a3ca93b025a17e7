/*
 * Defines immutable Wire protocol-buffer messages for a response that carries a numeric state, a
 * text message and an optional result. The result holds a total count and a list of comments, and
 * each comment holds a list of replies, giving four nested message types. Each type has a public
 * constructor that takes every field in order, and a nested Builder whose setters fill public
 * fields. The Builder's build() checks required fields and then hands itself to a private
 * constructor, which records it through setBuilder. equals compares every field, and hashCode
 * caches its value in the hashCode field inherited from Message.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Outermost message. state and msg are required and result is optional, so build() succeeds with
 * no Result attached and the result field is then null.
 */
public final class LiveCommentListResp extends Message
{
    
    /**
     * None of the constructors here applies these DEFAULT_ constants. A field that is never set
     * stays null in both the builder and the message, so readers must handle null themselves
     * rather than expect the default.
     */
    public static final String DEFAULT_MSG = "";
    
    private static final long serialVersionUID = 0L;
    
    public static final Long DEFAULT_STATE = Long.valueOf(0L);
    
    /**
     * Required INT64 at tag 1. build() refuses to finish while this is null. The public
     * constructor does no such check, so a message made through it directly can still hold null
     * here.
     */
    @ProtoField(tag = 1, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
    public final Long state;
    
    @ProtoField(tag = 2, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
    public final String msg;
    
    /**
     * There is no label or type on this annotation, so it takes the annotation's defaults. It is
     * not among the required fields that checkRequiredFields enforces.
     */
    @ProtoField(tag = 3)
    public final LiveCommentListResp.Result result;
    
    /**
     * Stores the arguments exactly as given, with no required-field check. result keeps the very
     * instance passed in. No builder is recorded on this path.
     */
    public LiveCommentListResp(Long state, String msg, LiveCommentListResp.Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }
    
    /**
     * Only Builder.build() reaches this, after checkRequiredFields has passed. It forwards the
     * builder's current values to the public constructor, then setBuilder lets the Message base
     * take over what the builder carries beyond the declared fields.
     */
    private LiveCommentListResp(LiveCommentListResp.Builder builder)
    {
        this(builder.state,
                builder.msg,
                builder.result);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other)
    {
        // Identity shortcut: a message always equals itself, so no fields are compared.
        if(other == this)
        {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing on
        // the cast below.
        if(!(other instanceof LiveCommentListResp))
        {
            return false;
        }
        LiveCommentListResp o = (LiveCommentListResp)other;
        // The inherited two-argument equals helper treats two nulls as equal. A message with msg
        // unset therefore equals another with msg unset, provided state and result also match.
        return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
    }
    
    @Override
    public int hashCode()
    {
        // hashCode is the cached field inherited from Message, and 0 means "not yet computed". A
        // message whose fields really hash to 0 simply recomputes on every call and gets the same
        // answer each time.
        int result = hashCode;
        if(result == 0)
        {
            // Fields are folded in with multiplier 37 in declaration order. For example, state=1L
            // with msg and result null gives 1, then 1*37+0=37, then 37*37+0=1369.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    /**
     * Holds the total count and the list of comments. totalCount is required, and objComment is
     * repeated, so an empty list is acceptable.
     */
    public static final class Result extends Message
    {
        
        private static final long serialVersionUID = 0L;
        
        public static final Long DEFAULT_TOTALCOUNT = Long.valueOf(0L);
        
        /**
         * Shared empty list declared for objComment. Like the other DEFAULT_ constants, no
         * constructor in this class applies it.
         */
        public static final List<LiveCommentListResp.ObjComment> DEFAULT_OBJCOMMENT = Collections.emptyList();
        
        @ProtoField(tag = 1, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long totalCount;
        
        /**
         * Repeated field at tag 2 whose elements are ObjComment messages, named by messageType so
         * the Wire runtime knows the element type.
         */
        @ProtoField(tag = 2, label = com.squareup.wire.Message.Label.REPEATED, messageType = ObjComment.class)
        public final List<LiveCommentListResp.ObjComment> objComment;
        
        public Result(Long totalCount, List<LiveCommentListResp.ObjComment> objComment)
        {
            this.totalCount = totalCount;
            // The list goes through immutableCopyOf instead of being stored directly, so the
            // message does not hold the caller's list object as its field.
            this.objComment = immutableCopyOf(objComment);
        }
        
        private Result(LiveCommentListResp.Result.Builder builder)
        {
            this(builder.totalCount,
                    builder.objComment);
            setBuilder(builder);
        }
        
        @Override
        public boolean equals(Object other)
        {
            if(other == this)
            {
                return true;
            }
            if(!(other instanceof LiveCommentListResp.Result))
            {
                return false;
            }
            LiveCommentListResp.Result o = (LiveCommentListResp.Result)other;
            // Lists compare element by element in order under the List contract. The same comments
            // in a different order make two Results unequal.
            return equals(totalCount, o.totalCount) && equals(objComment, o.objComment);
        }
        
        @Override
        public int hashCode()
        {
            int result = hashCode;
            if(result == 0)
            {
                // With totalCount=5L and an empty list: 5, then 5*37+1=186, because an empty List
                // hashes to 1. A null list also adds 1 here, not 0 as the scalar fields do.
                result = totalCount != null ? totalCount.hashCode() : 0;
                result = result * 37 + (objComment != null ? objComment.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }
        
        /**
         * Mutable collector for Result. Its public fields can be assigned directly or through the
         * chained setters, and build() turns them into an immutable Result.
         */
        public static final class Builder extends Message.Builder<LiveCommentListResp.Result>
        {
            public Long totalCount;
            
            public List<LiveCommentListResp.ObjComment> objComment;
            
            public Builder()
            {
            }
            
            /**
             * Seeds a builder from an existing Result so a changed copy can be built.
             * super(message) runs first so the base builder can take over what it keeps from the
             * message.
             */
            public Builder(LiveCommentListResp.Result message)
            {
                super(message);
                // A null source gives an empty builder, the same as the no-argument constructor,
                // rather than throwing.
                if(message == null)
                {
                    return;
                }
                this.totalCount = message.totalCount;
                // The list is taken through copyOf, so later edits to this builder's list do not
                // act on the source message's list object.
                this.objComment = copyOf(message.objComment);
            }
            
            public LiveCommentListResp.Result.Builder totalCount(Long totalCount)
            {
                this.totalCount = totalCount;
                return this;
            }
            
            /**
             * checkForNulls screens the list for null elements at the moment it is set, so a bad
             * element shows up at this call rather than later. Passing null for the whole list is
             * a separate case.
             */
            public LiveCommentListResp.Result.Builder objComment(List<LiveCommentListResp.ObjComment> objComment)
            {
                this.objComment = checkForNulls(objComment);
                return this;
            }
            
            @Override
            public LiveCommentListResp.Result build()
            {
                // Fails when totalCount is null. objComment is repeated, not required, so leaving
                // it unset does not stop the build.
                checkRequiredFields();
                return new LiveCommentListResp.Result(this);
            }
            
        }
        
    }
    
    /**
     * One comment entry: nine required scalar fields, a repeated list of replies at tag 10, and a
     * required replyCount at tag 11. That makes ten required fields in all.
     */
    public static final class ObjComment extends Message
    {
        
        public static final String DEFAULT_COMMENT = "";
        
        public static final String DEFAULT_AVATAR = "";
        
        public static final String DEFAULT_NICKNAME = "";
        
        private static final long serialVersionUID = 0L;
        
        public static final Long DEFAULT_USERID = Long.valueOf(0L);
        
        public static final Long DEFAULT_LEVEL = Long.valueOf(0L);
        
        public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
        
        public static final Long DEFAULT_COMMENTTYPE = Long.valueOf(0L);
        
        public static final Long DEFAULT_COMMENTLENGTH = Long.valueOf(0L);
        
        public static final Long DEFAULT_COMMENTTIME = Long.valueOf(0L);
        
        public static final List<LiveCommentListResp.ObjReply> DEFAULT_OBJREPLY =
                Collections.emptyList();
        
        public static final Long DEFAULT_REPLYCOUNT = Long.valueOf(0L);
        
        @ProtoField(tag = 1, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long userId;
        
        @ProtoField(tag = 2, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String avatar;
        
        @ProtoField(tag = 3, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String nickname;
        
        @ProtoField(tag = 4, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long level;
        
        @ProtoField(tag = 5, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long commentId;
        
        @ProtoField(tag = 6, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long commentType;
        
        @ProtoField(tag = 7, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String comment;
        
        @ProtoField(tag = 8, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long commentLength;
        
        @ProtoField(tag = 9, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long commentTime;
        
        /**
         * Nothing in this class ties replyCount to the size of this list. The two are set
         * independently, and build() checks neither against the other.
         */
        @ProtoField(tag = 10, label = com.squareup.wire.Message.Label.REPEATED, messageType = ObjReply.class)
        public final List<LiveCommentListResp.ObjReply> objReply;
        
        @ProtoField(tag = 11, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long replyCount;
        
        /**
         * Parameters are positional, and several Long and String parameters sit next to each
         * other. Swapping, say, commentId and commentType still compiles, so call sites must
         * follow this exact order.
         */
        public ObjComment(Long userId,
                String avatar,
                String nickname,
                Long level,
                Long commentId,
                Long commentType,
                String comment,
                Long commentLength,
                Long commentTime,
                List<LiveCommentListResp.ObjReply> objReply,
                Long replyCount)
        {
            this.userId = userId;
            this.avatar = avatar;
            this.nickname = nickname;
            this.level = level;
            this.commentId = commentId;
            this.commentType = commentType;
            this.comment = comment;
            this.commentLength = commentLength;
            this.commentTime = commentTime;
            // Of the eleven fields, only objReply goes through immutableCopyOf. Every other
            // argument is stored as given.
            this.objReply = immutableCopyOf(objReply);
            this.replyCount = replyCount;
        }
        
        private ObjComment(LiveCommentListResp.ObjComment.Builder builder)
        {
            // Arguments must stay in the public constructor's order. A reordering here would
            // silently move values between fields of the same type.
            this(builder.userId,
                    builder.avatar,
                    builder.nickname,
                    builder.level,
                    builder.commentId,
                    builder.commentType,
                    builder.comment,
                    builder.commentLength,
                    builder.commentTime,
                    builder.objReply,
                    builder.replyCount);
            setBuilder(builder);
        }
        
        @Override
        public boolean equals(Object other)
        {
            if(other == this)
            {
                return true;
            }
            if(!(other instanceof LiveCommentListResp.ObjComment))
            {
                return false;
            }
            LiveCommentListResp.ObjComment o = (LiveCommentListResp.ObjComment)other;
            // && stops at the first field that differs. Each field, including the reply list,
            // compares through the null-aware helper, so nulls on both sides count as equal.
            return equals(userId, o.userId)
                    && equals(avatar, o.avatar)
                    && equals(nickname, o.nickname)
                    && equals(level, o.level)
                    && equals(commentId, o.commentId)
                    && equals(commentType, o.commentType)
                    && equals(comment, o.comment)
                    && equals(commentLength, o.commentLength)
                    && equals(commentTime, o.commentTime)
                    && equals(objReply, o.objReply)
                    && equals(replyCount, o.replyCount);
        }
        
        @Override
        public int hashCode()
        {
            int result = hashCode;
            if(result == 0)
            {
                // Same 37-multiplier fold as the outer message, over all eleven fields in
                // declaration order. Reordering these lines changes hash values, though equal
                // messages still hash alike.
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
                result = result * 37 + (commentType != null ? commentType.hashCode() : 0);
                result = result * 37 + (comment != null ? comment.hashCode() : 0);
                result = result * 37 + (commentLength != null ? commentLength.hashCode() : 0);
                result = result * 37 + (commentTime != null ? commentTime.hashCode() : 0);
                // A null reply list adds 1 rather than 0, matching how Result treats its list.
                result = result * 37 + (objReply != null ? objReply.hashCode() : 1);
                result = result * 37 + (replyCount != null ? replyCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }
        
        /**
         * Builder for ObjComment. Every setter except objReply stores its argument without any
         * check, so a null from a setter is only caught when build() runs.
         */
        public static final class Builder extends Message.Builder<LiveCommentListResp.ObjComment>
        {
            public Long userId;
            
            public String avatar;
            
            public String nickname;
            
            public Long level;
            
            public Long commentId;
            
            public Long commentType;
            
            public String comment;
            
            public Long commentLength;
            
            public Long commentTime;
            
            public List<LiveCommentListResp.ObjReply> objReply;
            
            public Long replyCount;
            
            public Builder()
            {
            }
            
            /**
             * The copy constructor takes each field from the source message, and the reply list
             * goes through copyOf. A null source leaves every field null.
             */
            public Builder(LiveCommentListResp.ObjComment message)
            {
                super(message);
                if(message == null)
                {
                    return;
                }
                this.userId = message.userId;
                this.avatar = message.avatar;
                this.nickname = message.nickname;
                this.level = message.level;
                this.commentId = message.commentId;
                this.commentType = message.commentType;
                this.comment = message.comment;
                this.commentLength = message.commentLength;
                this.commentTime = message.commentTime;
                this.objReply = copyOf(message.objReply);
                this.replyCount = message.replyCount;
            }
            
            public LiveCommentListResp.ObjComment.Builder userId(Long userId)
            {
                this.userId = userId;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder avatar(String avatar)
            {
                this.avatar = avatar;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder nickname(String nickname)
            {
                this.nickname = nickname;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder level(Long level)
            {
                this.level = level;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder commentId(Long commentId)
            {
                this.commentId = commentId;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder commentType(Long commentType)
            {
                this.commentType = commentType;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder comment(String comment)
            {
                this.comment = comment;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder commentLength(Long commentLength)
            {
                this.commentLength = commentLength;
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder commentTime(Long commentTime)
            {
                this.commentTime = commentTime;
                return this;
            }
            
            /**
             * This is the only ObjComment setter that screens its argument. checkForNulls looks
             * for null reply elements before the list is kept.
             */
            public LiveCommentListResp.ObjComment.Builder objReply(List<LiveCommentListResp.ObjReply> objReply)
            {
                this.objReply = checkForNulls(objReply);
                return this;
            }
            
            public LiveCommentListResp.ObjComment.Builder replyCount(Long replyCount)
            {
                this.replyCount = replyCount;
                return this;
            }
            
            @Override
            public LiveCommentListResp.ObjComment build()
            {
                // Throws if any of the ten required fields is still null. objReply may stay unset
                // because it is repeated.
                checkRequiredFields();
                return new LiveCommentListResp.ObjComment(this);
            }
            
        }
        
    }
    
    /**
     * One reply entry. All fifteen fields are required scalars and there is no nested list, so
     * equals and hashCode never touch a collection here.
     */
    public static final class ObjReply extends Message
    {
        
        public static final String DEFAULT_FROMAVATAR = "";
        
        public static final String DEFAULT_FROMNICKNAME = "";
        
        public static final String DEFAULT_TOAVATAR = "";
        
        public static final String DEFAULT_TONICKNAME = "";
        
        public static final String DEFAULT_REPLYCONTENT = "";
        
        private static final long serialVersionUID = 0L;
        
        public static final Long DEFAULT_REPLYID = Long.valueOf(0L);
        
        public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);
        
        public static final Long DEFAULT_FROMUSERID = Long.valueOf(0L);
        
        public static final Long DEFAULT_FROMLEVEL = Long.valueOf(0L);
        
        public static final Long DEFAULT_TOUSERID = Long.valueOf(0L);
        
        public static final Long DEFAULT_TOLEVEL = Long.valueOf(0L);
        
        public static final Long DEFAULT_REPLYTYPE = Long.valueOf(0L);
        
        public static final Long DEFAULT_REPLYLENGTH = Long.valueOf(0L);
        
        public static final Long DEFAULT_REPLYTIME = Long.valueOf(0L);
        
        public static final Long DEFAULT_LASTREPLYID = Long.valueOf(0L);
        
        @ProtoField(tag = 1, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long replyId;
        
        @ProtoField(tag = 2, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long commentId;
        
        @ProtoField(tag = 3, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long fromUserId;
        
        @ProtoField(tag = 4, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String fromAvatar;
        
        @ProtoField(tag = 5, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String fromNickname;
        
        @ProtoField(tag = 6, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long fromLevel;
        
        @ProtoField(tag = 7, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long toUserId;
        
        @ProtoField(tag = 8, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String toAvatar;
        
        @ProtoField(tag = 9, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String toNickname;
        
        @ProtoField(tag = 10, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long toLevel;
        
        @ProtoField(tag = 11, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long replyType;
        
        @ProtoField(tag = 12, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.STRING)
        public final String replyContent;
        
        @ProtoField(tag = 13, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long replyLength;
        
        @ProtoField(tag = 14, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long replyTime;
        
        @ProtoField(tag = 15, label = com.squareup.wire.Message.Label.REQUIRED, type = Message.Datatype.INT64)
        public final Long lastReplyId;
        
        /**
         * Fifteen positional parameters, eleven of them Long. The compiler catches no mix-up among
         * the Long values, so order at call sites matters.
         */
        public ObjReply(Long replyId,
                Long commentId,
                Long fromUserId,
                String fromAvatar,
                String fromNickname,
                Long fromLevel,
                Long toUserId,
                String toAvatar,
                String toNickname,
                Long toLevel,
                Long replyType,
                String replyContent,
                Long replyLength,
                Long replyTime,
                Long lastReplyId)
        {
            // Every argument is stored unchanged. There is no copying and no null check, since
            // this type has no list to wrap.
            this.replyId = replyId;
            this.commentId = commentId;
            this.fromUserId = fromUserId;
            this.fromAvatar = fromAvatar;
            this.fromNickname = fromNickname;
            this.fromLevel = fromLevel;
            this.toUserId = toUserId;
            this.toAvatar = toAvatar;
            this.toNickname = toNickname;
            this.toLevel = toLevel;
            this.replyType = replyType;
            this.replyContent = replyContent;
            this.replyLength = replyLength;
            this.replyTime = replyTime;
            this.lastReplyId = lastReplyId;
        }
        
        /**
         * Forwards the builder's fields in constructor order, then setBuilder hands the builder to
         * the Message base.
         */
        private ObjReply(LiveCommentListResp.ObjReply.Builder builder)
        {
            this(builder.replyId,
                    builder.commentId,
                    builder.fromUserId,
                    builder.fromAvatar,
                    builder.fromNickname,
                    builder.fromLevel,
                    builder.toUserId,
                    builder.toAvatar,
                    builder.toNickname,
                    builder.toLevel,
                    builder.replyType,
                    builder.replyContent,
                    builder.replyLength,
                    builder.replyTime,
                    builder.lastReplyId);
            setBuilder(builder);
        }
        
        @Override
        public boolean equals(Object other)
        {
            if(other == this)
            {
                return true;
            }
            if(!(other instanceof LiveCommentListResp.ObjReply))
            {
                return false;
            }
            LiveCommentListResp.ObjReply o = (LiveCommentListResp.ObjReply)other;
            // Compares all fifteen fields in declaration order, stopping at the first mismatch.
            // Null on both sides counts as equal.
            return equals(replyId, o.replyId)
                    && equals(commentId, o.commentId)
                    && equals(fromUserId, o.fromUserId)
                    && equals(fromAvatar, o.fromAvatar)
                    && equals(fromNickname, o.fromNickname)
                    && equals(fromLevel, o.fromLevel)
                    && equals(toUserId, o.toUserId)
                    && equals(toAvatar, o.toAvatar)
                    && equals(toNickname, o.toNickname)
                    && equals(toLevel, o.toLevel)
                    && equals(replyType, o.replyType)
                    && equals(replyContent, o.replyContent)
                    && equals(replyLength, o.replyLength)
                    && equals(replyTime, o.replyTime)
                    && equals(lastReplyId, o.lastReplyId);
        }
        
        @Override
        public int hashCode()
        {
            int result = hashCode;
            if(result == 0)
            {
                // Fifteen-step fold with multiplier 37. The result is cached in the inherited
                // field exactly as in the other types here.
                result = replyId != null ? replyId.hashCode() : 0;
                result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
                result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
                result = result * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
                result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
                result = result * 37 + (fromLevel != null ? fromLevel.hashCode() : 0);
                result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
                result = result * 37 + (toAvatar != null ? toAvatar.hashCode() : 0);
                result = result * 37 + (toNickname != null ? toNickname.hashCode() : 0);
                result = result * 37 + (toLevel != null ? toLevel.hashCode() : 0);
                result = result * 37 + (replyType != null ? replyType.hashCode() : 0);
                result = result * 37 + (replyContent != null ? replyContent.hashCode() : 0);
                result = result * 37 + (replyLength != null ? replyLength.hashCode() : 0);
                result = result * 37 + (replyTime != null ? replyTime.hashCode() : 0);
                result = result * 37 + (lastReplyId != null ? lastReplyId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }
        
        /**
         * Builder for ObjReply. Its setters all assign without checks, and build() is the single
         * point where missing fields are detected.
         */
        public static final class Builder extends Message.Builder<LiveCommentListResp.ObjReply>
        {
            public Long replyId;
            
            public Long commentId;
            
            public Long fromUserId;
            
            public String fromAvatar;
            
            public String fromNickname;
            
            public Long fromLevel;
            
            public Long toUserId;
            
            public String toAvatar;
            
            public String toNickname;
            
            public Long toLevel;
            
            public Long replyType;
            
            public String replyContent;
            
            public Long replyLength;
            
            public Long replyTime;
            
            public Long lastReplyId;
            
            public Builder()
            {
            }
            
            /**
             * When the source message is null, the builder is left with all fifteen fields null,
             * and build() will then throw.
             */
            public Builder(LiveCommentListResp.ObjReply message)
            {
                super(message);
                if(message == null)
                {
                    return;
                }
                this.replyId = message.replyId;
                this.commentId = message.commentId;
                this.fromUserId = message.fromUserId;
                this.fromAvatar = message.fromAvatar;
                this.fromNickname = message.fromNickname;
                this.fromLevel = message.fromLevel;
                this.toUserId = message.toUserId;
                this.toAvatar = message.toAvatar;
                this.toNickname = message.toNickname;
                this.toLevel = message.toLevel;
                this.replyType = message.replyType;
                this.replyContent = message.replyContent;
                this.replyLength = message.replyLength;
                this.replyTime = message.replyTime;
                this.lastReplyId = message.lastReplyId;
            }
            
            public LiveCommentListResp.ObjReply.Builder replyId(Long replyId)
            {
                this.replyId = replyId;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder commentId(Long commentId)
            {
                this.commentId = commentId;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder fromUserId(Long fromUserId)
            {
                this.fromUserId = fromUserId;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder fromAvatar(String fromAvatar)
            {
                this.fromAvatar = fromAvatar;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder fromNickname(String fromNickname)
            {
                this.fromNickname = fromNickname;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder fromLevel(Long fromLevel)
            {
                this.fromLevel = fromLevel;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder toUserId(Long toUserId)
            {
                this.toUserId = toUserId;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder toAvatar(String toAvatar)
            {
                this.toAvatar = toAvatar;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder toNickname(String toNickname)
            {
                this.toNickname = toNickname;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder toLevel(Long toLevel)
            {
                this.toLevel = toLevel;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder replyType(Long replyType)
            {
                this.replyType = replyType;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder replyContent(String replyContent)
            {
                this.replyContent = replyContent;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder replyLength(Long replyLength)
            {
                this.replyLength = replyLength;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder replyTime(Long replyTime)
            {
                this.replyTime = replyTime;
                return this;
            }
            
            public LiveCommentListResp.ObjReply.Builder lastReplyId(Long lastReplyId)
            {
                this.lastReplyId = lastReplyId;
                return this;
            }
            
            @Override
            public LiveCommentListResp.ObjReply build()
            {
                // Since every field is required, build() throws unless all fifteen have been given
                // a value.
                checkRequiredFields();
                return new LiveCommentListResp.ObjReply(this);
            }
            
        }
        
    }
    
    /**
     * Builder for the outer response. It carries the required state and msg and the optional
     * result.
     */
    public static final class Builder extends Message.Builder<LiveCommentListResp>
    {
        public Long state;
        
        public String msg;
        
        public LiveCommentListResp.Result result;
        
        public Builder()
        {
        }
        
        /**
         * Seeds from an existing response and keeps the same Result instance rather than building
         * a new one.
         */
        public Builder(LiveCommentListResp message)
        {
            super(message);
            if(message == null)
            {
                return;
            }
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }
        
        public LiveCommentListResp.Builder state(Long state)
        {
            this.state = state;
            return this;
        }
        
        public LiveCommentListResp.Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }
        
        /**
         * Takes an already built Result. This setter does not check that Result's required fields,
         * since its own build() has done that.
         */
        public LiveCommentListResp.Builder result(LiveCommentListResp.Result result)
        {
            this.result = result;
            return this;
        }
        
        @Override
        public LiveCommentListResp build()
        {
            // Only state and msg are enforced. A response with result left null still builds.
            checkRequiredFields();
            return new LiveCommentListResp(this);
        }
        
    }
    
}
