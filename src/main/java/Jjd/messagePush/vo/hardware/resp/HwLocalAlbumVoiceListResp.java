/*
 * Defines an immutable Wire protobuf message with a status value, a text message, a total count
 * and a repeated list of nested ObjVoice entries, shaped like the album type response but with a
 * different nested entry. Each ObjVoice has six REQUIRED fields, two optional scalars (isCustom,
 * dlStatus) and a repeated string list (voicePic), so only six of its nine fields gate its
 * builder. Messages come from the public constructors or from the Builders, whose build()
 * validates REQUIRED fields and then hands off to the private Builder-taking constructor. Hashes
 * are computed lazily and cached in the inherited hashCode field, and the ProtoField tags fix the
 * wire layout.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwLocalAlbumVoiceListResp extends Message {

    /**
     * Default values that the constructors never apply, so an unset field is null on the message
     * rather than one of these.
     */
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final Long DEFAULT_ALLCOUNT = 0L;
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
    /**
     * Tag 1, INT64 on the wire, held as a boxed Long so a missing value is null until build()
     * rejects it.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
    public final Long state;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT64)
    public final Long allCount;
    /**
     * Repeated ObjVoice entries under tag 4. Being REPEATED, this field is exempt from the
     * required check, so an empty result is valid.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = ObjVoice.class, tag = 4)
    public final List<ObjVoice> objVoice;

    /**
     * No required-field check happens here, so only Builder.build() guarantees that state, msg and
     * allCount are non-null.
     */
    public HwLocalAlbumVoiceListResp(Long state, String msg, Long allCount, List<ObjVoice> objVoice) {
        this.state = state;
        this.msg = msg;
        this.allCount = allCount;
        this.objVoice = immutableCopyOf(objVoice);
    }

    /**
     * Called only from build() after validation. setBuilder lets the Message base class take over
     * what it keeps on the builder.
     */
    private HwLocalAlbumVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.allCount, builder.objVoice);
        setBuilder(builder);
    }

    /**
     * Equality compares all four fields with the base class's per-field equals helper. A different
     * type is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HwLocalAlbumVoiceListResp)) {
            return false;
        }
        HwLocalAlbumVoiceListResp other = (HwLocalAlbumVoiceListResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(allCount, other.allCount)
                && equals(objVoice, other.objVoice);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 is treated as "not computed", so a hash that truly equals 0 is
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
            // A null list adds 1, the same as an empty list's hash, so null and empty lists hash
            // the same.
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, chainable field holder. It does no validation until build(), and its public fields
     * can be assigned directly as well as through the setters.
     */
    public static final class Builder extends Message.Builder<HwLocalAlbumVoiceListResp> {

        public Long state;

        public String msg;

        public Long allCount;

        public List<ObjVoice> objVoice;

        public Builder() {
        }

        /**
         * Copies an existing message into the builder for editing. A null message returns early
         * and leaves every field null.
         */
        public Builder(HwLocalAlbumVoiceListResp message) {
            super(message);
            if (message == null) {
                return;
            }
            this.state = message.state;
            this.msg = message.msg;
            this.allCount = message.allCount;
            this.objVoice = copyOf(message.objVoice);
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder allCount(Long allCount) {
            this.allCount = allCount;
            return this;
        }

        /**
         * checkForNulls screens the list for null elements before keeping it.
         */
        public Builder objVoice(List<ObjVoice> objVoice) {
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        @Override
        public HwLocalAlbumVoiceListResp build() {
            // Rejects the build if state, msg or allCount is null. objVoice may be left unset.
            checkRequiredFields();
            return new HwLocalAlbumVoiceListResp(this);
        }
    }

    /**
     * Nested message for one voice entry, following the same constructor, equals, hashCode and
     * Builder pattern as the outer class.
     */
    public static final class ObjVoice extends Message {

        public static final String DEFAULT_VOICEDESC = "";
        public static final String DEFAULT_VOICENAME = "";
        public static final String DEFAULT_VOICEPATH = "";
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_VOICEID = 0L;
        public static final Long DEFAULT_VOICELENGTH = 0L;
        public static final Long DEFAULT_VOICESIZE = 0L;
        /**
         * DEFAULT_ISCUSTOM (false), DEFAULT_VOICEPIC (empty) and DEFAULT_DLSTATUS (0) are only
         * exposed as constants. The matching fields stay null when unset.
         */
        public static final Boolean DEFAULT_ISCUSTOM = false;
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final Long DEFAULT_DLSTATUS = 0L;
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
        public final Long voiceId;

        @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
        public final String voiceName;
        @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
        public final String voicePath;
        @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
        public final String voiceDesc;
        @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
        public final Long voiceLength;
        @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.INT64)
        public final Long voiceSize;
        /**
         * Tag 7 has no label, so it is optional: build() does not demand it, and null means it was
         * not sent.
         */
        @ProtoField(tag = 7, type =  Message.Datatype.BOOL)
        public final Boolean isCustom;
        /**
         * Repeated string field under tag 8. It is exempt from the required check, like every
         * REPEATED field.
         */
        @ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.STRING, tag = 8)
        public final List<String> voicePic;
        /**
         * Optional INT64 under tag 9, not checked by build().
         */
        @ProtoField(tag = 9, type = Message.Datatype.INT64)
        public final Long dlStatus;

        /**
         * Stores the scalars as given and passes voicePic through immutableCopyOf. No
         * required-field check happens on this path.
         */
        public ObjVoice(Long voiceId, String voiceName, String voicePath, String voiceDesc, Long voiceLength, Long voiceSize,
                Boolean isCustom, List<String> voicePic, Long dlStatus) {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voicePath = voicePath;
            this.voiceDesc = voiceDesc;
            this.voiceLength = voiceLength;
            this.voiceSize = voiceSize;
             this.isCustom = isCustom;
            this.voicePic = immutableCopyOf(voicePic);
            this.dlStatus = dlStatus;
        }

        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.voiceName, builder.voicePath, builder.voiceDesc, builder.voiceLength, builder.voiceSize, builder.isCustom, builder.voicePic, builder.dlStatus);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ObjVoice)) {
                return false;
            }
            ObjVoice other = (ObjVoice) o;
            // The optional fields count toward equality too, so an entry with isCustom null
            // differs from one with Boolean.FALSE, and likewise dlStatus null differs from 0.
            return equals(voiceId, other.voiceId)
                    && equals(voiceName, other.voiceName)
                    && equals(voicePath, other.voicePath)
                    && equals(voiceDesc, other.voiceDesc)
                    && equals(voiceLength, other.voiceLength)
                    && equals(voiceSize, other.voiceSize)
                    && equals(isCustom, other.isCustom)
                    && equals(voicePic, other.voicePic)
                    && equals(dlStatus, other.dlStatus);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Nine fields are folded in declaration order with multiplier 37, so reordering
                // these lines changes every cached hash.
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                // Boolean hashes to 1231 for true and 1237 for false, so an unset flag (0 here)
                // always feeds a different value than an explicit false.
                result = result * 37 + (isCustom != null ? isCustom.hashCode() : 0);
                // A null voicePic adds 1, matching an empty list's hash.
                result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                result = result * 37 + (dlStatus != null ? dlStatus.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for one voice entry. The three non-required fields may stay null through
         * build().
         */
        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long voiceId;

            public String voiceName;

            public String voicePath;

            public String voiceDesc;

            public Long voiceLength;

            public Long voiceSize;

            public Boolean isCustom;

            public List<String> voicePic;

            public Long dlStatus;
            
            public Builder() {
            }

            /**
             * A null message returns early and leaves all nine fields null. Otherwise voicePic
             * goes through copyOf while the scalars are assigned as they are.
             */
            public Builder(ObjVoice message) {
                super(message);
                if (message == null) {
                    return;
                }
                this.voiceId = message.voiceId;
                this.voiceName = message.voiceName;
                this.voicePath = message.voicePath;
                this.voiceDesc = message.voiceDesc;
                this.voiceLength = message.voiceLength;
                this.voiceSize = message.voiceSize;
                this.isCustom = message.isCustom;
                this.voicePic = copyOf(message.voicePic);
                this.dlStatus = message.dlStatus;
            }

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            public Builder voiceDesc(String voiceDesc) {
                this.voiceDesc = voiceDesc;
                return this;
            }

            public Builder voiceLength(Long voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder voiceSize(Long voiceSize) {
                this.voiceSize = voiceSize;
                return this;
            }

            public Builder isCustom(Boolean isCustom) {
                this.isCustom = isCustom;
                return this;
            }

            /**
             * checkForNulls screens the list for null elements before it is stored.
             */
            public Builder voicePic(List<String> voicePic) {
                this.voicePic = checkForNulls(voicePic);
                return this;
            }

            public Builder dlStatus(Long dlStatus) {
                this.dlStatus = dlStatus;
                return this;
            }
            
            @Override
            public ObjVoice build() {
                // Rejects the build if any of voiceId, voiceName, voicePath, voiceDesc,
                // voiceLength or voiceSize is null. isCustom, voicePic and dlStatus may be left
                // unset.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

}
