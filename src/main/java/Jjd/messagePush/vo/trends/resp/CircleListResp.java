/*
 * Defines an immutable Wire protobuf message tree for one response, with a mutable Builder nested
 * in each message type. CircleListResp is the root: a required int32 code, an optional Err (whose
 * code and msg are both required), a string msg, an optional Result and an int64 mark. Result
 * holds an optional ObjUserCircle and a repeated ObjRecommendCircle list, and ObjUserCircle holds
 * a time value, two counts and a repeated ObjCircle list. Callers set values on a Builder through
 * chained setters, then call build(); for CircleListResp and Err, build() first runs the
 * required-field check. Each message type compares field by field and caches its hash in the
 * hashCode field inherited from Message.
 */
package Jjd.messagePush.vo.trends.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Root message of the tree. All five fields are final, so an instance never changes after
 * construction; to alter one, copy it into a Builder, change the field and build again. Protobuf
 * tags 1 to 5 identify the fields on the wire, not their Java names.
 */
public final class CircleListResp extends Message {

    /**
     * Pins the Java serialization version id at 0, so serialized forms stay compatible while this
     * value is unchanged.
     */
    private static final long serialVersionUID = 0L;

    /**
     * The public constructor and the Builder never read these DEFAULT_ constants, so a field that
     * was never set holds null here, not 0 or "".
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_MARK = 0L;

    /**
     * Label.REQUIRED makes Builder.build() fail through checkRequiredFields when code is null. The
     * public constructor performs no such check.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer code;

    /**
     * Declares no Datatype, unlike the scalar fields; the declared Java type Err names the nested
     * message carried under tag 2.
     */
    @ProtoField(tag = 2)
    public final Err err;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    /**
     * Optional nested message under tag 4. A response can leave it null.
     */
    @ProtoField(tag = 4)
    public final Result result;

    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long mark;

    /**
     * Stores each argument exactly as given. It substitutes no defaults and checks no required
     * fields, so only the Builder path enforces that code is present.
     */
    public CircleListResp(Integer code, Err err, String msg, Result result, Long mark) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.mark = mark;
    }

    /**
     * Java requires the this(...) delegation to be the first statement, so setBuilder can only run
     * after every field has been assigned from the builder.
     */
    private CircleListResp(Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.mark);
        setBuilder(builder);
    }

    /**
     * Two responses are equal when all five fields match. The inherited two-argument equals helper
     * compares each pair, and the && chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // instanceof is false for null, so equals(null) returns false here without reading any
        // field.
        if (!(obj instanceof CircleListResp)) return false;
        CircleListResp o = (CircleListResp) obj;
        return equals(code, o.code)
                && equals(err, o.err)
                && equals(msg, o.msg)
                && equals(result, o.result)
                && equals(mark, o.mark);
    }

    /**
     * The hash is computed lazily and stored in the inherited hashCode field. It is safe to cache
     * because every field is final.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means "not yet computed". A message whose hash really is 0, such as code = 0 with
        // every other field null, therefore recomputes it on each call: 0 * 37 + 0, repeated,
        // stays 0.
        if (result == 0) {
            // Each later field multiplies the running value by 37 before adding its own hash, and
            // a null field adds 0. With code = 2 and the other four fields null, the result is 2 *
            // 37^4 = 2 * 1874161 = 3748322.
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (err != null ? err.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The local variable result shadows the field of the same name, so this.result is
            // needed here to reach the Result field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (mark != null ? mark.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart of CircleListResp. Its public fields can be assigned directly or through
     * the chained setters below. build() is the only path that checks the required code.
     */
    public static final class Builder extends Message.Builder<CircleListResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long mark;

        public Builder() {
        }

        /**
         * Starts a builder from an existing message for edit-and-rebuild. Nested messages such as
         * err and result are taken as the same references, not rebuilt.
         */
        public Builder(CircleListResp message) {
            super(message);
            // With a null message this returns right after super(message), leaving every field
            // null, as the no-argument constructor does.
            if (message == null) return;
            this.code = message.code;
            this.err = message.err;
            this.msg = message.msg;
            this.result = message.result;
            this.mark = message.mark;
        }

        /**
         * Setters store their argument without validation, and null is accepted. Any rule on
         * required fields waits until build().
         */
        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder err(Err err) {
            this.err = err;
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

        public Builder mark(Long mark) {
            this.mark = mark;
            return this;
        }

        /**
         * Runs the required-field check before constructing. For example, new
         * Builder().msg("x").build() fails, because code is still null.
         */
        @Override
        public CircleListResp build() {
            checkRequiredFields();
            return new CircleListResp(this);
        }
    }

    /**
     * Error detail nested in the response. Both of its fields are labelled REQUIRED, so a built
     * Err always has a non-null code and msg, although the public constructor bypasses that check.
     */
    public static final class Err extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Like the root constants, these defaults are not applied by the constructors, so unset
         * fields stay null.
         */
        public static final Integer DEFAULT_CODE = 0;
        public static final String DEFAULT_MSG = "";

        @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer code;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String msg;

        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(Builder builder) {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        /**
         * Equal only to another Err with the same code and msg. instanceof also rejects null and
         * every other message type.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Err)) return false;
            Err o = (Err) obj;
            return equals(code, o.code)
                    && equals(msg, o.msg);
        }

        @Override
        public int hashCode() {
            // Uses the same lazy caching as the root message, with 0 meaning "not computed yet".
            int result = hashCode;
            if (result == 0) {
                // Worked value: code = 1 and msg = null give 1 * 37 + 0 = 37. code = 0 with msg =
                // null gives 0, which is never cached.
                result = code != null ? code.hashCode() : 0;
                result = result * 37 + (msg != null ? msg.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for Err. Setting code and msg is what lets build() get past checkRequiredFields.
         */
        public static final class Builder extends Message.Builder<Err> {

            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * Copies both fields from an existing Err. A null argument leaves both fields null,
             * and build() would then fail its required check.
             */
            public Builder(Err message) {
                super(message);
                if (message == null) return;
                this.code = message.code;
                this.msg = message.msg;
            }

            public Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            /**
             * Fails when code or msg is still null, because both are declared REQUIRED.
             */
            @Override
            public Err build() {
                checkRequiredFields();
                return new Err(this);
            }
        }
    }

    /**
     * Payload of the response. It has no required fields, so its build() runs no required-field
     * check and an empty Result can be built.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * An empty list constant. The constructor does not assign it, and objRecommendCircle is
         * set only through immutableCopyOf of whatever list is passed in.
         */
        public static final List<ObjRecommendCircle> DEFAULT_OBJRECOMMENDCIRCLE = Collections.emptyList();

        @ProtoField(tag = 1)
        public final ObjUserCircle objUserCircle;

        /**
         * Repeated field under tag 2. messageType names the element class, because generic type
         * information is not available at runtime.
         */
        @ProtoField(tag = 2, label = Label.REPEATED, messageType = ObjRecommendCircle.class)
        public final List<ObjRecommendCircle> objRecommendCircle;

        /**
         * The list passes through immutableCopyOf from the Message base class before it is stored.
         * The nested messages inside are still shared by reference.
         */
        public Result(ObjUserCircle objUserCircle, List<ObjRecommendCircle> objRecommendCircle) {
            this.objUserCircle = objUserCircle;
            this.objRecommendCircle = immutableCopyOf(objRecommendCircle);
        }

        private Result(Builder builder) {
            this(builder.objUserCircle, builder.objRecommendCircle);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Result)) return false;
            Result o = (Result) obj;
            return equals(objUserCircle, o.objUserCircle)
                    && equals(objRecommendCircle, o.objRecommendCircle);
        }

        @Override
        public int hashCode() {
            // Lazily computes the hash and stores it in the inherited hashCode field; 0 means "not
            // computed yet".
            int result = hashCode;
            if (result == 0) {
                result = objUserCircle != null ? objUserCircle.hashCode() : 0;
                // A null list contributes 1 rather than 0. An empty java.util.List also hashes to
                // 1 by the List contract, so null and empty add the same term. With objUserCircle
                // null and an empty list, the hash is 0 * 37 + 1 = 1.
                result = result * 37 + (objRecommendCircle != null ? objRecommendCircle.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for Result. Its list setter screens elements with checkForNulls, while the copy
         * constructor goes through copyOf.
         */
        public static final class Builder extends Message.Builder<Result> {

            public ObjUserCircle objUserCircle;
            public List<ObjRecommendCircle> objRecommendCircle;

            public Builder() {
            }

            /**
             * A null message returns early, leaving both fields null.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.objUserCircle = message.objUserCircle;
                // The list is taken through copyOf from the source message. The setter below is
                // the path that runs checkForNulls.
                this.objRecommendCircle = copyOf(message.objRecommendCircle);
            }

            public Builder objUserCircle(ObjUserCircle objUserCircle) {
                this.objUserCircle = objUserCircle;
                return this;
            }

            /**
             * checkForNulls inspects the list before it is stored, so a list with null elements is
             * rejected at this call rather than at build().
             */
            public Builder objRecommendCircle(List<ObjRecommendCircle> objRecommendCircle) {
                this.objRecommendCircle = checkForNulls(objRecommendCircle);
                return this;
            }

            /**
             * No checkRequiredFields call, because Result declares no REQUIRED fields.
             */
            @Override
            public Result build() {
                return new Result(this);
            }
        }
    }

    /**
     * One block of the result: an int64 time value, two int32 counts and a repeated list of
     * ObjCircle. None of the fields is required, so any of them may be null after build().
     */
    public static final class ObjUserCircle extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Not substituted by the constructor; an unset lastRequestTime, totalCount or pageCount
         * stays null.
         */
        public static final Long DEFAULT_LASTREQUESTTIME = 0L;
        public static final Integer DEFAULT_TOTALCOUNT = 0;
        public static final Integer DEFAULT_PAGECOUNT = 0;
        public static final List<ObjCircle> DEFAULT_OBJCIRCLE = Collections.emptyList();

        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long lastRequestTime;

        @ProtoField(tag = 2, type = Datatype.INT32)
        public final Integer totalCount;

        @ProtoField(tag = 3, type = Datatype.INT32)
        public final Integer pageCount;

        @ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjCircle.class)
        public final List<ObjCircle> objCircle;

        /**
         * Scalars are stored as given, and the ObjCircle list goes through immutableCopyOf, as in
         * Result.
         */
        public ObjUserCircle(Long lastRequestTime, Integer totalCount, Integer pageCount, List<ObjCircle> objCircle) {
            this.lastRequestTime = lastRequestTime;
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            this.objCircle = immutableCopyOf(objCircle);
        }

        private ObjUserCircle(Builder builder) {
            this(builder.lastRequestTime, builder.totalCount, builder.pageCount, builder.objCircle);
            setBuilder(builder);
        }

        /**
         * Equal when the time value, both counts and the circle list all match. The list
         * comparison is element by element and depends on order.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjUserCircle)) return false;
            ObjUserCircle o = (ObjUserCircle) obj;
            return equals(lastRequestTime, o.lastRequestTime)
                    && equals(totalCount, o.totalCount)
                    && equals(pageCount, o.pageCount)
                    && equals(objCircle, o.objCircle);
        }

        @Override
        public int hashCode() {
            // Cached with 0 as the "not computed" marker, like the other messages.
            int result = hashCode;
            if (result == 0) {
                // Terms fold in declaration order. With lastRequestTime null, totalCount = 1,
                // pageCount = 0 and objCircle null, the steps are 0, then 0 * 37 + 1 = 1, then 1 *
                // 37 + 0 = 37, then 37 * 37 + 1 = 1370.
                result = lastRequestTime != null ? lastRequestTime.hashCode() : 0;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                // A null list adds 1, the same value an empty list's hashCode gives.
                result = result * 37 + (objCircle != null ? objCircle.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for ObjUserCircle. Every field is optional, so build() succeeds whatever has
         * been set.
         */
        public static final class Builder extends Message.Builder<ObjUserCircle> {

            public Long lastRequestTime;
            public Integer totalCount;
            public Integer pageCount;
            public List<ObjCircle> objCircle;

            public Builder() {
            }

            /**
             * Copies the scalars directly and the list through copyOf. A null source leaves all
             * four fields null.
             */
            public Builder(ObjUserCircle message) {
                super(message);
                if (message == null) return;
                this.lastRequestTime = message.lastRequestTime;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                this.objCircle = copyOf(message.objCircle);
            }

            public Builder lastRequestTime(Long lastRequestTime) {
                this.lastRequestTime = lastRequestTime;
                return this;
            }

            public Builder totalCount(Integer totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder pageCount(Integer pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            /**
             * Screens the list with checkForNulls before keeping it.
             */
            public Builder objCircle(List<ObjCircle> objCircle) {
                this.objCircle = checkForNulls(objCircle);
                return this;
            }

            /**
             * Builds without any required-field check.
             */
            @Override
            public ObjUserCircle build() {
                return new ObjUserCircle(this);
            }
        }
    }

    /**
     * One list entry inside ObjUserCircle, with thirteen optional fields. Declaration order is not
     * tag order here: createAvatar uses tag 11 but is declared after tags 12 and 13. The tag
     * number, not the position in the class, decides which wire field each value belongs to.
     */
    public static final class ObjCircle extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * None of these DEFAULT_ values is applied by the constructors, so an unset field reads as
         * null.
         */
        public static final Long DEFAULT_CIRCLEID = 0L;
        public static final String DEFAULT_CIRCLENAME = "";
        public static final String DEFAULT_CIRCLELOGO = "";
        public static final Integer DEFAULT_CIRCLETYPE = 0;
        public static final String DEFAULT_CIRCLEPROFILE = "";
        public static final Integer DEFAULT_VOICECOUNT = 0;
        public static final Integer DEFAULT_USERCOUNT = 0;
        public static final Integer DEFAULT_VISITORIDENTITY = 0;
        public static final Integer DEFAULT_UPDATEVOICECOUNT = 0;
        public static final Long DEFAULT_LASTUPDATETIME = 0L;
        public static final String DEFAULT_CREATEAVATAR = "";
        public static final Long DEFAULT_CREATEUSERID = 0L;
        public static final String DEFAULT_CREATENICKNAME = "";

        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long circleId;

        @ProtoField(tag = 2, type = Datatype.STRING)
        public final String circleName;

        @ProtoField(tag = 3, type = Datatype.STRING)
        public final String circleLogo;

        @ProtoField(tag = 4, type = Datatype.INT32)
        public final Integer circleType;

        @ProtoField(tag = 5, type = Datatype.STRING)
        public final String circleProfile;

        @ProtoField(tag = 6, type = Datatype.INT32)
        public final Integer voiceCount;

        @ProtoField(tag = 7, type = Datatype.INT32)
        public final Integer userCount;

        @ProtoField(tag = 8, type = Datatype.INT32)
        public final Integer visitorIdentity;

        /**
         * Tag 9 here is an INT32. ObjRecommendCircle uses tag 9 for an INT64 and tag 10 for a
         * STRING, so the two entry types match on the wire only for tags 1 to 8 and 12 to 13.
         */
        @ProtoField(tag = 9, type = Datatype.INT32)
        public final Integer updateVoiceCount;

        @ProtoField(tag = 10, type = Datatype.INT64)
        public final Long lastUpdateTime;

        @ProtoField(tag = 12, type = Datatype.INT64)
        public final Long createUserId;

        @ProtoField(tag = 13, type = Datatype.STRING)
        public final String createNickname;

        /**
         * Tag 11 is declared last. Changing this tag number would change the wire format, while
         * moving the declaration would not.
         */
        @ProtoField(tag = 11, type = Datatype.STRING)
        public final String createAvatar;


        /**
         * Parameters are positional and follow declaration order, ending with createUserId,
         * createNickname, createAvatar. createNickname and createAvatar are adjacent Strings, so
         * swapping them at a call site still compiles and silently exchanges the two values.
         */
        public ObjCircle(Long circleId, String circleName, String circleLogo, Integer circleType, String circleProfile, Integer voiceCount, Integer userCount,
                         Integer visitorIdentity, Integer updateVoiceCount, Long lastUpdateTime, Long createUserId, String createNickname, String createAvatar) {
            this.circleId = circleId;
            this.circleName = circleName;
            this.circleLogo = circleLogo;
            this.circleType = circleType;
            this.circleProfile = circleProfile;
            this.voiceCount = voiceCount;
            this.userCount = userCount;
            this.visitorIdentity = visitorIdentity;
            this.updateVoiceCount = updateVoiceCount;
            this.lastUpdateTime = lastUpdateTime;
            this.createUserId = createUserId;
            this.createNickname = createNickname;
            this.createAvatar = createAvatar;
        }

        /**
         * Passes the builder fields in exactly the constructor's parameter order; a mismatch
         * between two fields of the same type would compile without error.
         */
        private ObjCircle(Builder builder) {
            this(builder.circleId, builder.circleName,builder.circleLogo,builder.circleType,builder.circleProfile,builder.voiceCount,builder.userCount,
                    builder.visitorIdentity,builder.updateVoiceCount,builder.lastUpdateTime,builder.createUserId,builder.createNickname,builder.createAvatar);
            setBuilder(builder);
        }

        /**
         * Compares all thirteen fields in declaration order and stops at the first difference.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjCircle)) return false;
            ObjCircle o = (ObjCircle) obj;
            return equals(circleId, o.circleId)
                    && equals(circleName, o.circleName)
                    && equals(circleLogo, o.circleLogo)
                    && equals(circleType, o.circleType)
                    && equals(circleProfile, o.circleProfile)
                    && equals(voiceCount, o.voiceCount)
                    && equals(userCount, o.userCount)
                    && equals(visitorIdentity, o.visitorIdentity)
                    && equals(updateVoiceCount, o.updateVoiceCount)
                    && equals(lastUpdateTime, o.lastUpdateTime)
                    && equals(createUserId, o.createUserId)
                    && equals(createNickname, o.createNickname)
                    && equals(createAvatar, o.createAvatar);
        }

        @Override
        public int hashCode() {
            // Lazy hash, cached in the inherited hashCode field, with 0 meaning "not computed
            // yet".
            int result = hashCode;
            if (result == 0) {
                // Folds the thirteen fields in declaration order, so createAvatar (tag 11) comes
                // last. Reordering these lines changes the hash values produced, but not which
                // messages are equal. A null field adds 0.
                result = circleId != null ? circleId.hashCode() : 0;
                result = result * 37 + (circleName != null ? circleName.hashCode() : 0);
                result = result * 37 + (circleLogo != null ? circleLogo.hashCode() : 0);
                result = result * 37 + (circleType != null ? circleType.hashCode() : 0);
                result = result * 37 + (circleProfile != null ? circleProfile.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (userCount != null ? userCount.hashCode() : 0);
                result = result * 37 + (visitorIdentity != null ? visitorIdentity.hashCode() : 0);
                result = result * 37 + (updateVoiceCount != null ? updateVoiceCount.hashCode() : 0);
                result = result * 37 + (lastUpdateTime != null ? lastUpdateTime.hashCode() : 0);
                result = result * 37 + (createUserId != null ? createUserId.hashCode() : 0);
                result = result * 37 + (createNickname != null ? createNickname.hashCode() : 0);
                result = result * 37 + (createAvatar != null ? createAvatar.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for ObjCircle, with one public field and one chained setter per message field.
         * Nothing is required, so build() always constructs.
         */
        public static final class Builder extends Message.Builder<ObjCircle> {

            public Long circleId;
            public String circleName;
            public String circleLogo;
            public Integer circleType;
            public String circleProfile;
            public Integer voiceCount;
            public Integer userCount;
            public Integer visitorIdentity;
            public Integer updateVoiceCount;
            public Long lastUpdateTime;
            public Long createUserId;
            public String createNickname;
            public String createAvatar;

            public Builder() {
            }

            /**
             * Copies all thirteen fields by assignment. A null source returns early and leaves
             * every field null.
             */
            public Builder(ObjCircle message) {
                super(message);
                if (message == null) return;
                this.circleId = message.circleId;
                this.circleName = message.circleName;
                this.circleLogo = message.circleLogo;
                this.circleType = message.circleType;
                this.circleProfile = message.circleProfile;
                this.voiceCount = message.voiceCount;
                this.userCount = message.userCount;
                this.visitorIdentity = message.visitorIdentity;
                this.updateVoiceCount = message.updateVoiceCount;
                this.lastUpdateTime = message.lastUpdateTime;
                this.createUserId = message.createUserId;
                this.createNickname = message.createNickname;
                this.createAvatar = message.createAvatar;
            }

            public Builder circleId(Long circleId) {
                this.circleId = circleId;
                return this;
            }

            public Builder circleName(String circleName) {
                this.circleName = circleName;
                return this;
            }

            public Builder circleLogo(String circleLogo) {
                this.circleLogo = circleLogo;
                return this;
            }

            public Builder circleType(Integer circleType) {
                this.circleType = circleType;
                return this;
            }

            public Builder circleProfile(String circleProfile) {
                this.circleProfile = circleProfile;
                return this;
            }

            public Builder voiceCount(Integer voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public Builder userCount(Integer userCount) {
                this.userCount = userCount;
                return this;
            }

            public Builder visitorIdentity(Integer visitorIdentity) {
                this.visitorIdentity = visitorIdentity;
                return this;
            }

            public Builder updateVoiceCount(Integer updateVoiceCount) {
                this.updateVoiceCount = updateVoiceCount;
                return this;
            }

            public Builder lastUpdateTime(Long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
                return this;
            }

            public Builder createUserId(Long createUserId) {
                this.createUserId = createUserId;
                return this;
            }

            public Builder createNickname(String createNickname) {
                this.createNickname = createNickname;
                return this;
            }

            /**
             * Like the other setters, stores the value without checking it, null included.
             */
            public Builder createAvatar(String createAvatar) {
                this.createAvatar = createAvatar;
                return this;
            }


            /**
             * No checkRequiredFields call, because ObjCircle declares no REQUIRED fields.
             */
            @Override
            public ObjCircle build() {
                return new ObjCircle(this);
            }
        }
    }

    /**
     * One entry of the recommended list held by Result, with fourteen optional fields declared in
     * tag order 1 to 14. It shares its first eight tags and types with ObjCircle, but tags 9 to 11
     * hold the forward* values and createAvatar sits at tag 14 instead of 11, so an encoded
     * ObjCircle does not decode as this type without loss.
     */
    public static final class ObjRecommendCircle extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Not applied by the constructors; any field left unset reads as null.
         */
        public static final Long DEFAULT_CIRCLEID = 0L;
        public static final String DEFAULT_CIRCLENAME = "";
        public static final String DEFAULT_CIRCLELOGO = "";
        public static final Integer DEFAULT_CIRCLETYPE = 0;
        public static final String DEFAULT_CIRCLEPROFILE = "";
        public static final Integer DEFAULT_VOICECOUNT = 0;
        public static final Integer DEFAULT_USERCOUNT = 0;
        public static final Integer DEFAULT_VISITORIDENTITY = 0;
        public static final Long DEFAULT_FORWARDUSERID = 0L;
        public static final String DEFAULT_FORWARDNICKNAME = "";
        public static final String DEFAULT_FORWARDAVATAR = "";
        public static final Long DEFAULT_CREATEUSERID = 0L;
        public static final String DEFAULT_CREATEAVATAR = "";
        public static final String DEFAULT_CREATENICKNAME = "";

        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long circleId;

        @ProtoField(tag = 2, type = Datatype.STRING)
        public final String circleName;

        @ProtoField(tag = 3, type = Datatype.STRING)
        public final String circleLogo;

        @ProtoField(tag = 4, type = Datatype.INT32)
        public final Integer circleType;

        @ProtoField(tag = 5, type = Datatype.STRING)
        public final String circleProfile;

        @ProtoField(tag = 6, type = Datatype.INT32)
        public final Integer voiceCount;

        @ProtoField(tag = 7, type = Datatype.INT32)
        public final Integer userCount;

        @ProtoField(tag = 8, type = Datatype.INT32)
        public final Integer visitorIdentity;

        /**
         * Tag 9 is an INT64 here, whereas ObjCircle's tag 9 is an INT32.
         */
        @ProtoField(tag = 9, type = Datatype.INT64)
        public final Long forwardUserId;

        @ProtoField(tag = 10, type = Datatype.STRING)
        public final String forwardNickname;

        @ProtoField(tag = 11, type = Datatype.STRING)
        public final String forwardAvatar;

        @ProtoField(tag = 12, type = Datatype.INT64)
        public final Long createUserId;

        @ProtoField(tag = 13, type = Datatype.STRING)
        public final String createNickname;

        @ProtoField(tag = 14, type = Datatype.STRING)
        public final String createAvatar;

        /**
         * Positional parameters in tag order. forwardNickname and forwardAvatar, and likewise
         * createNickname and createAvatar, are adjacent Strings, so swapping them at a call site
         * compiles without error.
         */
        public ObjRecommendCircle(Long circleId, String circleName, String circleLogo, Integer circleType, String circleProfile, Integer voiceCount, Integer userCount,
                                  Integer visitorIdentity, Long forwardUserId, String forwardNickname, String forwardAvatar, Long createUserId, String createNickname, String createAvatar) {
            this.circleId = circleId;
            this.circleName = circleName;
            this.circleLogo = circleLogo;
            this.circleType = circleType;
            this.circleProfile = circleProfile;
            this.voiceCount = voiceCount;
            this.userCount = userCount;
            this.visitorIdentity = visitorIdentity;
            this.forwardUserId = forwardUserId;
            this.forwardNickname = forwardNickname;
            this.forwardAvatar = forwardAvatar;
            this.createUserId = createUserId;
            this.createNickname = createNickname;
            this.createAvatar = createAvatar;
        }

        /**
         * Delegation runs first, as Java requires, so setBuilder executes only after all fourteen
         * fields are assigned.
         */
        private ObjRecommendCircle(Builder builder) {
            this(builder.circleId, builder.circleName,builder.circleLogo,builder.circleType,builder.circleProfile,builder.voiceCount,builder.userCount,
                    builder.visitorIdentity,builder.forwardUserId,builder.forwardNickname,builder.forwardAvatar,builder.createUserId, builder.createNickname,
                    builder.createAvatar);
            setBuilder(builder);
        }

        /**
         * Equal when all fourteen fields match, with comparison in declaration order and a stop at
         * the first difference.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjRecommendCircle)) return false;
            ObjRecommendCircle o = (ObjRecommendCircle) obj;
            return equals(circleId, o.circleId)
                    && equals(circleName, o.circleName)
                    && equals(circleLogo, o.circleLogo)
                    && equals(circleType, o.circleType)
                    && equals(circleProfile, o.circleProfile)
                    && equals(voiceCount, o.voiceCount)
                    && equals(userCount, o.userCount)
                    && equals(visitorIdentity, o.visitorIdentity)
                    && equals(forwardUserId, o.forwardUserId)
                    && equals(forwardNickname, o.forwardNickname)
                    && equals(forwardAvatar, o.forwardAvatar)
                    && equals(createUserId, o.createUserId)
                    && equals(createNickname, o.createNickname)
                    && equals(createAvatar, o.createAvatar);
        }

        @Override
        public int hashCode() {
            // Same lazy caching as the other messages. A hash that folds to 0 is recomputed on
            // every call.
            int result = hashCode;
            if (result == 0) {
                // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With
                // only circleId = 1L set, Long.hashCode gives 1, and thirteen further
                // multiplications yield 37^13, which overflows int and wraps, as is normal for
                // hash mixing.
                result = circleId != null ? circleId.hashCode() : 0;
                result = result * 37 + (circleName != null ? circleName.hashCode() : 0);
                result = result * 37 + (circleLogo != null ? circleLogo.hashCode() : 0);
                result = result * 37 + (circleType != null ? circleType.hashCode() : 0);
                result = result * 37 + (circleProfile != null ? circleProfile.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (userCount != null ? userCount.hashCode() : 0);
                result = result * 37 + (visitorIdentity != null ? visitorIdentity.hashCode() : 0);
                result = result * 37 + (forwardUserId != null ? forwardUserId.hashCode() : 0);
                result = result * 37 + (forwardNickname != null ? forwardNickname.hashCode() : 0);
                result = result * 37 + (forwardAvatar != null ? forwardAvatar.hashCode() : 0);
                result = result * 37 + (createUserId != null ? createUserId.hashCode() : 0);
                result = result * 37 + (createNickname != null ? createNickname.hashCode() : 0);
                result = result * 37 + (createAvatar != null ? createAvatar.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for ObjRecommendCircle. Its fields are public and mutable until build() copies
         * them into the final message fields.
         */
        public static final class Builder extends Message.Builder<ObjRecommendCircle> {

            public Long circleId;
            public String circleName;
            public String circleLogo;
            public Integer circleType;
            public String circleProfile;
            public Integer voiceCount;
            public Integer userCount;
            public Integer visitorIdentity;
            public Long forwardUserId;
            public String forwardNickname;
            public String forwardAvatar;
            public Long createUserId;
            public String createNickname;
            public String createAvatar;

            public Builder() {
            }

            /**
             * Takes over all fourteen fields. A null source returns early and leaves them null.
             */
            public Builder(ObjRecommendCircle message) {
                super(message);
                if (message == null) return;
                this.circleId = message.circleId;
                this.circleName = message.circleName;
                this.circleLogo = message.circleLogo;
                this.circleType = message.circleType;
                this.circleProfile = message.circleProfile;
                this.voiceCount = message.voiceCount;
                this.userCount = message.userCount;
                this.visitorIdentity = message.visitorIdentity;
                this.forwardUserId = message.forwardUserId;
                this.forwardNickname = message.forwardNickname;
                this.forwardAvatar = message.forwardAvatar;
                this.createUserId = message.createUserId;
                this.createNickname = message.createNickname;
                this.createAvatar = message.createAvatar;
            }

            public Builder circleId(Long circleId) {
                this.circleId = circleId;
                return this;
            }

            public Builder circleName(String circleName) {
                this.circleName = circleName;
                return this;
            }

            public Builder circleLogo(String circleLogo) {
                this.circleLogo = circleLogo;
                return this;
            }

            public Builder circleType(Integer circleType) {
                this.circleType = circleType;
                return this;
            }

            public Builder circleProfile(String circleProfile) {
                this.circleProfile = circleProfile;
                return this;
            }

            public Builder voiceCount(Integer voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public Builder userCount(Integer userCount) {
                this.userCount = userCount;
                return this;
            }

            public Builder visitorIdentity(Integer visitorIdentity) {
                this.visitorIdentity = visitorIdentity;
                return this;
            }

            /**
             * Stores an int64 value for tag 9, the tag where ObjCircle stores an int32.
             */
            public Builder forwardUserId(Long forwardUserId) {
                this.forwardUserId = forwardUserId;
                return this;
            }

            public Builder forwardNickname(String forwardNickname) {
                this.forwardNickname = forwardNickname;
                return this;
            }

            public Builder forwardAvatar(String forwardAvatar) {
                this.forwardAvatar = forwardAvatar;
                return this;
            }

            public Builder createUserId(Long createUserId) {
                this.createUserId = createUserId;
                return this;
            }

            public Builder createNickname(String createNickname) {
                this.createNickname = createNickname;
                return this;
            }

            public Builder createAvatar(String createAvatar) {
                this.createAvatar = createAvatar;
                return this;
            }


            /**
             * Builds without any required-field check, because no field here is labelled REQUIRED.
             */
            @Override
            public ObjRecommendCircle build() {
                return new ObjRecommendCircle(this);
            }
        }
    }
}
