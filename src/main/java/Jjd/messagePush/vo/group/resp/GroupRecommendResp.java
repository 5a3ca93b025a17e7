/*
 * Wire protocol-buffer message classes for a reply listing recommended groups: it carries a state
 * code, a text message and a Result with a total count and a repeated list of ObjGroup entries.
 * Every message is immutable and is made through its nested Builder, whose build() runs
 * checkRequiredFields() before handing itself to the private constructor. ObjGroup holds a group's
 * id, name, logo, description and isJoined value, plus a groupMasterId that build() does not
 * require. Hash codes are computed from the fields on first use and then cached in Message's
 * hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupRecommendResp extends Message {

    /**
     * The constructors never substitute these defaults; a null argument is kept as null.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * This field has no REQUIRED label, so a response may be built without a Result.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * This constructor bypasses checkRequiredFields, so it accepts nulls that build() would
     * reject.
     */
    public GroupRecommendResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private GroupRecommendResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupRecommendResp)) return false;
        GroupRecommendResp o = (GroupRecommendResp) other;
        // Message's equals helper treats two nulls as equal and otherwise defers to the field's
        // own equals. For result, that means comparing nested Result contents.
        return equals(state, o.state) && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // For example, state 2 with msg and result null gives 2*37+0=74, then 74*37+0=2738.
        // Caching relies on the message being immutable, since the fields cannot change after the
        // hash is stored.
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
     * The builder's field declaration order has no effect; only the setters and build() matter.
     */
    public static final class Builder extends Message.Builder<GroupRecommendResp> {

        public Result result;

        public Long state;

        public String msg;

        public Builder() {
        }

        /**
         * Passed null, this constructor returns an empty builder. Otherwise it copies references
         * to the three fields.
         */
        public Builder(GroupRecommendResp message) {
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
        public GroupRecommendResp build() {
            // This check fails if state or msg is null; result may be absent.
            checkRequiredFields();
            return new GroupRecommendResp(this);
        }
    }

    /**
     * ObjGroup is one recommended group. Tags 1 to 5 are REQUIRED, and tag 6, groupMasterId, is
     * the only field that build() lets stay null.
     */
    public static final class ObjGroup extends Message {

        public static final Long DEFAULT_GROUPID = 0L;

        public static final String DEFAULT_GROUPNAME = "";

        public static final String DEFAULT_GROUPLOGO = "";

        public static final String DEFAULT_GROUPDESC = "";

        public static final Long DEFAULT_ISJOINED = 0L;

        public static final Long DEFAULT_GROUPMASTERID = 0L;

        private static final long serialVersionUID = 0L;

        /**
         * The fields are declared out of tag order; the tag numbers alone decide the encoded
         * layout.
         */
        @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
        public final String groupDesc;

        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String groupLogo;

        @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long isJoined;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long groupId;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String groupName;

        /**
         * This field has no label, so checkRequiredFields ignores it and a null here still builds.
         */
        @ProtoField(tag = 6, type = Datatype.INT64)
        public final Long groupMasterId;

        /**
         * The parameters run in tag order 1 to 6. groupName, groupLogo and groupDesc are all
         * Strings, so passing them in the wrong order still compiles.
         */
        public ObjGroup(Long groupId, String groupName, String groupLogo, String groupDesc, Long isJoined, Long groupMasterId) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.groupLogo = groupLogo;
            this.groupDesc = groupDesc;
            this.isJoined = isJoined;
            this.groupMasterId = groupMasterId;
        }

        private ObjGroup(Builder builder) {
            // This constructor delegates to the positional constructor, so the argument order here
            // must match tag order exactly.
            this(builder.groupId, builder.groupName, builder.groupLogo, builder.groupDesc, builder.isJoined, builder.groupMasterId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjGroup)) return false;
            ObjGroup o = (ObjGroup) other;
            // All six fields take part, including the optional groupMasterId, so two groups that
            // differ only in master id are unequal.
            return equals(groupId, o.groupId) && equals(groupName, o.groupName)
                    && equals(groupLogo, o.groupLogo) && equals(groupDesc, o.groupDesc)
                    && equals(isJoined, o.isJoined) && equals(groupMasterId, o.groupMasterId);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // Six steps fold the fields in tag order, each time multiplying by 37 before
                // adding the next field's hash. For example, groupId 1 with everything else null
                // gives 37, 1369, 50653, 1874161, then 69343957.
                hashCode = (groupId != null ? groupId.hashCode() : 0) * 37
                        + (groupName != null ? groupName.hashCode() : 0);
                hashCode = hashCode * 37 + (groupLogo != null ? groupLogo.hashCode() : 0);
                hashCode = hashCode * 37 + (groupDesc != null ? groupDesc.hashCode() : 0);
                hashCode = hashCode * 37 + (isJoined != null ? isJoined.hashCode() : 0);
                hashCode = hashCode * 37 + (groupMasterId != null ? groupMasterId.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        /**
         * Each setter returns this, so a full ObjGroup can be built in one chained expression
         * ending in build().
         */
        public static final class Builder extends Message.Builder<ObjGroup> {

            public String groupLogo;

            public String groupDesc;

            public Long groupMasterId;

            public Long isJoined;

            public String groupName;

            public Long groupId;

            public Builder() {
            }

            /**
             * With null, this constructor leaves all six builder fields null. Otherwise every
             * field, groupMasterId included, is copied by reference.
             */
            public Builder(ObjGroup message) {
                super(message);
                if (message == null)
                    return;
                this.groupId = message.groupId;
                this.groupName = message.groupName;
                this.groupLogo = message.groupLogo;
                this.groupDesc = message.groupDesc;
                this.isJoined = message.isJoined;
                this.groupMasterId = message.groupMasterId;
            }

            public Builder groupId(Long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder groupName(String groupName) {
                this.groupName = groupName;
                return this;
            }

            public Builder groupLogo(String groupLogo) {
                this.groupLogo = groupLogo;
                return this;
            }

            public Builder groupDesc(String groupDesc) {
                this.groupDesc = groupDesc;
                return this;
            }

            public Builder isJoined(Long isJoined) {
                this.isJoined = isJoined;
                return this;
            }

            public Builder groupMasterId(Long groupMasterId) {
                this.groupMasterId = groupMasterId;
                return this;
            }

            @Override
            public ObjGroup build() {
                // This check fails if groupId, groupName, groupLogo, groupDesc or isJoined is
                // null.
                checkRequiredFields();
                return new ObjGroup(this);
            }
        }
    }

    /**
     * Result holds the required totalCount and a repeated objGroup list that may be empty.
     */
    public static final class Result extends Message {

        public static final Long DEFAULT_TOTALCOUNT = 0L;

        public static final List<ObjGroup> DEFAULT_OBJGROUP = Collections.emptyList();

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;

        @ProtoField(tag = 2, messageType = ObjGroup.class, label = Label.REPEATED)
        public final List<ObjGroup> objGroup;

        public Result(Long totalCount, List<ObjGroup> objGroup) {
            this.totalCount = totalCount;
            // immutableCopyOf stores an unmodifiable copy, so the caller's list can change
            // afterwards without affecting this message.
            this.objGroup = immutableCopyOf(objGroup);
        }

        private Result(Builder builder) {
            this(builder.totalCount, builder.objGroup);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(totalCount, o.totalCount) && equals(objGroup, o.objGroup);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // Unlike the member list's Result, the list hash is added once with no further
                // multiplication. For example, totalCount 2 and an empty list give 2*37=74, then
                // 74+1=75, while a null list also adds 1.
                hashCode = (totalCount != null ? totalCount.hashCode() : 0) * 37;
                hashCode = hashCode + (objGroup != null ? objGroup.hashCode() : 1);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<Result> {
            public Long totalCount;

            public List<ObjGroup> objGroup;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null)
                    return;
                this.totalCount = message.totalCount;
                // copyOf gives the builder a separate list, so editing it does not touch the
                // original message.
                this.objGroup = copyOf(message.objGroup);
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objGroup(List<ObjGroup> objGroup) {
                // checkForNulls rejects a list that holds a null element.
                this.objGroup = checkForNulls(objGroup);
                return this;
            }

            @Override
            public Result build() {
                // Only totalCount is checked; objGroup may be left unset.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
