/*
 * Defines an immutable protobuf response message, built on the Wire library, that carries a status
 * code, an optional error, a message string, an optional page of circle records and the id of
 * another user. Each message class has a mutable nested Builder: callers set fields on the
 * builder, then build() validates required fields and passes the builder to a private constructor,
 * which copies the fields and hands the builder to setBuilder. Messages nest as UsersCirclesResp
 * holding Err and Result, with Result holding a list of ObjCircle. Equality and hashing are by
 * field value, and each hash is cached in the inherited hashCode field after its first
 * computation.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Wire serializes and parses this class through the ProtoField annotations on its public final
 * fields, so field order in the class does not matter but each tag number does.
 */
public final class UsersCirclesResp extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants are never applied by the constructors, which store nulls unchanged,
     * so a reader that wants a fallback for an absent field must substitute the matching constant
     * itself.
     */
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_OTHERUSERID = Long.valueOf(0L);

    /**
     * Tags are the protobuf field numbers written on the wire, so changing one breaks decoding
     * with any peer still using the old number; REQUIRED makes build() fail when this field is
     * unset.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer code;

    /**
     * A nested message rather than a scalar, so no Datatype is given and Wire infers the message
     * type from the field's declared class.
     */
    @ProtoField(tag = 2)
    public final Err err;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    /**
     * Optional and may be null; when present it holds the paging data and the circle list.
     */
    @ProtoField(tag = 4)
    public final Result result;

    /**
     * The second required field, so build() fails unless both code and otherUserId are set, even
     * if err or result are filled.
     */
    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long otherUserId;

    /**
     * Calling this constructor directly skips checkRequiredFields, so a message with null required
     * fields can be created this way but not through Builder.build().
     */
    public UsersCirclesResp(Integer code, Err err, String msg, Result result, Long otherUserId)
    {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.otherUserId = otherUserId;
    }

    /**
     * Delegates field copying to the public constructor, then setBuilder lets the base class take
     * state held by the builder itself, such as fields the parser did not recognize.
     */
    private UsersCirclesResp(Builder builder)
    {
        this(builder.code, builder.err, builder.msg, builder.result, builder.otherUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if(other == this)
        {
            return true;
        }
        if( !(other instanceof UsersCirclesResp)){
            return false;
        }
        UsersCirclesResp o = (UsersCirclesResp)other;
        // Compares only the five declared fields with the null-safe inherited equals helper, so
        // two messages with both fields null count as equal there.
        return equals(code, o.code) && equals(err, o.err) && equals(msg, o.msg)
                && equals(result, o.result) && equals(otherUserId, o.otherUserId);
    }

    @Override
    public int hashCode()
    {
        // hashCode is the inherited cache, where 0 means not yet computed; a message whose
        // computed hash is exactly 0 is rehashed on every call, with the same result.
        int result1 = hashCode;
        if(result1 == 0)
        {
            // Each field adds in with multiplier 37, and a null field counts as 0; for example,
            // code 1 with every other field null gives 1, then 37, 1369, 50653 and 1874161.
            result1 = code != null ? code.hashCode() : 0;
            result1 = result1 * 37 + (err != null ? err.hashCode() : 0);
            result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            result1 = result1 * 37 + (otherUserId != null ? otherUserId.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    /**
     * Fields are public and settable both directly and through the chained setters; nothing is
     * checked until build().
     */
    public static final class Builder extends Message.Builder<UsersCirclesResp>
    {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long otherUserId;

        public Builder()
        {
        }

        /**
         * Seeds a builder from an existing message so it can be modified and rebuilt; a null
         * message leaves every field null, as with the no-argument constructor.
         */
        public Builder(UsersCirclesResp message)
        {
            // super(message) runs before the null check so the base builder receives the same
            // argument whether or not it is null.
            super(message);
            if(message == null){
                return;
            }
            code = message.code;
            err = message.err;
            this.msg = message.msg;
            this.result = message.result;
            this.otherUserId = message.otherUserId;
        }

        public Builder code(Integer code)
        {
            this.code = code;
            return this;
        }

        public Builder err(Err err)
        {
            this.err = err;
            return this;
        }

        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result)
        {
            this.result = result;
            return this;
        }

        public Builder otherUserId(Long otherUserId)
        {
            this.otherUserId = otherUserId;
            return this;
        }

        @Override
        public UsersCirclesResp build()
        {
            // Checks the REQUIRED fields code and otherUserId before constructing, so an
            // incomplete response never leaves the builder.
            checkRequiredFields();
            return new UsersCirclesResp(this);
        }
    }

    /**
     * Error detail for a failed response, made of a numeric code and a text message.
     */
    public static final class Err extends Message
    {

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_CODE = Integer.valueOf(0);
        public static final String DEFAULT_MSG = "";

        /**
         * Both Err fields are REQUIRED, so Err.Builder.build() fails if either code or msg is
         * missing.
         */
        @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer code;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String msg;

        public Err(Integer code, String msg)
        {
            this.code = code;
            this.msg = msg;
        }

        private Err(Builder builder)
        {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other)
        {
            if(other == this)
            {
                return true;
            }
            if( !(other instanceof Err ) ){
                return false;
            }
            Err o = (Err)other;
            return equals(code, o.code) && equals(msg, o.msg);
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if(result == 0)
            {
                // Same 37-multiplier scheme as the outer class; for example, code 1 with a null
                // msg hashes to 1 * 37 + 0 = 37.
                result = code != null ? code.hashCode() : 0;
                result = result * 37 + (msg != null ? msg.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Err>
        {

            public Integer code;
            public String msg;

            public Builder()
            {
            }

            /**
             * A null message returns early and leaves both fields null.
             */
            public Builder(Err message)
            {
                super(message);
                if(message == null){
                    return;
                }
                code = message.code;
                msg = message.msg;
            }

            public Builder code(Integer code)
            {
                this.code = code;
                return this;
            }

            public Builder msg(String msg)
            {
                this.msg = msg;
                return this;
            }

            @Override
            public Err build()
            {
                // Here the check covers both code and msg.
                checkRequiredFields();
                return new Err(this);
            }
        }
    }

    /**
     * One page of circle results: a request timestamp, page and total counts, and the circle
     * records themselves.
     */
    public static final class Result extends Message
    {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LASTREQUESTTIME = Long.valueOf(0L);
        public static final Integer DEFAULT_PAGECOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_TOTALCOUNT = Integer.valueOf(0);
        /**
         * An empty-list default for the repeated field, for readers that substitute a value when
         * the list is absent.
         */
        public static final List<ObjCircle> DEFAULT_OBJCIRCLE = Collections.emptyList();

        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long lastRequestTime;

        @ProtoField(tag = 2, type = Datatype.INT32)
        public final Integer pageCount;

        @ProtoField(tag = 3, type = Datatype.INT32)
        public final Integer totalCount;

        /**
         * REPEATED makes this a list on the wire, one ObjCircle entry per element, with
         * messageType naming the element class because the generic type is erased at runtime.
         */
        @ProtoField(tag = 4, messageType = ObjCircle.class, label = Label.REPEATED)
        public final List<ObjCircle> objCircle;

        public Result(Long lastRequestTime, Integer pageCount, Integer totalCount, List<ObjCircle> objCircle)
        {
            this.lastRequestTime = lastRequestTime;
            this.pageCount = pageCount;
            this.totalCount = totalCount;
            // immutableCopyOf keeps the stored list apart from the caller's list, so later changes
            // to the argument or to a builder's list do not reach this message.
            this.objCircle = immutableCopyOf(objCircle);
        }

        private Result(Builder builder)
        {
            this(builder.lastRequestTime, builder.pageCount, builder.totalCount, builder.objCircle);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other)
        {
            if(other == this)
            {
                return true;
            }
            if( !(other instanceof Result) ){
                return false;
            }
            Result o = (Result)other;
            return equals(lastRequestTime, o.lastRequestTime) && equals(pageCount, o.pageCount)
                    && equals(totalCount, o.totalCount) && equals(objCircle, o.objCircle);
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if(result == 0)
            {
                result = lastRequestTime != null ? lastRequestTime.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                // A null list contributes 1, not 0, which matches the List hash of an empty list,
                // so null and empty lists add the same amount here.
                result = result * 37 + (objCircle != null ? objCircle.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result>
        {

            public Long lastRequestTime;
            public Integer pageCount;
            public Integer totalCount;
            public List<ObjCircle> objCircle;

            public Builder()
            {
            }

            /**
             * Seeds the builder from an existing Result, a null one leaving every field null.
             */
            public Builder(Result message)
            {
                super(message);
                if(message == null){
                    return;
                }
                lastRequestTime = message.lastRequestTime;
                pageCount = message.pageCount;
                totalCount = message.totalCount;
                // The list is passed through copyOf instead of sharing the message's field
                // reference directly.
                objCircle = copyOf(message.objCircle);
            }

            public Builder lastRequestTime(Long lastRequestTime)
            {
                this.lastRequestTime = lastRequestTime;
                return this;
            }

            public Builder pageCount(Integer pageCount)
            {
                this.pageCount = pageCount;
                return this;
            }

            public Builder totalCount(Integer totalCount)
            {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objCircle(List<ObjCircle> objCircle)
            {
                // checkForNulls rejects a list containing null elements at set time, so a bad list
                // fails here rather than during encoding; assigning the public field directly
                // skips this check.
                this.objCircle = checkForNulls(objCircle);
                return this;
            }

            @Override
            public Result build()
            {
                // No checkRequiredFields call because Result declares no REQUIRED fields; every
                // field may be null.
                return new Result(this);
            }
        }
    }

    /**
     * One circle record; all eleven fields are optional and may be null.
     */
    public static final class ObjCircle extends Message
    {

        private static final long serialVersionUID = 0L;

        /**
         * Per-field fallbacks for readers; as in the outer class, the constructor does not apply
         * them.
         */
        public static final Long DEFAULT_CIRCLEID = Long.valueOf(0L);
        public static final String DEFAULT_CIRCLENAME = "";
        public static final String DEFAULT_CIRCLELOGO = "";
        public static final Integer DEFAULT_CIRCLETYPE = Integer.valueOf(0);
        public static final String DEFAULT_CIRCLEPROFILE = "";
        public static final Integer DEFAULT_VOICECOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_USERCOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_VISITORIDENTITY = Integer.valueOf(0);
        public static final Integer DEFAULT_UPDATEVOICECOUNT = Integer.valueOf(0);
        public static final Long DEFAULT_LASTUPDATETIME = Long.valueOf(0L);
        public static final Long DEFAULT_CREATEUSERID = Long.valueOf(0L);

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

        @ProtoField(tag = 9, type = Datatype.INT32)
        public final Integer updateVoiceCount;

        @ProtoField(tag = 10, type = Datatype.INT64)
        public final Long lastUpdateTime;

        @ProtoField(tag = 11, type = Datatype.INT64)
        public final Long createUserId;


        /**
         * Stores all eleven arguments unchanged, nulls included; the argument order must match the
         * field list, which the private constructor relies on.
         */
        public ObjCircle(Long circleId, String circleName, String circleLogo, Integer circleType,
                         String circleProfile, Integer voiceCount, Integer userCount,
                         Integer visitorIdentity, Integer updateVoiceCount, Long lastUpdateTime, Long createUserId)
        {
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
        }


        private ObjCircle(Builder builder)
        {
            // Passes the builder's fields in constructor order; adding a field means updating this
            // call, the constructor, equals, hashCode and the copy constructor together.
            this(builder.circleId, builder.circleName, builder.circleLogo, builder.circleType, builder.circleProfile,
                    builder.voiceCount, builder.userCount, builder.visitorIdentity, builder.updateVoiceCount, builder.lastUpdateTime, builder.createUserId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other)
        {
            if(other == this)
            {
                return true;
            }
            if( !(other instanceof ObjCircle) ){
                return false;
            }
            ObjCircle o = (ObjCircle)other;
            // Equal only when all eleven fields match, each by the null-safe helper.
            return equals(circleId, o.circleId) && equals(circleName, o.circleName) && equals(circleLogo, o.circleLogo)
                    && equals(circleType, o.circleType) && equals(circleProfile, o.circleProfile) && equals(voiceCount, o.voiceCount)
                    && equals(userCount, o.userCount) && equals(visitorIdentity, o.visitorIdentity)
                    && equals(updateVoiceCount, o.updateVoiceCount) && equals(lastUpdateTime, o.lastUpdateTime) && equals(createUserId, o.createUserId);
        }

        @Override
        public int hashCode()
        {
            int result = hashCode;
            if(result == 0)
            {
                // Folds the eleven fields in declaration order with multiplier 37 and 0 for null,
                // so reordering these lines changes every hash value.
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
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjCircle>
        {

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

            public Builder()
            {
            }

            /**
             * Copies all eleven fields from the given message; a null message leaves them all
             * null.
             */
            public Builder(ObjCircle message)
            {
                super(message);
                if(message == null){
                    return;
                }
                circleId = message.circleId;
                circleName = message.circleName;
                circleLogo = message.circleLogo;
                circleType = message.circleType;
                circleProfile = message.circleProfile;
                voiceCount = message.voiceCount;
                userCount = message.userCount;
                visitorIdentity = message.visitorIdentity;
                updateVoiceCount = message.updateVoiceCount;
                lastUpdateTime = message.lastUpdateTime;
                createUserId = message.createUserId;
            }

            public Builder circleId(Long circleId)
            {
                this.circleId = circleId;
                return this;
            }

            public Builder circleName(String circleName)
            {
                this.circleName = circleName;
                return this;
            }

            public Builder circleLogo(String circleLogo)
            {
                this.circleLogo = circleLogo;
                return this;
            }

            public Builder circleType(Integer circleType)
            {
                this.circleType = circleType;
                return this;
            }

            public Builder circleProfile(String circleProfile)
            {
                this.circleProfile = circleProfile;
                return this;
            }

            public Builder voiceCount(Integer voiceCount)
            {
                this.voiceCount = voiceCount;
                return this;
            }

            public Builder userCount(Integer userCount)
            {
                this.userCount = userCount;
                return this;
            }

            public Builder visitorIdentity(Integer visitorIdentity)
            {
                this.visitorIdentity = visitorIdentity;
                return this;
            }

            public Builder updateVoiceCount(Integer updateVoiceCount)
            {
                this.updateVoiceCount = updateVoiceCount;
                return this;
            }

            public Builder lastUpdateTime(Long lastUpdateTime)
            {
                this.lastUpdateTime = lastUpdateTime;
                return this;
            }

            public Builder createUserId(Long createUserId)
            {
                this.createUserId = createUserId;
                return this;
            }

            @Override
            public ObjCircle build()
            {
                // No required-field check, since ObjCircle declares no REQUIRED fields.
                return new ObjCircle(this);
            }
        }
    }
}
