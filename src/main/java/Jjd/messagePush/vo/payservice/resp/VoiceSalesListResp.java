/*
 * Wire protocol-buffer message types for a list response: a required state and msg, plus an
 * optional Result that carries lastReqTime, totalCount, totalPay and a repeated list of ObjVoice
 * entries, each of which has its own repeated list of voicePic strings. Each type is immutable and
 * is built either through its public constructor or through its nested Builder, where build() runs
 * checkRequiredFields before handing the builder to a private constructor that calls setBuilder.
 * Lists are stored through immutableCopyOf on construction, copied with copyOf when a builder is
 * made from a message, and screened with checkForNulls when set on a builder. Equality and cached
 * hash codes cover every field and descend from the outer message through Result into each
 * ObjVoice.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VoiceSalesListResp extends Message {

    /**
     * Defaults for state and msg; the constructors do not use them, so unset fields stay null.
     */
    public static final String DEFAULT_MSG = "";
    public static final Long   DEFAULT_STATE = 0L;
    private static final long  serialVersionUID = 0L;

    /**
     * Optional nested payload at tag 3; the two required scalar fields come first on the wire by
     * tag, whatever the declaration order.
     */
    @ProtoField(tag = 3)
    public final Result        result;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long          state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String        msg;

    /**
     * Accepts null for any field; required-field checking happens only in Builder.build().
     */
    public VoiceSalesListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * After the fields are stored, setBuilder passes the builder to the Message base so it can
     * carry over what the builder holds beyond these fields.
     */
    private VoiceSalesListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (!(obj instanceof VoiceSalesListResp)) result = false;
            else {
                VoiceSalesListResp tmp = (VoiceSalesListResp) obj;
                // The field is written this.result because the local boolean result shadows it;
                // the comparison recurses into Result.equals and its list.
                if (!equals(state, tmp.state) || !equals(msg, tmp.msg)
                    || !equals(this.result, tmp.result)) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning not yet computed, so a hash that
        // really is 0 is recomputed on each call.
        int result1 = hashCode;
        if (result1 == 0) {
            // Folds state, msg and result with multiplier 37 and nulls as 0; e.g. state 1, msg "a"
            // (hash 97), result null give (37 + 97)*37 = 4958.
            result1 = (state != null ? state.hashCode() : 0) * 37;
            result1 = (result1 + (msg != null ? msg.hashCode() : 0)) * 37;
            result1 += (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    public static final class Builder extends Message.Builder<VoiceSalesListResp> {

        public Result result;
        public Long   state;
        public String msg;

        public Builder() {}

        /**
         * A null message leaves the builder's fields unset; otherwise state, msg and the Result
         * reference are taken over as they are.
         */
        public Builder(VoiceSalesListResp message) {
            super(message);
            if (message == null) return;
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
        public VoiceSalesListResp build() {
            // Fails if state or msg is null; result is optional and may stay unset.
            checkRequiredFields();
            return new VoiceSalesListResp(this);
        }
    }

    /**
     * Page of results: lastReqTime, totalCount and totalPay are required, objVoice is a repeated
     * list of ObjVoice.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Zero and empty-list defaults that the constructor does not apply.
         */
        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        public static final Long DEFAULT_TOTALPAY = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalCount;
        @ProtoField(tag = 3, label = Label.REPEATED, messageType = ObjVoice.class)
        public final List<ObjVoice> objVoice;
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long totalPay;

        public Result(Long lastReqTime, Long totalCount, List<ObjVoice> objVoice,
                      Long totalPay) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            // immutableCopyOf keeps the stored list from being modified through this field, even
            // if the caller goes on changing the list it passed in.
            this.objVoice = immutableCopyOf(objVoice);
            this.totalPay = totalPay;
        }

        private Result(Builder builder) {
            // Argument order follows the public constructor: lastReqTime, totalCount, objVoice,
            // totalPay.
            this(	builder.lastReqTime, builder.totalCount, builder.objVoice,
                    builder.totalPay);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj != this) {
                if (!(obj instanceof Result)) result = false;
                else {
                    Result tmp = (Result) obj;
                    // All four fields must match; the list comparison checks entries in order, so
                    // the same ObjVoice entries in a different order make two Results unequal.
                    if (!equals(lastReqTime, tmp.lastReqTime)
                        || !equals(totalCount, tmp.totalCount)
                        || !equals(objVoice, tmp.objVoice)
                        || !equals(totalPay, tmp.totalPay)) {
                        result = false;
                    }
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Folds the four fields with multiplier 37; a null list adds 1, like an empty
                // list. E.g. lastReqTime 1, totalCount 2, empty list and totalPay 3 give ((1*37 +
                // 2)*37 + 1)*37 + 3 = 53431.
                result = (lastReqTime != null ? lastReqTime.hashCode() : 0) * 37;
                result = (result + (totalCount != null ? totalCount.hashCode() : 0)) * 37;
                result = (result + (objVoice != null ? objVoice.hashCode() : 1)) * 37;
                result += (totalPay != null ? totalPay.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long           lastReqTime;
            public Long           totalCount;
            public List<ObjVoice> objVoice;
            public Long           totalPay;

            public Builder() {}

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                // copyOf gives the builder its own list, so editing it before build() leaves the
                // source message's list unchanged.
                this.objVoice = copyOf(message.objVoice);
                this.totalPay = message.totalPay;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objVoice(List<ObjVoice> objVoice) {
                // checkForNulls rejects a list with a null element, so no null entry reaches the
                // message.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            public Builder totalPay(Long totalPay) {
                this.totalPay = totalPay;
                return this;
            }

            @Override
            public Result build() {
                // Fails if lastReqTime, totalCount or totalPay is null; objVoice is not checked.
                checkRequiredFields();
                return new Result(this);
            }
        }

        /**
         * One list entry: seven required scalar fields plus voicePic, a repeated list of strings
         * at tag 5.
         */
        public static final class ObjVoice extends Message {

            private static final long serialVersionUID = 0L;

            public static final Long DEFAULT_PAYCOUNT = 0L;
            public static final Long DEFAULT_PLAYCOUNT = 0L;
            /**
             * The only list default; like the scalar defaults it is not applied by the
             * constructor.
             */
            public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
            public static final String DEFAULT_VOICENAME = "";
            public static final Long DEFAULT_VOICELENGTH = 0L;
            public static final Double DEFAULT_VOICEPRICE = 0.0D;
            public static final Long DEFAULT_VOICEID = 0L;
            public static final String DEFAULT_VOICEPATH = "";

            @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long         voiceId;
            @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
            public final String       voiceName;
            @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long         voiceLength;
            @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long         playCount;
            @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REPEATED)
            public final List<String> voicePic;
            /**
             * The only DOUBLE field in these types; its hash comes from Double.hashCode, which
             * depends on the value's bit pattern.
             */
            @ProtoField(tag = 6, type = Datatype.DOUBLE, label = Label.REQUIRED)
            public final Double       voicePrice;
            @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long         payCount;
            @ProtoField(tag = 8, type = Datatype.STRING, label = Label.REQUIRED)
            public final String       voicePath;

            public ObjVoice(Long voiceId, String voiceName, Long voiceLength,
                            Long playCount, List<String> voicePic,
                            Double voicePrice, Long payCount, String voicePath) {
                this.voiceId = voiceId;
                this.voiceName = voiceName;
                this.voiceLength = voiceLength;
                this.playCount = playCount;
                // voicePic is the only field passed through immutableCopyOf; the other seven are
                // stored as given.
                this.voicePic = immutableCopyOf(voicePic);
                this.voicePrice = voicePrice;
                this.payCount = payCount;
                this.voicePath = voicePath;
            }

            private ObjVoice(Builder builder) {
                // Argument order must match the public constructor; the Long and String parameters
                // would still compile if swapped but would fill the wrong fields.
                this(	builder.voiceId, builder.voiceName, builder.voiceLength,
                        builder.playCount, builder.voicePic,
                        builder.voicePrice, builder.payCount, builder.voicePath);
                setBuilder(builder);
            }

            @Override
            public boolean equals(Object obj) {
                boolean result = true;
                if (obj != this) {
                    if (!(obj instanceof ObjVoice)) result = false;
                    else {
                        ObjVoice tmp = (ObjVoice) obj;
                        // All eight fields must match; voicePic is compared as a list, so the same
                        // strings in another order are unequal.
                        if (!equals(voiceId, tmp.voiceId) || !equals(voiceName, tmp.voiceName)
                            || !equals(voiceLength, tmp.voiceLength)
                            || !equals(playCount, tmp.playCount)
                            || !equals(voicePic, tmp.voicePic)
                            || !equals(voicePrice, tmp.voicePrice)
                            || !equals(payCount, tmp.payCount)
                            || !equals(voicePath, tmp.voicePath)) {
                            result = false;
                        }
                    }
                }
                return result;
            }

            @Override
            public int hashCode() {
                int result = hashCode;
                if (result == 0) {
                    // Folds the eight fields in declaration order with multiplier 37; voicePic
                    // adds 1 when null and every other null adds 0, and voicePath is added last
                    // without a further multiply.
                    result = (voiceId != null ? voiceId.hashCode() : 0) * 37;
                    result = (result + (voiceName != null ? voiceName.hashCode() : 0)) * 37;
                    result = (result + (voiceLength != null ? voiceLength.hashCode() : 0)) * 37;
                    result = (result + (playCount != null ? playCount.hashCode() : 0)) * 37;
                    result = (result + (voicePic != null ? voicePic.hashCode() : 1)) * 37;
                    result = (result + (voicePrice != null ? voicePrice.hashCode() : 0)) * 37;
                    result = (result + (payCount != null ? payCount.hashCode() : 0)) * 37;
                    result += (voicePath != null ? voicePath.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            public static final class Builder extends Message.Builder<ObjVoice> {

                public Long         voiceId;
                public String       voiceName;
                public Long         voiceLength;
                public Long         playCount;
                public List<String> voicePic;
                public Double       voicePrice;
                public Long         payCount;
                public String       voicePath;

                public Builder() {}

                public Builder(ObjVoice message) {
                    super(message);
                    if (message == null) return;
                    this.voiceId = message.voiceId;
                    this.voiceName = message.voiceName;
                    this.voiceLength = message.voiceLength;
                    this.playCount = message.playCount;
                    // copyOf gives the builder its own voicePic list, separate from the message's.
                    this.voicePic = copyOf(message.voicePic);
                    this.voicePrice = message.voicePrice;
                    this.payCount = message.payCount;
                    this.voicePath = message.voicePath;
                }

                public Builder voiceId(Long voiceId) {
                    this.voiceId = voiceId;
                    return this;
                }

                public Builder voiceName(String voiceName) {
                    this.voiceName = voiceName;
                    return this;
                }

                public Builder voiceLength(Long voiceLength) {
                    this.voiceLength = voiceLength;
                    return this;
                }

                public Builder playCount(Long playCount) {
                    this.playCount = playCount;
                    return this;
                }

                public Builder voicePic(List<String> voicePic) {
                    // checkForNulls rejects a voicePic list that contains a null string.
                    this.voicePic = checkForNulls(voicePic);
                    return this;
                }

                public Builder voicePrice(Double voicePrice) {
                    this.voicePrice = voicePrice;
                    return this;
                }

                public Builder payCount(Long payCount) {
                    this.payCount = payCount;
                    return this;
                }

                public Builder voicePath(String voicePath) {
                    this.voicePath = voicePath;
                    return this;
                }

                @Override
                public ObjVoice build() {
                    // Fails if any of the seven required scalar fields is null; voicePic is
                    // repeated and not checked.
                    checkRequiredFields();
                    return new ObjVoice(this);
                }
            }
        }
    }
}
