/*
 * Wire protocol buffer message that carries a user id, a hardware serial number and a list of
 * ObjVoice entries, each with a voiceId, a voiceType and an optional appVoiceType. Builder.build()
 * on the outer message checks userId and serialNum. The nested ObjVoice is a different class from
 * the one in HwDLLocalToAppReq despite the shared name, and it requires only voiceId and
 * voiceType. Messages built through a Builder keep unknown fields via setBuilder, and each level
 * caches its hash in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 人声定制列表删除
 */
public final class HwDeleteCustomVoiceReq extends Message {

    /**
     * 用户id
     */
    public static final Long DEFAULT_USERID = 0L;
    /**
     * 硬件序列号
     */
    public static final String DEFAULT_SERIALNUM = "";
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String serialNum;

    /**
     * Entries keep their list order, and equals compares them element by element, so two requests
     * naming the same voices in a different order are unequal.
     */
    @ProtoField(tag = 3, messageType = ObjVoice.class, label = Message.Label.REPEATED)
    public final List<ObjVoice> objVoice;

    public HwDeleteCustomVoiceReq(Long userId, String serialNum, List<ObjVoice> objVoice) {
        this.userId = userId;
        this.serialNum = serialNum;
        // The list is copied immutably, so the caller can change its list afterwards without
        // altering this request.
        this.objVoice = immutableCopyOf(objVoice);
    }

    private HwDeleteCustomVoiceReq(Builder builder) {
        this(builder.userId, builder.serialNum, builder.objVoice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwDeleteCustomVoiceReq)) return false;
        HwDeleteCustomVoiceReq o1 = (HwDeleteCustomVoiceReq)o;
        return (equals(userId, o1.userId)) &&
                (equals(serialNum, o1.serialNum)) &&
                (equals(objVoice, o1.objVoice));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
            // Null and empty lists both contribute 1 here, because List.hashCode of an empty list
            // is 1.
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class ObjVoice extends Message {

        public static final Long DEFAULT_VOICEID = 0L;
        public static final Long DEFAULT_VOICETYPE = 0L;
        public static final Long DEFAULT_APPVOICETYPE = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceId;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceType;

        /**
         * With no label the field is optional, so checkRequiredFields ignores it and an ObjVoice
         * with appVoiceType left null still builds.
         */
        @ProtoField(tag = 3, type = Message.Datatype.INT64)
        public final Long appVoiceType;

        public ObjVoice(Long voiceId, Long voiceType, Long appVoiceType) {
            this.voiceId = voiceId;
            this.voiceType = voiceType;
            this.appVoiceType = appVoiceType;
        }

        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.voiceType, builder.appVoiceType);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjVoice)) return false;
            ObjVoice o1 = (ObjVoice)o;
            return (equals(voiceId, o1.voiceId)) &&
                    (equals(voiceType, o1.voiceType)) &&
                    (equals(appVoiceType, o1.appVoiceType));
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
                // Example: voiceId 3, voiceType 2 and appVoiceType null give 3, then 3*37+2=113,
                // then 113*37+0=4181.
                result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long voiceId;
            public Long voiceType;
            public Long appVoiceType;

            public Builder() {
            }

            public Builder(ObjVoice message) {
                super(message);
                // A null source leaves every field null, so build() on that builder fails until
                // voiceId and voiceType are set.
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.voiceType = message.voiceType;
                this.appVoiceType = message.appVoiceType;
            }

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceType(Long voiceType) {
                this.voiceType = voiceType;
                return this;
            }

            public Builder appVoiceType(Long appVoiceType) {
                this.appVoiceType = appVoiceType;
                return this;
            }

            @Override
            public ObjVoice build() {
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwDeleteCustomVoiceReq> {

        public Long userId;
        public String serialNum;
        public List<ObjVoice> objVoice;

        public Builder() {
        }

        public Builder(HwDeleteCustomVoiceReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.serialNum = message.serialNum;
            // copyOf gives the builder a separate list that can be edited without touching the
            // source message.
            this.objVoice = copyOf(message.objVoice);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        public Builder objVoice(List<ObjVoice> objVoice) {
            // Rejects a list that holds null entries; the constructor later copies the list
            // immutably when build() runs.
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        @Override
        public HwDeleteCustomVoiceReq build() {
            // Fails when userId or serialNum is null. objVoice is repeated, not required, so it is
            // not checked and an empty list passes.
            checkRequiredFields();
            return new HwDeleteCustomVoiceReq(this);
        }
    }
}
