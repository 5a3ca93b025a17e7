/*
 * Wire protobuf message with a required user id and serial number plus a repeated list of voice
 * ids. The Builder validates the required fields in build(), and the private constructor delegates
 * to the public one. equals and the cached hashCode cover all three fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDeleteSDVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_SERIALNUM = "";
    public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Label.REQUIRED)
    public final String serialNum;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Label.REPEATED)
    public final List<Long> voiceIds;

    /**
     * userId and serialNum are kept as passed, while voiceIds goes through immutableCopyOf.
     */
    public HwDeleteSDVoiceReq(Long userId, String serialNum, List<Long> voiceIds) {
        this.userId = userId;
        this.serialNum = serialNum;
        this.voiceIds = immutableCopyOf(voiceIds);
    }

    private HwDeleteSDVoiceReq(Builder builder) {
        this(builder.userId, builder.serialNum, builder.voiceIds);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwDeleteSDVoiceReq)) return false;
        HwDeleteSDVoiceReq o = (HwDeleteSDVoiceReq) obj;
        return equals(userId, o.userId)
                && equals(serialNum, o.serialNum)
                && equals(voiceIds, o.voiceIds);
    }

    @Override
    public int hashCode() {
        // Example: userId 2, serialNum null and an empty voiceIds give 2, then 2*37+0=74, then
        // 74*37+1=2739. A null voiceIds would also add 1, so it hashes the same as an empty list.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
            result = result * 37 + (voiceIds != null ? voiceIds.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteSDVoiceReq> {

        public Long userId;
        public String serialNum;
        public List<Long> voiceIds;

        public Builder() {
        }

        /**
         * Copies all fields from an existing message, with the list passing through copyOf. A null
         * message gives an empty builder.
         */
        public Builder(HwDeleteSDVoiceReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.serialNum = message.serialNum;
            this.voiceIds = copyOf(message.voiceIds);
        }

        /**
         * 用户id
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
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
            // The list is screened by checkForNulls before the builder keeps it.
            this.voiceIds = checkForNulls(voiceIds);
            return this;
        }

        @Override
        public HwDeleteSDVoiceReq build() {
            // Rejects a builder missing userId or serialNum.
            checkRequiredFields();
            return new HwDeleteSDVoiceReq(this);
        }
    }
}
