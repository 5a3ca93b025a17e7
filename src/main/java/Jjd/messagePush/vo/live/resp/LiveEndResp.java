/*
 * Immutable protobuf message, mapped with the Wire library, that answers the end of a live
 * broadcast with a required numeric state, a required text msg and an optional nested Result of
 * summary figures. Callers fill a Builder and call build(), which rejects missing required fields
 * before the private constructor copies the builder's values in. The public constructor takes
 * values directly and does no such check. Result follows the same builder pattern one level down,
 * and equals and hashCode on the outer message delegate to Result for the nested part.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *
 * 直播结束响应
 *
 */
public final class LiveEndResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied by the constructors or builders here, so a field left unset
     * stays null in the built message.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * Tag numbers fix how each field is encoded in the protobuf stream, so changing one breaks
     * compatibility with any peer using the same schema.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * With no type or label given, Wire treats this as an optional nested message, so it may be
     * null.
     */
    @ProtoField(tag = 3)
    public final LiveEndResp.Result result;

    /**
     * Assigns the values as given with no required-field check, so a null state or msg passes
     * through this path.
     */
    public LiveEndResp(Long state, String msg, LiveEndResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private LiveEndResp(LiveEndResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // setBuilder attaches any unknown fields the builder carried, so they stay with the built
        // message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LiveEndResp)) return false;
        LiveEndResp o = (LiveEndResp) other;
        // Message.equals(a, b) is null-safe, so two messages with the same fields null compare
        // equal, and the result comparison recurses into Result.equals.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose real hash is 0 is recomputed on each call. The local is named result1 so
        // that result still refers to the nested field.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = state != null ? state.hashCode() : 0;
            result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
            // Example: state 1, msg null and result null give 1, then 1*37+0 = 37, then 37*37+0 =
            // 1369.
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    public static final class Builder extends Message.Builder<LiveEndResp> {

        public Long state;
        public String msg;
        public LiveEndResp.Result result;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so it can be changed and rebuilt; for a null
         * message, only super runs and the builder stays empty.
         */
        public Builder(LiveEndResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        public LiveEndResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveEndResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public LiveEndResp.Builder result(LiveEndResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public LiveEndResp build() {
            // Fails if state or msg is still null; result may be left unset.
            checkRequiredFields();
            return new LiveEndResp(this);
        }
    }

    /**
     * Summary figures for the ended broadcast: only heatPercent is required, and the other six
     * fields are optional and may be null.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_HEATPERCENT = 0L;
        public static final Long DEFAULT_BEGINTIME = 0L;
        public static final String DEFAULT_LIVENAME = "";
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_JOINTIMES = 0L;
        public static final String DEFAULT_LIVECOVER = "";
        public static final Long DEFAULT_LIVEID = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long heatPercent;

        @ProtoField(tag = 2, type = Message.Datatype.INT64)
        public final Long beginTime;

        @ProtoField(tag = 3, type = Message.Datatype.STRING)
        public final String liveName;

        @ProtoField(tag = 4, type = Message.Datatype.INT64)
        public final Long likeCount;

        @ProtoField(tag = 5, type = Message.Datatype.INT64)
        public final Long joinTimes;

        @ProtoField(tag = 6, type = Message.Datatype.STRING)
        public final String liveCover;

        @ProtoField(tag = 7, type = Message.Datatype.INT64)
        public final Long liveId;

        /**
         * Like the outer public constructor, this skips the required check, so heatPercent may be
         * null in a Result made this way.
         */
        public Result(Long heatPercent, Long beginTime, String liveName, Long likeCount, Long joinTimes, String liveCover, Long liveId) {
            this.heatPercent = heatPercent;
            this.beginTime = beginTime;
            this.liveName = liveName;
            this.likeCount = likeCount;
            this.joinTimes = joinTimes;
            this.liveCover = liveCover;
            this.liveId = liveId;
        }

        private Result(LiveEndResp.Result.Builder builder) {
            this(builder.heatPercent, builder.beginTime, builder.liveName, builder.likeCount, builder.joinTimes, builder.liveCover, builder.liveId);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof LiveEndResp.Result)) return false;
            LiveEndResp.Result o = (LiveEndResp.Result) other;
            return equals(heatPercent, o.heatPercent)
                    && equals(beginTime, o.beginTime)
                    && equals(liveName, o.liveName)
                    && equals(likeCount, o.likeCount)
                    && equals(joinTimes, o.joinTimes)
                    && equals(liveCover, o.liveCover)
                    && equals(liveId, o.liveId);
        }

        @Override
        public int hashCode() {
            // Uses the same caching scheme as the outer hashCode, folding all seven fields in
            // declaration order with multiplier 37, so reordering these lines changes every hash
            // value.
            int result = hashCode;
            if (result == 0) {
                result = heatPercent != null ? heatPercent.hashCode() : 0;
                result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
                result = result * 37 + (liveName != null ? liveName.hashCode() : 0);
                result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                result = result * 37 + (joinTimes != null ? joinTimes.hashCode() : 0);
                result = result * 37 + (liveCover != null ? liveCover.hashCode() : 0);
                result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<LiveEndResp.Result> {

            public Long heatPercent;
            public Long beginTime;
            public String liveName;
            public Long likeCount;
            public Long joinTimes;
            public String liveCover;
            public Long liveId;

            public Builder() {
            }

            /**
             * Copies all seven fields so a single figure can be changed before rebuilding; a null
             * message leaves the builder empty.
             */
            public Builder(LiveEndResp.Result message) {
                super(message);
                if (message == null) return;
                this.heatPercent = message.heatPercent;
                this.beginTime = message.beginTime;
                this.liveName = message.liveName;
                this.likeCount = message.likeCount;
                this.joinTimes = message.joinTimes;
                this.liveCover = message.liveCover;
                this.liveId = message.liveId;
            }

            public LiveEndResp.Result.Builder heatPercent(Long heatPercent) {
                this.heatPercent = heatPercent;
                return this;
            }

            public LiveEndResp.Result.Builder beginTime(Long beginTime) {
                this.beginTime = beginTime;
                return this;
            }

            public LiveEndResp.Result.Builder liveName(String liveName) {
                this.liveName = liveName;
                return this;
            }

            public LiveEndResp.Result.Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public LiveEndResp.Result.Builder joinTimes(Long joinTimes) {
                this.joinTimes = joinTimes;
                return this;
            }

            public LiveEndResp.Result.Builder liveCover(String liveCover) {
                this.liveCover = liveCover;
                return this;
            }

            public LiveEndResp.Result.Builder liveId(Long liveId) {
                this.liveId = liveId;
                return this;
            }

            @Override
            public LiveEndResp.Result build() {
                // Fails only when heatPercent is null; the six optional fields may stay unset.
                checkRequiredFields();
                return new LiveEndResp.Result(this);
            }
        }
    }
}
