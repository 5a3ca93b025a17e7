/*
 * Wire protobuf response for a reply list, built in three levels. The outer message holds a
 * required state and msg plus an optional Result. Result holds a required totalCount and a
 * repeated list of ObjReply entries, and each ObjReply is one reply with fifteen required fields
 * covering sender, recipient, content and timing. Each level has a Builder whose build runs
 * checkRequiredFields before the private constructor. Each level also has equals and hashCode over
 * the same fields, with the hash cached in the Message base.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 回复列表返回结果
 */
public final class LiveCommentReplyListResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";


    /**
     * REQUIRED: Builder.build throws while state or msg is null; only the Builder path checks
     * this, not the public constructor.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Optional (no label): build accepts a null result, and hashCode then adds 0 for it.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Used only by build; the call to this(...) must come first, so setBuilder follows the field
     * assignments.
     */
    private LiveCommentReplyListResp(LiveCommentReplyListResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    public LiveCommentReplyListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LiveCommentReplyListResp)) {
            return false;
        }
        LiveCommentReplyListResp o = (LiveCommentReplyListResp) other;
        // Null-safe comparison per field through the base helper, kept in step with the fields
        // hashed below.
        return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero marks an uncomputed hash. Example: state 0, msg "" and result null sum to 0 at
        // every step, so 0 is stored and the work is redone on each call.
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Pending values live in public fields; nothing is validated until build, and the builder
     * keeps its values after building.
     */
    public static final class Builder extends Message.Builder<LiveCommentReplyListResp> {
        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Starts from an existing message's fields; a null message leaves all three null.
         */
        public Builder(LiveCommentReplyListResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }
        }

        public LiveCommentReplyListResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveCommentReplyListResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public LiveCommentReplyListResp.Builder result(Result result) {
            this.result = result;
            return this;
        }


        @Override
        public LiveCommentReplyListResp build() {
            // Fails before building if state or msg is unset; result may stay null.
            checkRequiredFields();
            return new LiveCommentReplyListResp(this);
        }
    }

    /**
     * Holds a total count next to the list of replies; nothing here ties totalCount to the size of
     * objReply.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_TOTALCOUNT = 0L;

        /**
         * Empty-list default paired by name with objReply; not applied by code in this class.
         */
        public static final List<ObjReply> DEFAULT_OBJREPLY = Collections.emptyList();


        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long totalCount;

        /**
         * REPEATED entries of ObjReply type; since the field is not REQUIRED, it is not among the
         * fields that build insists on.
         */
        @ProtoField(tag = 2, messageType = ObjReply.class, label = Message.Label.REPEATED)
        public final List<ObjReply> objReply;

        /**
         * Used only by Builder.build; setBuilder comes after the fields are set.
         */
        private Result(Builder builder) {
            this(builder.totalCount, builder.objReply);
            setBuilder(builder);
        }

        public Result(Long totalCount, List<ObjReply> objReply) {
            this.totalCount = totalCount;
            // The list goes through Wire's immutableCopyOf rather than being stored as passed,
            // unlike totalCount.
            this.objReply = immutableCopyOf(objReply);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Result)) {
                return false;
            }
            Result o = (Result) other;
            // The list comparison goes through List.equals, which matches entries in order using
            // each ObjReply.equals.
            return equals(totalCount, o.totalCount) && equals(objReply, o.objReply);
        }

        @Override
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = totalCount != null ? totalCount.hashCode() : 0;
                // A null list adds 1, the same as an empty List's hashCode, so null and empty
                // lists hash alike. Example: totalCount 2 with either gives 2*37+1 = 75.
                result = result * 37 + (objReply != null ? objReply.hashCode() : 1);
                this.hashCode = result;
            }
            return result;
        }

        /**
         * Public fields may also be assigned directly, which skips the checkForNulls step in the
         * objReply setter.
         */
        public static final class Builder extends Message.Builder<Result> {
            public Long totalCount;
            public List<ObjReply> objReply;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message != null) {
                    this.totalCount = message.totalCount;
                    // The list is taken through Wire's copyOf, while totalCount is assigned
                    // directly.
                    this.objReply = copyOf(message.objReply);
                }
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objReply(List<ObjReply> objReply) {
                // Wire's checkForNulls screens the list for null elements before it is kept.
                this.objReply = checkForNulls(objReply);
                return this;
            }


            @Override
            public Result build() {
                // Throws if totalCount is unset; objReply may be null or empty.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }


    /**
     * One reply entry. All fifteen fields are REQUIRED, so ObjReply.Builder.build throws unless
     * every one is set, while the public constructor accepts nulls.
     */
    public static final class ObjReply extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Zero and empty-string defaults, one per field by name; the class itself does not apply
         * them.
         */
        public static final Long DEFAULT_REPLYID = 0L;
        public static final Long DEFAULT_COMMENTID = 0L;
        public static final Long DEFAULT_FROMUSERID = 0L;
        public static final String DEFAULT_FROMAVATAR = "";
        public static final String DEFAULT_FROMNICKNAME = "";
        public static final Long DEFAULT_FROMLEVEL = 0L;
        public static final Long DEFAULT_TOUSERID = 0L;
        public static final String DEFAULT_TOAVATAR = "";
        public static final String DEFAULT_TONICKNAME = "";
        public static final Long DEFAULT_TOLEVEL = 0L;
        public static final Long DEFAULT_REPLYTYPE = 0L;
        public static final String DEFAULT_REPLYCONTENT = "";
        public static final Long DEFAULT_REPLYLENGTH = 0L;
        public static final Long DEFAULT_REPLYTIME = 0L;
        public static final Long DEFAULT_LASTREPLYID = 0L;


        /**
         * 回复id
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyId;

        /**
         * 所属评论ID
         */
        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long commentId;

        /**
         * 发出回复用户id
         */
        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long fromUserId;

        /**
         * 发出回复用户头像
         */
        @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String fromAvatar;

        /**
         * 发出回复用户昵称
         */
        @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String fromNickname;

        /**
         * 发出回复用户等级
         */
        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long fromLevel;

        /**
         * 回复用户id
         */
        @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long toUserId;

        /**
         * 回复用户头像
         */
        @ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String toAvatar;

        /**
         * 回复用户昵称
         */
        @ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String toNickname;

        /**
         * 回复用户等级
         */
        @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long toLevel;

        /**
         * 回复类型
         */
        @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyType;

        /**
         * 回复内容
         */
        @ProtoField(tag = 12, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String replyContent;

        /**
         * 回复内容长度
         */
        @ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyLength;

        /**
         * 回复时间
         */
        @ProtoField(tag = 14, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyTime;

        /**
         * 最后回复id
         */
        @ProtoField(tag = 15, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long lastReplyId;

        /**
         * Parameters follow tag order 1 to 15, and many share type Long or String, so arguments
         * passed in the wrong order still compile.
         */
        public ObjReply(Long replyId, Long commentId, Long fromUserId, String fromAvatar, String fromNickname, Long fromLevel, Long toUserId, String toAvatar, String toNickname, Long toLevel, Long replyType, String replyContent, Long replyLength, Long replyTime, Long lastReplyId) {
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
         * Reached only from build; this(...) must come first, so setBuilder follows it.
         */
        private ObjReply(Builder builder) {
            this(builder.replyId, builder.commentId, builder.fromUserId, builder.fromAvatar, builder.fromNickname, builder.fromLevel, builder.toUserId, builder.toAvatar, builder.toNickname, builder.toLevel, builder.replyType, builder.replyContent, builder.replyLength, builder.replyTime, builder.lastReplyId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof ObjReply)) {
                return false;
            }
            ObjReply o = (ObjReply) other;
            // Compares all fifteen fields null-safely; a field added here must also be added to
            // hashCode, to the Builder and to both constructors.
            return equals(replyId, o.replyId) && equals(commentId, o.commentId)
                    && equals(fromUserId, o.fromUserId) && equals(fromAvatar, o.fromAvatar)
                    && equals(fromNickname, o.fromNickname) && equals(fromLevel, o.fromLevel)
                    && equals(toUserId, o.toUserId) && equals(toAvatar, o.toAvatar)
                    && equals(toNickname, o.toNickname) && equals(toLevel, o.toLevel)
                    && equals(replyType, o.replyType) && equals(replyContent, o.replyContent)
                    && equals(replyLength, o.replyLength) && equals(replyTime, o.replyTime)
                    && equals(lastReplyId, o.lastReplyId);
        }

        @Override
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                // Fifteen-step sum with multiplier 37, where null fields add 0 and int overflow
                // just wraps. Because lastReplyId is added last without being multiplied, two
                // entries differing only there have hashes differing by exactly the difference of
                // that field's hash.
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
                this.hashCode = result;
            }
            return result;
        }

        /**
         * Pending values sit in public fields, set directly or through the chained setters below;
         * nothing is checked until build.
         */
        public static final class Builder extends Message.Builder<ObjReply> {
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

            public Builder() {
            }

            /**
             * Seeds all fifteen fields from an existing reply so it can be edited and rebuilt; a
             * null message leaves them null, which build would reject.
             */
            public Builder(ObjReply message) {
                super(message);
                if (message != null) {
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
            }

            public Builder replyId(Long replyId) {
                this.replyId = replyId;
                return this;
            }

            public Builder commentId(Long commentId) {
                this.commentId = commentId;
                return this;
            }

            public Builder fromUserId(Long fromUserId) {
                this.fromUserId = fromUserId;
                return this;
            }

            public Builder fromAvatar(String fromAvatar) {
                this.fromAvatar = fromAvatar;
                return this;
            }

            public Builder fromNickname(String fromNickname) {
                this.fromNickname = fromNickname;
                return this;
            }

            public Builder fromLevel(Long fromLevel) {
                this.fromLevel = fromLevel;
                return this;
            }

            public Builder toUserId(Long toUserId) {
                this.toUserId = toUserId;
                return this;
            }

            public Builder toAvatar(String toAvatar) {
                this.toAvatar = toAvatar;
                return this;
            }

            public Builder toNickname(String toNickname) {
                this.toNickname = toNickname;
                return this;
            }

            public Builder toLevel(Long toLevel) {
                this.toLevel = toLevel;
                return this;
            }

            public Builder replyType(Long replyType) {
                this.replyType = replyType;
                return this;
            }

            public Builder replyContent(String replyContent) {
                this.replyContent = replyContent;
                return this;
            }

            public Builder replyLength(Long replyLength) {
                this.replyLength = replyLength;
                return this;
            }

            public Builder replyTime(Long replyTime) {
                this.replyTime = replyTime;
                return this;
            }

            public Builder lastReplyId(Long lastReplyId) {
                this.lastReplyId = lastReplyId;
                return this;
            }


            @Override
            public ObjReply build() {
                // Throws before construction if any of the fifteen REQUIRED fields is still null.
                checkRequiredFields();
                return new ObjReply(this);
            }
        }
    }
}
