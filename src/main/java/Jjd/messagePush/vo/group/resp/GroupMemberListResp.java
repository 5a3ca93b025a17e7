/*
 * Wire protocol-buffer message classes for a reply that carries a state code, a text message and a
 * Result holding a page of group members. Each class is immutable: callers fill a nested Builder
 * through chained setters, and build() runs checkRequiredFields() before the private constructor
 * copies the builder's fields across. Result nests a repeated list of ObjMember entries, each with
 * userId, nickname, avatar and level. Each class's equals compares its fields pairwise, and its
 * hashCode is worked out once and then cached in Message's inherited hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupMemberListResp extends Message {

    /**
     * The constructors here never apply the DEFAULT_ constants, so a field left null stays null.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    /**
     * This field has no REQUIRED label, so build() accepts a null result while state and msg must
     * be set.
     */
    @ProtoField(tag = 3)
    public final Result result;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * The public constructor stores its arguments as given and skips checkRequiredFields, so
     * unlike build() it accepts nulls for the required state and msg.
     */
    public GroupMemberListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * This is the builder path: it delegates field assignment to the public constructor, then
     * passes the builder on to Message through setBuilder.
     */
    private GroupMemberListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupMemberListResp)) return false;
        GroupMemberListResp o = (GroupMemberListResp) other;
        // Message's static equals helper compares each pair null-safely, so two null fields count
        // as equal.
        return equals(state, o.state) && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // A cached zero means the hash is not yet computed, so a hash that really is zero is
        // recomputed on each call. For example, state 1 with msg and result null gives 1*37+0=37,
        // then 37*37+0=1369.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = (state != null ? state.hashCode() : 0) * 37
                    + (msg != null ? msg.hashCode() : 0);
            hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * The builder is a mutable staging area. Its fields are public, so they can be set directly or
     * through the setters, each of which returns this for chaining.
     */
    public static final class Builder extends Message.Builder<GroupMemberListResp> {

        public Result result;

        public String msg;

        public Long state;

        public Builder() {
        }

        /**
         * Passed null, this constructor leaves an empty builder. Otherwise it seeds all three
         * fields from the message, and the builder shares the same msg and result objects.
         */
        public Builder(GroupMemberListResp message) {
            super(message);
            if (message == null)
                return;
            this.state = message.state;
            this.msg = message.msg;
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
        public GroupMemberListResp build() {
            // This check fails if state or msg is still null. A null result passes.
            checkRequiredFields();
            return new GroupMemberListResp(this);
        }
    }


    /**
     * ObjMember is one member entry, and all four of its fields are REQUIRED. The fields are
     * declared out of tag order, but the tag numbers, not the declaration order, fix the wire
     * layout.
     */
    public static final class ObjMember extends Message {

        public static final Long DEFAULT_USERID = 0L;

        public static final String DEFAULT_NICKNAME = "";

        public static final String DEFAULT_AVATAR = "";

        public static final Long DEFAULT_LEVEL = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;

        /**
         * The parameters follow tag order. Since nickname and avatar are both Strings, swapping
         * them would compile without complaint.
         */
        public ObjMember(Long userId, String nickname, String avatar, Long level) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
        }

        private ObjMember(Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.level);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjMember)) return false;
            ObjMember o = (ObjMember) other;
            return equals(userId, o.userId) && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar) && equals(level, o.level);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // The fields are folded in tag order (userId, nickname, avatar, level),
                // multiplying by 37 at each step. For example, userId 2 with the rest null gives
                // 2*37+0=74, then 2738, then 101306.
                hashCode = (userId != null ? userId.hashCode() : 0) * 37
                        + (nickname != null ? nickname.hashCode() : 0);
                hashCode = hashCode * 37 + (avatar != null ? avatar.hashCode() : 0);
                hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<ObjMember> {

            public String avatar;

            public Long userId;


            public Long level;
            public String nickname;

            public Builder() {
            }

            /**
             * As in the outer builder, a null message leaves every field null and unset.
             */
            public Builder(ObjMember message) {
                super(message);
                if (message == null)
                    return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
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

            @Override
            public ObjMember build() {
                // This check fails unless userId, nickname, avatar and level are all non-null.
                checkRequiredFields();
                return new ObjMember(this);
            }
        }
    }

    /**
     * Result is the page payload: totalCount and thisReqTime are REQUIRED, while objMember is a
     * repeated field that may be empty.
     */
    public static final class Result extends Message {

        public static final Long DEFAULT_TOTALCOUNT = 0L;

        public static final Long DEFAULT_THISREQTIME = 0L;

        public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;

        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long thisReqTime;

        @ProtoField(tag = 3, messageType = ObjMember.class, label = Label.REPEATED)
        public final List<ObjMember> objMember;

        public Result(Long totalCount, Long thisReqTime, List<ObjMember> objMember) {
            this.totalCount = totalCount;
            this.thisReqTime = thisReqTime;
            // immutableCopyOf gives the message its own unmodifiable list, so later edits to the
            // caller's or builder's list do not reach it.
            this.objMember = immutableCopyOf(objMember);
        }

        private Result(Builder builder) {
            this(builder.totalCount, builder.thisReqTime, builder.objMember);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(totalCount, o.totalCount) && equals(thisReqTime, o.thisReqTime)
                    && equals(objMember, o.objMember);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                hashCode = (totalCount != null ? totalCount.hashCode() : 0) * 37
                        + (thisReqTime != null ? thisReqTime.hashCode() : 0);
                // A null list contributes 1, the same value as an empty list's hash. For example,
                // totalCount 3, thisReqTime 0 and an empty list give 3*37+0=111, then
                // 111*37+1=4108.
                hashCode = hashCode * 37 + (objMember != null ? objMember.hashCode() : 1);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<Result> {
            public Long totalCount;

            public List<ObjMember> objMember;
            public Long thisReqTime;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null)
                    return;
                this.totalCount = message.totalCount;
                this.thisReqTime = message.thisReqTime;
                // copyOf gives the builder its own list, so editing it leaves the source message
                // unchanged.
                this.objMember = copyOf(message.objMember);
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder thisReqTime(Long thisReqTime) {
                this.thisReqTime = thisReqTime;
                return this;
            }

            public Builder objMember(List<ObjMember> objMember) {
                // checkForNulls rejects a list containing a null element before that list is
                // stored.
                this.objMember = checkForNulls(objMember);
                return this;
            }

            @Override
            public Result build() {
                // This check requires totalCount and thisReqTime but does not require objMember.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
