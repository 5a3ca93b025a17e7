/*
 * Models a picked listing response with the same outer shape as NewAnchorListResp: a status code,
 * a status description and an optional result page of paging counters plus a repeated list of user
 * records. The user record differs: it has no friend-count field, followState is on tag 5, and
 * signature, voiceCount and followerCount use tags 6 to 8 and are optional. Construction, equality
 * and hashing follow the same pattern: builders run checkRequiredFields before calling a private
 * constructor, and hashCode is memoized in the inherited field.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 精选新人
 */
public final class PickedNewAnchorListResp extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * Scalar defaults that no constructor or builder here applies; an unset field stays null.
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
     * Unchecked constructor: arguments are stored as given, so state or msg can be null on an
     * instance made this way.
     */
    public PickedNewAnchorListResp(Long state, String msg, Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from build(), after checkRequiredFields; result may still be null because tag 3
     * is optional.
     */
    private PickedNewAnchorListResp(Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        // Follows the delegating this(...) call, which Java requires to come first; it links the
        // builder to the message through the base class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        // instanceof rejects null and every other type, including NewAnchorListResp, even when its
        // field values match.
        if (!(obj instanceof PickedNewAnchorListResp)) return false;
        PickedNewAnchorListResp o = (PickedNewAnchorListResp) obj;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode()
    {
        // Memoized hash where 0 means not computed yet. Example: state 200, msg "" (hash 0),
        // result null gives 200, then 200*37+0 = 7400, then 7400*37+0 = 273800.
        int result = hashCode;
        if (result == 0)
        {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result names the field, because the local int result shadows it.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * One page of picked entries: three REQUIRED counters and a REPEATED list of users, carried on
     * the outer tag 3.
     */
    public static final class Result extends Message
    {

        private static final long serialVersionUID = 0L;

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
            // The list is passed through immutableCopyOf on both the public and the builder path,
            // since the private constructor delegates here.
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
                // Example: lastReqTime 0, pageCount 1, totalCount 10 and an empty objUser give 0,
                // then 0*37+1 = 1, then 1*37+10 = 47, then 47*37+1 = 1740.
                result = lastReqTime != null ? lastReqTime.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // Null contributes 1, which equals an empty list's hashCode under the List
                // contract, so the two are not told apart by the hash.
                result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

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
             * A null message leaves the builder empty; otherwise the counters are taken over and
             * the list goes through copyOf.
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
                // The list is stored only after checkForNulls; writing the public field directly
                // skips that call.
                this.objUser = checkForNulls(value);
                return this;
            }

            @Override
            public Result build()
            {
                // The required-field check runs first, so an incomplete builder raises its error
                // before any Result exists.
                checkRequiredFields();
                return new Result(this);
            }

        }
    }

    /**
     * One picked user: userId, nickname, avatar, level and followState are REQUIRED on tags 1 to
     * 5; signature, voiceCount and followerCount are optional on tags 6 to 8. The fields are
     * declared out of tag order.
     */
    public static final class ObjUser extends Message
    {

        private static final long serialVersionUID = 0L;

        /**
         * No default exists for a friend count, because this record has no such field; these
         * defaults are not applied by the code shown.
         */
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        public static final Boolean DEFAULT_FOLLOWSTATE = false;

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
        @ProtoField(tag = 6, type = Datatype.STRING)
        public final String signature;

        /**
         * 作品数量
         */
        @ProtoField(tag = 7, type = Datatype.INT64)
        public final Long voiceCount;

        /**
         * 粉丝数量
         */
        @ProtoField(tag = 8, type = Datatype.INT64)
        public final Long followerCount;

        /**
         * 是否被关注过 true：有， false:没有
         */
        @ProtoField(tag = 5, type = Datatype.BOOL, label = Label.REQUIRED)
        public final Boolean followState;


        /**
         * Parameter order follows tag numbers, so followState comes fifth, between level and
         * signature, whereas NewAnchorListResp.ObjUser takes it eighth. voiceCount and
         * followerCount are both Long, so swapping them compiles without error.
         */
        public ObjUser(Long userId, String nickname, String avatar,
                       Long level, Boolean followState, String signature,
                       Long voiceCount, Long followerCount)
        {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.followState = followState;
            this.signature = signature;
            this.voiceCount = voiceCount;
            this.followerCount = followerCount;
        }

        private ObjUser(Builder builder)
        {
            // Passes builder values in the same tag order as the public constructor's parameters.
            this(builder.userId, builder.nickname,
                    builder.avatar, builder.level,
                    builder.followState, builder.signature,
                    builder.voiceCount, builder.followerCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (obj == this) return true;
            if (!(obj instanceof ObjUser)) return false;
            ObjUser o = (ObjUser) obj;
            // Compares the eight fields in tag order; a null optional field equals only another
            // null.
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(followState, o.followState)
                    && equals(signature, o.signature)
                    && equals(voiceCount, o.voiceCount)
                    && equals(followerCount, o.followerCount);
        }

        @Override
        public int hashCode()
        {
            // Folds the fields in tag order with multiplier 37 and 0 for null, so moving
            // followState in this sequence changes every hash.
            int result = hashCode;
            if (result == 0)
            {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (followState != null ? followState.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Staging area for ObjUser; its public fields can be assigned directly as well as through
         * the fluent setters.
         */
        public static final class Builder extends Message.Builder<ObjUser>
        {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public Boolean followState;
            public String signature;
            public Long voiceCount;
            public Long followerCount;

            public Builder()
            {
            }

            /**
             * A null message leaves all eight fields null; otherwise each value is taken over one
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
                this.followState = message.followState;
                this.signature = message.signature;
                this.voiceCount = message.voiceCount;
                this.followerCount = message.followerCount;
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

            public Builder followState(Boolean value)
            {
                this.followState = value;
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

            @Override
            public ObjUser build()
            {
                // Only the five REQUIRED fields are enforced here, so a built ObjUser may still
                // carry null signature, voiceCount or followerCount.
                checkRequiredFields();
                return new ObjUser(this);
            }

        }
    }

    /**
     * Builder for the top-level response; result takes a finished Result instance, not its
     * builder.
     */
    public static final class Builder extends Message.Builder<PickedNewAnchorListResp>
    {

        public Long state;
        public String msg;
        public Result result;

        public Builder()
        {
        }

        public Builder(PickedNewAnchorListResp message)
        {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // The source's Result instance is reused by reference.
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
        public PickedNewAnchorListResp build()
        {
            // Fails on a missing state or msg before construction; result may stay null.
            checkRequiredFields();
            return new PickedNewAnchorListResp(this);
        }

    }
}
