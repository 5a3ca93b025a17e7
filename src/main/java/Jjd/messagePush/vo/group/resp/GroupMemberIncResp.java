/*
 * Defines a Wire protobuf response made of a state code, a message string and an optional Result.
 * The Result holds a list of ObjGroup entries plus a REQUIRED lastReqTime. Each ObjGroup carries a
 * groupId, two repeated INT64 id lists (memberIdArray, delMemberIdArray) and a repeated list of
 * ObjMember profiles. Every message type is immutable and is assembled through its nested Builder,
 * whose build() checks REQUIRED fields before handing itself to a private constructor. That
 * constructor then calls setBuilder. Equality and cached hashing recurse down the chain
 * GroupMemberIncResp → Result → ObjGroup → ObjMember.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * @Description: 群组相关
 */
public final class GroupMemberIncResp extends Message {

    /**
     * Zero default paired with state; the field itself stays null when unset, so callers that need
     * a value fall back to this constant.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    /**
     * REQUIRED, so build() fails while state is still null.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * No label, so result is optional: it may be null and build() does not demand it.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * The public constructor assigns values directly and skips the required-field check, so it can
     * create a message with a null state or msg.
     */
    public GroupMemberIncResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from build(), after the required check has passed; setBuilder then hands the
     * builder to the Message base.
     */
    private GroupMemberIncResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Compares field by field with the null-tolerant equals helper from Message; the nested Result
     * uses its own equals, so the comparison is deep.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof GroupMemberIncResp))
            return false;
        GroupMemberIncResp other = (GroupMemberIncResp) o;
        return equals(state, other.state) && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache inherited from Message, and 0 means not yet computed, so a message
        // whose fields hash to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Null scalars contribute 0. Example: state=1L, msg=null, result=null gives 1, then
            // 1*37+0=37, then 37*37+0=1369.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed because the local variable result shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable builder with public fields; values can be set directly or through the chained
     * setters, and nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<GroupMemberIncResp> {

        public Long state;

        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so that it can be changed and rebuilt; a null
         * message leaves an empty builder.
         */
        public Builder(GroupMemberIncResp message) {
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
        public GroupMemberIncResp build() {
            // Fails if state or msg is still null; result may remain unset.
            checkRequiredFields();
            return new GroupMemberIncResp(this);
        }
    }

    /**
     * One member's profile inside a group: id, nickname, avatar and level, all four REQUIRED.
     */
    public static final class ObjMember extends Message {

        public static final String DEFAULT_NICKNAME = "";

        public static final String DEFAULT_AVATAR = "";

        public static final Long DEFAULT_USERID = 0L;

        public static final Long DEFAULT_LEVEL = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;

        /**
         * No check happens here; only build() enforces that all four fields are set.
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
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof ObjMember))
                return false;
            ObjMember other = (ObjMember) o;
            return equals(userId, other.userId)
                    && equals(nickname, other.nickname)
                    && equals(avatar, other.avatar)
                    && equals(level, other.level);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: userId=2L with the other three fields null gives 2, then 74, 2738 and
                // 101306.
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjMember> {

            public Long userId;

            public String nickname;

            public String avatar;

            public Long level;

            public Builder() {
            }

            /**
             * A null message leaves the builder empty; otherwise all four fields are taken over.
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
                // Fails unless userId, nickname, avatar and level are all non-null.
                checkRequiredFields();
                return new ObjMember(this);
            }
        }
    }

    /**
     * The response payload: zero or more ObjGroup entries and the REQUIRED lastReqTime.
     */
    public static final class Result extends Message {

        public static final List<ObjGroup> DEFAULT_OBJGROUP = Collections.emptyList();

        public static final Long DEFAULT_LASTREQTIME = 0L;

        private static final long serialVersionUID = 0L;


        @ProtoField(tag = 1, label = Label.REPEATED, messageType = ObjGroup.class)
        public final List<ObjGroup> objGroup;

        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;

        public Result(List<ObjGroup> objGroup, Long lastReqTime) {
            // immutableCopyOf from Message stores an unmodifiable copy, so later edits to the
            // caller's list do not reach the message.
            this.objGroup = immutableCopyOf(objGroup);
            this.lastReqTime = lastReqTime;
        }

        private Result(Builder builder) {
            this(builder.objGroup, builder.lastReqTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof Result))
                return false;
            Result other = (Result) o;
            return equals(objGroup, other.objGroup)
                    && equals(lastReqTime, other.lastReqTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null repeated field contributes 1, the same as the hash of an empty list, so
                // null and empty objGroup hash alike. Example: empty objGroup and lastReqTime=0L
                // give 1*37+0=37.
                result = objGroup != null ? objGroup.hashCode() : 1;
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjGroup> objGroup;

            public Long lastReqTime;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null)
                    return;
                // copyOf gives the builder its own list instead of sharing the message's
                // unmodifiable one.
                this.objGroup = copyOf(message.objGroup);
                this.lastReqTime = message.lastReqTime;
            }

            public Builder objGroup(List<ObjGroup> objGroup) {
                // checkForNulls rejects a list that contains a null element.
                this.objGroup = checkForNulls(objGroup);
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            @Override
            public Result build() {
                // Only lastReqTime is required; objGroup may be empty or unset.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * Changes for one group, keyed by the REQUIRED groupId, with two repeated id lists and a
     * repeated list of ObjMember profiles.
     */
    public static final class ObjGroup extends Message {

        public static final List<Long> DEFAULT_MEMBERIDARRAY = Collections.emptyList();

        public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();

        public static final List<Long> DEFAULT_DELMEMBERIDARRAY = Collections.emptyList();

        public static final Long DEFAULT_GROUPID = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
        public final List<Long> memberIdArray;

        @ProtoField(tag = 2, label = Label.REPEATED, messageType = ObjMember.class)
        public final List<ObjMember> objMember;

        @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
        public final List<Long> delMemberIdArray;

        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long groupId;

        /**
         * Each list is stored as its own unmodifiable copy, so none of them stays tied to the
         * caller's list.
         */
        public ObjGroup(List<Long> memberIdArray, List<ObjMember> objMember, List<Long> delMemberIdArray, Long groupId) {
            this.memberIdArray = immutableCopyOf(memberIdArray);
            this.objMember = immutableCopyOf(objMember);
            this.delMemberIdArray = immutableCopyOf(delMemberIdArray);
            this.groupId = groupId;
        }

        private ObjGroup(Builder builder) {
            this(builder.memberIdArray, builder.objMember, builder.delMemberIdArray, builder.groupId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof ObjGroup))
                return false;
            ObjGroup other = (ObjGroup) o;
            return equals(memberIdArray, other.memberIdArray)
                    && equals(objMember, other.objMember)
                    && equals(delMemberIdArray, other.delMemberIdArray)
                    && equals(groupId, other.groupId);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Each null list contributes 1, like an empty list, while a null groupId
                // contributes 0. Example: three empty lists and groupId=5L give 1, 38, 1407, then
                // 52059+5=52064.
                result = memberIdArray != null ? memberIdArray.hashCode() : 1;
                result = result * 37 + (objMember != null ? objMember.hashCode() : 1);
                result = result * 37 + (delMemberIdArray != null ? delMemberIdArray.hashCode() : 1);
                result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjGroup> {

            public List<Long> memberIdArray;

            public List<ObjMember> objMember;

            public List<Long> delMemberIdArray;

            public Long groupId;

            public Builder() {
            }

            /**
             * A null message leaves the builder empty; otherwise each list is copied so edits here
             * do not touch the source message.
             */
            public Builder(ObjGroup message) {
                super(message);
                if (message == null)
                    return;
                this.memberIdArray = copyOf(message.memberIdArray);
                this.objMember = copyOf(message.objMember);
                this.delMemberIdArray = copyOf(message.delMemberIdArray);
                this.groupId = message.groupId;
            }

            /**
             * checkForNulls rejects a list holding a null id; the same check guards the other two
             * list setters.
             */
            public Builder memberIdArray(List<Long> memberIdArray) {
                this.memberIdArray = checkForNulls(memberIdArray);
                return this;
            }

            public Builder objMember(List<ObjMember> objMember) {
                this.objMember = checkForNulls(objMember);
                return this;
            }

            public Builder delMemberIdArray(List<Long> delMemberIdArray) {
                this.delMemberIdArray = checkForNulls(delMemberIdArray);
                return this;
            }

            public Builder groupId(Long groupId) {
                this.groupId = groupId;
                return this;
            }

            @Override
            public ObjGroup build() {
                // Only groupId is required; any of the three lists may be left unset.
                checkRequiredFields();
                return new ObjGroup(this);
            }
        }
    }
}
