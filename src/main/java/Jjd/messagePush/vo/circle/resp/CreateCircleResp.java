/*
 * Wire protobuf message for the reply to a circle-creation request. It holds a required status
 * code and circle id, plus an optional nested Err, message text and nested Result with the
 * circle's details. Values are usually gathered in the nested Builder classes, whose build methods
 * pass the builder to a private constructor that copies each field and then calls setBuilder. Err
 * and the outer message check their REQUIRED fields in build, while Result has none and builds
 * unchecked. equals compares field by field, and hashCode caches its result in the inherited
 * hashCode field after the first call.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateCircleResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for the matching fields. Nothing in this class applies them, so a field left unset
     * in a builder stays null in the built message.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final Long DEFAULT_CIRCLEID = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * Tag numbers are the protobuf field numbers used on the wire, so renumbering breaks decoding
     * of data encoded with the old numbers. code and circleId are REQUIRED, which makes
     * Builder.build fail when either is null.
     */
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer code;

    @ProtoField(tag = 2)
    public final Err err;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    /**
     * This nested Result carries its own optional circleId, independent of the outer circleId
     * below; nothing here keeps the two equal.
     */
    @ProtoField(tag = 4)
    public final Result result;

    @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long circleId;

    /**
     * Stores the arguments exactly as given, with no required-field check, so this path can
     * produce a message with a null code or circleId; only Builder.build enforces them.
     */
    public CreateCircleResp(Integer code,
                            Err err,
                            String msg,
                            Result result,
                            Long circleId) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.circleId = circleId;
    }

    /**
     * Reached only from Builder.build after checkRequiredFields. It reads the builder's five
     * values once through the public constructor, so later changes to the builder do not affect
     * this message.
     */
    private CreateCircleResp(CreateCircleResp.Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.circleId);
        setBuilder(builder);
    }

    /**
     * Identity short-circuits first. Otherwise every field must match, using the base class's
     * two-argument equals, which also counts two nulls as equal; nested err and result are
     * compared with their own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CreateCircleResp)) {
            return false;
        } else {
            CreateCircleResp o = (CreateCircleResp) other;
            return equals(this.code, o.code)
                    && equals(this.err, o.err)
                    && equals(this.msg, o.msg)
                    && equals(this.result, o.result)
                    && equals(this.circleId, o.circleId);
        }
    }

    /**
     * The hash is computed once and cached, and a cached 0 means "not yet computed", so a message
     * whose hash is 0 recomputes it on every call. The local int named result is separate from the
     * field this.result hashed on the fourth step. Example: code 1, circleId 2L, everything else
     * null gives ((1*37*37*37)*37)+2 = 1874163.
     */
    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.code != null ? this.code.hashCode() : 0;
            result = result * 37 + (this.err != null ? this.err.hashCode() : 0);
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (this.circleId != null ? this.circleId.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Error detail with both code and msg REQUIRED, so Err.Builder.build fails unless both are
     * non-null.
     */
    public static final class Err extends Message {
        private static final long serialVersionUID = 0L;
        public static final Integer DEFAULT_CODE = 0;
        public static final String DEFAULT_MSG = "";

        @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer code;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String msg;

        public Err(Integer code,
                   String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(CreateCircleResp.Err.Builder builder) {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof Err)) {
                return false;
            } else {
                Err o = (Err) other;
                return this.equals(this.code, o.code)
                        && this.equals(this.msg, o.msg);
            }
        }

        /**
         * Same caching scheme as the outer hashCode, with two fields. Example: code 1, msg null
         * gives 1*37+0 = 37.
         */
        @Override
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.code != null ? this.code.hashCode() : 0;
                result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        /**
         * Mutable holder whose setters return this so calls chain. build may be called repeatedly,
         * each call producing a new Err from the current values.
         */
        public static final class Builder extends Message.Builder<CreateCircleResp.Err> {
            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * Copy constructor for building a modified copy of an existing Err. The null guard
             * skips the copy and leaves both fields null.
             */
            public Builder(CreateCircleResp.Err message) {
                super(message);
                if (message != null) {
                    this.code = message.code;
                    this.msg = message.msg;
                }
            }

            public CreateCircleResp.Err.Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public CreateCircleResp.Err.Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            /**
             * The check runs before construction, so the builder never yields an Err with a null
             * code or msg.
             */
            @Override
            public CreateCircleResp.Err build() {
                checkRequiredFields();
                return new CreateCircleResp.Err(this);
            }
        }
    }

    /**
     * Circle details for a successful creation. All seven fields are optional, so any of them may
     * be null.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_CIRCLEID = 0L;
        public static final String DEFAULT_CIRCLENAME = "";
        public static final String DEFAULT_CIRCLELOGO = "";
        public static final String DEFAULT_CIRCLEPROFILE = "";
        public static final Integer DEFAULT_VOICECOUNT = 0;
        public static final Integer DEFAULT_USERCOUNT = 0;
        public static final Integer DEFAULT_VISITORIDENTITY = 0;

        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long circleId;

        @ProtoField(tag = 2, type = Datatype.STRING)
        public final String circleName;

        @ProtoField(tag = 3, type = Datatype.STRING)
        public final String circleLogo;

        @ProtoField(tag = 4, type = Datatype.STRING)
        public final String circleProfile;

        @ProtoField(tag = 5, type = Datatype.INT32)
        public final Integer voiceCount;

        @ProtoField(tag = 6, type = Datatype.INT32)
        public final Integer userCount;

        @ProtoField(tag = 7, type = Datatype.INT32)
        public final Integer visitorIdentity;
        public Result(Long circleId,
                      String circleName,
                      String circleLogo,
                      String circleProfile,
                      Integer voiceCount,
                      Integer userCount,
                      Integer visitorIdentity) {
            this.circleId = circleId;
            this.circleName = circleName;
            this.circleLogo = circleLogo;
            this.circleProfile = circleProfile;
            this.voiceCount = voiceCount;
            this.userCount = userCount;
            this.visitorIdentity = visitorIdentity;
        }

        private Result(Result.Builder builder) {
            this(builder.circleId, builder.circleName, builder.circleLogo, builder.circleProfile, builder.voiceCount, builder.userCount, builder.visitorIdentity);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof Result)) {
                return false;
            } else {
                Result o = (Result) other;
                return equals(this.circleId, o.circleId)
                        && equals(this.circleName, o.circleName)
                        && equals(this.circleLogo, o.circleLogo)
                        && equals(this.circleProfile, o.circleProfile)
                        && equals(this.voiceCount, o.voiceCount)
                        && equals(this.userCount, o.userCount)
                        && equals(this.visitorIdentity, o.visitorIdentity);
            }
        }

        /**
         * The seven-step chain overflows int and wraps. Example: circleId 1L with all other fields
         * null gives 37^6 = 2565726409, stored as -1729240887.
         */
        @Override
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.circleId != null ? this.circleId.hashCode() : 0;
                result = result * 37 + (this.circleName != null ? this.circleName.hashCode() : 0);
                result = result * 37 + (this.circleLogo != null ? this.circleLogo.hashCode() : 0);
                result = result * 37 + (this.circleProfile != null ? this.circleProfile.hashCode() : 0);
                result = result * 37 + (this.voiceCount != null ? this.voiceCount.hashCode() : 0);
                result = result * 37 + (this.userCount != null ? this.userCount.hashCode() : 0);
                result = result * 37 + (this.visitorIdentity != null ? this.visitorIdentity.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<CreateCircleResp.Result> {
            public Long circleId;
            public String circleName;
            public String circleLogo;
            public String circleProfile;
            public Integer voiceCount;
            public Integer userCount;
            public Integer visitorIdentity;
            public Builder() {
            }

            /**
             * Copies all seven values from an existing Result; passing null leaves every field
             * null.
             */
            public Builder(CreateCircleResp.Result message) {
                super(message);
                if (message != null) {
                    this.circleId = message.circleId;
                    this.circleName = message.circleName;
                    this.circleLogo = message.circleLogo;
                    this.circleProfile = message.circleProfile;
                    this.voiceCount = message.voiceCount;
                    this.userCount = message.userCount;
                    this.visitorIdentity = message.visitorIdentity;
                }
            }

            public CreateCircleResp.Result.Builder circleId(Long circleId) {
                this.circleId = circleId;
                return this;
            }

            public CreateCircleResp.Result.Builder circleName(String circleName) {
                this.circleName = circleName;
                return this;
            }

            public CreateCircleResp.Result.Builder circleLogo(String circleLogo) {
                this.circleLogo = circleLogo;
                return this;
            }

            public CreateCircleResp.Result.Builder circleProfile(String circleProfile) {
                this.circleProfile = circleProfile;
                return this;
            }

            public CreateCircleResp.Result.Builder voiceCount(Integer voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public CreateCircleResp.Result.Builder userCount(Integer userCount) {
                this.userCount = userCount;
                return this;
            }

            public CreateCircleResp.Result.Builder visitorIdentity(Integer visitorIdentity) {
                this.visitorIdentity = visitorIdentity;
                return this;
            }

            /**
             * There is no checkRequiredFields call because Result declares no REQUIRED fields, so
             * even an all-null builder builds.
             */
            @Override
            public CreateCircleResp.Result build() {
                return new CreateCircleResp.Result(this);
            }
        }
    }



    /**
     * Holds nested Err and Result by reference. build copies those references, so one nested
     * instance can end up inside several messages.
     */
    public static final class Builder extends Message.Builder<CreateCircleResp> {
        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long circleId;

        public Builder() {
        }

        /**
         * Shallow copy: err and result point to the same nested objects as the source message.
         */
        public Builder(CreateCircleResp message) {
            super(message);
            if (message != null) {
                this.code = message.code;
                this.err = message.err;
                this.msg = message.msg;
                this.result = message.result;
                this.circleId = message.circleId;
            }
        }

        public CreateCircleResp.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public CreateCircleResp.Builder err(Err err) {
            this.err = err;
            return this;
        }

        public CreateCircleResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public CreateCircleResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        public CreateCircleResp.Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        /**
         * Fails if code or circleId is null. err, msg and result may stay null, so a reply can be
         * built from just the two required values.
         */
        @Override
        public CreateCircleResp build() {
            checkRequiredFields();
            return new CreateCircleResp(this);
        }
    }
}
