/*
 * Wire message with four REQUIRED int64 fields, userId, liveId, isPaused and liveTime, at tags 1
 * to 4. Builder gathers the values and build() checks that none is null. The private constructor
 * then copies them and attaches the builder's unknown fields. equals and hashCode cover all four
 * fields in tag order, and the hash is cached after it is first computed.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LivePausedReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LIVEID = 0L;
    public static final Long DEFAULT_ISPAUSED = 0L;
    public static final Long DEFAULT_LIVETIME = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long liveId;
    /**
     * isPaused is declared as an int64 rather than a bool, so its value travels as a number on the
     * wire.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long isPaused;
    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long liveTime;

    /**
     * Argument order follows tag order. Swapping two Long arguments would still compile but would
     * store values in the wrong fields.
     */
    public LivePausedReq(Long userId, Long liveId, Long isPaused, Long liveTime) {
        this.userId = userId;
        this.liveId = liveId;
        this.isPaused = isPaused;
        this.liveTime = liveTime;
    }

    private LivePausedReq(Builder builder) {
        this(builder.userId, builder.liveId, builder.isPaused, builder.liveTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LivePausedReq))
            return false;
        LivePausedReq req = (LivePausedReq) other;
        return (equals(this.userId, req.userId)) && (equals(this.liveId, req.liveId)) && (equals(this.isPaused, req.isPaused)) && (equals(this.liveTime, req.liveTime));
    }

    @Override
    public int hashCode() {
        // With four fields, the multiplier 37 is applied three times. Example: fields 1, 2, 0 and
        // 5 give 1, 37, 39, 1443, 1443, 53391, 53396.
        int result = this.hashCode;
        if (result == 0) {
            if (this.userId != null)
                result = this.userId.hashCode();
            result *= 37;
            if (this.liveId != null)
                result += this.liveId.hashCode();
            result *= 37;
            if (this.isPaused != null)
                result += this.isPaused.hashCode();
            result *= 37;
            if (this.liveTime != null)
                result += this.liveTime.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<LivePausedReq> {
        public Long isPaused;
        public Long liveId;
        public Long liveTime;
        public Long userId;

        public Builder() {
        }

        /**
         * Copies all four fields from req. A null req leaves them null, so each must be set before
         * build().
         */
        public Builder(LivePausedReq req) {
            super(req);
            if (req != null) {
                this.userId = req.userId;
                this.liveId = req.liveId;
                this.isPaused = req.isPaused;
                this.liveTime = req.liveTime;
            }
        }

        @Override
        public LivePausedReq build() {
            // Fails while any of the four fields is null.
            checkRequiredFields();
            return new LivePausedReq(this);
        }

        public Builder isPaused(Long isPaused) {
            this.isPaused = isPaused;
            return this;
        }

        public Builder liveId(Long liveId) {
            this.liveId = liveId;
            return this;
        }

        /**
         * Like the other setters, returns this so calls can be chained in any order.
         */
        public Builder liveTime(Long liveTime) {
            this.liveTime = liveTime;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
    }
}
