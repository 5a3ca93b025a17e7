/*
 * Immutable Wire protobuf message that answers a paused live broadcast with a required numeric
 * state, a required text msg and an optional nested Result carrying liveId and liveTime. Both
 * levels are built through their own Builder, whose build() fails on missing required fields
 * before the private constructor copies the values. The public constructors skip that check. The
 * outer equals and hashCode call into Result's versions for the nested field, so two responses
 * match only when their results match field by field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *
 * 直播已暂停响应
 *
 */
public final class LiveHasPausedResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Optional nested message, since no label is given, so it may be null even in a built
     * response.
     */
    @ProtoField(tag = 3)
    public final LiveHasPausedResp.Result result;

    /**
     * Takes values directly without checking required fields, so nulls can end up in state or msg
     * here.
     */
    public LiveHasPausedResp(Long state, String msg, LiveHasPausedResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private LiveHasPausedResp(LiveHasPausedResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // setBuilder attaches the builder's unknown fields to the new message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LiveHasPausedResp)) return false;
        LiveHasPausedResp o = (LiveHasPausedResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The local is named result1 so that result keeps naming the nested field. The value is
        // cached in hashCode, with 0 meaning not yet computed.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = state != null ? state.hashCode() : 0;
            result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    public static final class Builder extends Message.Builder<LiveHasPausedResp> {

        public Long state;
        public String msg;
        public LiveHasPausedResp.Result result;

        public Builder() {
        }

        /**
         * Starts from an existing response so single fields can be replaced; a null message leaves
         * the builder empty.
         */
        public Builder(LiveHasPausedResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        public LiveHasPausedResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveHasPausedResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public LiveHasPausedResp.Builder result(LiveHasPausedResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public LiveHasPausedResp build() {
            // Fails if state or msg is null; result is optional and is not checked here.
            checkRequiredFields();
            return new LiveHasPausedResp(this);
        }
    }

    /**
     * Both fields of this nested message are required, unlike the outer result field that holds
     * it.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_LIVEID = 0L;
        public static final Long DEFAULT_LIVETIME = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long liveId;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long liveTime;

        /**
         * No check on this path, so liveId or liveTime may be null in a Result made this way.
         */
        public Result(Long liveId, Long liveTime) {
            this.liveId = liveId;
            this.liveTime = liveTime;
        }

        private Result(LiveHasPausedResp.Result.Builder builder) {
            this(builder.liveId, builder.liveTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof LiveHasPausedResp.Result)) return false;
            LiveHasPausedResp.Result o = (LiveHasPausedResp.Result) other;
            return equals(liveId, o.liveId)
                    && equals(liveTime, o.liveTime);
        }

        @Override
        public int hashCode() {
            // Example: liveId 5 and liveTime 0 give 5, then 5*37+0 = 185, and the value is cached
            // for later calls.
            int result = hashCode;
            if (result == 0) {
                result = liveId != null ? liveId.hashCode() : 0;
                result = result * 37 + (liveTime != null ? liveTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<LiveHasPausedResp.Result> {

            public Long liveId;
            public Long liveTime;

            public Builder() {
            }

            /**
             * Copies both fields for editing; a null message leaves the builder empty.
             */
            public Builder(LiveHasPausedResp.Result message) {
                super(message);
                if (message == null) return;
                this.liveId = message.liveId;
                this.liveTime = message.liveTime;
            }

            public LiveHasPausedResp.Result.Builder liveId(Long liveId) {
                this.liveId = liveId;
                return this;
            }

            public LiveHasPausedResp.Result.Builder liveTime(Long liveTime) {
                this.liveTime = liveTime;
                return this;
            }

            @Override
            public LiveHasPausedResp.Result build() {
                // Fails unless both liveId and liveTime are set. The outer build() does not repeat
                // this check, so a Result made with the public constructor is accepted there as
                // is.
                checkRequiredFields();
                return new LiveHasPausedResp.Result(this);
            }
        }
    }
}
