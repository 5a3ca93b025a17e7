/*
 * Carries a request to leave a live session, holding the required user and live ids as an
 * immutable Wire protobuf message. build() checks both ids are set before the private constructor
 * copies them and the builder's unknown fields.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveExitReq extends Message {
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_USERID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEID = Long.valueOf(0);
    /**
     * Both fields are REQUIRED INT64; tags 1 and 2 fix their place in the encoding.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long liveId;
    
    private LiveExitReq(Builder builder) {
    	this(builder.userId, builder.liveId);
        setBuilder(builder);
    }
    
    /**
     * No required-field check runs here, so null ids are accepted.
     */
    public LiveExitReq(Long userId, Long liveId) {
    	this.userId = userId;
        this.liveId = liveId;
    }
    
    @Override
    public boolean equals(Object obj) {
    	if (obj == this) return true;
        if (!(obj instanceof LiveExitReq)) return false;
        LiveExitReq liveexitreq = (LiveExitReq) obj;
        return equals(userId, liveexitreq.userId) && equals(liveId, liveexitreq.liveId);
    }
    
    @Override
    public int hashCode() {
        // For userId 1 and liveId 2 the hash is 1*37+2 = 39, stored in the inherited field for
        // later calls.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    public static final class Builder extends Message.Builder<LiveExitReq> {
        public Long userId;
        public Long liveId;
        public Builder() {}
        public Builder(LiveExitReq liveexitreq) {
            super(liveexitreq);
            // Copying from null leaves both ids unset.
            if (liveexitreq == null) return;
            this.userId = liveexitreq.userId;
            this.liveId = liveexitreq.liveId;
        }
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        public Builder liveId(Long liveId) {
        	this.liveId = liveId;
        	return this;
        }
        @Override
        public LiveExitReq build() {
            // Throws IllegalStateException if either id is null.
            checkRequiredFields();
            return new LiveExitReq(this);
        }
    }
}
