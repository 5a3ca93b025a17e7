/*
 * Carries a request for one live session's details, as an immutable Wire protobuf message:
 * required user and live ids plus an optional liveUserId. build() checks only the two required
 * fields, so liveUserId may stay null. equals and hashCode still include it, counting null as 0.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveDetailReq extends Message {
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_USERID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEUSERID = Long.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long liveId;
    /**
     * No label means optional: build() accepts a null liveUserId, and the encoder leaves it out of
     * the output.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long liveUserId;
    
    private LiveDetailReq(Builder builder) {
    	this(builder.userId, builder.liveId, builder.liveUserId);
        // Attaches the builder's unknown fields after the three declared ones are copied.
        setBuilder(builder);
    }
    
    /**
     * Bypasses the required-field check, so even userId and liveId may be null here.
     */
    public LiveDetailReq(Long userId, Long liveId, Long liveUserId) {
    	this.userId = userId;
        this.liveId = liveId;
        this.liveUserId = liveUserId;
    }
    
    @Override
    public boolean equals(Object obj) {
    	if (obj == this) return true;
        if (!(obj instanceof LiveDetailReq)) return false;
        LiveDetailReq livedetailreq = (LiveDetailReq) obj;
        return equals(userId, livedetailreq.userId) && equals(liveId, livedetailreq.liveId) && equals(liveUserId, livedetailreq.liveUserId);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        // With liveUserId null the last step adds 0, so userId 1 and liveId 2 give (1*37+2)*37 =
        // 1443.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            result = result * 37 + (liveUserId != null ? liveUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<LiveDetailReq> {
        public Long userId;
        public Long liveId;
        public Long liveUserId;
        public Builder() {}
        public Builder(LiveDetailReq livedetailreq) {
            super(livedetailreq);
            // A null source leaves all three fields null.
            if (livedetailreq == null) return;
            this.userId = livedetailreq.userId;
            this.liveId = livedetailreq.liveId;
            this.liveUserId = livedetailreq.liveUserId;
        }
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        public Builder liveId(Long liveId) {
        	this.liveId = liveId;
        	return this;
        }
        public Builder liveUserId(Long liveUserId) {
        	this.liveUserId = liveUserId;
        	return this;
        }
        @Override
        public LiveDetailReq build() {
            // Throws IllegalStateException only when userId or liveId is null.
            checkRequiredFields();
            return new LiveDetailReq(this);
        }
    }
}
