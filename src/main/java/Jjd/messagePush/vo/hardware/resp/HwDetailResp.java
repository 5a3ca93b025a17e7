/*
 * Immutable Wire protobuf reply made of a required numeric state, a required text msg and an
 * optional nested Result record. Result holds eight required fields (serial number, nickname,
 * description, state, avatar, master id, member count and master nickname), a repeated list of
 * ObjMember entries and three optional permission values, and each ObjMember holds a user id,
 * avatar and optional level. Each of the three message classes has its own Builder, whose build()
 * checks the required fields and then calls a private constructor that copies the builder's fields
 * and registers the builder with the Wire base class. Hash codes are cached per instance after
 * their first nonzero computation.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDetailResp extends Message
{
    /**
     * Schema-level defaults that no constructor here applies, so code reading a message must treat
     * a null field as unset.
     */
    public static final Long DEFAULT_STATE = Long.valueOf(0);
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * This field has no label, so it is optional: build() accepts a null result, and Wire takes
     * the nested message type from the declared field type Result.
     */
    @ProtoField(tag = 3)
    public final Result result;

    public HwDetailResp(Long state, String msg, Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private HwDetailResp(Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if (obj == this)
            result = true;
        else if (!(obj instanceof HwDetailResp))
            result = false;
        else
        {
            HwDetailResp localHwDetailResp = (HwDetailResp)obj;
            // Fields are compared in declaration order, and the chain stops at the first mismatch;
            // result is compared through Result.equals, which in turn walks all twelve of its own
            // fields.
            result = (equals(this.state, localHwDetailResp.state)) && (equals(this.msg, localHwDetailResp.msg)) &&
                    (equals(this.result, localHwDetailResp.result));
        }
        return result;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        // Zero means not yet computed. Example: state 1, msg "" and result null give (1*37+0)*37+0
        // = 1369. A message whose parts all hash to 0 gets 0 and is recomputed on each call.
        if (i == 0)
        {
            int j = this.state != null ? this.state.hashCode() : 0;
            int k = this.msg != null ? this.msg.hashCode() : 0;
            int m = this.result != null ? this.result.hashCode() : 0;
            i = (j * 37 + k) * 37 + m;
            this.hashCode = i;
        }
        return i;
    }
    public static final class Builder extends Message.Builder<HwDetailResp>
    {
        public Long state;
        public String msg;
        public HwDetailResp.Result result;

        public Builder()
        {
        }

        /**
         * With a null message the copy is skipped, leaving an empty builder in which state and msg
         * must still be set before build().
         */
        public Builder(HwDetailResp message)
        {
            super(message);
            if (message != null)
            {
                this.state = message.state;
                this.msg = message.msg;
                // Only the reference is taken, so the new builder shares the same Result instance,
                // whose fields are all final.
                this.result = message.result;
            }
        }

        public Builder state(Long state)
        {
            this.state = state;
            return this;
        }

        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public Builder result(HwDetailResp.Result result)
        {
            this.result = result;
            return this;
        }

        public HwDetailResp build()
        {
            // Checks only state and msg; a nested Result is not validated again here, so it should
            // already have come from Result.Builder.build().
            checkRequiredFields();
            return new HwDetailResp(this);
        }
    }
    /**
     * Nested record carried in HwDetailResp.result, with its own defaults, builder and cached
     * hash.
     */
    public static final class Result extends Message
    {
        /**
         * Empty default for the repeated objMember field; Collections.emptyList() is a shared list
         * that cannot be modified.
         */
        public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();
        public static final Long DEFAULT_STATE = Long.valueOf(0);
        public static final String DEFAULT_SERIALNUM = "";
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_DESC = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_MASTERID = Long.valueOf(0);
        public static final Long DEFAULT_MEMBERCOUNT = Long.valueOf(0);
        public static final String DEFAULT_MASTERNICKNAME = "";
        /**
         * Default for the optional playPermis field; like the monitor and talk defaults below, it
         * is 0 but is never filled in by the constructor.
         */
        public static final Long DEFAULT_PLAYPERMIS = Long.valueOf(0);

        /**
         * 监听权限
         */
        public static final Long DEFAULT_MONITORPERMIS = Long.valueOf(0);

        /**
         * 对讲权限
         */
        public static final Long DEFAULT_TALKPERMIS = Long.valueOf(0);
        private static final long serialVersionUID = 0L;
        /**
         * Tags 1 to 8 are required and must all be non-null for Result.Builder.build() to succeed;
         * tags 10 to 12 are optional and may stay null.
         */
        @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String serialNum;
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;
        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String desc;
        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long state;
        @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;
        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long masterId;
        @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long memberCount;
        @ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String masterNickname;
        /**
         * The element class is given through messageType because the list's type parameter is
         * erased at run time.
         */
        @ProtoField(tag = 9, messageType = ObjMember.class, label = Message.Label.REPEATED)
        public final List<ObjMember> objMember;
        @ProtoField(tag = 10, type = Message.Datatype.INT64)
        public final Long playPermis;
        @ProtoField(tag = 11, type = Message.Datatype.INT64)
        public final Long monitorPermis;
        @ProtoField(tag = 12, type = Message.Datatype.INT64)
        public final Long talkPermis;

        /**
         * Every field is stored as given except objMember, which goes through immutableCopyOf.
         * This constructor does not run the required-field check, so callers that need a validated
         * record should use Builder.build().
         */
        public Result(String serialNum, String nickname, String desc, Long state, String avatar,
                Long masterId, Long memberCount, String masterNickname, List<HwDetailResp.Result.ObjMember> objMember,
                Long playPermis, Long monitorPermis, Long talkPermis)
        {
            this.serialNum = serialNum;
            this.nickname = nickname;
            this.desc = desc;
            this.state = state;
            this.avatar = avatar;
            this.masterId = masterId;
            this.memberCount = memberCount;
            this.masterNickname = masterNickname;
            this.objMember = immutableCopyOf(objMember);
            this.playPermis = playPermis;
            this.monitorPermis = monitorPermis;
            this.talkPermis = talkPermis;
        }

        private Result(Builder builder)
        {
            this(builder.serialNum, builder.nickname, builder.desc, builder.state, builder.avatar, builder.masterId,
                    builder.memberCount, builder.masterNickname, builder.objMember, builder.playPermis, builder.monitorPermis,
                    builder.talkPermis);
            setBuilder(builder);
        }

        public boolean equals(Object obj)
        {
            boolean result;
            if (obj == this)
                result = true;
            else if (!(obj instanceof Result))
                result = false;
            else
            {
                Result localResult = (Result)obj;
                // All twelve fields are compared with the inherited null-safe helpers in
                // declaration order, and the first mismatch ends the chain.
                result = (equals(this.serialNum, localResult.serialNum)) &&
                        (equals(this.nickname, localResult.nickname)) && (equals(this.desc, localResult.desc)) &&
                        (equals(this.state, localResult.state)) && (equals(this.avatar, localResult.avatar)) &&
                        (equals(this.masterId, localResult.masterId)) && (equals(this.memberCount, localResult.memberCount)) &&
                        (equals(this.masterNickname, localResult.masterNickname)) && (equals(this.objMember, localResult.objMember)) &&
                        (equals(this.playPermis, localResult.playPermis)) && (equals(this.monitorPermis, localResult.monitorPermis)) &&
                        (equals(this.talkPermis, localResult.talkPermis));
            }
            return result;
        }

        public int hashCode()
        {
            int i = this.hashCode;
            if (i == 0)
            {
                // Starts from the serial number's hash and folds in each later field as i * 37 +
                // fieldHash, in the same order that equals uses.
                i = this.serialNum != null ? this.serialNum.hashCode() : 0;
                i = i * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
                i = i * 37 + (this.desc != null ? this.desc.hashCode() : 0);
                i = i * 37 + (this.state != null ? this.state.hashCode() : 0);
                i = i * 37 + (this.avatar != null ? this.avatar.hashCode() : 0);
                i = i * 37 + (this.masterId != null ? this.masterId.hashCode() : 0);
                i = i * 37 + (this.memberCount != null ? this.memberCount.hashCode() : 0);
                i = i * 37 + (this.masterNickname != null ? this.masterNickname.hashCode() : 0);
                // A null list contributes 1, the same value List.hashCode gives an empty list, so
                // a null list and an empty member list add the same amount to the hash.
                i = i * 37 + (this.objMember != null ? this.objMember.hashCode() : 1);
                i = i * 37 + (this.playPermis != null ? this.playPermis.hashCode() : 0);
                i = i * 37 + (this.monitorPermis != null ? this.monitorPermis.hashCode() : 0);
                i = i * 37 + (this.talkPermis != null ? this.talkPermis.hashCode() : 0);
                // A final sum of 0 is stored but still reads as uncomputed, so such an instance
                // recomputes the hash on every call.
                this.hashCode = i;
            }
            return i;
        }
        public static final class Builder extends Message.Builder<Result>
        {
            /**
             * These fields are public so callers may also assign them directly; build() reads
             * whatever they hold at the moment it is called.
             */
            public String serialNum;
            public String nickname;
            public String desc;
            public Long state;
            public String avatar;
            public Long masterId;
            public Long memberCount;
            public String masterNickname;
            public List<HwDetailResp.Result.ObjMember> objMember;
            public Long playPermis;
            public Long monitorPermis;
            public Long talkPermis;

            public Builder()
            {
            }

            public Builder(Result message)
            {
                super(message);
                // A null source leaves every field null, so all eight required fields must be set
                // before build() will pass.
                if (message != null)
                {
                    this.serialNum = message.serialNum;
                    this.nickname = message.nickname;
                    this.desc = message.desc;
                    this.state = message.state;
                    this.avatar = message.avatar;
                    this.masterId = message.masterId;
                    this.memberCount = message.memberCount;
                    this.masterNickname = message.masterNickname;
                    // The member list goes through copyOf rather than plain assignment, unlike the
                    // scalar fields, which are immutable Long and String values that can be shared
                    // as they are.
                    this.objMember = Result.copyOf(message.objMember);
                    this.playPermis = message.playPermis;
                    this.monitorPermis = message.monitorPermis;
                    this.talkPermis = message.talkPermis;
                }
            }

            public Builder serialNum(String serialNum)
            {
                this.serialNum = serialNum;
                return this;
            }

            public Builder nickname(String nickname)
            {
                this.nickname = nickname;
                return this;
            }

            public Builder desc(String desc)
            {
                this.desc = desc;
                return this;
            }

            public Builder state(Long state)
            {
                this.state = state;
                return this;
            }

            public Builder avatar(String avatar)
            {
                this.avatar = avatar;
                return this;
            }

            public Builder masterId(Long masterId)
            {
                this.masterId = masterId;
                return this;
            }

            public Builder memberCount(Long memberCount)
            {
                this.memberCount = memberCount;
                return this;
            }

            public Builder masterNickname(String masterNickname)
            {
                this.masterNickname = masterNickname;
                return this;
            }

            public Builder objMember(List<HwDetailResp.Result.ObjMember> objMember)
            {
                // The list passes through checkForNulls before it is stored, so a list with a null
                // element is refused at this setter rather than later.
                this.objMember = checkForNulls(objMember);
                return this;
            }

            public Builder playPermis(Long playPermis)
            {
                this.playPermis = playPermis;
                return this;
            }

            public Builder monitorPermis(Long monitorPermis)
            {
                this.monitorPermis = monitorPermis;
                return this;
            }

            public Builder talkPermis(Long talkPermis)
            {
                this.talkPermis = talkPermis;
                return this;
            }

            public Result build()
            {
                // Fails if any of serialNum, nickname, desc, state, avatar, masterId, memberCount
                // or masterNickname is null; objMember and the three permission values may be left
                // unset.
                checkRequiredFields();
                return new Result(this);
            }
        }
        /**
         * One entry in Result's repeated member list: a required user id and avatar plus an
         * optional level, built and checked the same way as Result.
         */
        public static final class ObjMember extends Message
        {
            public static final Long DEFAULT_USERID = Long.valueOf(0);
            public static final String DEFAULT_AVATAR = "";
            /**
             * Default for the optional level field; build() accepts a null level and does not
             * replace it with this 0.
             */
            public static final Long DEFAULT_LEVEL = Long.valueOf(0);
            private static final long serialVersionUID = 0L;
            @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long userId;
            @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String avatar;
            @ProtoField(tag = 3, type = Message.Datatype.INT64)
            public final Long level;

            public ObjMember(Long userId, String avatar, Long level)
            {
                this.userId = userId;
                this.avatar = avatar;
                this.level = level;
            }

            private ObjMember(Builder builder)
            {
                this(builder.userId, builder.avatar, builder.level);
                setBuilder(builder);
            }

            public boolean equals(Object obj)
            {
                boolean result;
                if (obj == this)
                    result = true;
                else if (!(obj instanceof ObjMember))
                    result = false;
                else
                {
                    ObjMember localObjMember = (ObjMember)obj;
                    // Compares userId first, then avatar and level; a null level matches only
                    // another null level.
                    result = (equals(this.userId, localObjMember.userId)) && (equals(this.avatar, localObjMember.avatar)) &&
                            (equals(this.level, localObjMember.level));
                }
                return result;
            }

            public int hashCode()
            {
                int i = this.hashCode;
                // Example: userId 2, avatar "" and level null give (2*37+0)*37+0 = 2738, which is
                // then cached; a result of 0 is recomputed on each call.
                if (i == 0)
                {
                    int j = this.userId != null ? this.userId.hashCode() : 0;
                    int k = this.avatar != null ? this.avatar.hashCode() : 0;
                    int m = this.level != null ? this.level.hashCode() : 0;
                    i = (j * 37 + k) * 37 + m;
                    this.hashCode = i;
                }
                return i;
            }

            public static final class Builder extends Message.Builder<ObjMember>
            {
                public Long userId;
                public String avatar;
                public Long level;

                public Builder()
                {
                }

                public Builder(ObjMember message)
                {
                    super(message);
                    // A null source skips the copy, so userId and avatar must still be set before
                    // build().
                    if (message != null)
                    {
                        this.userId = message.userId;
                        this.avatar = message.avatar;
                        this.level = message.level;
                    }
                }

                public Builder userId(Long userId)
                {
                    this.userId = userId;
                    return this;
                }

                public Builder avatar(String avatar)
                {
                    this.avatar = avatar;
                    return this;
                }

                public Builder level(Long level)
                {
                    this.level = level;
                    return this;
                }

                public ObjMember build()
                {
                    // Rejects a builder whose userId or avatar is still null; level is optional
                    // and may stay unset.
                    checkRequiredFields();
                    return new ObjMember(this);
                }
            }
        }
    }
}
