/*
 * Defines the immutable Wire protobuf message returned for a third-party friend lookup: a status
 * code and text, plus a nested Result that holds two counts and a repeated list of ObjUser
 * entries. Each message type pairs with a mutable Builder. Callers set fields on the builder, and
 * build() checks the required fields before handing the builder to a private constructor. That
 * constructor copies the values, then calls setBuilder so unknown fields travel with the message.
 * Equality and the cached hash cover only the declared fields.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ThirdPartFriendResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Default values a reader can fall back to when a field is unset. Nothing in this class
     * applies them, so an unset field stays null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * The tag numbers fix the wire format, so changing one breaks decoding against peers that
     * still use the old number.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    /**
     * No type is given, so the annotation keeps its default datatype, the one used for an embedded
     * message such as Result.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3)
    public final ThirdPartFriendResp.Result result;

    /**
     * this(...) has to come first in the constructor, so setBuilder runs after the fields are
     * assigned and only adds the builder's unknown fields.
     */
    private ThirdPartFriendResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Unlike build(), this path never calls checkRequiredFields, so required fields may be null
     * here.
     */
    public ThirdPartFriendResp(Long state, String msg, ThirdPartFriendResp.Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Fields are compared pairwise with Message's null-safe helper. Unknown fields are not
     * compared.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ThirdPartFriendResp)) return false;
        ThirdPartFriendResp o = (ThirdPartFriendResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The hash is cached in Message's hashCode field, and 0 means not yet computed. A hash
        // that really is 0 is recomputed on every call. Example: state=1, msg=null, result=null
        // gives 1, then 1*37+0=37, then 37*37+0=1369.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable staging area. Its fields stay public and unchecked until build().
     */
    public static final class Builder extends Message.Builder<ThirdPartFriendResp> {

        public Long state;

        public String msg;

        public ThirdPartFriendResp.Result result;

        public Builder() {
        }

        /**
         * A null source leaves an empty builder. Otherwise super(message) takes the source's
         * unknown fields, and the declared fields are copied by reference.
         */
        public Builder(ThirdPartFriendResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * Each setter returns this so calls can be chained. A null argument clears the field.
         */
        public ThirdPartFriendResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public ThirdPartFriendResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public ThirdPartFriendResp.Builder result(ThirdPartFriendResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public ThirdPartFriendResp build() {
            // This throws if state, msg or result is still null, so a built message always has all
            // three.
            checkRequiredFields();
            return new ThirdPartFriendResp(this);
        }
    }

    /**
     * Holds the payload: friendCount and nonFriendCount are required, and objUser is repeated, so
     * an empty list passes the required-field check.
     */
    public static final class Result extends Message {


        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_FRIENDCOUNT = 0L;
        public static final Long DEFAULT_NONFRIENDCOUNT = 0L;
        /**
         * The shared empty list a reader can use when objUser is absent.
         */
        public static final List<ObjUser> DEFAULT_OBJUSER = Collections.emptyList();

        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long friendCount;

        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
        public final Long nonFriendCount;

        @ProtoField(label = Message.Label.REPEATED, messageType = ObjUser.class, tag = 3)
        public final List<ObjUser> objUser;

        private Result(Builder builder) {
            this(builder.friendCount, builder.nonFriendCount, builder.objUser);
            setBuilder(builder);
        }

        public Result(Long friendCount, Long nonFriendCount, List<ObjUser> objUser) {
            this.friendCount = friendCount;
            this.nonFriendCount = nonFriendCount;
            // The list goes through immutableCopyOf, while the two counts are stored as given.
            this.objUser = immutableCopyOf(objUser);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(friendCount, o.friendCount)
                    && equals(nonFriendCount, o.nonFriendCount)
                    && equals(objUser, o.objUser);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = friendCount != null ? friendCount.hashCode() : 0;
                result = result * 37 + (nonFriendCount != null ? nonFriendCount.hashCode() : 0);
                // A null list adds 1 instead of the 0 used for the other null fields. Example:
                // friendCount=2, nonFriendCount=0, objUser=null gives 2, then 74, then
                // 74*37+1=2739.
                result = result * 37 + (objUser != null ? objUser.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long friendCount;

            public Long nonFriendCount;

            public List<ObjUser> objUser;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.friendCount = message.friendCount;
                this.nonFriendCount = message.nonFriendCount;
                // copyOf gives the builder its own list, so editing it does not touch the source
                // message's list.
                this.objUser = copyOf(message.objUser);
            }

            public Builder friendCount(Long friendCount) {
                this.friendCount = friendCount;
                return this;
            }

            public Builder nonFriendCount(Long nonFriendCount) {
                this.nonFriendCount = nonFriendCount;
                return this;
            }

            public Builder objUser(List<ObjUser> objUser) {
                // checkForNulls rejects a list that contains a null element when it is set, not
                // later at build time.
                this.objUser = checkForNulls(objUser);
                return this;
            }

            @Override
            public Result build() {
                // Only the two counts are required. A builder with no objUser list still builds.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One user entry in the list. Eight fields are required, and friendState is optional.
     */
    public static final class ObjUser extends Message {

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_SEX = 0L;
        public static final Long DEFAULT_COFRIENDCOUNT = 0L;
        public static final String DEFAULT_BINDWEIBO = "";
        public static final Boolean DEFAULT_FOLLOWEDSTATE = false;
        public static final Long DEFAULT_FRIENDSTATE = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long userId;

        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
        public final String nickname;

        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
        public final String avatar;

        @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
        public final Long level;

        @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
        public final Long sex;

        @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT64)
        public final Long coFriendCount;

        @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.STRING)
        public final String bindWeibo;

        @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.BOOL)
        public final Boolean followedState;

        /**
         * With no label this field is optional, so checkRequiredFields lets it stay null, and
         * callers must handle null.
         */
        @ProtoField(tag = 9, type = Message.Datatype.INT64)
        public final Long friendState;

        private ObjUser(Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.sex, builder.coFriendCount,
                    builder.bindWeibo, builder.followedState, builder.friendState);
            setBuilder(builder);
        }

        public ObjUser(Long userId, String nickname, String avatar, Long level, Long sex, Long coFriendCount,
                       String bindWeibo, Boolean followedState, Long friendState) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.sex = sex;
            this.coFriendCount = coFriendCount;
            this.bindWeibo = bindWeibo;
            this.followedState = followedState;
            this.friendState = friendState;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjUser)) return false;
            ObjUser o = (ObjUser) other;
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(sex, o.sex)
                    && equals(coFriendCount, o.coFriendCount)
                    && equals(bindWeibo, o.bindWeibo)
                    && equals(followedState, o.followedState)
                    && equals(friendState, o.friendState);
        }

        @Override
        public int hashCode() {
            // The hash uses the same 37-multiplier chain over all nine fields in declaration order
            // and is cached in Message's hashCode field. Reordering the terms changes every hash
            // value.
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (sex != null ? sex.hashCode() : 0);
                result = result * 37 + (coFriendCount != null ? coFriendCount.hashCode() : 0);
                result = result * 37 + (bindWeibo != null ? bindWeibo.hashCode() : 0);
                result = result * 37 + (followedState != null ? followedState.hashCode() : 0);
                result = result * 37 + (friendState != null ? friendState.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjUser> {

            public Long userId;

            public String nickname;

            public String avatar;

            public Long level;

            public Long sex;

            public Long coFriendCount;

            public String bindWeibo;

            public Boolean followedState;

            public Long friendState;

            public Builder() {
            }

            /**
             * Copies all nine fields from an existing entry. A null entry leaves every field
             * unset.
             */
            public Builder(ObjUser message) {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.sex = message.sex;
                this.coFriendCount = message.coFriendCount;
                this.bindWeibo = message.bindWeibo;
                this.followedState = message.followedState;
                this.friendState = message.friendState;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            public Builder sex(Long sex) {
                this.sex = sex;
                return this;
            }

            public Builder coFriendCount(Long coFriendCount) {
                this.coFriendCount = coFriendCount;
                return this;
            }

            public Builder bindWeibo(String bindWeibo) {
                this.bindWeibo = bindWeibo;
                return this;
            }

            public Builder followedState(Boolean followedState) {
                this.followedState = followedState;
                return this;
            }

            public Builder friendState(Long friendState) {
                this.friendState = friendState;
                return this;
            }

            @Override
            public ObjUser build() {
                // This throws if any of the eight required fields is null. A missing friendState
                // is still accepted.
                checkRequiredFields();
                return new ObjUser(this);
            }
        }
    }
}
