/*
 * Immutable Wire protobuf message with eight fields: voiceId, voicePath, voiceType, relType and
 * allCount are required, while relId, userId and netPath are optional. The public constructor
 * assigns all eight in declaration order without validation. The nested Builder collects values
 * through chained setters, and its build() checks the required fields before the private
 * constructor copies them over. equals compares every field null-safely, and hashCode folds all
 * eight into a base-37 polynomial that it caches in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 *@描述 :开始播放推送
 *
 */
public final class HwStartPlayPush extends Message {
	
	/**
	 * Arguments follow the field declarations and tags 1 to 8. relId, voicePath and netPath are
	 * strings and the other five are Long, so swapping two Long arguments compiles without any
	 * error.
	 */
	public HwStartPlayPush(Long voiceId, String voicePath, Long voiceType, Long relType, 
						   String relId, Long allCount, Long userId, String netPath) {
	     this.voiceId = voiceId;
	     this.voicePath = voicePath;
	     this.voiceType = voiceType;
	     this.relType = relType;
	     this.relId = relId;
	     this.allCount = allCount;
	     this.userId = userId;
	     this.netPath = netPath;
	}

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICEPATH = "";
    public static final Long DEFAULT_VOICETYPE = 0L;
    public static final Long DEFAULT_RELTYPE = 0L;
    public static final String DEFAULT_RELID = "";
    public static final Long DEFAULT_ALLCOUNT = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NETPATH = "";

    /**
     * Tag numbers, not declaration order, identify fields on the wire. Renumbering a field breaks
     * decoding of messages from peers that use the old tags.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String voicePath;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceType;

    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long relType;

    /**
     * This field has no REQUIRED label, so build() accepts a null value for it.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String relId;

    @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long allCount;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long userId;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String netPath;
    

    /**
     * This constructor is reached only through build(), so the values arriving here have already
     * passed the required-field check.
     */
    private HwStartPlayPush(Builder builder) {
        this(builder.voiceId, builder.voicePath, builder.voiceType, builder.relType, builder.relId, builder.allCount,
                builder.userId, builder.netPath);
        setBuilder(builder);
    }



    public static final class Builder extends Message.Builder<HwStartPlayPush> {

        public Long voiceId;

        public String voicePath;

        public Long voiceType;

        public Long relType;

        public String relId;

        public Long allCount;

        public Long userId;

        public String netPath;

        public Builder() {
            super();
        }

        /**
         * Copies all eight fields so that a builder can start from an existing message and change
         * some of them. A null argument leaves every field null.
         */
        public Builder(HwStartPlayPush message) {
            super(message);
            if (message == null) return;
            this.voiceId = message.voiceId;
            this.voicePath = message.voicePath;
            this.voiceType = message.voiceType;
            this.relType = message.relType;
            this.relId = message.relId;
            this.allCount = message.allCount;
            this.userId = message.userId;
            this.netPath = message.netPath;
        }

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public Builder voicePath(String voicePath) {
            this.voicePath = voicePath;
            return this;
        }

        public Builder voiceType(Long voiceType) {
            this.voiceType = voiceType;
            return this;
        }

        public Builder relType(Long relType) {
            this.relType = relType;
            return this;
        }

        public Builder relId(String relId) {
            this.relId = relId;
            return this;
        }

        public Builder allCount(Long allCount) {
            this.allCount = allCount;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder netPath(String netPath) {
            this.netPath = netPath;
            return this;
        }

        @Override
        public HwStartPlayPush build() {
            // Throws IllegalStateException if any of voiceId, voicePath, voiceType, relType or
            // allCount is null. relId, userId and netPath may stay null.
            checkRequiredFields();
            return new HwStartPlayPush(this);
        }

    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwStartPlayPush)) return false;
        HwStartPlayPush other = (HwStartPlayPush) obj;
        // Uses Message's null-safe helper, so two null values for the same field count as equal.
        return equals(voiceId, other.voiceId)
                && equals(voicePath, other.voicePath)
                && equals(voiceType, other.voiceType)
                && equals(relType, other.relType)
                && equals(relId, other.relId)
                && equals(allCount, other.allCount)
                && equals(userId, other.userId)
                && equals(netPath, other.netPath);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 37 before adding the next field's hash, and
        // int overflow wraps. Example: voiceId 1 with all other fields null gives 37 to the
        // seventh power, 94931877133, which wraps to 442596621. A computed value of 0 is not
        // cached and is recomputed on later calls.
        int result = hashCode;
        if (result == 0) {
            result = voiceId      != null ? voiceId.hashCode()        : 0;
            result = result * 37 + (voicePath   != null ? voicePath.hashCode()       : 0);
            result = result * 37 + (voiceType   != null ? voiceType.hashCode()       : 0);
            result = result * 37 + (relType     != null ? relType.hashCode()         : 0);
            result = result * 37 + (relId       != null ? relId.hashCode()           : 0);
            result = result * 37 + (allCount    != null ? allCount.hashCode()        : 0);
            result = result * 37 + (userId      != null ? userId.hashCode()               : 0);
            result = result * 37 + (netPath        != null ? netPath.hashCode()                 : 0);
            hashCode = result;
        }
        return result;
    }


}
