/*
 * Models a member-update reply as immutable Wire protocol-buffer messages. The outer message holds
 * a required status code and text plus an optional Result, and Result holds a repeated list of
 * ObjHw entries and a required request time. Each ObjHw ties one device serial number to that
 * device's ObjMember records and two lists of member IDs. ObjMember here is a separate class from
 * the same-named one in HwMemberListResp. Each message is made by its all-field constructor or by
 * its Builder, whose build() checks required fields before the private constructor calls
 * setBuilder. equals covers every field, and hashCode caches in the inherited field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/** 硬件设备人员更新 响应实体类*/
public final class HwMembersIncResp extends Message
{
    private static final long serialVersionUID = 0L;

    /**
     * Default for state. It is not substituted for a null state, so build() still needs state set
     * explicitly.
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
     * Reached only from Builder.build() after checkRequiredFields. It reuses the public
     * constructor and then attaches the builder with setBuilder.
     */
    private HwMembersIncResp(HwMembersIncResp.Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Stores the arguments without any required-field check, so null state or msg is accepted here
     * but not through build().
     */
    public HwMembersIncResp(Long state, String msg, Result result)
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
        if (!(other instanceof HwMembersIncResp))
        {
            return false;
        }
        HwMembersIncResp o = (HwMembersIncResp) other;
        // A null field equals only another null field, so a missing msg is not equal to an empty
        // one.
        return (equals(state, o.state)) && (equals(msg, o.msg)) && (equals(result, o.result));
    }

    @Override
    public int hashCode()
    {
        // The hash is cached in the inherited field once it is non-zero. For example, state 1L,
        // msg "" and no result give 1, then 1*37+0 = 37, then 37*37+0 = 1369.
        int result = hashCode;
        if (result == 0)
        {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result refers to the field because the local variable result shadows it.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwMembersIncResp>
    {

        public Long state;

        public String msg;

        public Result result;

        public Builder()
        {
        }

        /**
         * Copies an existing reply into a new builder for modification; a null message yields an
         * empty builder.
         */
        public Builder(HwMembersIncResp message)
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

        public HwMembersIncResp.Builder state(Long state)
        {
            this.state = state;
            return this;
        }

        public HwMembersIncResp.Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public HwMembersIncResp.Builder result(Result result)
        {
            this.result = result;
            return this;
        }

        @Override
        public HwMembersIncResp build()
        {
            // Fails if state or msg is still null; result is optional.
            checkRequiredFields();
            return new HwMembersIncResp(this);
        }
    }

    /** 返回数据*/
    public static final class Result extends Message
    {
        private static final long serialVersionUID = 0L;

        public static final List<ObjHw> DEFAULT_OBJHW = Collections.emptyList();
        public static final Long DEFAULT_THISREQTIME = 0L;

        @ProtoField(label = Message.Label.REPEATED, messageType = ObjHw.class, tag = 1)
        public final List<ObjHw> objHw;

        /** 当前请求时间*/
        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
        public final Long thisReqTime;

        private Result(Result.Builder builder)
        {
            this(builder.objHw, builder.thisReqTime);
            setBuilder(builder);
        }

        public Result(List<ObjHw> objHw, Long thisReqTime)
        {
            // Stores an unmodifiable copy of the device list, so the caller's list can change
            // afterwards without affecting the message.
            this.objHw = immutableCopyOf(objHw);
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
            // List equality is order-sensitive, so the same devices in a different order make two
            // Results unequal.
            return (equals(objHw, o.objHw)) && (equals(thisReqTime, o.thisReqTime));
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if (result == 0)
            {
                // A null list adds 1, matching an empty list's hash. An empty list with
                // thisReqTime 0L gives 1*37+0 = 37.
                result = objHw != null ? objHw.hashCode() : 1;
                result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result>
        {

            public List<ObjHw> objHw;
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
                // The builder gets its own copy of the list, so adding to it does not touch the
                // source message.
                this.objHw = copyOf(message.objHw);
                this.thisReqTime = message.thisReqTime;
            }

            public Result.Builder objHw(List<ObjHw> objHw)
            {
                // Throws when any element of the list is null, so a null device entry never
                // reaches build().
                this.objHw = checkForNulls(objHw);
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
                // Requires thisReqTime only; a reply with no devices still builds.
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
         * Defaults for the member fields. Nothing applies them automatically, so the four required
         * fields must be set before build().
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

        /**
         * Assigns all five values unchecked; only build() enforces the required ones.
         */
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
            // Because of the instanceof test, an HwMemberListResp.ObjMember holding identical
            // values never equals this ObjMember.
            return (equals(userId, o.userId)) && (equals(nickname, o.nickname)) && (equals(avatar, o.avatar)) && (equals(level, o.level)) && (equals(createTime, o.createTime));
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if (result == 0)
            {
                // Combines the five fields in declaration order with multiplier 37, and a null
                // field adds 0.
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
             * Copies every field of an existing record; a null message leaves all fields null.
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
                // Requires userId, nickname, avatar and level; createTime may be left null.
                checkRequiredFields();
                return new ObjMember(this);
            }
        }
    }

    /** 需要同步给硬件的会员人员数据*/
    public static final class ObjHw extends Message
    {
        private static final long serialVersionUID = 0L;

        /**
         * Empty-list defaults for the three repeated fields and an empty serial number default;
         * only serialNum is REQUIRED.
         */
        public static final String DEFAULT_SERIALNUM = "";
        public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();
        public static final List<Long> DEFAULT_MEMBERIDARRAY = Collections.emptyList();
        public static final List<Long> DEFAULT_DELMEMBERIDARRAY = Collections.emptyList();

        /** 需要同步给硬件的设备编号*/
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
        public final String serialNum;

        /** 需要同步的会员人员信息*/
        @ProtoField(label = Message.Label.REPEATED, messageType = ObjMember.class, tag = 2)
        public final List<ObjMember> objMember;

        /** 本次需要同步的会员ID数组*/
        @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
        public final List<Long> memberIdArray;

        /** 本次需要删除的会员ID数组*/
        @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.INT64)
        public final List<Long> delMemberIdArray;

        private ObjHw(ObjHw.Builder builder)
        {
            this(builder.serialNum, builder.objMember, builder.memberIdArray, builder.delMemberIdArray);
            setBuilder(builder);
        }

        /**
         * Each list is copied separately through immutableCopyOf. Nothing here cross-checks
         * memberIdArray against the userIds in objMember, or memberIdArray against
         * delMemberIdArray.
         */
        public ObjHw(String serialNum, List<ObjMember> objMember, List<Long> memberIdArray, List<Long> delMemberIdArray)
        {
            this.serialNum = serialNum;
            this.objMember = immutableCopyOf(objMember);
            this.memberIdArray = immutableCopyOf(memberIdArray);
            this.delMemberIdArray = immutableCopyOf(delMemberIdArray);
        }

        @Override
        public boolean equals(Object other)
        {
            if (other == this)
            {
                return true;
            }
            if (!(other instanceof ObjHw))
            {
                return false;
            }
            ObjHw o = (ObjHw) other;
            // Lists compare element by element in order, so the same IDs in a different order make
            // two ObjHw values unequal.
            return (equals(serialNum, o.serialNum)) && (equals(objMember, o.objMember)) && (equals(memberIdArray, o.memberIdArray)) && (equals(delMemberIdArray, o.delMemberIdArray));
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if (result == 0)
            {
                result = serialNum != null ? serialNum.hashCode() : 0;
                // A null list adds 1, the same as an empty list. For serialNum "" with three empty
                // lists: 0, then 0*37+1 = 1, then 1*37+1 = 38, then 38*37+1 = 1407.
                result = result * 37 + (objMember != null ? objMember.hashCode() : 1);
                result = result * 37 + (memberIdArray != null ? memberIdArray.hashCode() : 1);
                result = result * 37 + (delMemberIdArray != null ? delMemberIdArray.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjHw>
        {

            public String serialNum;
            public List<ObjMember> objMember;
            public List<Long> memberIdArray;
            public List<Long> delMemberIdArray;

            public Builder()
            {
            }

            /**
             * Gives the builder its own copies of all three lists, so edits through the builder
             * leave the source message unchanged.
             */
            public Builder(ObjHw message)
            {
                super(message);
                if (message == null)
                {
                    return;
                }
                this.serialNum = message.serialNum;
                this.objMember = copyOf(message.objMember);
                this.memberIdArray = copyOf(message.memberIdArray);
                this.delMemberIdArray = copyOf(message.delMemberIdArray);
            }

            public ObjHw.Builder serialNum(String serialNum)
            {
                this.serialNum = serialNum;
                return this;
            }

            public ObjHw.Builder objMember(List<ObjMember> objMember)
            {
                // Each list setter passes through checkForNulls, so a null member record or a null
                // ID in either ID list is rejected when set.
                this.objMember = checkForNulls(objMember);
                return this;
            }

            public ObjHw.Builder memberIdArray(List<Long> memberIdArray)
            {
                this.memberIdArray = checkForNulls(memberIdArray);
                return this;
            }

            public ObjHw.Builder delMemberIdArray(List<Long> delMemberIdArray)
            {
                this.delMemberIdArray = checkForNulls(delMemberIdArray);
                return this;
            }

            @Override
            public ObjHw build()
            {
                // Requires only serialNum; all three lists may be empty or unset.
                checkRequiredFields();
                return new ObjHw(this);
            }
        }
    }
}
