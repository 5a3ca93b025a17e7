/*
 * Carries a request to add one audio item to an album, made of three required 64-bit IDs: user,
 * album and audio item. Callers fill the nested Builder, and build checks that all three are set
 * before the private constructor copies them and registers the builder with the Message base. The
 * public constructor stores its arguments as given and runs no check. equals and hashCode walk the
 * same three fields in the same order, so equal messages always share a hash.
 */
package Jjd.messagePush.vo.album.req;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 添加音频到专辑请求
 */
public final class AddVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID 		= Long.valueOf(0L); //用户ID
    public static final Long DEFAULT_ALBUMID 		= Long.valueOf(0L); //专辑ID
    public static final Long DEFAULT_VOICEID     	= Long.valueOf(0L); //音频ID

    @ProtoField(tag = 1, type = INT64, label = REQUIRED) 
    public final Long userId;  //用户ID

    @ProtoField(tag = 2, type = INT64, label = REQUIRED) 
    public final Long albumId;	//专辑ID
    
    @ProtoField(tag = 3, type = INT64, label = REQUIRED) 
    public final Long voiceId;	//音频ID

    /**
     * Only build reaches this constructor. setBuilder runs after the fields are copied, so the
     * base receives the builder's own state along with the finished values.
     */
    private AddVoiceReq(Builder builder) {
        this(builder.userId, builder.albumId, builder.voiceId);
        setBuilder(builder);
    }

    public AddVoiceReq(Long userId, Long albumId, Long voiceId) {
        this.userId = userId;
        this.albumId = albumId;
        this.voiceId = voiceId;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(!(obj instanceof AddVoiceReq)) {
                return false;
            } else {
            	AddVoiceReq o = (AddVoiceReq)obj;
                // The base helper compares null-safely, so two messages whose voiceId are both
                // null still count as equal.
                return this.equals(this.userId, o.userId) && this.equals(this.albumId, o.albumId)
                			&& equals(this.voiceId, o.voiceId);
            }
        }
    }

    @Override
    public int hashCode() {
        // hashCode is the base's cached value, and 0 means not yet computed. Example: userId 1,
        // albumId 2, voiceId 3 gives 1, then 1*37+2=39, then 39*37+3=1446, which is stored. A
        // result that comes out as 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            int result1 = this.userId != null?this.userId.hashCode():0;
            result1 = result1 * 37 + (this.albumId != null?this.albumId.hashCode():0);
            result1 = result1 * 37 + (this.voiceId != null?this.voiceId.hashCode():0);
            this.hashCode = result1;
            result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AddVoiceReq> {

        public Long userId;
        public Long albumId;
        public Long voiceId;
        
        public Builder() {
        }

        public Builder(AddVoiceReq message) {
            super(message);
            // A null message leaves all three fields null, the same as the no-arg constructor.
            if(message != null) {
                this.userId = ((AddVoiceReq)message).userId;
                this.albumId = message.albumId;
                this.voiceId = message.voiceId;
            }
        }

        public AddVoiceReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public AddVoiceReq.Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        public AddVoiceReq.Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }
        
        public AddVoiceReq build() {
            // Fails while userId, albumId or voiceId is still null, so a built message always
            // holds all three.
            checkRequiredFields();
            return new AddVoiceReq(this);
        }
    }
}
