/*
 * Models the reply to a group main page request as a Wire protobuf message: a required status and
 * text, plus an optional Result describing the group. Result holds the group's name, logo and
 * description, its member and voice group counts, and a repeated list of ObjMember entries, each
 * pairing a member id with an avatar string. Every level is immutable and has its own Builder
 * whose build() checks only that level's required fields. A response is therefore assembled bottom
 * up: ObjMember entries first, then the Result that lists them, then the outer reply. The counts
 * and the member list are separate fields, and nothing here keeps memberCount equal to the list
 * size.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 群主页
 */
public final class GroupMainpageResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    //状态
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;
    //api请求反馈的消息描述
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;
    //返回值
    @ProtoField(tag = 3)
    public final GroupMainpageResp.Result result;

    public GroupMainpageResp(Long state, String msg, GroupMainpageResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private GroupMainpageResp(GroupMainpageResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupMainpageResp)) return false;
        GroupMainpageResp o = (GroupMainpageResp) other;
        // The nested Result is compared by its own equals, so two replies match only if their
        // whole group details and member lists match.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The nested Result contributes its own cached hash, so hashing the reply also fills
            // the Result's cache.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Result extends Message {

        /**
         * Proto defaults: empty strings for the text fields, 0 for the counts and an empty
         * ObjMember list.
         */
        public static final String DEFAULT_GROUPNAME = "";
        public static final String DEFAULT_GROUPLOGO = "";
        public static final String DEFAULT_GROUPDESC = "";
        public static final Long DEFAULT_MEMBERCOUNT = 0L;
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final List<GroupMainpageResp.ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();
        private static final long serialVersionUID = 0L;
        //群名称
        @ProtoField(tag = 1, type = STRING, label = REQUIRED)
        public final String groupName;
        //群图标
        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String groupLogo;
        //群介绍
        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String groupDesc;
        //群成员总数
        @ProtoField(tag = 4, type = INT64, label = REQUIRED)
        public final Long memberCount;
        //群麦组总数
        @ProtoField(tag = 5, type = INT64, label = REQUIRED)
        public final Long voiceCount;
        /**
         * messageType names the element class so Wire can encode and decode each entry of the
         * repeated field as a nested ObjMember message.
         */
        @ProtoField(tag = 6, messageType = ObjMember.class, label = REPEATED)
        public final List<GroupMainpageResp.ObjMember> objMember;

        public Result(String groupName, String groupLogo, String groupDesc, Long memberCount, Long voiceCount, List<GroupMainpageResp.ObjMember> objMember) {
            this.groupName = groupName;
            this.groupLogo = groupLogo;
            this.groupDesc = groupDesc;
            this.memberCount = memberCount;
            this.voiceCount = voiceCount;
            // Only the list is copied into immutable form; the ObjMember elements are already
            // immutable messages and are referenced as given.
            this.objMember = immutableCopyOf(objMember);
        }

        private Result(GroupMainpageResp.Result.Builder builder) {
            // Passes through the public constructor so the member list is copied the same way.
            // setBuilder then carries over unknown fields from the builder.
            this(builder.groupName, builder.groupLogo, builder.groupDesc, builder.memberCount, builder.voiceCount, builder.objMember);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GroupMainpageResp.Result)) return false;
            GroupMainpageResp.Result o = (GroupMainpageResp.Result) other;
            // All six fields take part, and the member lists compare element by element, in order,
            // through ObjMember.equals.
            return equals(groupName, o.groupName)
                    && equals(groupLogo, o.groupLogo)
                    && equals(groupDesc, o.groupDesc)
                    && equals(memberCount, o.memberCount)
                    && equals(voiceCount, o.voiceCount)
                    && equals(objMember, o.objMember);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Strings and counts add 0 when null while objMember adds 1, the same value an
                // empty list hashes to, so a null and an empty member list give the same hash. The
                // arithmetic wraps on int overflow.
                result = groupName != null ? groupName.hashCode() : 0;
                result = result * 37 + (groupLogo != null ? groupLogo.hashCode() : 0);
                result = result * 37 + (groupDesc != null ? groupDesc.hashCode() : 0);
                result = result * 37 + (memberCount != null ? memberCount.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (objMember != null ? objMember.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging area for Result. Its public fields can be set directly or through the
         * chaining setters, but only the objMember setter checks its argument.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<GroupMainpageResp.Result> {

            public String groupName;
            public String groupLogo;
            public String groupDesc;
            public Long memberCount;
            public Long voiceCount;
            public List<GroupMainpageResp.ObjMember> objMember;

            public Builder() {
            }

            public Builder(GroupMainpageResp.Result message) {
                super(message);
                if (message == null) return;
                this.groupName = message.groupName;
                this.groupLogo = message.groupLogo;
                this.groupDesc = message.groupDesc;
                this.memberCount = message.memberCount;
                this.voiceCount = message.voiceCount;
                // The builder gets its own copy of the member list, so entries can be added or
                // removed before building a new Result without changing this one.
                this.objMember = copyOf(message.objMember);
            }

            public GroupMainpageResp.Result.Builder groupName(String groupName) {
                this.groupName = groupName;
                return this;
            }

            public GroupMainpageResp.Result.Builder groupLogo(String groupLogo) {
                this.groupLogo = groupLogo;
                return this;
            }

            public GroupMainpageResp.Result.Builder groupDesc(String groupDesc) {
                this.groupDesc = groupDesc;
                return this;
            }

            public GroupMainpageResp.Result.Builder memberCount(Long memberCount) {
                this.memberCount = memberCount;
                return this;
            }

            public GroupMainpageResp.Result.Builder voiceCount(Long voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public GroupMainpageResp.Result.Builder objMember(List<GroupMainpageResp.ObjMember> objMember) {
                // checkForNulls checks the list for null entries, since each ObjMember must be
                // encoded as a message. The immutable copy is made later, in the Result
                // constructor.
                this.objMember = checkForNulls(objMember);
                return this;
            }

            @Override
            public GroupMainpageResp.Result build() {
                // Fails if any of the five scalar fields is null. An empty or absent objMember
                // list passes because repeated fields are never required.
                checkRequiredFields();
                return new GroupMainpageResp.Result(this);
            }
        }
    }

    /**
     * One member entry inside Result.objMember, pairing a user id with an avatar string; both
     * fields are REQUIRED.
     */
    public static final class ObjMember extends Message {

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_AVATAR = "";
        private static final long serialVersionUID = 0L;
        //成员id
        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long userId;
        //用户头像
        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String avatar;

        public ObjMember(Long userId, String avatar) {
            this.userId = userId;
            this.avatar = avatar;
        }

        private ObjMember(GroupMainpageResp.ObjMember.Builder builder) {
            this(builder.userId, builder.avatar);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GroupMainpageResp.ObjMember)) return false;
            GroupMainpageResp.ObjMember o = (GroupMainpageResp.ObjMember) other;
            // Two members are equal only when both the id and the avatar string match, so the same
            // user with a changed avatar counts as different.
            return equals(userId, o.userId)
                    && equals(avatar, o.avatar);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // Example: userId 2 and avatar "" give 2*37+0 = 74, which is stored in
                // this.hashCode and returned on later calls. A result of 0 is never cached because
                // 0 marks an empty cache.
                int result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                this.hashCode = hashCode = result;
            }
            return hashCode;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<GroupMainpageResp.ObjMember> {

            public Long userId;
            public String avatar;

            public Builder() {
            }

            /**
             * Copies id and avatar from an existing entry so a caller can change one of them and
             * build a replacement; a null message leaves both unset.
             */
            public Builder(GroupMainpageResp.ObjMember message) {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.avatar = message.avatar;
            }

            public GroupMainpageResp.ObjMember.Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public GroupMainpageResp.ObjMember.Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            @Override
            public GroupMainpageResp.ObjMember build() {
                // Both userId and avatar are required, so an entry missing either fails here
                // before it can be added to a Result.
                checkRequiredFields();
                return new GroupMainpageResp.ObjMember(this);
            }
        }
    }

    /**
     * Builder for the outer reply: set state and msg, optionally result, then call build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<GroupMainpageResp> {

        public Long state;
        public String msg;
        public GroupMainpageResp.Result result;

        public Builder() {
        }

        public Builder(GroupMainpageResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // Keeps a reference to the existing Result. To change group details, rebuild it
            // through Result.Builder(message) and pass the new one to result().
            this.result = message.result;
        }

        public GroupMainpageResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public GroupMainpageResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public GroupMainpageResp.Builder result(GroupMainpageResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public GroupMainpageResp build() {
            // Checks only state and msg, so a reply without result builds successfully.
            checkRequiredFields();
            return new GroupMainpageResp(this);
        }
    }
}
