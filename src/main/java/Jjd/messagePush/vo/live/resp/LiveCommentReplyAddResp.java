/*
 * Wire protobuf response for adding a reply. It holds a required numeric state and msg text, plus
 * an optional nested Result with a required replyId and replyTime. Objects come either from the
 * public constructors, which take values as given, or from the nested Builders, whose build runs
 * checkRequiredFields before calling the private constructor. At both levels, equals and hashCode
 * cover the same fields, and the hash is cached in the Message base's hashCode field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 添加回复返回结果
 */
public final class LiveCommentReplyAddResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero and empty-string defaults paired by name with state and msg; nothing in this class
     * applies them itself.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";


    /**
     * REQUIRED: Builder.build throws through checkRequiredFields while state is null, but the
     * public constructor accepts a null without any check.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * With no label, Wire treats tag 3 as optional, so build succeeds with result left null and
     * hashCode then adds 0 for it.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Reached only from Builder.build. The call to this(...) has to come first, so setBuilder runs
     * after the fields are set.
     */
    private LiveCommentReplyAddResp(LiveCommentReplyAddResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    public LiveCommentReplyAddResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LiveCommentReplyAddResp)) {
            return false;
        }
        LiveCommentReplyAddResp o = (LiveCommentReplyAddResp) other;
        // Null-safe, field-by-field comparison through the base's two-argument helper; it must
        // list the same fields as hashCode.
        return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // Zero marks a hash not yet computed. Example: state 0, msg "" and result null give 0,
        // then 0*37+0, then 0*37+0, so 0 is stored and the sum is redone on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Pending values sit in public fields, set directly or through the chained setters; nothing is
     * checked until build, and build does not clear them.
     */
    public static final class Builder extends Message.Builder<LiveCommentReplyAddResp> {
        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so it can be edited and rebuilt; a null message
         * leaves all three fields null.
         */
        public Builder(LiveCommentReplyAddResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }
        }

        public LiveCommentReplyAddResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveCommentReplyAddResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public LiveCommentReplyAddResp.Builder result(Result result) {
            this.result = result;
            return this;
        }


        @Override
        public LiveCommentReplyAddResp build() {
            // Throws before any object is made if state or msg is still null; result may stay
            // unset.
            checkRequiredFields();
            return new LiveCommentReplyAddResp(this);
        }
    }

    /**
     * Payload of the add response; both fields are REQUIRED, so Result.Builder.build rejects a
     * missing replyId or replyTime.
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_REPLYID = 0L;
        public static final Long DEFAULT_REPLYTIME = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyId;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long replyTime;

        private Result(Builder builder) {
            this(builder.replyId, builder.replyTime);
            setBuilder(builder);
        }

        public Result(Long replyId, Long replyTime) {
            this.replyId = replyId;
            this.replyTime = replyTime;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Result)) {
                return false;
            }
            Result o = (Result) other;
            return equals(replyId, o.replyId) && equals(replyTime, o.replyTime);
        }

        @Override
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                // Example: replyId 1 and replyTime 2 give 1*37+2 = 39, which is cached in hashCode
                // and reused afterwards.
                result = replyId != null ? replyId.hashCode() : 0;
                result = result * 37 + (replyTime != null ? replyTime.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }


        public static final class Builder extends Message.Builder<Result> {
            public Long replyId;
            public Long replyTime;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message != null) {
                    this.replyId = message.replyId;
                    this.replyTime = message.replyTime;
                }
            }

            public Builder replyId(Long replyId) {
                this.replyId = replyId;
                return this;
            }

            public Builder replyTime(Long replyTime) {
                this.replyTime = replyTime;
                return this;
            }


            @Override
            public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
