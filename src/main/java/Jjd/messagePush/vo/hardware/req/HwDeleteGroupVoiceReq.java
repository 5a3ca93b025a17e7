/*
 * Wire protobuf message carrying a serial number, a user id, a voice id and an optional
 * appVoiceType. The Builder checks the three required fields in build() and then goes through the
 * private constructor into the public one. equals and a cached hashCode cover all four fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteGroupVoiceReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_APPVOICETYPE = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Label.REQUIRED)
    public final String serialNum;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    /**
     * This is the only field without REQUIRED, so build() accepts a builder that never set it, and
     * the message then holds null here.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long appVoiceType;

    /**
     * Stores every argument as given, with no null or required-field check on this path.
     */
    public HwDeleteGroupVoiceReq(String serialNum, Long userId, Long voiceId, Long appVoiceType) {
        this.serialNum = serialNum;
        this.userId = userId;
        this.voiceId = voiceId;
        this.appVoiceType = appVoiceType;
    }

    private HwDeleteGroupVoiceReq(Builder builder) {
        this(builder.serialNum, builder.userId, builder.voiceId, builder.appVoiceType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwDeleteGroupVoiceReq)) return false;
        HwDeleteGroupVoiceReq o = (HwDeleteGroupVoiceReq) obj;
        return equals(serialNum, o.serialNum)
                && equals(userId, o.userId)
                && equals(voiceId, o.voiceId)
                && equals(appVoiceType, o.appVoiceType);
    }

    @Override
    public int hashCode() {
        // Example: serialNum null, userId 2, voiceId 5 and appVoiceType null give 0, then
        // 0*37+2=2, then 2*37+5=79, then 79*37+0=2923. The result is cached unless it comes out as
        // 0.
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteGroupVoiceReq> {

        public String serialNum;
        public Long userId;
        public Long voiceId;
        public Long appVoiceType;

        public Builder() {
        }

        /**
         * A null message returns a builder with all four fields null.
         */
        public Builder(HwDeleteGroupVoiceReq message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.userId = message.userId;
            this.voiceId = message.voiceId;
            this.appVoiceType = message.appVoiceType;
        }

        /**
         * 硬件序列号
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * 用户id
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 组语音id
         */
        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        /**
         * 删除的是哪一种语音
         */
        public Builder appVoiceType(Long appVoiceType) {
            this.appVoiceType = appVoiceType;
            return this;
        }

        @Override
        public HwDeleteGroupVoiceReq build() {
            // Fails here if serialNum, userId or voiceId is missing. A missing appVoiceType
            // passes.
            checkRequiredFields();
            return new HwDeleteGroupVoiceReq(this);
        }
    }
}
