/*
 * Defines immutable Wire protobuf messages for a withdrawal-list response: a status code and
 * message, plus an optional Result that holds a request time, a total count and a list of
 * withdrawal records. Each message class is paired with a mutable Builder. Callers fill the
 * Builder through its chained setters and call build(), which checks the REQUIRED fields before
 * the private constructor copies the builder's values. equals and hashCode compare and hash field
 * by field, so two instances decoded from the same bytes are equal. The hash is cached in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 提现列表查询 响应
 */
public final class WithdrawListResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * state (tag 1) and msg (tag 2) are REQUIRED, so Builder.build() rejects a builder where
     * either is null.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * result has no label, so it is optional and may be null even after build(); readers must
     * null-check it before touching the record list.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * This public constructor assigns the fields directly and runs no required-field check; only
     * Builder.build() enforces REQUIRED.
     */
    public WithdrawListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private WithdrawListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // setBuilder runs after the field copy and carries over what the builder holds beyond
        // these three fields, such as unknown fields kept from parsing.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WithdrawListResp)) return false;
        WithdrawListResp o = (WithdrawListResp) other;
        // The inherited two-argument equals helper compares field values and treats two nulls as
        // equal, so an absent result on both sides still matches.
        return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed". Example: state=1L, msg="", result=null
        // gives 1*37=37, then (37+0)*37=1369, then 1369+0=1369, which is stored. A combination
        // whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = (state != null ? state.hashCode() : 0) * 37;
            result = (result + (msg != null ? msg.hashCode() : 0)) * 37;
            result = result + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<WithdrawListResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Copies an existing message so that a few fields can be changed and rebuilt. With a null
         * message, every field stays null, so build() would fail until state and msg are set.
         */
        public Builder(WithdrawListResp message) {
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
        public WithdrawListResp build() {
            // Throws if state or msg is still null. Otherwise it builds through the private
            // constructor, which also carries the builder's unknown fields.
            checkRequiredFields();
            return new WithdrawListResp(this);
        }
    }

    /**
     * Paging payload of the list response. lastReqTime and totalCount are REQUIRED; objRecord is a
     * repeated list of records.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LASTREQTIME = 0L;
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final List<ObjRecord> DEFAULT_OBJRECORD = Collections.emptyList();

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long lastReqTime;

        @ProtoField(tag = 2, type = INT64, label = REQUIRED)
        public final Long totalCount;

        /**
         * REPEATED message field: each element is one encoded ObjRecord, so the list may
         * legitimately be empty.
         */
        @ProtoField(tag = 3, label = REPEATED, messageType = ObjRecord.class)
        public final List<ObjRecord> objRecord;

        public Result(Long lastReqTime, Long totalCount, List<ObjRecord> objRecord) {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            // The list goes through immutableCopyOf instead of being stored as passed, so the
            // message does not hold the caller's list object.
            this.objRecord = immutableCopyOf(objRecord);
        }

        private Result(Builder builder) {
            this(builder.lastReqTime, builder.totalCount, builder.objRecord);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(lastReqTime, o.lastReqTime)
                    && equals(totalCount, o.totalCount)
                    && equals(objRecord, o.objRecord);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // An absent list adds 1 where other null fields add 0. Example: lastReqTime=0L,
                // totalCount=0L and an empty list give 0*37=0, then (0+0)*37=0, then 0 plus the
                // empty list's hash of 1, which is 1.
                result = (lastReqTime != null ? lastReqTime.hashCode() : 0) * 37;
                result = (result + (totalCount != null ? totalCount.hashCode() : 0)) * 37;
                result = result + (objRecord != null ? objRecord.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * 提现记录
         */
        public static final class ObjRecord extends Message {

            private static final long serialVersionUID = 0L;

            public static final Long DEFAULT_APPLYTIME = 0L;
            public static final Double DEFAULT_APPLYNUM = 0.0;
            public static final Long DEFAULT_APPLYSTATUS = 0L;
            public static final String DEFAULT_ACCOUNT = "";
            public static final Long DEFAULT_ACCOUNTTYPE = 0L;
            public static final Double DEFAULT_COUNTERFEE = 0.0;

            /**
             * All six record fields are REQUIRED, so ObjRecord.build() fails unless applyTime,
             * applyNum, applyStatus, account, accountType and counterFee are all set. applyNum and
             * counterFee are doubles on the wire.
             */
            @ProtoField(tag = 1, type = INT64, label = REQUIRED)
            public final Long applyTime;

            @ProtoField(tag = 2, type = DOUBLE, label = REQUIRED)
            public final Double applyNum;

            @ProtoField(tag = 3, type = INT64, label = REQUIRED)
            public final Long applyStatus;

            @ProtoField(tag = 4, type = STRING, label = REQUIRED)
            public final String account;

            @ProtoField(tag = 5, type = INT64, label = REQUIRED)
            public final Long accountType;

            @ProtoField(tag = 6, type = DOUBLE, label = REQUIRED)
            public final Double counterFee;

            /**
             * The direct constructor skips the required-field check, so records made here can hold
             * nulls that build() would reject.
             */
            public ObjRecord(Long applyTime, Double applyNum, Long applyStatus, String account, Long accountType, Double counterFee) {
                this.applyTime = applyTime;
                this.applyNum = applyNum;
                this.applyStatus = applyStatus;
                this.account = account;
                this.accountType = accountType;
                this.counterFee = counterFee;
            }

            private ObjRecord(Builder builder) {
                this(builder.applyTime, builder.applyNum, builder.applyStatus, builder.account, builder.accountType, builder.counterFee);
                setBuilder(builder);
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof ObjRecord)) return false;
                ObjRecord o = (ObjRecord) other;
                // Records are equal only when all six fields match, so two records that differ
                // only in counterFee are distinct.
                return equals(applyTime, o.applyTime)
                        && equals(applyNum, o.applyNum)
                        && equals(applyStatus, o.applyStatus)
                        && equals(account, o.account)
                        && equals(accountType, o.accountType)
                        && equals(counterFee, o.counterFee);
            }

            @Override
            public int hashCode() {
                int result = hashCode;
                if (result == 0) {
                    // Same 37-multiplier chain as the outer classes: each earlier partial sum is
                    // multiplied by 37 once for every later field. The first field is therefore
                    // scaled by 37^5, and int overflow simply wraps.
                    result = (applyTime != null ? applyTime.hashCode() : 0) * 37;
                    result = (result + (applyNum != null ? applyNum.hashCode() : 0)) * 37;
                    result = (result + (applyStatus != null ? applyStatus.hashCode() : 0)) * 37;
                    result = (result + (account != null ? account.hashCode() : 0)) * 37;
                    result = (result + (accountType != null ? accountType.hashCode() : 0)) * 37;
                    result = result + (counterFee != null ? counterFee.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            public static final class Builder extends Message.Builder<ObjRecord> {

                public Long applyTime;
                public Double applyNum;
                public Long applyStatus;
                public String account;
                public Long accountType;
                public Double counterFee;

                public Builder() {
                }

                /**
                 * Copies every field of an existing record; a null source leaves all six null.
                 */
                public Builder(ObjRecord message) {
                    super(message);
                    if (message == null) return;
                    this.applyTime = message.applyTime;
                    this.applyNum = message.applyNum;
                    this.applyStatus = message.applyStatus;
                    this.account = message.account;
                    this.accountType = message.accountType;
                    this.counterFee = message.counterFee;
                }

                public Builder applyTime(Long applyTime) {
                    this.applyTime = applyTime;
                    return this;
                }

                public Builder applyNum(Double applyNum) {
                    this.applyNum = applyNum;
                    return this;
                }

                public Builder applyStatus(Long applyStatus) {
                    this.applyStatus = applyStatus;
                    return this;
                }

                public Builder account(String account) {
                    this.account = account;
                    return this;
                }

                public Builder accountType(Long accountType) {
                    this.accountType = accountType;
                    return this;
                }

                public Builder counterFee(Double counterFee) {
                    this.counterFee = counterFee;
                    return this;
                }

                @Override
                public ObjRecord build() {
                    // Throws if any of the six fields is null, then builds the record.
                    checkRequiredFields();
                    return new ObjRecord(this);
                }
            }
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long lastReqTime;
            public Long totalCount;
            public List<ObjRecord> objRecord;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.lastReqTime = message.lastReqTime;
                this.totalCount = message.totalCount;
                // The list is taken through copyOf rather than shared, so changing the builder's
                // list does not reach the source message.
                this.objRecord = copyOf(message.objRecord);
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objRecord(List<ObjRecord> objRecord) {
                // checkForNulls rejects a list that contains null elements, because every element
                // must encode as one record.
                this.objRecord = checkForNulls(objRecord);
                return this;
            }

            @Override
            public Result build() {
                // Only lastReqTime and totalCount are checked; objRecord is REPEATED and may be
                // left unset.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
