/*
 * Carries the response for a list of example voices as Wire protobuf messages: a status code and
 * text, plus an optional Result that holds a repeated list of ObjVoice entries, each describing
 * one voice item and the user who posted it. Instances are immutable and are normally assembled
 * through the nested Builder classes. The build methods of ExampleVoiceResp and ObjVoice check
 * required fields, then call private constructors that copy the builder fields and keep the
 * builder's unknown fields via setBuilder. equals compares every field, and hashCode is computed
 * on first use and cached in the hashCode field inherited from Message.
 */
package Jjd.messagePush.vo.activity.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 示例声音列表
 */
public final class ExampleVoiceResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Default for state; neither constructor substitutes it for a null argument, so an unset state
     * stays null in the message.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    /**
     * 状态码
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 状态描述
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Has no label, so result is optional: build accepts a builder where it is null, unlike state
     * and msg.
     */
    @ProtoField(tag = 3)
    public final ExampleVoiceResp.Result result;

    /**
     * Takes the values as given and runs no required-field check; only Builder.build does, so this
     * path can produce a message with a null state or msg.
     */
    public ExampleVoiceResp(Long state, String msg, ExampleVoiceResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Copies the builder fields through the public constructor, then setBuilder carries over the
     * builder's unknown fields so they are kept when the message is written again.
     */
    private ExampleVoiceResp(ExampleVoiceResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ExampleVoiceResp)) return false;
        ExampleVoiceResp o = (ExampleVoiceResp) other;
        // Message's two-argument equals is null-safe, so two messages with the same null fields
        // compare equal; result is compared through Result.equals, which compares the voice lists
        // element by element.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The local is named result1 because result is already the field; hashCode is a cache
        // where 0 means not yet computed, so a message whose real hash is 0 (state=0L, msg="" and
        // result=null give 0*37+0 and then 0*37+0 = 0) recomputes on every call.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = state != null ? state.hashCode() : 0;
            result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    /**
     * One voice entry: the poster's avatar, id, nickname and level, picture strings, and the
     * voice's id, name, length, path, counters, size, description and release time. Tags 1–4 and
     * 6–16 are REQUIRED; voicePic (tag 5) is repeated and may be empty.
     */
    public static final class ObjVoice extends Message {

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_AVATAR = "";

        public static final Long DEFAULT_USERID = 0L;

        public static final String DEFAULT_NICKNAME = "";

        public static final Long DEFAULT_LEVEL = 0L;

        /**
         * Immutable empty list, used as the default for the repeated voicePic field.
         */
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();

        public static final Long DEFAULT_VOICEID = 0L;

        public static final String DEFAULT_VOICENAME = "";

        public static final Long DEFAULT_VOICELENGTH = 0L;

        public static final String DEFAULT_VOICEPATH = "";

        public static final Long DEFAULT_LIKECOUNT = 0L;

        public static final Long DEFAULT_COMMENTCOUNT = 0L;

        public static final Long DEFAULT_FORWARDCOUNT = 0L;

        public static final Long DEFAULT_PLAYCOUNT = 0L;

        public static final Long DEFAULT_VOICESIZE = 0L;

        public static final String DEFAULT_VOICEDESC = "";

        public static final Long DEFAULT_RELEASETIME = 0L;

        /**
         * 用户头像
         */
        @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;

        /**
         * 用户id
         */
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;

        /**
         * 用户呢称
         */
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;

        /**
         * 用户等级
         */
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;

        /**
         * Repeated string field with no comment of its own; the constructor stores it as an
         * unmodifiable copy.
         */
        @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REPEATED)
        public final List<String> voicePic;

        /**
         * 语音标识符
         */
        @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceId;

        /**
         * 语音名称
         */
        @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voiceName;

        /**
         * 语音时长
         */
        @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceLength;

        /**
         * 播放声音路径
         */
        @ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voicePath;

        /**
         * 点赞数量
         */
        @ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long likeCount;

        /**
         * 评论数量
         */
        @ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long commentCount;

        /**
         * 转发数量
         */
        @ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long forwardCount;

        /**
         * 播放数量
         */
        @ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long playCount;

        /**
         * 声音大小
         */
        @ProtoField(tag = 14, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceSize;

        /**
         * 声音描述
         */
        @ProtoField(tag = 15, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voiceDesc;

        /**
         * 发布时间
         */
        @ProtoField(tag = 16, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long releaseTime;

        public ObjVoice(String avatar, Long userId, String nickname, Long level, List<String> voicePic, Long voiceId, String voiceName, Long voiceLength, String voicePath, Long likeCount, Long commentCount, Long forwardCount, Long playCount, Long voiceSize, String voiceDesc, Long releaseTime) {
            this.avatar = avatar;
            this.userId = userId;
            this.nickname = nickname;
            this.level = level;
            // immutableCopyOf gives the message its own unmodifiable list, so later changes to the
            // caller's or builder's list do not reach this message.
            this.voicePic = immutableCopyOf(voicePic);
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            this.voicePath = voicePath;
            this.likeCount = likeCount;
            this.commentCount = commentCount;
            this.forwardCount = forwardCount;
            this.playCount = playCount;
            this.voiceSize = voiceSize;
            this.voiceDesc = voiceDesc;
            this.releaseTime = releaseTime;
        }

        private ObjVoice(ExampleVoiceResp.ObjVoice.Builder builder) {
            // Arguments must stay in the constructor's parameter order; many are Long, so a swap
            // still compiles but silently mixes fields such as likeCount and commentCount.
            this(builder.avatar, builder.userId, builder.nickname, builder.level, builder.voicePic, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePath, builder.likeCount, builder.commentCount, builder.forwardCount, builder.playCount, builder.voiceSize, builder.voiceDesc, builder.releaseTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ExampleVoiceResp.ObjVoice)) return false;
            ExampleVoiceResp.ObjVoice o = (ExampleVoiceResp.ObjVoice) other;
            // Every field takes part, including the voicePic list, which is compared element by
            // element.
            return equals(avatar, o.avatar)
                    && equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(level, o.level)
                    && equals(voicePic, o.voicePic)
                    && equals(voiceId, o.voiceId)
                    && equals(voiceName, o.voiceName)
                    && equals(voiceLength, o.voiceLength)
                    && equals(voicePath, o.voicePath)
                    && equals(likeCount, o.likeCount)
                    && equals(commentCount, o.commentCount)
                    && equals(forwardCount, o.forwardCount)
                    && equals(playCount, o.playCount)
                    && equals(voiceSize, o.voiceSize)
                    && equals(voiceDesc, o.voiceDesc)
                    && equals(releaseTime, o.releaseTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = avatar != null ? avatar.hashCode() : 0;
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                // A null voicePic adds 1 rather than 0. An empty list also adds 1, since
                // List.hashCode of an empty list is 1, so null and empty hash alike.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
                result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
                result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging object with public fields. Setters return this for chaining and do no
         * validation, except voicePic, which checks for null elements.
         */
        public static final class Builder extends Message.Builder<ExampleVoiceResp.ObjVoice> {

            public String avatar;

            public Long userId;

            public String nickname;

            public Long level;

            public List<String> voicePic;

            public Long voiceId;

            public String voiceName;

            public Long voiceLength;

            public String voicePath;

            public Long likeCount;

            public Long commentCount;

            public Long forwardCount;

            public Long playCount;

            public Long voiceSize;

            public String voiceDesc;

            public Long releaseTime;

            public Builder() {
            }

            /**
             * A null message yields a builder with every field unset. voicePic is taken with
             * copyOf so the builder gets its own list, and edits to it cannot reach the message's
             * list.
             */
            public Builder(ExampleVoiceResp.ObjVoice message) {
                super(message);
                if (message == null) return;
                this.avatar = message.avatar;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.level = message.level;
                this.voicePic = copyOf(message.voicePic);
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voiceLength = message.voiceLength;
                this.voicePath = message.voicePath;
                this.likeCount = message.likeCount;
                this.commentCount = message.commentCount;
                this.forwardCount = message.forwardCount;
                this.playCount = message.playCount;
                this.voiceSize = message.voiceSize;
                this.voiceDesc = message.voiceDesc;
                this.releaseTime = message.releaseTime;
            }

            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            public Builder voicePic(List<String> voicePic) {
                // checkForNulls throws NullPointerException for a list that contains a null
                // element, so the problem shows up at set time rather than when building or
                // encoding.
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            public Builder voiceLength(Long voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            public Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public Builder commentCount(Long commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public Builder forwardCount(Long forwardCount) {
                this.forwardCount = forwardCount;
                return this;
            }

            public Builder playCount(Long playCount) {
                this.playCount = playCount;
                return this;
            }

            public Builder voiceSize(Long voiceSize) {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder voiceDesc(String voiceDesc) {
                this.voiceDesc = voiceDesc;
                return this;
            }

            public Builder releaseTime(Long releaseTime) {
                this.releaseTime = releaseTime;
                return this;
            }

            @Override
            public ExampleVoiceResp.ObjVoice build() {
                // checkRequiredFields throws IllegalStateException naming each REQUIRED field left
                // null, so every field except voicePic must be set before build succeeds.
                checkRequiredFields();
                return new ExampleVoiceResp.ObjVoice(this);
            }
        }
    }

    /**
     * Wrapper for the repeated ObjVoice list. It declares no required fields, so any builder
     * state, including an unset list, builds.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final List<ExampleVoiceResp.ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

        @ProtoField(tag = 1, messageType = ExampleVoiceResp.ObjVoice.class, label = Label.REPEATED)
        public final List<ExampleVoiceResp.ObjVoice> objVoice;

        public Result(List<ExampleVoiceResp.ObjVoice> objVoice) {
            // Stores an unmodifiable copy, so the caller's list can change afterwards without
            // affecting this Result.
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(ExampleVoiceResp.Result.Builder builder) {
            this(builder.objVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ExampleVoiceResp.Result)) return false;
            // Lists are equal when they hold equal ObjVoice entries in the same order.
            return equals(objVoice, ((ExampleVoiceResp.Result) other).objVoice);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list and an empty list both give 1, because List.hashCode of an empty
                // list is 1, so these common cases are cached rather than recomputed.
                result = objVoice != null ? objVoice.hashCode() : 1;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ExampleVoiceResp.Result> {

            public List<ExampleVoiceResp.ObjVoice> objVoice;

            public Builder() {
            }

            public Builder(ExampleVoiceResp.Result message) {
                super(message);
                if (message == null) return;
                // copyOf gives the builder its own list, separate from the message's unmodifiable
                // one.
                this.objVoice = copyOf(message.objVoice);
            }

            public ExampleVoiceResp.Result.Builder objVoice(List<ExampleVoiceResp.ObjVoice> objVoice) {
                // Throws NullPointerException if any entry is null, so a null ObjVoice never
                // reaches the message.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public ExampleVoiceResp.Result build() {
                // Calls no checkRequiredFields, since Result has no required field to check.
                return new ExampleVoiceResp.Result(this);
            }
        }
    }

    /**
     * Builder for the top-level response; state and msg must be set before build, and result is
     * optional.
     */
    public static final class Builder extends Message.Builder<ExampleVoiceResp> {

        public Long state;

        public String msg;

        public ExampleVoiceResp.Result result;

        public Builder() {
        }

        public Builder(ExampleVoiceResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // The Result reference is shared, not copied; Result's fields are final and its list
            // is unmodifiable.
            this.result = message.result;
        }

        public ExampleVoiceResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public ExampleVoiceResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public ExampleVoiceResp.Builder result(ExampleVoiceResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public ExampleVoiceResp build() {
            // Throws IllegalStateException when state or msg is null; result may stay unset.
            checkRequiredFields();
            return new ExampleVoiceResp(this);
        }
    }
}
