/*
 * Defines the Wire protobuf response that carries a page of star-rated comments on an album. The
 * response holds a status code and message, then an optional Result with the request time, the
 * total count, the album name and picture, whether the requester ordered it, and the comment list.
 * Each ObjComment may nest an ObjCommentReply, which holds a reply count and a list of ObjReply
 * entries that link a sender to a recipient. Every message class has its own Builder: callers set
 * fields with chained setters and then call build(), which checks the REQUIRED fields before
 * handing itself to a private constructor. Instances keep final fields and cache their hash code
 * after the first computation.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 *系列评论列表
 */
public final class PayAlbumCommentListResp  extends Message {
    /**
     * 状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    /**
     * 消息
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * 列表内容
     */
    @ProtoField(tag = 3, type = Datatype.MESSAGE)
    public final PayAlbumCommentListResp.Result result;

    /**
     * The public constructor assigns the three values as given and runs no required-field check,
     * so it can create a response whose state or msg is null. Only Builder.build() enforces those
     * REQUIRED labels.
     */
    public PayAlbumCommentListResp(Long state, String msg, PayAlbumCommentListResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(), after checkRequiredFields() has passed. It forwards the
     * builder's current values through the public constructor, then passes the builder to
     * setBuilder.
     */
    private PayAlbumCommentListResp(PayAlbumCommentListResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the two required fields. The constructors never fall back to them: an unset
     * field stays null, so a reader that needs 0 or empty text must substitute the constant
     * itself.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    /**
     * The identity test comes first. The instanceof test also turns a null argument into false.
     * After that, the fields are compared pairwise with the inherited two-argument equals helper.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PayAlbumCommentListResp)) {
            return false;
        } else {
            PayAlbumCommentListResp resp = (PayAlbumCommentListResp)object;
            // Stops at the first differing field. The result is compared through Result.equals, so
            // equality reaches down through every nested comment and reply.
            return this.equals(this.state, resp.state) && this.equals(this.msg, resp.msg) && this.equals(this.result, resp.result);
        }
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field doubles as a cache, where 0 means not yet computed. All
        // fields are final, so the cached value stays valid. A message whose fields really hash to
        // 0 simply recomputes on each call.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Worked example: state 1 with msg and result null gives 1, then 1*37+0 = 37, then
            // 37*37+0 = 1369. A null field adds 0, so two messages that are equal because both
            // lack a value still hash alike.
            hashCode = this.state != null ? this.state.hashCode() : 0;
            hashCode = hashCode * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            hashCode = hashCode * 37 + (this.result != null ? this.result.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * One entry of Result.objComment. It records the author's id, nickname, avatar and level, then
     * the comment's id, text, time and star rating, plus an optional ObjCommentReply thread. Every
     * field except objCommentReply is REQUIRED, so build() fails unless all eight are set.
     */
    public static final class ObjComment extends Message {
        /**
         * 用户ID
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;
        /**
         * 昵称
         */
        @ProtoField(tag = 2, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;
        /**
         * 用户头像地址
         */
        @ProtoField(tag = 3, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;
        /**
         * 用户等级
         */
        @ProtoField(tag = 4, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;
        /**
         * 评论ID
         */
        @ProtoField(tag = 5, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long commentId;
        /**
         * 评论内容
         */
        @ProtoField(tag = 6, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String comment;
        /**
         * 评论时间
         */
        @ProtoField(tag = 7, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long commentTime;
        /**
         * 评论回复内容
         */
        @ProtoField(tag = 8, type = Datatype.MESSAGE)
        public final PayAlbumCommentListResp.ObjCommentReply objCommentReply;
        /**
         * 评论星级
         */
        @ProtoField(tag = 9, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long star;

        /**
         * Stores the nine values unchanged, nulls included. The reply thread is kept by reference.
         */
        public ObjComment(Long userId, String nickname, String avatar, Long level, Long commentId, String comment, Long commentTime, PayAlbumCommentListResp.ObjCommentReply objCommentReply, Long star) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.commentId = commentId;
            this.comment = comment;
            this.commentTime = commentTime;
            this.objCommentReply = objCommentReply;
            this.star = star;
        }

        /**
         * Private path from Builder.build(). The argument order must match the public constructor
         * exactly: most parameters are Long or String, so swapping, say, nickname and avatar would
         * still compile.
         */
        private ObjComment(PayAlbumCommentListResp.ObjComment.Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.commentId, builder.comment, builder.commentTime, builder.objCommentReply, builder.star);
            setBuilder(builder);
        }

        private static final long serialVersionUID = 0L;

        /**
         * As in the outer class, these constants describe the values a reader may assume for
         * absent fields. Nothing in this class assigns them.
         */
        public static final Long DEFAULT_USERID = 0L;

        public static final String DEFAULT_NICKNAME = "";

        public static final String DEFAULT_AVATAR = "";

        public static final Long DEFAULT_LEVEL = 0L;

        public static final Long DEFAULT_COMMENTID = 0L;

        public static final String DEFAULT_COMMENT = "";

        public static final Long DEFAULT_COMMENTTIME = 0L;

        public static final Long DEFAULT_STAR = 0L;

        /**
         * Compares fields in declaration order. The nested objCommentReply is compared through
         * ObjCommentReply.equals, which in turn compares its reply list.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof PayAlbumCommentListResp.ObjComment)) {
                return false;
            } else {
                PayAlbumCommentListResp.ObjComment comment = (PayAlbumCommentListResp.ObjComment)object;
                return this.equals(this.userId, comment.userId) && this.equals(this.nickname, comment.nickname) && this.equals(this.avatar, comment.avatar) && this.equals(this.level, comment.level) && this.equals(this.commentId, comment.commentId) && this.equals(this.comment, comment.comment) && this.equals(this.commentTime, comment.commentTime) && this.equals(this.objCommentReply, comment.objCommentReply) && this.equals(this.star, comment.star);
            }
        }

        @Override
        public int hashCode() {
            // Uses the same cached multiply-by-37 scheme as the outer message, over all nine
            // fields in declaration order. Reordering these lines changes every hash value.
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                hashCode = this.userId != null ? this.userId.hashCode() : 0;
                hashCode = hashCode * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
                hashCode = hashCode * 37 + (this.avatar != null ? this.avatar.hashCode() : 0);
                hashCode = hashCode * 37 + (this.level != null ? this.level.hashCode() : 0);
                hashCode = hashCode * 37 + (this.commentId != null ? this.commentId.hashCode() : 0);
                hashCode = hashCode * 37 + (this.comment != null ? this.comment.hashCode() : 0);
                hashCode = hashCode * 37 + (this.commentTime != null ? this.commentTime.hashCode() : 0);
                // A null reply thread contributes 0 here, whereas a null list inside
                // ObjCommentReply or Result contributes 1.
                hashCode = hashCode * 37 + (this.objCommentReply != null ? this.objCommentReply.hashCode() : 0);
                hashCode = hashCode * 37 + (this.star != null ? this.star.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        /**
         * Mutable holder for ObjComment values. Its public fields may be written directly or
         * through the chained setters, and nothing is validated until build().
         */
        public static final class Builder extends Message.Builder<PayAlbumCommentListResp.ObjComment> {
            public Long userId;

            public String nickname;

            public String avatar;

            public Long level;

            public Long commentId;

            public String comment;

            public Long commentTime;

            public PayAlbumCommentListResp.ObjCommentReply objCommentReply;

            public Long star;

            public Builder() {
            }

            /**
             * Copy constructor for deriving a modified comment. It passes the message to the base
             * builder and then copies every field. A null message leaves all fields null, the same
             * as the no-argument constructor.
             */
            public Builder(PayAlbumCommentListResp.ObjComment message) {
                super(message);
                if (message != null) {
                    this.userId = message.userId;
                    this.nickname = message.nickname;
                    this.avatar = message.avatar;
                    this.level = message.level;
                    this.commentId = message.commentId;
                    this.comment = message.comment;
                    this.commentTime = message.commentTime;
                    // The nested reply thread is assigned by reference, so the builder and the
                    // source message point to the same ObjCommentReply instance.
                    this.objCommentReply = message.objCommentReply;
                    this.star = message.star;
                }
            }

            /**
             * Each setter stores its argument, null included, and returns this so that calls can
             * be chained ahead of a final build().
             */
            public PayAlbumCommentListResp.ObjComment.Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder level(Long level) {
                this.level = level;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder commentId(Long commentId) {
                this.commentId = commentId;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder comment(String comment) {
                this.comment = comment;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder commentTime(Long commentTime) {
                this.commentTime = commentTime;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder objCommentReply(PayAlbumCommentListResp.ObjCommentReply objCommentReply) {
                this.objCommentReply = objCommentReply;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment.Builder star(Long star) {
                this.star = star;
                return this;
            }

            public PayAlbumCommentListResp.ObjComment build() {
                // checkRequiredFields() throws if any REQUIRED field is still null. Here that
                // means any field except objCommentReply, so no ObjComment is returned without an
                // id, text, time or star.
                checkRequiredFields();
                return new PayAlbumCommentListResp.ObjComment(this);
            }
        }
    }

    /**
     * One reply inside a comment thread, addressed from one user to another. Each side carries an
     * id, nickname, avatar and level, followed by the reply's id, text, time and lastReplyId. All
     * twelve fields are REQUIRED. The ProtoField tag numbers are the wire field numbers, so
     * renumbering them breaks decoding by peers that use the same schema.
     */
    public static final class ObjReply extends Message {
        /**
         * 评论者用户ID
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long fromUserId;
        /**
         * 评论者昵称
         */
        @ProtoField(tag = 2, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String fromNickname;
        /**
         * 评论者头像地址
         */
        @ProtoField(tag = 3, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String fromAvatar;
        /**
         * 评论者等级
         */
        @ProtoField(tag = 4, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long fromLevel;
        /**
         * 被评论者用户ID
         */
        @ProtoField(tag = 5, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long toUserId;
        /**
         * 被评论者昵称
         */
        @ProtoField(tag = 6, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String toNickname;
        /**
         * 被评论者头像地址
         */
        @ProtoField(tag = 7, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String toAvatar;
        /**
         * 被评论者等级
         */
        @ProtoField(tag = 8, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long toLevel;
        /**
         * 回复ID
         */
        @ProtoField(tag = 9, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyId;
        /**
         * 回复内容
         */
        @ProtoField(tag = 10, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String replyContent;
        /**
         * 回复时间
         */
        @ProtoField(tag = 11, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyTime;
        /**
         * 上一条回复ID
         */
        @ProtoField(tag = 12, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long lastReplyId;

        /**
         * Most parameters are Long or String and alternate between the from side and the to side.
         * A transposed argument still compiles, so callers must follow this exact order.
         */
        public ObjReply(Long fromUserId, String fromNickname, String fromAvatar, Long fromLevel, Long toUserId, String toNickname, String toAvatar, Long toLevel, Long replyId, String replyContent, Long replyTime, Long lastReplyId) {
            this.fromUserId = fromUserId;
            this.fromNickname = fromNickname;
            this.fromAvatar = fromAvatar;
            this.fromLevel = fromLevel;
            this.toUserId = toUserId;
            this.toNickname = toNickname;
            this.toAvatar = toAvatar;
            this.toLevel = toLevel;
            this.replyId = replyId;
            this.replyContent = replyContent;
            this.replyTime = replyTime;
            this.lastReplyId = lastReplyId;
        }

        /**
         * Reached only from Builder.build(). It forwards the builder's twelve fields in the same
         * order as the public constructor.
         */
        private ObjReply(PayAlbumCommentListResp.ObjReply.Builder builder) {
            this(builder.fromUserId, builder.fromNickname, builder.fromAvatar, builder.fromLevel, builder.toUserId, builder.toNickname, builder.toAvatar, builder.toLevel, builder.replyId, builder.replyContent, builder.replyTime, builder.lastReplyId);
            setBuilder(builder);
        }

        private static final long serialVersionUID = 0L;

        /**
         * These twelve defaults mirror the fields one for one: 0 for ids, levels and times, and
         * empty text for names, avatars and content.
         */
        public static final Long DEFAULT_FROMUSERID = 0L;

        public static final String DEFAULT_FROMNICKNAME = "";

        public static final String DEFAULT_FROMAVATAR = "";

        public static final Long DEFAULT_FROMLEVEL = 0L;

        public static final Long DEFAULT_TOUSERID = 0L;

        public static final String DEFAULT_TONICKNAME = "";

        public static final String DEFAULT_TOAVATAR = "";

        public static final Long DEFAULT_TOLEVEL = 0L;

        public static final Long DEFAULT_REPLYID = 0L;

        public static final String DEFAULT_REPLYCONTENT = "";

        public static final Long DEFAULT_REPLYTIME = 0L;

        public static final Long DEFAULT_LASTREPLYID = 0L;

        /**
         * Compares all twelve fields and stops at the first mismatch. ObjReply has no nested
         * messages, so it is the leaf of the equality chain that starts in the outer response.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof PayAlbumCommentListResp.ObjReply)) {
                return false;
            } else {
                PayAlbumCommentListResp.ObjReply reply = (PayAlbumCommentListResp.ObjReply)object;
                return this.equals(this.fromUserId, reply.fromUserId) && this.equals(this.fromNickname, reply.fromNickname) && this.equals(this.fromAvatar, reply.fromAvatar) && this.equals(this.fromLevel, reply.fromLevel) && this.equals(this.toUserId, reply.toUserId) && this.equals(this.toNickname, reply.toNickname) && this.equals(this.toAvatar, reply.toAvatar) && this.equals(this.toLevel, reply.toLevel) && this.equals(this.replyId, reply.replyId) && this.equals(this.replyContent, reply.replyContent) && this.equals(this.replyTime, reply.replyTime) && this.equals(this.lastReplyId, reply.lastReplyId);
            }
        }

        @Override
        public int hashCode() {
            // Cached hash over twelve fields. Starting from fromUserId's hash, each later field
            // multiplies the running value by 37 and adds its own hash, or 0 when null. Int
            // overflow simply wraps around.
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                hashCode = this.fromUserId != null ? this.fromUserId.hashCode() : 0;
                hashCode = hashCode * 37 + (this.fromNickname != null ? this.fromNickname.hashCode() : 0);
                hashCode = hashCode * 37 + (this.fromAvatar != null ? this.fromAvatar.hashCode() : 0);
                hashCode = hashCode * 37 + (this.fromLevel != null ? this.fromLevel.hashCode() : 0);
                hashCode = hashCode * 37 + (this.toUserId != null ? this.toUserId.hashCode() : 0);
                hashCode = hashCode * 37 + (this.toNickname != null ? this.toNickname.hashCode() : 0);
                hashCode = hashCode * 37 + (this.toAvatar != null ? this.toAvatar.hashCode() : 0);
                hashCode = hashCode * 37 + (this.toLevel != null ? this.toLevel.hashCode() : 0);
                hashCode = hashCode * 37 + (this.replyId != null ? this.replyId.hashCode() : 0);
                hashCode = hashCode * 37 + (this.replyContent != null ? this.replyContent.hashCode() : 0);
                hashCode = hashCode * 37 + (this.replyTime != null ? this.replyTime.hashCode() : 0);
                hashCode = hashCode * 37 + (this.lastReplyId != null ? this.lastReplyId.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        /**
         * Builder for ObjReply. Because every field is REQUIRED, a reply builds only after all
         * twelve values have been given non-null values, through setters or direct field writes.
         */
        public static final class Builder extends Message.Builder<PayAlbumCommentListResp.ObjReply> {
            public Long fromUserId;

            public String fromNickname;

            public String fromAvatar;

            public Long fromLevel;

            public Long toUserId;

            public String toNickname;

            public String toAvatar;

            public Long toLevel;

            public Long replyId;

            public String replyContent;

            public Long replyTime;

            public Long lastReplyId;

            public Builder() {
            }

            /**
             * Copies all twelve fields from an existing reply so one value can be changed before
             * rebuilding. A null argument yields an empty builder.
             */
            public Builder(PayAlbumCommentListResp.ObjReply message) {
                super(message);
                if (message != null) {
                    this.fromUserId = message.fromUserId;
                    this.fromNickname = message.fromNickname;
                    this.fromAvatar = message.fromAvatar;
                    this.fromLevel = message.fromLevel;
                    this.toUserId = message.toUserId;
                    this.toNickname = message.toNickname;
                    this.toAvatar = message.toAvatar;
                    this.toLevel = message.toLevel;
                    this.replyId = message.replyId;
                    this.replyContent = message.replyContent;
                    this.replyTime = message.replyTime;
                    this.lastReplyId = message.lastReplyId;
                }
            }

            public PayAlbumCommentListResp.ObjReply.Builder fromUserId(Long fromUserId) {
                this.fromUserId = fromUserId;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder fromNickname(String fromNickname) {
                this.fromNickname = fromNickname;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder fromAvatar(String fromAvatar) {
                this.fromAvatar = fromAvatar;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder fromLevel(Long fromLevel) {
                this.fromLevel = fromLevel;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder toUserId(Long toUserId) {
                this.toUserId = toUserId;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder toNickname(String toNickname) {
                this.toNickname = toNickname;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder toAvatar(String toAvatar) {
                this.toAvatar = toAvatar;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder toLevel(Long toLevel) {
                this.toLevel = toLevel;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder replyId(Long replyId) {
                this.replyId = replyId;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder replyContent(String replyContent) {
                this.replyContent = replyContent;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder replyTime(Long replyTime) {
                this.replyTime = replyTime;
                return this;
            }

            public PayAlbumCommentListResp.ObjReply.Builder lastReplyId(Long lastReplyId) {
                this.lastReplyId = lastReplyId;
                return this;
            }

            /**
             * The check runs first, so a missing field surfaces as an exception here rather than
             * as a null inside an ObjReply.
             */
            public PayAlbumCommentListResp.ObjReply build() {
                checkRequiredFields();
                return new PayAlbumCommentListResp.ObjReply(this);
            }
        }
    }

    /**
     * The reply thread attached to one comment. totalCount is REQUIRED and objReply is REPEATED.
     * Nothing here ties totalCount to the list's actual size, so the two are set independently.
     */
    public static final class ObjCommentReply extends Message {
        /**
         * 评论回复条数
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long totalCount;
        /**
         * 回复列表
         */
        @ProtoField(tag = 2, messageType = PayAlbumCommentListResp.ObjReply.class, label = Message.Label.REPEATED)
        public final List<PayAlbumCommentListResp.ObjReply> objReply;

        public ObjCommentReply(Long totalCount, List<PayAlbumCommentListResp.ObjReply> objReply) {
            this.totalCount = totalCount;
            // The list is stored as the result of immutableCopyOf rather than as the caller's list
            // object.
            this.objReply = immutableCopyOf(objReply);
        }

        /**
         * Builder path: the builder's list reaches the public constructor, where it again goes
         * through immutableCopyOf.
         */
        private ObjCommentReply(PayAlbumCommentListResp.ObjCommentReply.Builder builder) {
            this(builder.totalCount, builder.objReply);
            setBuilder(builder);
        }

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_TOTALCOUNT = 0L;

        /**
         * Empty-list default for the repeated field. Collections.emptyList() cannot be modified,
         * so every reader can share this one instance.
         */
        public static final List<PayAlbumCommentListResp.ObjReply> DEFAULT_OBJREPLY = Collections.emptyList();

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof PayAlbumCommentListResp.ObjCommentReply)) {
                return false;
            } else {
                PayAlbumCommentListResp.ObjCommentReply reply = (PayAlbumCommentListResp.ObjCommentReply)object;
                // Equal only when the counts match and the reply lists compare equal, which
                // compares each ObjReply in turn.
                return this.equals(this.totalCount, reply.totalCount) && this.equals(this.objReply, reply.objReply);
            }
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                hashCode = this.totalCount != null ? this.totalCount.hashCode() : 0;
                // A null list adds 1 rather than 0. Example: totalCount 2 with a null objReply
                // gives 2*37+1 = 75.
                hashCode = hashCode * 37 + (this.objReply != null ? this.objReply.hashCode() : 1);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<PayAlbumCommentListResp.ObjCommentReply> {
            public Long totalCount;

            public List<PayAlbumCommentListResp.ObjReply> objReply;

            public Builder() {
            }

            /**
             * Copy constructor. totalCount is assigned directly, while the reply list goes through
             * copyOf. A null message leaves both fields null.
             */
            public Builder(PayAlbumCommentListResp.ObjCommentReply message) {
                super(message);
                if (message != null) {
                    this.totalCount = message.totalCount;
                    this.objReply = copyOf(message.objReply);
                }
            }

            public PayAlbumCommentListResp.ObjCommentReply.Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public PayAlbumCommentListResp.ObjCommentReply.Builder objReply(List<PayAlbumCommentListResp.ObjReply> objReply) {
                // The setter passes the list through checkForNulls, while the copy constructor
                // uses copyOf. Both paths still meet immutableCopyOf when the message is built.
                this.objReply = checkForNulls(objReply);
                return this;
            }

            /**
             * Only totalCount is REQUIRED here, so a thread with an unset or empty reply list
             * still builds.
             */
            public PayAlbumCommentListResp.ObjCommentReply build() {
                checkRequiredFields();
                return new PayAlbumCommentListResp.ObjCommentReply(this);
            }
        }
    }

    /**
     * Payload of the response. lastReqTime and totalCount are REQUIRED, and objComment is
     * REPEATED. The requester's userId, the isOrder flag, albumName and albumPic are optional and
     * may still be null after build().
     */
    public static final class Result extends Message {
        /**
         * 上次请求时间
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long lastReqTime;
        /**
         * 总评论条数
         */
        @ProtoField(tag = 2, type = Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long totalCount;
        /**
         * 评论列表
         */
        @ProtoField(tag = 3, messageType = PayAlbumCommentListResp.ObjComment.class, label = Message.Label.REPEATED)
        public final List<PayAlbumCommentListResp.ObjComment> objComment;
        /**
         * 请求评论人用户ID
         */
        @ProtoField(tag = 4, type = Datatype.INT64)
        public final Long userId;
        /**
         * 是否订购系列
         */
        @ProtoField(tag = 5, type = Datatype.BOOL)
        public final Boolean isOrder;
        /**
         * 系列名称
         */
        @ProtoField(tag = 6, type = Datatype.STRING)
        public final String albumName;
        /**
         * 系列图片地址
         */
        @ProtoField(tag = 7, type = Datatype.STRING)
        public final String albumPic;

        /**
         * The seven values are stored in order. Only objComment goes through immutableCopyOf; the
         * other six are assigned directly.
         */
        public Result(Long lastReqTime, Long totalCount, List<PayAlbumCommentListResp.ObjComment> objComment, Long userId, Boolean isOrder, String albumName, String albumPic) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            this.objComment = immutableCopyOf(objComment);
            this.userId = userId;
            this.isOrder = isOrder;
            this.albumName = albumName;
            this.albumPic = albumPic;
        }

        /**
         * Reached only from Builder.build(), once the two REQUIRED fields have been checked for
         * null.
         */
        private Result(PayAlbumCommentListResp.Result.Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.objComment, builder.userId, builder.isOrder, builder.albumName, builder.albumPic);
            setBuilder(builder);
        }

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LASTREQTIME = 0L;

        public static final Long DEFAULT_TOTALCOUNT = 0L;

        public static final List<PayAlbumCommentListResp.ObjComment> DEFAULT_OBJCOMMENT = Collections.emptyList();

        public static final Long DEFAULT_USERID = 0L;

        /**
         * The optional fields have defaults too, so a reader can treat a null isOrder as false and
         * a null albumName or albumPic as empty text.
         */
        public static final Boolean DEFAULT_ISORDER = false;

        public static final String DEFAULT_ALBUMNAME = "";

        public static final String DEFAULT_ALBUMPIC = "";

        /**
         * Compares all seven fields. The comment list's elements are compared through
         * ObjComment.equals, and therefore through each nested reply thread as well.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof PayAlbumCommentListResp.Result)) {
                return false;
            } else {
                PayAlbumCommentListResp.Result result = (PayAlbumCommentListResp.Result)object;
                return this.equals(this.lastReqTime, result.lastReqTime) && this.equals(this.totalCount, result.totalCount) && this.equals(this.objComment, result.objComment) && this.equals(this.userId, result.userId) && this.equals(this.isOrder, result.isOrder) && this.equals(this.albumName, result.albumName) && this.equals(this.albumPic, result.albumPic);
            }
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                hashCode = this.lastReqTime != null ? this.lastReqTime.hashCode() : 0;
                hashCode = hashCode * 37 + (this.totalCount != null ? this.totalCount.hashCode() : 0);
                // Follows the same convention as ObjCommentReply: a null comment list adds 1.
                // Worked example with lastReqTime 1, totalCount 0 and all other fields null: 1,
                // then 1*37+0 = 37, then 37*37+1 = 1370, then 1370*37 = 50690 for a null userId.
                hashCode = hashCode * 37 + (this.objComment != null ? this.objComment.hashCode() : 1);
                hashCode = hashCode * 37 + (this.userId != null ? this.userId.hashCode() : 0);
                // Boolean.hashCode gives 1231 for true and 1237 for false, so true, false and null
                // isOrder values all produce different contributions.
                hashCode = hashCode * 37 + (this.isOrder != null ? this.isOrder.hashCode() : 0);
                hashCode = hashCode * 37 + (this.albumName != null ? this.albumName.hashCode() : 0);
                hashCode = hashCode * 37 + (this.albumPic != null ? this.albumPic.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<PayAlbumCommentListResp.Result> {
            public Long lastReqTime;

            public Long totalCount;

            public List<PayAlbumCommentListResp.ObjComment> objComment;

            public Long userId;

            public Boolean isOrder;

            public String albumName;

            public String albumPic;

            public Builder() {
            }

            /**
             * Copy constructor: the scalar and optional fields are assigned directly, and the
             * comment list goes through copyOf. A null Result gives an empty builder.
             */
            public Builder(PayAlbumCommentListResp.Result message) {
                super(message);
                if (message != null) {
                    this.lastReqTime = message.lastReqTime;
                    this.totalCount = message.totalCount;
                    this.objComment = copyOf(message.objComment);
                    this.userId = message.userId;
                    this.isOrder = message.isOrder;
                    this.albumName = message.albumName;
                    this.albumPic = message.albumPic;
                }
            }

            public PayAlbumCommentListResp.Result.Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public PayAlbumCommentListResp.Result.Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            /**
             * Stores the list after checkForNulls. The optional setters below accept null to clear
             * a value, since build() checks only lastReqTime and totalCount.
             */
            public PayAlbumCommentListResp.Result.Builder objComment(List<PayAlbumCommentListResp.ObjComment> objComment) {
                this.objComment = checkForNulls(objComment);
                return this;
            }

            public PayAlbumCommentListResp.Result.Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public PayAlbumCommentListResp.Result.Builder isOrder(Boolean isOrder) {
                this.isOrder = isOrder;
                return this;
            }

            public PayAlbumCommentListResp.Result.Builder albumName(String albumName) {
                this.albumName = albumName;
                return this;
            }

            public PayAlbumCommentListResp.Result.Builder albumPic(String albumPic) {
                this.albumPic = albumPic;
                return this;
            }

            /**
             * checkRequiredFields() throws if lastReqTime or totalCount is null. The optional
             * fields are not checked.
             */
            public PayAlbumCommentListResp.Result build() {
                checkRequiredFields();
                return new PayAlbumCommentListResp.Result(this);
            }
        }
    }

    /**
     * Builder for the outer response. state and msg must be set before build(); result may be left
     * null.
     */
    public static final class Builder extends Message.Builder<PayAlbumCommentListResp> {
        public Long state;

        public String msg;

        public PayAlbumCommentListResp.Result result;

        public Builder() {
        }

        /**
         * Copies the three fields from an existing response. result is shared by reference with
         * the source, and a null response leaves all three fields null.
         */
        public Builder(PayAlbumCommentListResp resp) {
            super(resp);
            if (resp != null) {
                this.state = resp.state;
                this.msg = resp.msg;
                this.result = resp.result;
            }
        }

        public PayAlbumCommentListResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public PayAlbumCommentListResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public PayAlbumCommentListResp.Builder result(PayAlbumCommentListResp.Result result) {
            this.result = result;
            return this;
        }

        /**
         * Rejects a missing state or msg. The nested result is not re-examined here, so a Result
         * created through its public constructor can pass with null required fields of its own.
         */
        public PayAlbumCommentListResp build() {
            checkRequiredFields();
            return new PayAlbumCommentListResp(this);
        }
    }
}
