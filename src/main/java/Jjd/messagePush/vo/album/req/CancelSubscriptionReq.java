/*
 * Describes a request to cancel a user's subscription to an album, made of two required 64-bit
 * IDs. The Builder collects them, build rejects either one being null, and the private constructor
 * copies them and registers the builder with the Message base. The public constructor stores its
 * arguments without that check. equals and hashCode cover both fields in the same order.
 */
package Jjd.messagePush.vo.album.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 取消专辑订阅请求
 */
public final class CancelSubscriptionReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID 		= Long.valueOf(0L); 	//用户ID
    public static final Long DEFAULT_ALBUMID 		= Long.valueOf(0L); 	//专辑ID

    @ProtoField(tag = 1, type = INT64, label = REQUIRED) 
    public final Long userId;  //用户ID

    @ProtoField(tag = 2, type = INT64, label = REQUIRED) 
    public final Long albumId;	//专辑ID
    
    /**
     * Reached only from build, after both IDs have been checked.
     */
    private CancelSubscriptionReq(Builder builder) {
        this(builder.userId, builder.albumId);
        setBuilder(builder);
    }

    public CancelSubscriptionReq(Long userId, Long albumId) {
        this.userId = userId;
        this.albumId = albumId;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(!(obj instanceof CancelSubscriptionReq)) {
                return false;
            } else {
            	CancelSubscriptionReq o = (CancelSubscriptionReq)obj;
                // The base helper is null-safe, so two messages with both IDs null compare equal.
                return this.equals(this.userId, o.userId) && equals(this.albumId, o.albumId);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: userId 7, albumId 9 gives 7, then 7*37+9=268, which is cached. A null ID adds
        // 0. A result of 0 is not cached and is recomputed on each call.
        int result = this.hashCode;
        if(result == 0) {
            int result1 = this.userId != null?this.userId.hashCode():0;
            result1 = result1 * 37 + (this.albumId != null?this.albumId.hashCode():0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<CancelSubscriptionReq> {

        public Long userId;
        public Long albumId;
        public Builder() {
        }

        public Builder(CancelSubscriptionReq message) {
            super(message);
            // With a null message, both fields stay null.
            if(message != null) {
                this.userId = ((CancelSubscriptionReq)message).userId;
                this.albumId = message.albumId;
            }
        }

        public CancelSubscriptionReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public CancelSubscriptionReq.Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }
        
        public CancelSubscriptionReq build() {
            // Fails if userId or albumId is still null, so a built message always carries both.
            checkRequiredFields();
            return new CancelSubscriptionReq(this);
        }
    }
}
