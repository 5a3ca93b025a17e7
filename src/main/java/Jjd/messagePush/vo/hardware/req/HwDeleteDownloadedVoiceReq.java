/*
 * Wire protobuf message holding a user id, a serial number, a list of voice ids and a list of
 * nested ObjVoice entries, each a voice id paired with a type value. A caller fills a Builder, and
 * build() checks the required fields before calling the private constructor, which hands off to
 * the public one. Equality and hashing cover all four fields. The hash is cached in the Message
 * base class's hashCode field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDeleteDownloadedVoiceReq extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These are the declared proto defaults. Nothing in this class applies them: both constructors
	 * store whatever is passed, null included.
	 */
	public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_SERIALNUM = "";
    public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

    /**
     * userId and serialNum are REQUIRED, so Builder.build() rejects a builder that lacks either
     * one. The public constructor does no such check.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Label.REQUIRED)
    public final String serialNum;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Label.REPEATED)
    public final List<Long> voiceIds;

    /**
     * Each element is encoded as an ObjVoice message under tag 4, using ObjVoice's own tags 1 and
     * 2.
     */
    @ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjVoice.class)
    public final List<ObjVoice> objVoice;

    /**
     * Scalar fields are stored as given, while both lists pass through immutableCopyOf before they
     * are kept.
     */
    public HwDeleteDownloadedVoiceReq(Long userId, String serialNum, List<Long> voiceIds, List<ObjVoice> objVoice) {
        this.userId = userId;
        this.serialNum = serialNum;
        this.voiceIds = immutableCopyOf(voiceIds);
        this.objVoice = immutableCopyOf(objVoice);
    }

    private HwDeleteDownloadedVoiceReq(Builder builder) {
        this(builder.userId, builder.serialNum, builder.voiceIds, builder.objVoice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwDeleteDownloadedVoiceReq)) return false;
        HwDeleteDownloadedVoiceReq o = (HwDeleteDownloadedVoiceReq) obj;
        // Fields are compared with the base class's null-safe equals helper. Lists compare by
        // List.equals, so the same ids in a different order are not equal.
        return equals(userId, o.userId)
                && equals(serialNum, o.serialNum)
                && equals(voiceIds, o.voiceIds)
                && equals(objVoice, o.objVoice);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not yet computed, so a hash that really is 0 is
        // recomputed on every call. A null list adds 1, which is also what an empty list's
        // hashCode gives, so null and empty lists hash alike even though equals tells them apart.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
            result = result * 37 + (voiceIds != null ? voiceIds.hashCode() : 1);
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Nested message pairing one voiceId with an appVoiceType. Both fields are REQUIRED, so
     * ObjVoice.Builder.build() fails if either one is unset.
     */
    public static final class ObjVoice extends Message {
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_VOICEID = 0L;
        public static final Long DEFAULT_APPVOICETYPE = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceId;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Label.REQUIRED)
        public final Long appVoiceType;

        public ObjVoice(Long voiceId, Long appVoiceType) {
            this.voiceId = voiceId;
            this.appVoiceType = appVoiceType;
        }

        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.appVoiceType);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjVoice)) return false;
            ObjVoice o = (ObjVoice) obj;
            return equals(voiceId, o.voiceId)
                    && equals(appVoiceType, o.appVoiceType);
        }

        @Override
        public int hashCode() {
            // Example: voiceId 3 and appVoiceType 1 give 3 * 37 + 1 = 112, because Long.hashCode
            // of a small non-negative value is the value itself.
            int result = hashCode;
            if (result == 0) {
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long voiceId;
            public Long appVoiceType;

            public Builder() {
            }

            /**
             * A null message leaves both fields null, giving a blank builder.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.appVoiceType = message.appVoiceType;
            }

            /**
             * 语音id
             */
            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            /**
             * 语音种类
             */
            public Builder appVoiceType(Long appVoiceType) {
                this.appVoiceType = appVoiceType;
                return this;
            }

            @Override
            public ObjVoice build() {
                // The required-field check runs first, so a builder missing voiceId or
                // appVoiceType never reaches the constructor.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwDeleteDownloadedVoiceReq> {

        public Long userId;
        public String serialNum;
        public List<Long> voiceIds;
        public List<ObjVoice> objVoice;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message so that single fields can be changed and the
         * message rebuilt. A null message yields an empty builder.
         */
        public Builder(HwDeleteDownloadedVoiceReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.serialNum = message.serialNum;
            this.voiceIds = copyOf(message.voiceIds);
            this.objVoice = copyOf(message.objVoice);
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
            // The list is screened by checkForNulls before it is stored.
            this.voiceIds = checkForNulls(voiceIds);
            return this;
        }

        /**
         * 语音对象
         */
        public Builder objVoice(List<ObjVoice> objVoice) {
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        @Override
        public HwDeleteDownloadedVoiceReq build() {
            // Construction happens only after checkRequiredFields passes for userId and serialNum.
            checkRequiredFields();
            return new HwDeleteDownloadedVoiceReq(this);
        }
    }
}
