/*
 * Models a listing response: a status code, a status description and an optional result page
 * holding paging counters and a repeated list of user records. Wire's ProtoField annotations map
 * each field to a protobuf tag. Every level is a Message with public final fields. An instance
 * comes either from the public constructor, which stores its arguments as given, or from a nested
 * Builder whose build() runs checkRequiredFields and then hands itself to a private constructor.
 * The outer message holds a Result, which holds a list of ObjUser; equals compares all fields, and
 * hashCode is memoized in the inherited hashCode field.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 新人主播
 */
public final class NewAnchorListResp extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the two scalar fields; no constructor or builder shown here applies them, so a
     * field left unset stays null on the message.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 状态码
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 状态码描述
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * 请求结果
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments as given, with no required-field check, so unlike the Builder path this
     * can produce a message whose state or msg is null.
     */
    public NewAnchorListResp(Long state, String msg, Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Builder path: build() has already run checkRequiredFields before this is reached; result can
     * still be null because tag 3 carries no REQUIRED label.
     */
    private NewAnchorListResp(Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        // Comes after the delegating this(...) call because Java requires that call to be the
        // first statement; it links the builder to the new message through the base class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Identity short-circuit first; instanceof then rejects null and every other type,
        // including the nested Result and ObjUser, before fields are compared.
        if (obj == this) return true;
        if (!(obj instanceof NewAnchorListResp)) return false;
        NewAnchorListResp o = (NewAnchorListResp) obj;
        // Compares all three fields through the base-class helper; result is itself a Message, so
        // the nested page and its user list take part in equality.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode()
    {
        // The cached value sits in the inherited hashCode field, where 0 means not yet computed,
        // so a message whose real hash is 0 is recomputed on every call. Example: state 1, msg
        // null, result null gives 1, then 1*37+0 = 37, then 37*37+0 = 1369.
        int result = hashCode;
        if (result == 0)
        {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is required here because the local int named result shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * One page of the listing: three REQUIRED counters and a REPEATED list of users; it travels as
     * the optional tag-3 payload of the outer message.
     */
    public static final class Result extends Message
    {

        private static final long serialVersionUID = 0L;

        /**
         * Not applied by the code shown, like the outer defaults; DEFAULT_OBJUSER is an empty
         * list.
         */
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_PAGECOUNT = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();

        /**
         * 上次请求时间
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;

        /**
         * 总页数
         */
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long pageCount;

        /**
         * 数据总行数
         */
        @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;

        /**
         * 用户信息
         */
        @ProtoField(tag = 4, messageType = ObjUser.class, label = Label.REPEATED)
        public final List<ObjUser> objUser;

        public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjUser> objUser)
        {
            this.lastReqTime = lastReqTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // The list goes through immutableCopyOf instead of being stored directly; the builder
            // path ends here too, since the private constructor delegates to this one.
            this.objUser = immutableCopyOf(objUser);
        }

        private Result(Builder builder)
        {
            this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objUser);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this) return true;
            if (!(obj instanceof Result)) return false;
            Result o = (Result) obj;
            return equals(lastReqTime, o.lastReqTime)
                    && equals(pageCount, o.pageCount)
                    && equals(totalCount, o.totalCount)
                    && equals(objUser, o.objUser);
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if (result == 0)
            {
                // Example: lastReqTime 5, pageCount 2, totalCount 30 and an empty objUser give 5,
                // then 5*37+2 = 187, then 187*37+30 = 6949, then 6949*37+1 = 257114.
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // A null list contributes 1 instead of 0; an empty list's hashCode is also 1 under
                // the List contract, so null and empty hash alike here.
                result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging area for Result; its fields are public, so they can also be assigned
         * directly, bypassing the fluent setters.
         */
        public static final class Builder extends Message.Builder<Result>
        {

            public Long lastReqTime;
            public Long pageCount;
            public Long totalCount;
            public List<ObjUser> objUser;

            public Builder()
            {
            }

            /**
             * A null message leaves every field null; otherwise the three counters are taken over
             * directly and the list goes through copyOf.
             */
            public Builder(Result message)
            {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.pageCount = message.pageCount;
                this.totalCount = message.totalCount;
                this.objUser = copyOf(message.objUser);
            }

            public Builder lastReqTime(Long value)
            {
                this.lastReqTime = value;
                return this;
            }

            public Builder pageCount(Long value)
            {
                this.pageCount = value;
                return this;
            }

            public Builder totalCount(Long value)
            {
                this.totalCount = value;
                return this;
            }

            public Builder objUser(List<ObjUser> value)
            {
                // The list is stored only after passing through checkForNulls; assigning the
                // public objUser field directly skips that call.
                this.objUser = checkForNulls(value);
                return this;
            }

            @Override
            public Result build()
            {
                // Runs before the private constructor, so a missing required counter is reported
                // here and no Result is created from an incomplete builder.
                checkRequiredFields();
                return new Result(this);
            }

        }
    }

    /**
     * One user entry: eight REQUIRED fields on tags 1 to 8 and an optional friendCount on tag 9.
     */
    public static final class ObjUser extends Message
    {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        public static final Long DEFAULT_FRIENDCOUNT = 0L;

        /**
         * 用户ID
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;

        /**
         * 用户昵称
         */
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;

        /**
         * 用户头像
         */
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;

        /**
         * 等级
         */
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;

        /**
         * 签名
         */
        @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
        public final String signature;

        /**
         * 作品数量
         */
        @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceCount;

        /**
         * 粉丝数量
         */
        @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long followerCount;

        /**
         * 是否被关注过 true：有， false:没有
         */
        @ProtoField(tag = 8, type = Datatype.BOOL, label = Label.REQUIRED)
        public final Boolean followState;

        /**
         * 关注数量
         */
        @ProtoField(tag = 9, type = Datatype.INT64)
        public final Long friendCount;

        /**
         * Parameter order follows tags 1 to 9, so friendCount comes last; the four Long counters
         * sit next to each other, and a swapped pair still compiles. Nothing is checked here, so
         * nulls pass through even for REQUIRED tags.
         */
        public ObjUser(Long userId, String nickname, String avatar,
                       Long level, String signature, Long voiceCount,
                       Long followerCount, Boolean followState, Long friendCount)
        {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.signature = signature;
            this.voiceCount = voiceCount;
            this.followerCount = followerCount;
            this.followState = followState;
            this.friendCount = friendCount;
        }

        private ObjUser(Builder builder)
        {
            this(builder.userId, builder.nickname,
                    builder.avatar, builder.level,
                    builder.signature, builder.voiceCount,
                    builder.followerCount, builder.followState,
                    builder.friendCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this) return true;
            if (!(obj instanceof ObjUser)) return false;
            ObjUser o = (ObjUser) obj;
            // All nine fields take part, so two entries with the same userId but a different
            // followState or count are unequal.
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(signature, o.signature)
                    && equals(voiceCount, o.voiceCount)
                    && equals(followerCount, o.followerCount)
                    && equals(followState, o.followState)
                    && equals(friendCount, o.friendCount);
        }

        @Override
        public int hashCode()
        {
            // Same memoized 37-multiplier scheme as the outer message, folded over the nine fields
            // in tag order; every null field contributes 0.
            int result = hashCode;
            if (result == 0)
            {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
                result = result * 37 + (followState != null ? followState.hashCode() : 0);
                result = result * 37 + (friendCount != null ? friendCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjUser>
        {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public String signature;
            public Long voiceCount;
            public Long followerCount;
            public Boolean followState;
            public Long friendCount;

            public Builder()
            {
            }

            /**
             * A null message yields an empty builder; otherwise all nine values are taken over one
             * to one.
             */
            public Builder(ObjUser message)
            {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.signature = message.signature;
                this.voiceCount = message.voiceCount;
                this.followerCount = message.followerCount;
                this.followState = message.followState;
                this.friendCount = message.friendCount;
            }

            public Builder userId(Long value)
            {
                this.userId = value;
                return this;
            }

            public Builder nickname(String value)
            {
                this.nickname = value;
                return this;
            }

            public Builder avatar(String value)
            {
                this.avatar = value;
                return this;
            }

            public Builder level(Long value)
            {
                this.level = value;
                return this;
            }

            public Builder signature(String value)
            {
                this.signature = value;
                return this;
            }

            public Builder voiceCount(Long value)
            {
                this.voiceCount = value;
                return this;
            }

            public Builder followerCount(Long value)
            {
                this.followerCount = value;
                return this;
            }

            public Builder followState(Boolean value)
            {
                this.followState = value;
                return this;
            }

            public Builder friendCount(Long value)
            {
                this.friendCount = value;
                return this;
            }

            @Override
            public ObjUser build()
            {
                // The required check comes first, so friendCount is the only field that may be
                // null on an ObjUser built this way.
                checkRequiredFields();
                return new ObjUser(this);
            }

        }
    }

    /**
     * Builder for the top-level response; result takes a finished Result instance, not a
     * Result.Builder.
     */
    public static final class Builder extends Message.Builder<NewAnchorListResp>
    {

        public Long state;
        public String msg;
        public Result result;

        public Builder()
        {
        }

        public Builder(NewAnchorListResp message)
        {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // The Result reference is shared with the source message, not rebuilt.
            this.result = message.result;
        }

        public Builder state(Long value)
        {
            this.state = value;
            return this;
        }

        public Builder msg(String value)
        {
            this.msg = value;
            return this;
        }

        public Builder result(Result value)
        {
            this.result = value;
            return this;
        }

        @Override
        public NewAnchorListResp build()
        {
            // Rejects a missing state or msg before construction; a null result is accepted
            // because tag 3 is not REQUIRED.
            checkRequiredFields();
            return new NewAnchorListResp(this);
        }

    }
}
