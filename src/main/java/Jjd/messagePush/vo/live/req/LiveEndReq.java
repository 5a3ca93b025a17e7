/*
 * Carries the end of a live session, as an immutable Wire protobuf message: user and live ids, a
 * string livePath and a 64-bit liveLength, all required. A Builder collects them, and build()
 * rejects any unset field. The private constructor copies them plus the builder's unknown fields.
 * equals and hashCode compare the four fields in declaration order, with the hash cached after
 * first use.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveEndReq extends Message {
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_USERID = Long.valueOf(0);
    public static final Long DEFAULT_LIVEID = Long.valueOf(0);
    /**
     * These defaults are not applied by either constructor; a null passed in stays null.
     */
    public static final String DEFAULT_LIVEPATH = "";
    public static final Long DEFAULT_LIVELENGTH = Long.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long liveId;
    /**
     * livePath is the only STRING field; like the others it is REQUIRED, so build() fails on null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
	public final String livePath;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.INT64)
    public final Long liveLength;
    
    private LiveEndReq(Builder builder) {
    	this(builder.userId, builder.liveId, builder.livePath, builder.liveLength);
        setBuilder(builder);
    }
    
    /**
     * The public constructor does no required-field check and keeps no unknown fields.
     */
    public LiveEndReq(Long userId, Long liveId, String livePath, Long liveLength) {
    	this.userId = userId;
        this.liveId = liveId;
        this.livePath = livePath;
        this.liveLength = liveLength;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LiveEndReq)) return false;
        LiveEndReq liveendreq = (LiveEndReq) obj;
        return equals(userId, liveendreq.userId) && equals(liveId, liveendreq.liveId) && equals(livePath, liveendreq.livePath) && equals(liveLength, liveendreq.liveLength);
    }
    
    @Override
    public int hashCode() {
        int result = hashCode;
        // Strings hash by content, so equal messages share a hash even when their livePath values
        // are different String objects. Each field is folded in as result*37 + hash, with nulls
        // counting as 0.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
            result = result * 37 + (livePath != null ? livePath.hashCode() : 0);
            result = result * 37 + (liveLength != null ? liveLength.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    public static final class Builder extends Message.Builder<LiveEndReq> {
        public Long userId;
        public Long liveId;
        public String livePath;
        public Long liveLength;
        public Builder() {}
        public Builder(LiveEndReq liveendreq) {
            super(liveendreq);
            // A null source gives an empty builder.
            if (liveendreq == null) return;
            this.userId = liveendreq.userId;
            this.liveId = liveendreq.liveId;
            this.livePath = liveendreq.livePath;
            this.liveLength = liveendreq.liveLength;
        }
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        public Builder liveId(Long liveId) {
        	this.liveId = liveId;
        	return this;
        }
        public Builder livePath(String livePath) {
            this.livePath = livePath;
            return this;
        }
        public Builder liveLength(Long liveLength) {
            this.liveLength = liveLength;
            return this;
        }
        @Override
        public LiveEndReq build() {
            // Throws IllegalStateException naming any field still null.
            checkRequiredFields();
            return new LiveEndReq(this);
        }
    }
}
