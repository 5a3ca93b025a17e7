/*
 * Defines an immutable Wire protocol-buffer response message with a required int32 code and int64
 * circleId, an optional nested Err holding a required code and text, an optional msg string, and
 * an optional Result of twelve optional fields about a circle and its creator. Each type is filled
 * through its own Builder, whose build() hands the builder to a private constructor that copies
 * the fields and carries unknown fields over via setBuilder; the outer and Err builders first run
 * Wire's required-field check, the Result builder does not. Every equals compares its fields
 * null-aware, and every hashCode folds fields with multiplier 37 and caches the result.
 */
package Jjd.messagePush.vo.circle.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 圈子信息
 */
public final class CircleInfomationResp extends Message {

    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CODE = 0;
    public static final Long DEFAULT_CIRCLEID = 0L;
    /**
     * Tag 1 is the wire field number; renumbering breaks decoding against peers using the same
     * schema. REQUIRED makes Builder.build() fail on a null code.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT32
    )
    public final Integer code;
    /**
     * Without a type attribute Wire encodes this as a nested message of the Java field's class; it
     * is optional, so it may be null alongside a set code.
     */
    @ProtoField(
            tag = 2
    )
    public final CircleInfomationResp.Err err;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public final String msg;
    @ProtoField(
            tag = 4
    )
    public final CircleInfomationResp.Result result;
    /**
     * Required like code, so build() needs both; its value is independent of result.circleId, and
     * nothing here keeps the two in step.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 5,
            type = Datatype.INT64
    )
    public final Long circleId;

    /**
     * Takes values as given, without the required-field check that build() performs, so code or
     * circleId may be null on an instance made here.
     */
    public CircleInfomationResp(Integer code, CircleInfomationResp.Err err, String msg,
                                CircleInfomationResp.Result result, Long circleId) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.circleId = circleId;
    }

    /**
     * Only Builder.build() calls this; copying the fields first and then calling setBuilder
     * carries the builder's unknown fields into the message.
     */
    private CircleInfomationResp(CircleInfomationResp.Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.circleId);
        this.setBuilder(builder);
    }

    /**
     * The inherited two-argument equals treats two nulls as equal and null against non-null as
     * unequal, so two responses match only when all five fields match in that sense; err and
     * result use their own equals.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CircleInfomationResp)) {
            return false;
        } else {
            CircleInfomationResp o = (CircleInfomationResp)other;
            return this.equals(this.code, o.code) && this.equals(this.err, o.err) && this.equals(this.msg,
                    o.msg) && this.equals(this.result, o.result) && this.equals(this.circleId, o.circleId);
        }
    }

    /**
     * The value is cached in the inherited hashCode slot, where 0 means not yet computed. Example:
     * code 2 and all else null gives 2*37 = 74, then 2738, 101306 and 3748322 after each further
     * *37, plus 0 = 3748322. A hash that sums to 0 is recomputed on each call; int overflow wraps.
     */
    public int hashCode() {
        int result1 = this.hashCode;
        if(result1 == 0) {
            int result2 = (this.code != null?this.code.hashCode():0) * 37;
            result2 = (result2 + (this.err != null?this.err.hashCode():0)) * 37;
            result2 = (result2 + (this.msg != null?this.msg.hashCode():0)) * 37;
            result2 = (result2 + (this.result != null?this.result.hashCode():0)) * 37;
            result2 = result2 + (this.circleId != null?this.circleId.hashCode():0);
            this.hashCode = result2;
            return result2;
        } else {
            return result1;
        }
    }

    /**
     * The outer message treats a Result as one value, delegating to the equals and hashCode
     * defined below when comparing or hashing its result field.
     */
    public static final class Result extends Message {

        public static final String DEFAULT_CIRCLELOGO = "";
        public static final String DEFAULT_CIRCLENAME = "";
        public static final String DEFAULT_CIRCLEPROFILE = "";
        public static final String DEFAULT_CREATEAVATAR = "";
        public static final String DEFAULT_CREATENICKNAME = "";
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_CREATEUSERID = 0L;
        public static final Long DEFAULT_CIRCLEID = 0L;
        public static final Integer DEFAULT_VISITORIDENTITY = 0;
        public static final Integer DEFAULT_USERCOUNT = 0;
        public static final Integer DEFAULT_VOICECOUNT = 0;
        public static final Integer DEFAULT_CIRCLETYPE = 0;
        public static final Integer DEFAULT_STATUS = 0;
        /**
         * Tags 1 to 12 follow declaration order, and the constructor and Builder use the same
         * order, so adding a field means updating the constructor, equals, hashCode and both
         * Builder copy paths.
         */
        @ProtoField(
                tag = 1,
                type = Datatype.INT64
        )
        public final Long createUserId;
        @ProtoField(
                tag = 2,
                type = Datatype.STRING
        )
        public final String createNickname;
        @ProtoField(
                tag = 3,
                type = Datatype.STRING
        )
        public final String createAvatar;
        /**
         * Carried inside Result separately from the outer circleId; the two are set independently.
         */
        @ProtoField(
                tag = 4,
                type = Datatype.INT64
        )
        public final Long circleId;
        @ProtoField(
                tag = 5,
                type = Datatype.STRING
        )
        public final String circleName;
        @ProtoField(
                tag = 6,
                type = Datatype.STRING
        )
        public final String circleProfile;
        @ProtoField(
                tag = 7,
                type = Datatype.STRING
        )
        public final String circleLogo;
        /**
         * This and the four int32 fields after it are stored with no range checks; negatives and
         * nulls pass through unchanged.
         */
        @ProtoField(
                tag = 8,
                type = Datatype.INT32
        )
        public final Integer visitorIdentity;
        @ProtoField(
                tag = 9,
                type = Datatype.INT32
        )
        public final Integer userCount;
        @ProtoField(
                tag = 10,
                type = Datatype.INT32
        )
        public final Integer voiceCount;
        @ProtoField(
                tag = 11,
                type = Datatype.INT32
        )
        public final Integer circleType;
        @ProtoField(
                tag = 12,
                type = Datatype.INT32
        )
        public final Integer status;

        /**
         * Parameters are positional and many share a type (five Strings, five Integers, two
         * Longs), so swapping two of the same type compiles silently; the Builder's named setters
         * avoid that.
         */
        public Result(Long createUserId, String createNickname, String createAvatar, Long circleId,
                      String circleName, String circleProfile, String circleLogo, Integer visitorIdentity,
                      Integer userCount, Integer voiceCount, Integer circleType,
                      Integer status) {
            this.createUserId = createUserId;
            this.createNickname = createNickname;
            this.createAvatar = createAvatar;
            this.circleId = circleId;
            this.circleName = circleName;
            this.circleProfile = circleProfile;
            this.circleLogo = circleLogo;
            this.visitorIdentity = visitorIdentity;
            this.userCount = userCount;
            this.voiceCount = voiceCount;
            this.circleType = circleType;
            this.status = status;
        }

        /**
         * Passes the builder fields in the constructor's order, then setBuilder copies unknown
         * fields; there is no required-field check.
         */
        private Result(CircleInfomationResp.Result.Builder builder) {
            this(builder.createUserId, builder.createNickname, builder.createAvatar, builder.circleId,
                    builder.circleName, builder.circleProfile, builder.circleLogo, builder.visitorIdentity,
                    builder.userCount, builder.voiceCount, builder.circleType, builder.status);
            this.setBuilder(builder);
        }

        /**
         * All twelve fields must match under the null-aware helper, so a Result with a null field
         * never equals one where that field is set, even to 0.
         */
        public boolean equals(Object other) {
            if(other == this) {
                return true;
            } else if(!(other instanceof CircleInfomationResp.Result)) {
                return false;
            } else {
                CircleInfomationResp.Result o = (CircleInfomationResp.Result)other;
                return this.equals(this.createUserId, o.createUserId) && this.equals(this.createNickname,
                        o.createNickname) && this.equals(this.createAvatar, o.createAvatar) && this.equals(this
                        .circleId, o.circleId) && this.equals(this.circleName, o.circleName) && this.equals
                        (this.circleProfile, o.circleProfile) && this.equals(this.circleLogo, o.circleLogo) &&
                        this.equals(this.visitorIdentity, o.visitorIdentity) && this.equals(this.userCount, o
                        .userCount) && this.equals(this.voiceCount, o.voiceCount) && this.equals(this
                        .circleType, o.circleType) && this.equals(this.status, o.status);
            }
        }

        /**
         * Example: circleType 1, status 2, all else null: the ten earlier steps stay 0, circleType
         * gives (0+1)*37 = 37, and status adds 2 for 39. Strings hash by content, so long names
         * push the sum past the int range and it wraps.
         */
        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                result = (this.createUserId != null?this.createUserId.hashCode():0) * 37;
                result = (result + (this.createNickname != null?this.createNickname.hashCode():0)) *
                        37;
                result = (result + (this.createAvatar != null?this.createAvatar.hashCode():0)) * 37;
                result = (result + (this.circleId != null?this.circleId.hashCode():0)) * 37;
                result = (result + (this.circleName != null?this.circleName.hashCode():0)) * 37;
                result = (result + (this.circleProfile != null?this.circleProfile.hashCode():0)) * 37;
                result = (result + (this.circleLogo != null?this.circleLogo.hashCode():0)) * 37;
                result = (result + (this.visitorIdentity != null?this.visitorIdentity.hashCode():0)) *
                        37;
                result = (result + (this.userCount != null?this.userCount.hashCode():0)) * 37;
                result = (result + (this.voiceCount != null?this.voiceCount.hashCode():0)) * 37;
                result = (result + (this.circleType != null?this.circleType.hashCode():0)) * 37;
                result += this.status != null?this.status.hashCode():0;
                this.hashCode = result;
            }

            return result;
        }

        /**
         * The public mutable fields can be set directly or through the chained setters; build()
         * reads whatever they hold at that moment.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<CircleInfomationResp
                .Result> {

            public Long createUserId;
            public String createNickname;
            public String createAvatar;
            public Long circleId;
            public String circleName;
            public String circleProfile;
            public String circleLogo;
            public Integer visitorIdentity;
            public Integer userCount;
            public Integer voiceCount;
            public Integer circleType;
            public Integer status;

            public Builder() {
            }

            /**
             * Copies all twelve field references; a null message leaves every field null, as with
             * the no-argument constructor.
             */
            public Builder(CircleInfomationResp.Result message) {
                super(message);
                if(message != null) {
                    this.createUserId = message.createUserId;
                    this.createNickname = message.createNickname;
                    this.createAvatar = message.createAvatar;
                    this.circleId = message.circleId;
                    this.circleName = message.circleName;
                    this.circleProfile = message.circleProfile;
                    this.circleLogo = message.circleLogo;
                    this.visitorIdentity = message.visitorIdentity;
                    this.userCount = message.userCount;
                    this.voiceCount = message.voiceCount;
                    this.circleType = message.circleType;
                    this.status = message.status;
                }

            }

            /**
             * Each setter stores its value and returns this so calls chain; a null clears the
             * field.
             */
            public CircleInfomationResp.Result.Builder createUserId(Long createUserId) {
                this.createUserId = createUserId;
                return this;
            }

            public CircleInfomationResp.Result.Builder createNickname(String createNickname) {
                this.createNickname = createNickname;
                return this;
            }

            public CircleInfomationResp.Result.Builder createAvatar(String createAvatar) {
                this.createAvatar = createAvatar;
                return this;
            }

            public CircleInfomationResp.Result.Builder circleId(Long circleId) {
                this.circleId = circleId;
                return this;
            }

            public CircleInfomationResp.Result.Builder circleName(String circleName) {
                this.circleName = circleName;
                return this;
            }

            public CircleInfomationResp.Result.Builder circleProfile(String circleProfile) {
                this.circleProfile = circleProfile;
                return this;
            }

            public CircleInfomationResp.Result.Builder circleLogo(String circleLogo) {
                this.circleLogo = circleLogo;
                return this;
            }

            public CircleInfomationResp.Result.Builder visitorIdentity(Integer visitorIdentity) {
                this.visitorIdentity = visitorIdentity;
                return this;
            }

            public CircleInfomationResp.Result.Builder userCount(Integer userCount) {
                this.userCount = userCount;
                return this;
            }

            public CircleInfomationResp.Result.Builder voiceCount(Integer voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public CircleInfomationResp.Result.Builder circleType(Integer circleType) {
                this.circleType = circleType;
                return this;
            }

            public CircleInfomationResp.Result.Builder status(Integer status) {
                this.status = status;
                return this;
            }

            /**
             * Because nothing in Result is REQUIRED there is no checkRequiredFields call, so even
             * a builder with every field null produces a Result.
             */
            public CircleInfomationResp.Result build() {
                return new CircleInfomationResp.Result(this);
            }
        }
    }

    /**
     * Unlike the outer err field, both code and msg here are REQUIRED, so Err.Builder.build()
     * fails if either is null.
     */
    public static final class Err extends Message {
        public static final String DEFAULT_MSG = "";
        private static final long serialVersionUID = 0L;
        public static final Integer DEFAULT_CODE = 0;
        @ProtoField(
                label = Label.REQUIRED,
                tag = 1,
                type = Datatype.INT32
        )
        public final Integer code;
        @ProtoField(
                label = Label.REQUIRED,
                tag = 2,
                type = Datatype.STRING
        )
        public final String msg;

        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(CircleInfomationResp.Err.Builder builder) {
            this(builder.code, builder.msg);
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            if(other == this) {
                return true;
            } else if(!(other instanceof CircleInfomationResp.Err)) {
                return false;
            } else {
                CircleInfomationResp.Err o = (CircleInfomationResp.Err)other;
                return this.equals(this.code, o.code) && this.equals(this.msg, o.msg);
            }
        }

        /**
         * Example: code 0 and msg "a": 0*37 = 0, plus "a".hashCode() 97 gives 97, which is cached;
         * code 0 with msg null sums to 0 and is recomputed on each call.
         */
        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                result = (this.code != null?this.code.hashCode():0) * 37;
                result += this.msg != null?this.msg.hashCode():0;
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<CircleInfomationResp
                .Err> {

            public Integer code;
            public String msg;

            public Builder() {
            }

            /**
             * Copying an existing Err lets a caller change one of its two fields and build a new
             * instance; a null message leaves both null.
             */
            public Builder(CircleInfomationResp.Err message) {
                super(message);
                if(message != null) {
                    this.code = message.code;
                    this.msg = message.msg;
                }

            }

            public CircleInfomationResp.Err.Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public CircleInfomationResp.Err.Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            /**
             * Runs the required-field check before construction, so an Err built through here
             * always has code and msg set.
             */
            public CircleInfomationResp.Err build() {
                this.checkRequiredFields();
                return new CircleInfomationResp.Err(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CircleInfomationResp> {

        public Integer code;
        public CircleInfomationResp.Err err;
        public String msg;
        public CircleInfomationResp.Result result;
        public Long circleId;

        public Builder() {
        }

        /**
         * Copies references, so err and result are the same objects as in the source message;
         * super(message) takes over the unknown fields.
         */
        public Builder(CircleInfomationResp message) {
            super(message);
            if(message != null) {
                this.code = message.code;
                this.err = message.err;
                this.msg = message.msg;
                this.result = message.result;
                this.circleId = message.circleId;
            }

        }

        public CircleInfomationResp.Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public CircleInfomationResp.Builder err(CircleInfomationResp.Err err) {
            this.err = err;
            return this;
        }

        public CircleInfomationResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Accepts a Result built without checks; build() inspects only code and circleId, so
         * result may be null or have every field null.
         */
        public CircleInfomationResp.Builder result(CircleInfomationResp.Result result) {
            this.result = result;
            return this;
        }

        public CircleInfomationResp.Builder circleId(Long circleId) {
            this.circleId = circleId;
            return this;
        }

        /**
         * checkRequiredFields fails with an exception while code or circleId is null, before the
         * private constructor runs.
         */
        public CircleInfomationResp build() {
            this.checkRequiredFields();
            return new CircleInfomationResp(this);
        }
    }
}
