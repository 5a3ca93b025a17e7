/*
 * Immutable Wire protobuf message with four fields: voiceId, voicePath and shareTime are required,
 * and voiceType is optional. An instance comes either from the public constructor, which assigns
 * values without any check, or from the nested Builder. The Builder's build() validates the
 * required fields and then delegates to the private constructor. equals compares all four fields
 * null-safely, and hashCode caches its result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *@描述 :分享声音推送
 *
 */
public final class HwShareVoicePush extends Message {

	
	/**
	 * This constructor skips checkRequiredFields, so a message made here can hold null in required
	 * fields. Builder.build() is the checked path.
	 */
	public HwShareVoicePush(Long voiceId, String voicePath, Long shareTime, Long voiceType) {
		 this.voiceId = voiceId;
		 this.voicePath = voicePath;
		 this.shareTime = shareTime;
		 this.voiceType = voiceType;
	}
	
	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICEPATH = "";
    public static final Long DEFAULT_SHARETIME = 0L;
    public static final Long DEFAULT_VOICETYPE = 0L;

    /**
     * Tag numbers identify each field on the wire. Renumbering a field breaks decoding by peers
     * that use the old tags.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String voicePath;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long shareTime;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long voiceType;
    
    
    
    /**
     * Only Builder.build() calls this, after the required-field check has passed.
     */
    private HwShareVoicePush(Builder builder) {
        this(builder.voiceId, builder.voicePath, builder.shareTime, builder.voiceType);
        setBuilder(builder);
    }
    
    
    public static final class Builder extends Message.Builder<HwShareVoicePush> {

        public Long voiceId;

        public String voicePath;

        public Long shareTime;

        public Long voiceType;

        public Builder() {
            super();
        }

        /**
         * A null message leaves every field null, which is the same state the no-argument
         * constructor gives.
         */
        public Builder(HwShareVoicePush message) {
            super(message);
            if (message == null) return;
            this.voiceId = message.voiceId;
            this.voicePath = message.voicePath;
            this.shareTime = message.shareTime;
            this.voiceType = message.voiceType;
        }
        

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public Builder voicePath(String voicePath) {
            this.voicePath = voicePath;
            return this;
        }

        public Builder shareTime(Long shareTime) {
            this.shareTime = shareTime;
            return this;
        }

        public Builder voiceType(Long voiceType) {
            this.voiceType = voiceType;
            return this;
        }

        @Override
        public HwShareVoicePush build() {
            // Wire throws IllegalStateException here when voiceId, voicePath or shareTime is still
            // null. voiceType may stay null.
            checkRequiredFields();
            return new HwShareVoicePush(this);
        }


    }



    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwShareVoicePush)) return false;
        HwShareVoicePush other = (HwShareVoicePush) obj;
        return equals(voiceId, other.voiceId)
                && equals(voicePath, other.voicePath)
                && equals(shareTime, other.shareTime)
                && equals(voiceType, other.voiceType)
                ;
    }

    @Override
    public int hashCode() {
        // A zero here means the hash has not been computed yet, so a message whose real hash is
        // zero recomputes it on every call. Example: voiceId 1 with the other fields null gives 1,
        // then 37, then 1369, then 50653.
        int result = hashCode;
        if (result == 0) {
            result = voiceId != null ? voiceId.hashCode() : 0;
            result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
            result = result * 37 + (shareTime != null ? shareTime.hashCode() : 0);
            result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
            
            hashCode = result;
        }
        return result;
    }
	
    
    
}
