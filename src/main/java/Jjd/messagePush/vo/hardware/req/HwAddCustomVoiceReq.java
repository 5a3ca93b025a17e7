/*
 * Asks a device to add custom voices for a user as a Wire protobuf message. It holds a required
 * user id (tag 1), a required device serial number (tag 2) and a repeated list of ObjVoice
 * entries; each entry is a nested Wire message with a required voice id and voice type and an
 * optional app voice type. The builder's objVoice setter checks the given list for null elements,
 * a builder made from a message takes its own copy, and the constructor stores a copy, so later
 * edits to a caller's list or a builder do not reach a built message. Each build() checks only the
 * required fields of its own level.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwAddCustomVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SERIALNUM = "";
    public static final Long DEFAULT_USERID = 0L;
    /**
     * An empty-list default; like the other defaults, the constructor does not apply it.
     */
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

    /**
     * 亲情卡id(必填)，Int64，tag=1
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /**
     * 硬件标识(必填)，String，tag=2
     */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String serialNum;

    /**
     * 铃声列表
     */
    @ProtoField(tag = 3, messageType = ObjVoice.class, label = REPEATED)
    public final List<ObjVoice> objVoice;

    /**
     * Argument order follows tag order, userId before serialNum, which differs from the order of
     * the DEFAULT_ constants above.
     */
    public HwAddCustomVoiceReq(Long userId, String serialNum, List<ObjVoice> objVoice) {
        this.userId = userId;
        this.serialNum = serialNum;
        // Stores a copy rather than the caller's list, so the caller can keep changing its own
        // list without affecting this message.
        this.objVoice = immutableCopyOf(objVoice);
    }

    private HwAddCustomVoiceReq(Builder builder) {
        this(builder.userId, builder.serialNum, builder.objVoice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwAddCustomVoiceReq)) return false;
        HwAddCustomVoiceReq o = (HwAddCustomVoiceReq) other;
        return equals(userId, o.userId)
                && equals(serialNum, o.serialNum)
                && equals(objVoice, o.objVoice);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
            // An absent list adds 1 rather than 0, the same amount an empty list adds, since an
            // empty List hashes to 1. List.hashCode folds each ObjVoice hash in order, so
            // reordering the voices changes the result.
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * One entry of the repeated tag 3 field. It is compared on all three values, so two entries
     * with the same voiceId but a different voiceType are not equal.
     */
    public static final class ObjVoice extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_VOICEID = 0L;
        public static final Long DEFAULT_VOICETYPE = 0L;
        public static final Long DEFAULT_APPVOICETYPE = 0L;

        /**
         * 铃声id(必填)，Int64，tag=1
         */
        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long voiceId;

        /**
         * 铃声类型(必填)，Int64，tag=2
         */
        @ProtoField(tag = 2, type = INT64, label = REQUIRED)
        public final Long voiceType;

        /**
         * APP铃声类型(可选)，Int64，tag=3
         */
        @ProtoField(tag = 3, type = INT64)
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
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) other;
            return equals(voiceId, o.voiceId)
                    && equals(voiceType, o.voiceType)
                    && equals(appVoiceType, o.appVoiceType);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: voiceId 3, voiceType 1, appVoiceType null gives 3, then 3*37+1 = 112,
                // then 112*37+0 = 4144.
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
                result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<ObjVoice> {

            public Long voiceId;
            public Long voiceType;
            public Long appVoiceType;

            public Builder() {
            }

            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.voiceType = message.voiceType;
                this.appVoiceType = message.appVoiceType;
            }

            /**
             * 铃声id(必填)，Int64，tag=1
             */
            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            /**
             * 铃声类型(必填)，Int64，tag=2
             */
            public Builder voiceType(Long voiceType) {
                this.voiceType = voiceType;
                return this;
            }

            /**
             * APP铃声类型(可选)，Int64，tag=3
             */
            public Builder appVoiceType(Long appVoiceType) {
                this.appVoiceType = appVoiceType;
                return this;
            }

            @Override
            public ObjVoice build() {
                // Throws if voiceId or voiceType is null; appVoiceType may stay unset.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwAddCustomVoiceReq> {

        public Long userId;
        public String serialNum;
        public List<ObjVoice> objVoice;

        public Builder() {
        }

        public Builder(HwAddCustomVoiceReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.serialNum = message.serialNum;
            // Takes a mutable copy so adding to this builder's list leaves the source message's
            // own list untouched.
            this.objVoice = copyOf(message.objVoice);
        }

        /**
         * 亲情卡id(必填)，Int64，tag=1
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 硬件标识(必填)，String，tag=2
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * 铃声列表
         */
        public Builder objVoice(List<ObjVoice> objVoice) {
            // Rejects a list holding null elements before storing it; the list is kept by
            // reference until build() copies it in the constructor.
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        @Override
        public HwAddCustomVoiceReq build() {
            // Checks userId and serialNum only; the voice list may be left unset, and its entries
            // are not checked again here.
            checkRequiredFields();
            return new HwAddCustomVoiceReq(this);
        }
    }
}
