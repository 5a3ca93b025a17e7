/*
 * Models a protobuf response as immutable Wire messages: an outer message with a status code, a
 * description and an optional nested Result that describes a reply between two users. Callers fill
 * a Builder with chained setters and call build(). build() checks the required fields, then passes
 * the builder to a private constructor that delegates to the public all-fields constructor.
 * Equality compares each field null-safely. hashCode memoises its value in the hashCode field
 * inherited from Message, and the outer hash folds in the nested Result's hash.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PayAlbumReplyResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Default values for the fields; no constructor here applies them, so a field that is never
     * set stays null rather than taking these values.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 状态代码
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    
    /**
     * 相关描述
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * 结果
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Used only by Builder.build(), after required fields have been checked; it then hands the
     * builder to setBuilder, which the public constructor never does.
     */
    private PayAlbumReplyResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Stores its arguments as given with no validation, so unlike build() it accepts null for the
     * required state and msg.
     */
    public PayAlbumReplyResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Nested message whose twelve fields are all REQUIRED, so Result.Builder.build() rejects it
     * unless every one is non-null.
     */
    public static final class Result extends Message {

        /**
         * Field defaults in the same style as the outer class; the constructors ignore them, so
         * missing values remain null.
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
        public static final String DEFAULT_CONTENT = "";
        public static final Long DEFAULT_REPLYTIME = 0L;
        public static final Long DEFAULT_LASTREPLYID = 0L;
        private static final long serialVersionUID = 0L;
        /**
         * 回复者ID
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long fromUserId;

        /**
         * 回复者昵称
         */
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String fromNickname;

        /**
         * 回复者头像
         */
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String fromAvatar;

        /**
         * 回复者等级
         */
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long fromLevel;

        /**
         * 接收者ID
         */
        @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long toUserId;

        /**
         * 接收者昵称
         */
        @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
        public final String toNickname;

        /**
         * 接收者头像
         */
        @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
        public final String toAvatar;

        /**
         * 接收者等级
         */
        @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long toLevel;

        /**
         * 回复ID
         */
        @ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long replyId;

        /**
         * 内容
         */
        @ProtoField(tag = 10, type = Datatype.STRING, label = Label.REQUIRED)
        public final String content;

        /**
         * 回复时间
         */
        @ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long replyTime;

        /**
         * 最新的回复ID
         */
        @ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReplyId;

        /**
         * Assigns all twelve fields without checks; a null for any required field is accepted here
         * and only refused on the builder path.
         */
        public Result(Long fromUserId, String fromNickname, String fromAvatar, Long fromLevel, Long toUserId, String toNickname, String toAvatar, Long toLevel, Long replyId, String content, Long replyTime, Long lastReplyId) {
            this.fromUserId = fromUserId;
            this.fromNickname = fromNickname;
            this.fromAvatar = fromAvatar;
            this.fromLevel = fromLevel;
            this.toUserId = toUserId;
            this.toNickname = toNickname;
            this.toAvatar = toAvatar;
            this.toLevel = toLevel;
            this.replyId = replyId;
            this.content = content;
            this.replyTime = replyTime;
            this.lastReplyId = lastReplyId;
        }

        /**
         * Private path used by Result.Builder.build(); delegates field copying to the public
         * constructor, then passes the builder to the base class via setBuilder.
         */
        private Result(Builder builder) {
            this(builder.fromUserId, builder.fromNickname, builder.fromAvatar, builder.fromLevel, builder.toUserId, builder.toNickname, builder.toAvatar, builder.toLevel, builder.replyId, builder.content, builder.replyTime, builder.lastReplyId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object object) {
            // The identity check short-circuits the twelve field comparisons; instanceof also
            // returns false for null.
            if (object == this) return true;
            if (!(object instanceof Result)) return false;
            Result o = (Result) object;
            // The static equals helper from Message treats two nulls as equal, so partly filled
            // instances still compare without throwing.
            return equals(fromUserId, o.fromUserId)
                    && equals(fromNickname, o.fromNickname)
                    && equals(fromAvatar, o.fromAvatar)
                    && equals(fromLevel, o.fromLevel)
                    && equals(toUserId, o.toUserId)
                    && equals(toNickname, o.toNickname)
                    && equals(toAvatar, o.toAvatar)
                    && equals(toLevel, o.toLevel)
                    && equals(replyId, o.replyId)
                    && equals(content, o.content)
                    && equals(replyTime, o.replyTime)
                    && equals(lastReplyId, o.lastReplyId);
        }

        @Override
        public int hashCode() {
            // A cached value of 0 means "not yet computed", so a Result whose real hash is 0 is
            // recomputed on every call.
            int result = hashCode;
            if (result == 0) {
                // A null field counts as 0; e.g. fromUserId 1 and every other field null gives 1,
                // then 37, 1369 and so on, multiplying by 37 at each of the eleven later steps.
                result = fromUserId != null ? fromUserId.hashCode() : 0;
                result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
                result = result * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
                result = result * 37 + (fromLevel != null ? fromLevel.hashCode() : 0);
                result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
                result = result * 37 + (toNickname != null ? toNickname.hashCode() : 0);
                result = result * 37 + (toAvatar != null ? toAvatar.hashCode() : 0);
                result = result * 37 + (toLevel != null ? toLevel.hashCode() : 0);
                result = result * 37 + (replyId != null ? replyId.hashCode() : 0);
                result = result * 37 + (content != null ? content.hashCode() : 0);
                result = result * 37 + (replyTime != null ? replyTime.hashCode() : 0);
                result = result * 37 + (lastReplyId != null ? lastReplyId.hashCode() : 0);
                // Safe to cache because every field is final.
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging area for a Result; its public fields can be set directly or through the
         * chained setters, and nothing is checked until build().
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<Result> {

            public Long fromUserId;
            public String fromNickname;
            public String fromAvatar;
            public Long fromLevel;
            public Long toUserId;
            public String toNickname;
            public String toAvatar;
            public Long toLevel;
            public Long replyId;
            public String content;
            public Long replyTime;
            public Long lastReplyId;

            public Builder() {
            }

            /**
             * Starts from a copy of an existing Result; a null message yields an empty builder
             * after super(message) runs.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.fromUserId = message.fromUserId;
                this.fromNickname = message.fromNickname;
                this.fromAvatar = message.fromAvatar;
                this.fromLevel = message.fromLevel;
                this.toUserId = message.toUserId;
                this.toNickname = message.toNickname;
                this.toAvatar = message.toAvatar;
                this.toLevel = message.toLevel;
                this.replyId = message.replyId;
                this.content = message.content;
                this.replyTime = message.replyTime;
                this.lastReplyId = message.lastReplyId;
            }

            /**
             * Each setter stores its argument, null included, and returns this so calls can be
             * chained; a null for a required field only fails later in build().
             */
            public Builder fromUserId(Long fromUserId) {
                this.fromUserId = fromUserId;
                return this;
            }

            public Builder fromNickname(String fromNickname) {
                this.fromNickname = fromNickname;
                return this;
            }

            public Builder fromAvatar(String fromAvatar) {
                this.fromAvatar = fromAvatar;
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

            public Builder toNickname(String toNickname) {
                this.toNickname = toNickname;
                return this;
            }

            public Builder toAvatar(String toAvatar) {
                this.toAvatar = toAvatar;
                return this;
            }

            public Builder toLevel(Long toLevel) {
                this.toLevel = toLevel;
                return this;
            }

            public Builder replyId(Long replyId) {
                this.replyId = replyId;
                return this;
            }

            public Builder content(String content) {
                this.content = content;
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
            public Result build() {
                // Fails, throwing rather than building, when any REQUIRED field of the builder is
                // still null; e.g. leaving lastReplyId unset aborts the build.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
    
    /**
     * Builder for the outer response; state and msg must be set before build(), while result may
     * be left null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PayAlbumReplyResp> {

        public Long state;
        public String msg;
        /**
         * Optional field (tag 3 has no REQUIRED label), so an error reply can omit the nested
         * details.
         */
        public Result result;

        public Builder() {
        }

        /**
         * Copy constructor; a null message leaves every field null and returns an empty builder.
         */
        public Builder(PayAlbumReplyResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // Copies the Result reference rather than rebuilding it, which is sound because
            // Result's fields are final.
            this.result = message.result;
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public PayAlbumReplyResp build() {
            // Checks only state and msg; a missing result passes, but a nested Result must already
            // have passed its own build() checks if it came from its builder.
            checkRequiredFields();
            return new PayAlbumReplyResp(this);
        }
    }

    @Override
    public boolean equals(Object object) {
         if (object == this) return true;
        if (!(object instanceof PayAlbumReplyResp)) return false;
        PayAlbumReplyResp o = (PayAlbumReplyResp) object;
        // Delegates the nested comparison to Result.equals, so two responses are equal only when
        // all fifteen values match.
        return equals(state,o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // Same memoisation as Result: 0 marks an uncomputed hash, and a genuine hash of 0 is
        // simply recomputed each time.
        int result = hashCode;
        if (result == 0) {
            // Example: state 1 and msg and result both null give 1, then 1*37+0 = 37, then 37*37+0
            // = 1369.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // Written as this.result because the local variable named result shadows the field;
            // the nested Result's own cached hash feeds in here.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
