/*
 * Wire message with five REQUIRED fields at tags 1 to 5: int64 userId, string liveName, int64
 * liveTag, string liveCover and int64 beginTime. Builder collects the values, build() checks that
 * none is null, and the private constructor copies them and attaches the builder's unknown fields.
 * equals compares all five fields, and hashCode folds them in tag order into a value cached after
 * its first computation.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveStartReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_LIVENAME = "";
    public static final Long DEFAULT_LIVETAG = 0L;
    public static final String DEFAULT_LIVECOVER = "";
    public static final Long DEFAULT_BEGINTIME = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String liveName;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long liveTag;
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String liveCover;
    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long beginTime;

    /**
     * Arguments are positional. The two String and three Long parameters are interleaved, and
     * swapping two of the same type still compiles.
     */
    public LiveStartReq(Long userId, String liveName, Long liveTag, String liveCover, Long beginTime) {
        this.userId = userId;
        this.liveName = liveName;
        this.liveTag = liveTag;
        this.liveCover = liveCover;
        this.beginTime = beginTime;
    }

    private LiveStartReq(Builder builder) {
        this(builder.userId, builder.liveName, builder.liveTag, builder.liveCover, builder.beginTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LiveStartReq))
            return false;
        LiveStartReq req = (LiveStartReq) other;
        // All five fields must match under the null-safe equals helper; the strings compare by
        // content.
        return (equals(this.userId, req.userId)) && (equals(this.liveName, req.liveName)) && (equals(this.liveTag, req.liveTag)) && (equals(this.liveCover, req.liveCover)) && (equals(this.beginTime, req.beginTime));
    }

    @Override
    public int hashCode() {
        // Strings add String.hashCode and longs add Long.hashCode, with a multiply by 37 before
        // each field after the first. Example: userId 1, null name, liveTag 2, null cover and
        // beginTime 3 give 1, 37, 37, 1369, 1371, 50727, 50727, 1876899, 1876902.
        int result = this.hashCode;
        if (result == 0) {
            if (this.userId != null)
                result = this.userId.hashCode();
            result *= 37;
            if (this.liveName != null)
                result += this.liveName.hashCode();
            result *= 37;
            if (this.liveTag != null)
                result += this.liveTag.hashCode();
            result *= 37;
            if (this.liveCover != null)
                result += this.liveCover.hashCode();
            result *= 37;
            if (this.beginTime != null)
                result += this.beginTime.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<LiveStartReq> {
        public Long beginTime;
        public String liveCover;
        public String liveName;
        public Long liveTag;
        public Long userId;

        public Builder() {
        }

        /**
         * Copies all five fields from an existing message; a null req starts the builder empty.
         */
        public Builder(LiveStartReq req) {
            super(req);
            if (req != null) {
                this.userId = req.userId;
                this.liveName = req.liveName;
                this.liveTag = req.liveTag;
                this.liveCover = req.liveCover;
                this.beginTime = req.beginTime;
            }
        }

        @Override
        public LiveStartReq build() {
            // Fails while any of the five fields is null, including either string.
            checkRequiredFields();
            return new LiveStartReq(this);
        }

        /**
         * Setters can be called in any order and chained, because each returns the builder.
         */
        public Builder beginTime(Long beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public Builder liveCover(String liveCover) {
            this.liveCover = liveCover;
            return this;
        }

        public Builder liveName(String liveName) {
            this.liveName = liveName;
            return this;
        }

        public Builder liveTag(Long liveTag) {
            this.liveTag = liveTag;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
    }
}
