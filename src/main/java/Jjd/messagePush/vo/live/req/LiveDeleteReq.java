/*
 * Carries a delete request for a live session, as an immutable Wire protobuf message: user id,
 * live id and a required isForward flag. A Builder gathers the values, and build() checks all
 * three are set before the private constructor copies them and the builder's unknown fields.
 * equals and hashCode cover the same three fields.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveDeleteReq extends Message {
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_USERID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEID = Long.valueOf(0);
    /**
     * isForward defaults to false in the schema sense only; because it is REQUIRED, build()
     * rejects a null flag rather than using this value.
     */
    public static final Boolean DEFAULT_ISFORWARD = Boolean.valueOf(false);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long liveId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.BOOL)
    public final Boolean isForward;
    
    private LiveDeleteReq(Builder builder) {
    	this(builder.userId, builder.liveId, builder.isForward);
        setBuilder(builder);
    }
    public LiveDeleteReq(Long userId, Long liveId, Boolean isForward) {
    	this.userId = userId;
        this.liveId = liveId;
        this.isForward = isForward;
    }
    @Override
    public boolean equals(Object obj) {
    	if (obj == this) return true;
        if (!(obj instanceof LiveDeleteReq)) return false;
        LiveDeleteReq livedeletereq = (LiveDeleteReq) obj;
        return equals(userId, livedeletereq.userId) && equals(liveId, livedeletereq.liveId) && equals(isForward, livedeletereq.isForward);
    }
    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so userId 1, liveId 2 and
        // isForward true give (1*37+2)*37+1231 = 2674.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            result = result * 37 + (isForward != null ? isForward.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<LiveDeleteReq> {
        public Long userId;
        public Long liveId;
        public Boolean isForward;
        public Builder() {}
        public Builder(LiveDeleteReq livedeletereq) {
            super(livedeletereq);
            // A null source leaves the builder empty, so all three setters are needed before
            // build().
            if (livedeletereq == null) return;
            this.userId = livedeletereq.userId;
            this.liveId = livedeletereq.liveId;
            this.isForward = livedeletereq.isForward;
        }
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        public Builder liveId(Long liveId) {
        	this.liveId = liveId;
        	return this;
        }
        public Builder isForward(Boolean isForward) {
            this.isForward = isForward;
            return this;
        }
        @Override
        public LiveDeleteReq build() {
            // Throws IllegalStateException if userId, liveId or isForward is null.
            checkRequiredFields();
            return new LiveDeleteReq(this);
        }
    }
}
