/*
 * Wire protocol buffer message that pairs a hardware serial number with a list of ObjVoice
 * entries, each holding its own voiceId and dlType, unlike HwDLLocalReq, where one dlType covers
 * all the ids. The nested ObjVoice is a message of its own with the same construction pattern. It
 * has a public constructor, a private one used by its Builder that also keeps unknown fields, and
 * a build() that refuses missing required fields. Both levels cache their hash in the inherited
 * hashCode field and compare every field in equals.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDLLocalToAppReq extends Message {

    /**
     * 硬件序列号
     */
    public static final String DEFAULT_SERIALNUM = "";
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String serialNum;

    /**
     * This is a repeated nested message. Entries are encoded in list order, and equals compares
     * the lists element by element, so the same entries in another order make the messages
     * unequal.
     */
    @ProtoField(tag = 2, messageType = ObjVoice.class, label = Message.Label.REPEATED)
    public final List<ObjVoice> objVoice;

    public HwDLLocalToAppReq(String serialNum, List<ObjVoice> objVoice) {
        this.serialNum = serialNum;
        // The list is copied immutably, and its ObjVoice elements have only final fields, so the
        // result cannot change after construction.
        this.objVoice = immutableCopyOf(objVoice);
    }

    private HwDLLocalToAppReq(Builder builder) {
        this(builder.serialNum, builder.objVoice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwDLLocalToAppReq)) return false;
        HwDLLocalToAppReq o1 = (HwDLLocalToAppReq)o;
        return (equals(serialNum, o1.serialNum)) &&
                (equals(objVoice, o1.objVoice));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            // A null list contributes 1, and so does an empty one, because List.hashCode of an
            // empty list is 1.
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class ObjVoice extends Message {

        public static final Long DEFAULT_VOICEID = 0L;
        public static final Long DEFAULT_DLTYPE = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceId;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long dlType;

        public ObjVoice(Long voiceId, Long dlType) {
            this.voiceId = voiceId;
            this.dlType = dlType;
        }

        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.dlType);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjVoice)) return false;
            ObjVoice o1 = (ObjVoice)o;
            return (equals(voiceId, o1.voiceId)) &&
                    (equals(dlType, o1.dlType));
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = voiceId != null ? voiceId.hashCode() : 0;
                // Example: voiceId 5 and dlType 1 give 5*37+1=186.
                result = result * 37 + (dlType != null ? dlType.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long voiceId;
            public Long dlType;

            public Builder() {
            }

            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.dlType = message.dlType;
            }

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder dlType(Long dlType) {
                this.dlType = dlType;
                return this;
            }

            @Override
            public ObjVoice build() {
                // Only voiceId and dlType exist here and both are REQUIRED, so build() fails when
                // either is still null.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwDLLocalToAppReq> {

        public String serialNum;
        public List<ObjVoice> objVoice;

        public Builder() {
        }

        public Builder(HwDLLocalToAppReq message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            // copyOf gives the builder its own list, so editing it does not alter the source
            // message's immutable list.
            this.objVoice = copyOf(message.objVoice);
        }

        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        public Builder objVoice(List<ObjVoice> objVoice) {
            // checkForNulls rejects a list that contains null entries, so no null ObjVoice reaches
            // the message.
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        @Override
        public HwDLLocalToAppReq build() {
            checkRequiredFields();
            return new HwDLLocalToAppReq(this);
        }
    }
}
