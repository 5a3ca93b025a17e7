/*
 * Immutable protocol buffer message on the Wire runtime that carries a user id, a hardware serial
 * number, a list of voice ids and a single dlType value that applies to the whole list. Instances
 * come from the public constructor or from Builder.build(). build() first checks that every
 * REQUIRED field is set, and the builder path also carries over unknown fields through setBuilder.
 * equals and hashCode use all four fields, and the hash is cached in the hashCode field inherited
 * from Message.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDLLocalReq extends Message {

    /**
     * 用户id
     */
    public static final Long DEFAULT_USERID = 0L;
    /**
     * 硬件序列号
     */
    public static final String DEFAULT_SERIALNUM = "";
    /**
     * The DEFAULT_ values are not applied by the constructors, which store whatever is passed in,
     * nulls included.
     */
    public static final List<Long> DEFAULT_VOICEID = Collections.emptyList();
    public static final Long DEFAULT_DLTYPE = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers are the field numbers on the wire, so changing one breaks decoding of data
     * encoded with the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String serialNum;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> voiceId;

    @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long dlType;

    public HwDLLocalReq(Long userId, String serialNum, List<Long> voiceId, Long dlType) {
        this.userId = userId;
        this.serialNum = serialNum;
        // The list is copied into an immutable one, so later changes to the caller's list do not
        // reach this message.
        this.voiceId = immutableCopyOf(voiceId);
        this.dlType = dlType;
    }

    private HwDLLocalReq(Builder builder) {
        this(builder.userId, builder.serialNum, builder.voiceId, builder.dlType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwDLLocalReq)) return false;
        HwDLLocalReq o1 = (HwDLLocalReq)o;
        return (equals(userId, o1.userId)) &&
                (equals(serialNum, o1.serialNum)) &&
                (equals(voiceId, o1.voiceId)) &&
                (equals(dlType, o1.dlType));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
            // Example: userId 1, serialNum null, an empty voiceId list and dlType 2 give 1, then
            // 37, then 37*37+1=1370 (an empty list hashes to 1, the same as the null case), then
            // 1370*37+2=50692. A result of 0 is never treated as cached, so it is recomputed on
            // each call.
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 1);
            result = result * 37 + (dlType != null ? dlType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDLLocalReq> {

        public Long userId;
        public String serialNum;
        public List<Long> voiceId;
        public Long dlType;

        public Builder() {
        }

        public Builder(HwDLLocalReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.serialNum = message.serialNum;
            this.voiceId = copyOf(message.voiceId);
            this.dlType = message.dlType;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        public Builder voiceId(List<Long> voiceId) {
            this.voiceId = checkForNulls(voiceId);
            return this;
        }

        public Builder dlType(Long dlType) {
            this.dlType = dlType;
            return this;
        }

        @Override
        public HwDLLocalReq build() {
            checkRequiredFields();
            return new HwDLLocalReq(this);
        }
    }
}
