/*
 * Wire message that pairs a user id and a live id with a like count, each a REQUIRED int64 at tags
 * 1 to 3. The public constructor takes the values as they are. Builder collects them one setter at
 * a time, and build() refuses to finish while any of them is null. equals compares all three
 * fields, and hashCode folds them into one cached value.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveInfoReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LIVEID = 0L;
    public static final Long DEFAULT_LIKECOUNT = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long liveId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long likeCount;

    /**
     * No validation happens here; the REQUIRED labels are checked only by Builder.build().
     */
    public LiveInfoReq(Long userId, Long liveId, Long likeCount) {
        this.userId = userId;
        this.liveId = liveId;
        this.likeCount = likeCount;
    }

    private LiveInfoReq(Builder builder) {
        this(builder.userId, builder.liveId, builder.likeCount);
        // Runs after the delegating constructor so the builder's unknown fields are attached to
        // the finished message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LiveInfoReq))
            return false;
        LiveInfoReq req = (LiveInfoReq) other;
        return (equals(this.userId, req.userId)) && (equals(this.liveId, req.liveId)) && (equals(this.likeCount, req.likeCount));
    }

    @Override
    public int hashCode() {
        // Folds the fields in tag order, multiplying by 37 before each later field; a null field
        // adds nothing. Example: userId 2, liveId 3 and likeCount 4 give 2, 74, 77, 2849, 2853.
        int result = this.hashCode;
        if (result == 0) {
            if (this.userId != null)
                result = this.userId.hashCode();
            result *= 37;
            if (this.liveId != null)
                result += this.liveId.hashCode();
            result *= 37;
            if (this.likeCount != null)
                result += this.likeCount.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<LiveInfoReq> {
        public Long likeCount;
        public Long liveId;
        public Long userId;

        public Builder() {
        }

        /**
         * A null req produces an empty builder instead of failing.
         */
        public Builder(LiveInfoReq req) {
            super(req);
            if (req != null) {
                this.userId = req.userId;
                this.liveId = req.liveId;
                this.likeCount = req.likeCount;
            }
        }

        @Override
        public LiveInfoReq build() {
            // Fails if userId, liveId or likeCount is still null.
            checkRequiredFields();
            return new LiveInfoReq(this);
        }

        public Builder likeCount(Long likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder liveId(Long liveId) {
            this.liveId = liveId;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
    }
}
