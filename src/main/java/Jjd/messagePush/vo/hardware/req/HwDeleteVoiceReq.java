/*
 * Wire protobuf message holding a required serial number and a repeated list of voice ids. The
 * Builder validates the serial number in build() and then calls the private constructor, which
 * forwards to the public one. equals and a cached hashCode use both fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDeleteVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

	
	public static final String DEFAULT_SERIALNUM = "";
    public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Label.REQUIRED)
    public final String serialNum;

    /**
     * Not required, so a message built with only serialNum carries no voice ids here.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Label.REPEATED)
    public final List<Long> voiceIds;

    public HwDeleteVoiceReq(String serialNum, List<Long> voiceIds) {
        this.serialNum = serialNum;
        this.voiceIds = immutableCopyOf(voiceIds);
    }

    private HwDeleteVoiceReq(Builder builder) {
        this(builder.serialNum, builder.voiceIds);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwDeleteVoiceReq)) return false;
        HwDeleteVoiceReq o = (HwDeleteVoiceReq) obj;
        return equals(serialNum, o.serialNum)
                && equals(voiceIds, o.voiceIds);
    }

    @Override
    public int hashCode() {
        // Example: serialNum null and an empty list give 0*37+1=1. A null list also gives 1.
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (voiceIds != null ? voiceIds.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteVoiceReq> {

        public String serialNum;
        public List<Long> voiceIds;

        public Builder() {
        }

        public Builder(HwDeleteVoiceReq message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.voiceIds = copyOf(message.voiceIds);
        }

        /**
         * 硬件序列号
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * 语音id
         */
        public Builder voiceIds(List<Long> voiceIds) {
            // The list is screened by checkForNulls, and the result replaces any earlier list.
            this.voiceIds = checkForNulls(voiceIds);
            return this;
        }

        @Override
        public HwDeleteVoiceReq build() {
            // serialNum is the only field checkRequiredFields can reject here.
            checkRequiredFields();
            return new HwDeleteVoiceReq(this);
        }
    }
}
