/*
 * Holds a nested protobuf response built on the Wire library: a top-level status (`state`, `msg`)
 * and an optional `Result`. `Result` carries a request time and a list of `ObjHw` groups, each
 * keyed by a `serialNum` and holding `ObjDiscuss` entries plus a separate list of discussion ids.
 * Every level follows the same pattern: immutable public fields annotated with their proto tag, a
 * mutable nested `Builder` whose `build()` enforces required fields, and field-by-field `equals`
 * and `hashCode`. Callers normally fill a `Builder` bottom-up (`ObjDiscuss`, then `ObjHw`, then
 * `Result`, then the response) and pass each built child to its parent's setter.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDiscussNewResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * Tag numbers fix each field's position in the binary encoding, so renumbering breaks
     * compatibility with peers that decode this message.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * No label means the field is optional, so a response with only `state` and `msg` set still
     * passes `build()`; readers must allow `result` to be null.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * This public constructor skips the required-field check that `Builder.build()` performs, so
     * it can produce an instance whose `state` or `msg` is null.
     */
    public HwDiscussNewResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * After copying the builder's fields, `setBuilder` hands over state the Wire base builder
     * holds itself, which a plain constructor call would drop.
     */
    private HwDiscussNewResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HwDiscussNewResp)) {
            return false;
        }
        HwDiscussNewResp o = (HwDiscussNewResp) obj;
        // Uses the null-safe `equals` helper from `Message`, so two null fields compare equal
        // instead of throwing.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited `hashCode` field, with 0 meaning "not yet computed". A
        // real hash of 0 is therefore recomputed on every call, which is harmless because the
        // fields are final. Example: `state`=1, `msg`=null, `result`=null gives 1, then 1*37+0=37,
        // then 37*37+0=1369.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = state != null ? state.hashCode() : 0;
            hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Mutable staging area for a response; setters return `this` so calls chain, and nothing is
     * checked until `build()`.
     */
    public static final class Builder extends Message.Builder<HwDiscussNewResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * A null message leaves every field null, so `new Builder(null)` behaves like the no-arg
         * constructor.
         */
        public Builder(HwDiscussNewResp message) {
            super(message);
            if (message == null) {
                return;
            }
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
        public HwDiscussNewResp build() {
            // `checkRequiredFields` fails if any `REQUIRED` field (`state` or `msg` here) is still
            // null. For example, setting only `state(0L)` makes `build()` throw before any
            // instance is created.
            checkRequiredFields();
            return new HwDiscussNewResp(this);
        }
    }

    /**
     * Wraps the repeated `ObjHw` groups together with `thisReqTime`, the only required field at
     * this level.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final List<ObjHw> DEFAULT_OBJHW = Collections.emptyList();
        public static final Long DEFAULT_THISREQTIME = 0L;

        /**
         * A repeated field has no required/optional distinction; an absent list and an empty list
         * both mean no groups.
         */
        @ProtoField(tag = 1, messageType = ObjHw.class, label = Message.Label.REPEATED)
        public final List<ObjHw> objHw;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long thisReqTime;

        public Result(List<ObjHw> objHw, Long thisReqTime) {
            // `immutableCopyOf` stores a read-only list, so callers cannot change `objHw` after
            // construction through the list they passed in.
            this.objHw = immutableCopyOf(objHw);
            this.thisReqTime = thisReqTime;
        }

        private Result(Builder builder) {
            this(builder.objHw, builder.thisReqTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Result)) {
                return false;
            }
            Result o = (Result) obj;
            return equals(objHw, o.objHw)
                    && equals(thisReqTime, o.thisReqTime);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // A null list contributes 1 to the hash while null scalars contribute 0, so the
                // seed differs from the parent class's pattern; keep this if hashes are compared
                // across versions of the class.
                hashCode = objHw != null ? objHw.hashCode() : 1;
                hashCode = hashCode * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjHw> objHw;
            public Long thisReqTime;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) {
                    return;
                }
                // Lists pass through `copyOf` rather than being shared directly, so edits made
                // through the builder do not reach the read-only list of the source message.
                this.objHw = copyOf(message.objHw);
                this.thisReqTime = message.thisReqTime;
            }

            public Builder objHw(List<ObjHw> objHw) {
                // `checkForNulls` rejects a list that contains a null element, so a bad entry
                // fails here at the setter rather than later during encoding.
                this.objHw = checkForNulls(objHw);
                return this;
            }

            public Builder thisReqTime(Long thisReqTime) {
                this.thisReqTime = thisReqTime;
                return this;
            }

            @Override
            public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * Groups discussion entries under a required `serialNum`. `objDiscuss` and `discussIdArray`
     * are independent repeated fields, and nothing here checks that their lengths or ids match.
     */
    public static final class ObjHw extends Message {

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_SERIALNUM = "";
        public static final List<ObjDiscuss> DEFAULT_OBJDISCUSS = Collections.emptyList();
        public static final List<Long> DEFAULT_DISCUSSIDARRAY = Collections.emptyList();

        @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String serialNum;

        @ProtoField(tag = 2, messageType = ObjDiscuss.class, label = Message.Label.REPEATED)
        public final List<ObjDiscuss> objDiscuss;

        /**
         * Encoded as repeated INT64 values; each element is a `Long`, and the builder setter
         * rejects null elements.
         */
        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
        public final List<Long> discussIdArray;

        public ObjHw(String serialNum, List<ObjDiscuss> objDiscuss, List<Long> discussIdArray) {
            this.serialNum = serialNum;
            // Both lists are stored as read-only copies, as in `Result`, so the message stays
            // immutable after construction.
            this.objDiscuss = immutableCopyOf(objDiscuss);
            this.discussIdArray = immutableCopyOf(discussIdArray);
        }

        private ObjHw(Builder builder) {
            this(builder.serialNum, builder.objDiscuss, builder.discussIdArray);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ObjHw)) {
                return false;
            }
            ObjHw o = (ObjHw) obj;
            return equals(serialNum, o.serialNum)
                    && equals(objDiscuss, o.objDiscuss)
                    && equals(discussIdArray, o.discussIdArray);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                hashCode = serialNum != null ? serialNum.hashCode() : 0;
                // Both repeated fields fall back to 1 when null, matching the `Result` convention,
                // while the `serialNum` seed uses 0.
                hashCode = hashCode * 37 + (objDiscuss != null ? objDiscuss.hashCode() : 1);
                hashCode = hashCode * 37 + (discussIdArray != null ? discussIdArray.hashCode() : 1);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<ObjHw> {

            public String serialNum;
            public List<ObjDiscuss> objDiscuss;
            public List<Long> discussIdArray;

            public Builder() {
            }

            public Builder(ObjHw message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.serialNum = message.serialNum;
                this.objDiscuss = copyOf(message.objDiscuss);
                this.discussIdArray = copyOf(message.discussIdArray);
            }

            public Builder serialNum(String serialNum) {
                this.serialNum = serialNum;
                return this;
            }

            public Builder objDiscuss(List<ObjDiscuss> objDiscuss) {
                this.objDiscuss = checkForNulls(objDiscuss);
                return this;
            }

            public Builder discussIdArray(List<Long> discussIdArray) {
                this.discussIdArray = checkForNulls(discussIdArray);
                return this;
            }

            @Override
            public ObjHw build() {
                checkRequiredFields();
                return new ObjHw(this);
            }
        }
    }

    /**
     * One discussion entry; all nine fields are required, so `build()` fails unless every setter
     * has been given a non-null value.
     */
    public static final class ObjDiscuss extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_DISCUSSID = 0L;
        public static final Long DEFAULT_DISCUSSTYPE = 0L;
        public static final String DEFAULT_DISCUSSCONTENT = "";
        public static final Long DEFAULT_DISCUSSLENGTH = 0L;
        public static final Long DEFAULT_CREATETIME = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;

        @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussId;

        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussType;

        @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String discussContent;

        @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long discussLength;

        @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long createTime;

        public ObjDiscuss(Long userId, String nickname, String avatar, Long level, Long discussId, Long discussType, String discussContent, Long discussLength, Long createTime) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.discussId = discussId;
            this.discussType = discussType;
            this.discussContent = discussContent;
            this.discussLength = discussLength;
            this.createTime = createTime;
        }

        private ObjDiscuss(Builder builder) {
            // Passes arguments in declaration order (`userId` through `createTime`); the order
            // must match the nine-parameter constructor exactly, because several adjacent
            // parameters share a type and a swap would still compile.
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.discussId, builder.discussType, builder.discussContent, builder.discussLength, builder.createTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ObjDiscuss)) {
                return false;
            }
            ObjDiscuss o = (ObjDiscuss) obj;
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(level, o.level)
                    && equals(discussId, o.discussId)
                    && equals(discussType, o.discussType)
                    && equals(discussContent, o.discussContent)
                    && equals(discussLength, o.discussLength)
                    && equals(createTime, o.createTime);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // Folds the fields in declaration order with multiplier 37. Example: `userId`=2
                // and all other fields null gives 2, then 74, 2738, and so on, multiplying by 37
                // at each of the eight remaining steps.
                hashCode = userId != null ? userId.hashCode() : 0;
                hashCode = hashCode * 37 + (nickname != null ? nickname.hashCode() : 0);
                hashCode = hashCode * 37 + (avatar != null ? avatar.hashCode() : 0);
                hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
                hashCode = hashCode * 37 + (discussId != null ? discussId.hashCode() : 0);
                hashCode = hashCode * 37 + (discussType != null ? discussType.hashCode() : 0);
                hashCode = hashCode * 37 + (discussContent != null ? discussContent.hashCode() : 0);
                hashCode = hashCode * 37 + (discussLength != null ? discussLength.hashCode() : 0);
                hashCode = hashCode * 37 + (createTime != null ? createTime.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<ObjDiscuss> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public Long discussId;
            public Long discussType;
            public String discussContent;
            public Long discussLength;
            public Long createTime;

            public Builder() {
            }

            /**
             * Copies all nine fields so one entry can be rebuilt with a single change, such as a
             * new `discussContent`, while the source message stays untouched.
             */
            public Builder(ObjDiscuss message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.discussId = message.discussId;
                this.discussType = message.discussType;
                this.discussContent = message.discussContent;
                this.discussLength = message.discussLength;
                this.createTime = message.createTime;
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

            public Builder discussId(Long discussId) {
                this.discussId = discussId;
                return this;
            }

            public Builder discussType(Long discussType) {
                this.discussType = discussType;
                return this;
            }

            public Builder discussContent(String discussContent) {
                this.discussContent = discussContent;
                return this;
            }

            public Builder discussLength(Long discussLength) {
                this.discussLength = discussLength;
                return this;
            }

            public Builder createTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            @Override
            public ObjDiscuss build() {
                // With nine required fields, forgetting any single setter makes this call fail,
                // even for fields that hold numeric zero defaults elsewhere.
                checkRequiredFields();
                return new ObjDiscuss(this);
            }
        }
    }
}
