/*
 * Describes a paged reply listing liked voices as nested Wire protobuf messages. The outer message
 * holds a required int32 state, a required msg and an optional Result at tag 4. Result carries the
 * paging figures lastReqTime, totalCount and pageCount, plus a repeated list of ObjVoice, each
 * describing one voice with its publish record, a user and its like status. Every level is built
 * the same way: fill its Builder, then call build(), which checks the REQUIRED fields before the
 * private constructor copies the builder's values and unknown fields. Lists end up as immutable
 * copies, and equals and hashCode cover every field, nested messages and lists included.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LikedVoiceListResp extends Message
{
    /**
     * 点赞的声音列表返回结构
     */
    private static final long serialVersionUID = 0L;

    /**
     * Direct construction skips the required-field check that build() performs, so state or msg
     * may be null here.
     */
    public LikedVoiceListResp(Integer state, String msg, Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Unlike the follow and friend replies, state here is an Integer encoded as int32; its default
     * is not substituted for a null.
     */
    public static final Integer DEFAULT_STATE = 0;
    /**
     * 状态
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
    public final Integer state;

    public static final String DEFAULT_MSG = "";
    /**
     * 消息
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;

    /**
     * 声音列表
     */
    @ProtoField(tag = 4)
    public final Result result;

    /**
     * Because result is optional, a builder with only state and msg set still builds and leaves
     * result null.
     */
    private LikedVoiceListResp(Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof LikedVoiceListResp)) return false;
        LikedVoiceListResp o = (LikedVoiceListResp) other;
        // result is compared through Result.equals, so two replies match only if their whole page
        // matches, down to each ObjVoice.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode()
    {
        // The local is also named result, which is why the field is read as this.result below; for
        // example, state 0, msg "" and a null result give (0 * 37 + 0) * 37 + 0 = 0, leaving the
        // cache at 0 so the hash is recomputed on each call.
        int result = hashCode;
        if (result == 0)
        {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Public mutable fields mirror the message; the setters return the builder for chaining and do
     * no validation.
     */
    public static final class Builder extends Message.Builder<LikedVoiceListResp>
    {

        public Integer state;
        public String msg;
        public Result result;

        public Builder()
        {
        }

        /**
         * Starts from an existing reply; the Result reference is shared rather than copied, and
         * its data fields are final.
         */
        public Builder(LikedVoiceListResp message)
        {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        public Builder state(Integer state)
        {
            this.state = state;
            return this;
        }

        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result)
        {
            this.result = result;
            return this;
        }

        @Override
        public LikedVoiceListResp build()
        {
            // Fails while state or msg is null; result is not checked because it carries no
            // REQUIRED label.
            checkRequiredFields();
            return new LikedVoiceListResp(this);
        }
    }

    /**
     * One page of liked voices together with its paging counters; the three counters are required
     * int32 values and the voice list is repeated, so it may be empty.
     */
    public static final class Result extends Message
    {
        private static final long serialVersionUID = 0L;

        /**
         * immutableCopyOf copies the list into an unmodifiable one, so later changes to the
         * caller's list do not reach this message and the message's list cannot be altered.
         */
        public Result(Integer lastReqTime, Integer totalCount, Integer pageCount, List<ObjVoice> objVoice)
        {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            this.objVoice = immutableCopyOf(objVoice);
        }

        public static final Integer DEFAULT_LASTREQTIME = 0;
        /**
         * 上次请求时间
         */
        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
        public final Integer lastReqTime;

        public static final Integer DEFAULT_TOTALCOUNT = 0;
        /**
         * 声音总数
         */
        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
        public final Integer totalCount;

        public static final Integer DEFAULT_PAGECOUNT = 0;
        /**
         * 分页数
         */
        @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
        public final Integer pageCount;

        /**
         * The declared default for the page data is an empty list, not null.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        /**
         * 分页数据
         */
        @ProtoField(label = Label.REPEATED, messageType = ObjVoice.class, tag = 4)
        public final List<ObjVoice> objVoice;

        /**
         * Builder lists pass through the same immutable copy in the public constructor, so the
         * builder can be changed after build() without affecting the message.
         */
        private Result(Builder builder)
        {
            this(builder.lastReqTime, builder.totalCount, builder.pageCount, builder.objVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other)
        {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            // Lists are compared element by element in order through ObjVoice.equals, so the same
            // voices in another order are not equal.
            return equals(lastReqTime, o.lastReqTime)
                    && equals(totalCount, o.totalCount)
                    && equals(pageCount, o.pageCount)
                    && equals(objVoice, o.objVoice);
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if (result == 0)
            {
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                // A null list adds 1, and an empty List also hashes to 1, so both add the same
                // amount; for example, lastReqTime 5, totalCount 0, pageCount 0 and an empty list
                // give ((5 * 37 + 0) * 37 + 0) * 37 + 1 = 253266.
                result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result>
        {

            public Integer lastReqTime;
            public Integer totalCount;
            public Integer pageCount;
            public List<ObjVoice> objVoice;

            public Builder()
            {
            }

            /**
             * The list is copied with copyOf so that editing the builder's list never changes the
             * source message.
             */
            public Builder(Result message)
            {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                this.objVoice = copyOf(message.objVoice);
            }

            public Builder lastReqTime(Integer lastReqTime)
            {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Integer totalCount)
            {
                this.totalCount = totalCount;
                return this;
            }

            public Builder pageCount(Integer pageCount)
            {
                this.pageCount = pageCount;
                return this;
            }

            /**
             * checkForNulls fails on a list containing a null element and otherwise keeps the
             * caller's list; the immutable copy is made only at build().
             */
            public Builder objVoice(List<ObjVoice> objVoice)
            {
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public Result build()
            {
                // All three counters must be set, while a null objVoice list passes because
                // repeated fields are not REQUIRED.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One liked voice with sixteen fields on tags 1 to 16, all REQUIRED except the repeated
     * voicePic. They cover the publish record (rfId, rfUserId, rfTime), a user (userId, nickname,
     * avatar, level), the voice itself (voiceId, voiceName, voiceLength, voicePath, voiceSize,
     * voiceDesc) and the like fields likeTime and likeState.
     */
    public static final class ObjVoice extends Message
    {
        private static final long serialVersionUID = 0L;

        /**
         * Parameters follow tag order, and the private constructor must pass them in that same
         * order; neighbours such as rfId and rfUserId share a type, so a swap would still compile.
         */
        public ObjVoice(Long rfId, Long rfUserId, Integer rfTime, Long userId, String nickname, String avatar, List<String> voicePic, Integer level, Long voiceId, String voiceName, Integer voiceLength, String voicePath, Integer likeTime, Integer voiceSize, String voiceDesc, Boolean likeState)
        {
            this.rfId = rfId;
            this.rfUserId = rfUserId;
            this.rfTime = rfTime;
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.voicePic = immutableCopyOf(voicePic);
            this.level = level;
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            this.voicePath = voicePath;
            this.likeTime = likeTime;
            this.voiceSize = voiceSize;
            this.voiceDesc = voiceDesc;
            this.likeState = likeState;
        }

        public static final Long DEFAULT_RFID = 0L;
        /**
         * 发布记录id
         */
        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
        public final Long rfId;

        public static final Long DEFAULT_RFUSERID = 0L;
        /**
         * 声音发布人ID
         */
        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
        public final Long rfUserId;

        public static final Integer DEFAULT_RFTIME = 0;
        /**
         * 发布时间
         */
        @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
        public final Integer rfTime;

        public static final Long DEFAULT_USERID = 0L;
        /**
         * 用户id
         */
        @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT64)
        public final Long userId;

        public static final String DEFAULT_NICKNAME = "";
        /**
         * 昵称
         */
        @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
        public final String nickname;

        public static final String DEFAULT_AVATAR = "";
        /**
         * 头像
         */
        @ProtoField(label = Label.REQUIRED, tag = 6, type = Datatype.STRING)
        public final String avatar;

        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        /**
         * 声音背景图片
         */
        @ProtoField(label = Label.REPEATED, tag = 7, type = Datatype.STRING)
        public final List<String> voicePic;

        public static final Integer DEFAULT_LEVEL = 0;
        /**
         * 等级
         */
        @ProtoField(label = Label.REQUIRED, tag = 8, type = Datatype.INT32)
        public final Integer level;

        public static final Long DEFAULT_VOICEID = 0L;
        /**
         * 声音id
         */
        @ProtoField(label = Label.REQUIRED, tag = 9, type = Datatype.INT64)
        public final Long voiceId;

        public static final String DEFAULT_VOICENAME = "";
        /**
         * 声音名
         */
        @ProtoField(label = Label.REQUIRED, tag = 10, type = Datatype.STRING)
        public final String voiceName;

        public static final Integer DEFAULT_VOICELENGTH = 0;
        /**
         * 声音时长
         */
        @ProtoField(label = Label.REQUIRED, tag = 11, type = Datatype.INT32)
        public final Integer voiceLength;

        public static final String DEFAULT_VOICEPATH = "";
        /**
         * 声音路径
         */
        @ProtoField(label = Label.REQUIRED, tag = 12, type = Datatype.STRING)
        public final String voicePath;

        /**
         * likeTime, like rfTime and lastReqTime, is an int32, so any value stored in it must fit
         * in a signed 32-bit range.
         */
        public static final Integer DEFAULT_LIKETIME = 0;
        /**
         * 点赞时间
         */
        @ProtoField(label = Label.REQUIRED, tag = 13, type = Datatype.INT32)
        public final Integer likeTime;

        public static final Integer DEFAULT_VOICESIZE = 0;
        /**
         * 声音大小
         */
        @ProtoField(label = Label.REQUIRED, tag = 14, type = Datatype.INT32)
        public final Integer voiceSize;

        public static final String DEFAULT_VOICEDESC = "";
        /**
         * 声音描述
         */
        @ProtoField(label = Label.REQUIRED, tag = 15, type = Datatype.STRING)
        public final String voiceDesc;

        /**
         * likeState defaults to false, but as with the other defaults a null is not replaced here,
         * and build() rejects a null likeState.
         */
        public static final Boolean DEFAULT_LIKESTATE = false;
        /**
         * 是否已点赞
         */
        @ProtoField(label = Label.REQUIRED, tag = 16, type = Datatype.BOOL)
        public final Boolean likeState;

        /**
         * setBuilder runs after the field copy, so unknown fields read into the builder are kept
         * on the message.
         */
        private ObjVoice(Builder builder)
        {
            this(builder.rfId, builder.rfUserId, builder.rfTime, builder.userId, builder.nickname, builder.avatar, builder.voicePic, builder.level, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePath, builder.likeTime, builder.voiceSize, builder.voiceDesc, builder.likeState);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other)
        {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            // All sixteen fields must match; voicePic is compared as an ordered list of strings.
            return equals(rfId, o.rfId)
                    && equals(rfUserId, o.rfUserId)
                    && equals(rfTime, o.rfTime)
                    && equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(voicePic, o.voicePic)
                    && equals(level, o.level)
                    && equals(voiceId, o.voiceId)
                    && equals(voiceName, o.voiceName)
                    && equals(voiceLength, o.voiceLength)
                    && equals(voicePath, o.voicePath)
                    && equals(likeTime, o.likeTime)
                    && equals(voiceSize, o.voiceSize)
                    && equals(voiceDesc, o.voiceDesc)
                    && equals(likeState, o.likeState);
        }

        @Override
        public int hashCode()
        {
            // Fields are folded in tag order with multiplier 37; a null field adds 0, except
            // voicePic, which adds 1 when null, the same as an empty list.
            int result = hashCode;
            if (result == 0)
            {
                result = rfId != null ? rfId.hashCode() : 0;
                result = result * 37 + (rfUserId != null ? rfUserId.hashCode() : 0);
                result = result * 37 + (rfTime != null ? rfTime.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (likeTime != null ? likeTime.hashCode() : 0);
                result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
                result = result * 37 + (likeState != null ? likeState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging area for one ObjVoice; nothing is checked until build().
         */
        public static final class Builder extends Message.Builder<ObjVoice>
        {

            public Long rfId;
            public Long rfUserId;
            public Integer rfTime;
            public Long userId;
            public String nickname;
            public String avatar;
            public List<String> voicePic;
            public Integer level;
            public Long voiceId;
            public String voiceName;
            public Integer voiceLength;
            public String voicePath;
            public Integer likeTime;
            public Integer voiceSize;
            public String voiceDesc;
            public Boolean likeState;

            public Builder()
            {
            }

            /**
             * Only voicePic needs copyOf; the other fields hold immutable Long, Integer, String
             * and Boolean values and are shared with the source.
             */
            public Builder(ObjVoice message)
            {
                super(message);
                if (message == null) return;
                this.rfId = message.rfId;
                this.rfUserId = message.rfUserId;
                this.rfTime = message.rfTime;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.voicePic = copyOf(message.voicePic);
                this.level = message.level;
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voiceLength = message.voiceLength;
                this.voicePath = message.voicePath;
                this.likeTime = message.likeTime;
                this.voiceSize = message.voiceSize;
                this.voiceDesc = message.voiceDesc;
                this.likeState = message.likeState;
            }

            /**
             * Each setter stores the value as given, including null; missing values are caught
             * only by build().
             */
            public Builder rfId(Long rfId)
            {
                this.rfId = rfId;
                return this;
            }

            public Builder rfUserId(Long rfUserId)
            {
                this.rfUserId = rfUserId;
                return this;
            }

            public Builder rfTime(Integer rfTime)
            {
                this.rfTime = rfTime;
                return this;
            }

            public Builder userId(Long userId)
            {
                this.userId = userId;
                return this;
            }

            public Builder nickname(String nickname)
            {
                this.nickname = nickname;
                return this;
            }

            public Builder avatar(String avatar)
            {
                this.avatar = avatar;
                return this;
            }

            /**
             * Rejects a list containing a null picture entry; a null list itself is allowed
             * because the field is repeated.
             */
            public Builder voicePic(List<String> voicePic)
            {
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder level(Integer level)
            {
                this.level = level;
                return this;
            }

            public Builder voiceId(Long voiceId)
            {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(String voiceName)
            {
                this.voiceName = voiceName;
                return this;
            }

            public Builder voiceLength(Integer voiceLength)
            {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder voicePath(String voicePath)
            {
                this.voicePath = voicePath;
                return this;
            }

            public Builder likeTime(Integer likeTime)
            {
                this.likeTime = likeTime;
                return this;
            }

            public Builder voiceSize(Integer voiceSize)
            {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder voiceDesc(String voiceDesc)
            {
                this.voiceDesc = voiceDesc;
                return this;
            }

            public Builder likeState(Boolean likeState)
            {
                this.likeState = likeState;
                return this;
            }

            @Override
            public ObjVoice build()
            {
                // Fails if any of the fifteen required fields is null; only voicePic may be left
                // unset.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }
}
