/*
 * Models a member-sync reply as immutable Wire protocol-buffer messages nested three deep. The
 * outer message holds a required status code and text plus an optional Result. Result holds a
 * repeated list of ObjMember records and a required request time, and each ObjMember holds one
 * member's fields. Each message is made either by its public all-field constructor, which checks
 * nothing, or by its nested Builder, whose build() checks required fields before the private
 * constructor attaches the builder through setBuilder. equals compares every field with the
 * inherited null-tolerant helper, and hashCode caches its value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/** 硬件设备人员同步 响应实体类*/
public final class HwMemberListResp extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * Default for state. Neither constructor nor builder substitutes it, so an unset state stays
     * null and build() refuses it.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    /** 返回码*/
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;

    /** 返回信息*/
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    /** 返回数据*/
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Reached only from Builder.build(), after the required-field check. It copies the builder's
     * fields through the public constructor and then passes the builder to setBuilder.
     */
    private HwMemberListResp(HwMemberListResp.Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Assigns the arguments as given with no required-field check, so a message made here may hold
     * a null state or msg that build() would refuse.
     */
    public HwMemberListResp(Long state, String msg, Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof HwMemberListResp))
        {
            return false;
        }
        HwMemberListResp o = (HwMemberListResp) other;
        // Field-by-field comparison in which an absent value and its default differ, so a null
        // state is not equal to a state of 0L.
        return (equals(state, o.state)) && (equals(msg, o.msg)) && (equals(result, o.result));
    }

    @Override
    public int hashCode()
    {
        // The inherited hashCode field holds 0 until the hash is first computed. A message whose
        // hash works out to 0 is recomputed on every call: state 0L, msg "" and no result give
        // 0*37+0 = 0, then 0*37+0 = 0.
        int result = hashCode;
        if (result == 0)
        {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed because the local variable result shadows the field; the
            // optional result counts as 0 when null.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwMemberListResp>
    {

        public Long state;

        public String msg;

        public Result result;

        public Builder()
        {
        }

        /**
         * Pre-fills a builder from an existing message so a caller can change some fields and
         * build a new message. A null message leaves state, msg and result null.
         */
        public Builder(HwMemberListResp message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * Setters return the builder so calls can chain. Values are stored unchecked until build()
         * runs.
         */
        public HwMemberListResp.Builder state(Long state)
        {
            this.state = state;
            return this;
        }

        public HwMemberListResp.Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public HwMemberListResp.Builder result(Result result)
        {
            this.result = result;
            return this;
        }

        @Override
        public HwMemberListResp build()
        {
            // Fails while state or msg is still null; result is optional and may stay unset.
            checkRequiredFields();
            return new HwMemberListResp(this);
        }
    }

    /** 返回数据*/
    public static final class Result extends Message
    {
        private static final long serialVersionUID = 0L;

        public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();
        public static final Long DEFAULT_THISREQTIME = 0L;

        @ProtoField(label = Message.Label.REPEATED, messageType = ObjMember.class, tag = 1)
        public final List<ObjMember> objMember;

        /** 当前请求时间*/
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
        public final Long thisReqTime;

        private Result(Result.Builder builder)
        {
            this(builder.objMember, builder.thisReqTime);
            setBuilder(builder);
        }

        public Result(List<ObjMember> objMember, Long thisReqTime)
        {
            // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list
            // do not reach the message.
            this.objMember = immutableCopyOf(objMember);
            this.thisReqTime = thisReqTime;
        }

        @Override
        public boolean equals(Object other)
        {
            if (other == this)
            {
                return true;
            }
            if (!(other instanceof Result))
            {
                return false;
            }
            Result o = (Result) other;
            return (equals(objMember, o.objMember)) && (equals(thisReqTime, o.thisReqTime));
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if (result == 0)
            {
                // A null list adds 1, the same as List.hashCode of an empty list, so null and
                // empty hash alike. For example, an empty list with thisReqTime 5L gives 1*37+5 =
                // 42.
                result = objMember != null ? objMember.hashCode() : 1;
                result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result>
        {

            public List<ObjMember> objMember;
            public Long thisReqTime;

            public Builder()
            {
            }

            public Builder(Result message)
            {
                super(message);
                if (message == null)
                {
                    return;
                }
                // copyOf gives the builder its own list, so edits made through the builder leave
                // the source message's list untouched.
                this.objMember = copyOf(message.objMember);
                this.thisReqTime = message.thisReqTime;
            }

            public Result.Builder objMember(List<ObjMember> objMember)
            {
                // checkForNulls rejects a list that holds a null element, before it is stored.
                this.objMember = checkForNulls(objMember);
                return this;
            }

            public Result.Builder thisReqTime(Long thisReqTime)
            {
                this.thisReqTime = thisReqTime;
                return this;
            }

            @Override
            public Result build()
            {
                // Only thisReqTime is required here; an empty or unset member list still builds.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /** 同步数据*/
    public static final class ObjMember extends Message
    {
        private static final long serialVersionUID = 0L;

        /**
         * Defaults for the member fields. They are not filled in by the constructor or builder, so
         * the required fields must be set before build().
         */
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_CREATETIME = 0L;

        /** 会员ID*/
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long userId;

        /** 会员昵称*/
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
        public final String nickname;

        /** 会员头像地址*/
        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
        public final String avatar;

        /** 会员等级*/
        @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
        public final Long level;

        /** 会员创建时间*/
        @ProtoField(tag = 5, type = Message.Datatype.INT64)
        public final Long createTime;

        private ObjMember(ObjMember.Builder builder)
        {
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.createTime);
            setBuilder(builder);
        }

        public ObjMember(Long userId, String nickname, String avatar, Long level, Long createTime)
        {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.createTime = createTime;
        }

        @Override
        public boolean equals(Object other)
        {
            if (other == this)
            {
                return true;
            }
            if (!(other instanceof ObjMember))
            {
                return false;
            }
            ObjMember o = (ObjMember) other;
            // Compares all five fields, including the optional createTime. Two records with the
            // same userId that differ only in createTime are therefore unequal.
            return (equals(userId, o.userId)) && (equals(nickname, o.nickname)) && (equals(avatar, o.avatar)) && (equals(level, o.level)) && (equals(createTime, o.createTime));
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if (result == 0)
            {
                // Same 37-multiplier scheme over the five fields in declaration order. A null
                // field adds 0, so userId 2L with every other field null gives 2*37*37*37*37 =
                // 3748322.
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjMember>
        {

            public Long userId;

            public String nickname;

            public String avatar;

            public Long level;

            public Long createTime;

            public Builder()
            {
            }

            /**
             * Copies every field of an existing record into a new builder; a null message leaves
             * the builder empty.
             */
            public Builder(ObjMember message)
            {
                super(message);
                if (message == null)
                {
                    return;
                }
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.createTime = message.createTime;
            }

            public ObjMember.Builder userId(Long userId)
            {
                this.userId = userId;
                return this;
            }

            public ObjMember.Builder nickname(String nickname)
            {
                this.nickname = nickname;
                return this;
            }

            public ObjMember.Builder avatar(String avatar)
            {
                this.avatar = avatar;
                return this;
            }

            public ObjMember.Builder level(Long level)
            {
                this.level = level;
                return this;
            }

            public ObjMember.Builder createTime(Long createTime)
            {
                this.createTime = createTime;
                return this;
            }

            @Override
            public ObjMember build()
            {
                // Requires userId, nickname, avatar and level; createTime is not REQUIRED and may
                // be left null.
                checkRequiredFields();
                return new ObjMember(this);
            }
        }
    }
}
