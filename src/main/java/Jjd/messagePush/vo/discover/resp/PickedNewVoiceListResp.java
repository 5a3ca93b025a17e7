/*
 * Defines the response for a list of picked new voices as immutable Wire protobuf messages, each
 * with a nested Builder. The outer message holds a status code, a message string and an optional
 * Result. Result carries paging values and a repeated list of ObjVoice entries, and each ObjVoice
 * describes one voice and the user who owns it. Callers fill a Builder through its public fields
 * or chained setters and call build(), which checks the REQUIRED fields before the private
 * constructor copies the values in. The tag numbers in the annotations, not the order of the
 * fields, fix the wire encoding.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Top-level response. state and msg are REQUIRED, while result (tag 3, no label) is optional and
 * may be null, which equals and hashCode both allow for.
 */
public final class PickedNewVoiceListResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;

    /**
     * 返回状态码
     */
    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long state;

    public static final String DEFAULT_MSG = "";

    /**
     * 返回信息
     */
    @ProtoField(label = REQUIRED, tag = 2, type = STRING)
    public final String msg;

    /**
     * 详细返回信息
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Assigns the fields exactly as given, with no required-field check. Only build() runs
     * checkRequiredFields, so a null state or msg passes through this constructor.
     */
    public PickedNewVoiceListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Delegates to the public constructor so field assignment lives in one place, then hands the
     * builder to the Message base with setBuilder once the fields are set.
     */
    private PickedNewVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        // The identity shortcut runs first, and the instanceof test also rejects null. Fields are
        // then compared in declaration order, and the && chain stops at the first mismatch.
        if (other == this) return true;
        if (!(other instanceof PickedNewVoiceListResp)) return false;
        PickedNewVoiceListResp o = (PickedNewVoiceListResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache inherited from Message, where 0 means not yet computed. Example:
        // state=1L with msg and result null gives 1, then 1*37+0=37, then 37*37+0=1369, which is
        // stored.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed here because the local int named result shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * 详细返回信息
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LASTREQTIME = 0L;

        /**
         * 返回时间戳
         */
        @ProtoField(label = REQUIRED, tag = 1, type = INT64)
        public final Long lastReqTime;

        public static final Long DEFAULT_PAGECOUNT = 0L;

        /**
         * 每页的条数
         */
        @ProtoField(label = REQUIRED, tag = 2, type = INT64)
        public final Long pageCount;

        public static final Long DEFAULT_TOTALCOUNT = 0L;

        /**
         * 总数
         */
        @ProtoField(label = REQUIRED, tag = 3, type = INT64)
        public final Long totalCount;

        /**
         * A shared empty default for the repeated field. Collections.emptyList is immutable, so
         * the constant cannot be changed through it.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

        /**
         * A REPEATED message field with no REQUIRED label, so an empty list is valid. messageType
         * names the element class because the List's generic type is erased at runtime.
         */
        @ProtoField(label = REPEATED, messageType = ObjVoice.class, tag = 4)
        public final List<ObjVoice> objVoice;

        /**
         * The argument order follows the tag numbers 1 to 3 for the three Longs. Swapping two of
         * them still compiles but stores values under the wrong field.
         */
        public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjVoice> objVoice) {
            this.lastReqTime = lastReqTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(lastReqTime, o.lastReqTime)
                    && equals(pageCount, o.pageCount)
                    && equals(totalCount, o.totalCount)
                    && equals(objVoice, o.objVoice);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // A null list contributes 1, the same value an empty List returns from hashCode,
                // so a null and an empty objVoice hash alike. Example: all three counts 0L and an
                // empty list give 0, 0, 0, then 0*37+1=1.
                result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * A mutable staging area whose fields are public and can be set directly or through the
         * chained setters. Nothing is validated until build().
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long lastReqTime;

            public Long pageCount;

            public Long totalCount;

            public List<ObjVoice> objVoice;

            public Builder() {
            }

            /**
             * Seeds the builder from an existing Result, and a null message leaves every field
             * null. The list goes through copyOf rather than sharing the message's list reference.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.pageCount = message.pageCount;
                this.totalCount = message.totalCount;
                this.objVoice = copyOf(message.objVoice);
            }

            /**
             * 返回时间戳
             */
            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            /**
             * 每页的条数
             */
            public Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            /**
             * 总数
             */
            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            /**
             * checkForNulls screens the list for null elements before it is stored. The scalar
             * setters do no such check.
             */
            public Builder objVoice(List<ObjVoice> objVoice) {
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public Result build() {
                // The required-field check runs before construction. lastReqTime, pageCount and
                // totalCount are REQUIRED here, while objVoice is REPEATED.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }


    /**
     * Builder for the outer response. result is held by reference and is not copied.
     */
    public static final class Builder extends Message.Builder<PickedNewVoiceListResp> {

        public Long state;

        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * A null message returns right after super(message), leaving state, msg and result all
         * null.
         */
        public Builder(PickedNewVoiceListResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * 返回状态码
         */
        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        /**
         * 返回信息
         */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 详细返回信息
         */
        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public PickedNewVoiceListResp build() {
            // state and msg are checked here, and a missing result is accepted because tag 3
            // carries no label.
            checkRequiredFields();
            return new PickedNewVoiceListResp(this);
        }
    }

    /**
     * One voice entry, with eight REQUIRED scalar fields plus the REPEATED voicePic list, which
     * may be empty.
     */
    public static final class ObjVoice extends Message {

        private static final long serialVersionUID = 0L;

        public static final Boolean DEFAULT_FOLLOWSTATE = false;

        /**
         *是否关注
         */
        @ProtoField(label = REQUIRED, tag = 1, type = BOOL)
        public final Boolean followState;

        public static final Long DEFAULT_VOICEID = 0L;

        /**
         * 原声id
         */
        @ProtoField(label = REQUIRED, tag = 2, type = INT64)
        public final Long voiceId;

        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        /**
         * 原声图片
         */
        @ProtoField(label = REPEATED, type = STRING, tag = 3)
        public final List<String> voicePic;

        public static final String DEFAULT_VOICENAME = "";

        /**
         * 原声名字
         */
        @ProtoField(label = REQUIRED, type = STRING, tag = 4)
        public final String voiceName;

        public static final Long DEFAULT_PLAYCOUNT = 0L;

        /**
         * 播放次数
         */
        @ProtoField(label = REQUIRED, tag = 5, type = INT64)
        public final Long playCount;

        public static final Long DEFAULT_USERID = 0L;

        /**
         * 原声用户id
         */
        @ProtoField(label = REQUIRED, tag = 6, type = INT64)
        public final Long userId;

        public static final String DEFAULT_NICKNAME = "";

        /**
         * 原声用户昵称
         */
        @ProtoField(label = REQUIRED, tag = 7, type = STRING)
        public final String nickname;

        public static final String DEFAULT_AVATAR = "";

        /*
        * 原声用户头像
        */
        @ProtoField(label = REQUIRED, tag = 8, type = STRING)
        public final String avatar;

        public static final Long DEFAULT_LEVEL = 0L;

        /**
         * 原声用户等级
         */
        @ProtoField(label = REQUIRED, tag = 9, type = INT64)
        public final Long level;

        /**
         * The nine arguments follow tag order 1 to 9. Several of them share a type: voiceId,
         * playCount, userId and level are Long, and voiceName, nickname and avatar are String. A
         * misordered call therefore still compiles.
         */
        public ObjVoice(Boolean followState, Long voiceId, List<String> voicePic, String voiceName, Long playCount, Long userId, String nickname, String avatar, Long level) {
            this.followState = followState;
            this.voiceId = voiceId;
            this.voicePic = immutableCopyOf(voicePic);
            this.voiceName = voiceName;
            this.playCount = playCount;
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
        }

        /**
         * Shares the public constructor, so voicePic passes through immutableCopyOf whichever way
         * the message is made.
         */
        private ObjVoice(Builder builder) {
            this(builder.followState, builder.voiceId, builder.voicePic, builder.voiceName, builder.playCount, builder.userId, builder.nickname, builder.avatar, builder.level);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            // All nine fields take part in equality. Two entries with the same voiceId but a
            // different followState are therefore unequal.
            return equals(followState, o.followState)
                    && equals(voiceId, o.voiceId)
                    && equals(voicePic, o.voicePic)
                    && equals(voiceName, o.voiceName)
                    && equals(playCount, o.playCount)
                    && equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = followState != null ? followState.hashCode() : 0;
                result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                // Only the voicePic term falls back to 1 for null, matching an empty list's hash,
                // while every other null field contributes 0. Overflow across the nine
                // multiplications wraps silently, which hashCode permits.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode(): 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode(): 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Boolean followState;

            public Long voiceId;

            public List<String> voicePic;

            public String voiceName;

            public Long playCount;

            public Long userId;

            public String nickname;

            public String avatar;

            public Long level;

            public Builder() {
            }

            /**
             * A null message leaves all fields null. Otherwise voicePic goes through copyOf, and
             * the Boolean, Long and String values are immutable and shared as they are.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.followState = message.followState;
                this.voiceId = message.voiceId;
                this.voicePic = copyOf(message.voicePic);
                this.voiceName = message.voiceName;
                this.playCount = message.playCount;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
            }

            /**
             *是否关注
             */
            public Builder followState(Boolean followState) {
                this.followState = followState;
                return this;
            }

            /**
             * 原声id
             */
            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            /**
             * 原声图片
             */
            public Builder voicePic(List<String> voicePic) {
                // checkForNulls screens voicePic for null elements before it is stored.
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            /**
             * 原声名字
             */
            public Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            /**
             * 播放次数
             */
            public Builder playCount(Long playCount) {
                this.playCount = playCount;
                return this;
            }

            /**
             * 原声用户id
             */
            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            /**
             * 原声用户昵称
             */
            public Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            /**
             * 原声用户头像
             */
            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            /**
             * 原声用户等级
             */
            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            @Override
            public ObjVoice build() {
                // Rejects the build while a REQUIRED field is unset. voicePic is REPEATED and is
                // not part of that check.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

}
