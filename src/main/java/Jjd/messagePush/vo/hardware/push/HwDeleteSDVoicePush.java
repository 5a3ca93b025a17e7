/*
 * Defines a Wire protobuf push message holding one repeated field, a list of nested ObjVoice
 * entries. Each entry pairs a required 64-bit voiceId with a required voiceName string. Both
 * levels follow one pattern: a Builder collects fields, build calls a private constructor that
 * delegates to the public field-wise one and then calls setBuilder. equals and hashCode cover
 * every field. The outer list is wrapped by immutableCopyOf, and hash codes are cached in the
 * inherited hashCode field after their first computation.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDeleteSDVoicePush extends Message {
    /**
     * This is the empty default for objVoice. The field holds whatever the constructor receives,
     * not this constant.
     */
    public static final List<HwDeleteSDVoicePush.ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, messageType = ObjVoice.class, label = Message.Label.REPEATED)
    public final List<HwDeleteSDVoicePush.ObjVoice> objVoice;

    public HwDeleteSDVoicePush(final List<HwDeleteSDVoicePush.ObjVoice> objVoice) {
        this.objVoice = immutableCopyOf(objVoice);
    }

    private HwDeleteSDVoicePush(final Builder builder) {
        this(builder.objVoice);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HwDeleteSDVoicePush)) {
            return false;
        }
        final HwDeleteSDVoicePush o = (HwDeleteSDVoicePush) other;
        return this.equals(this.objVoice, o.objVoice);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null list contributes 1. Otherwise List.hashCode applies, so a single entry gives
            // 31 + that entry's hash.
            result = ((this.objVoice != null) ? this.objVoice.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class ObjVoice extends Message {
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        private static final long serialVersionUID = 0;
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceId;
        @ProtoField(tag = 2, type = Datatype.STRING, label = Message.Label.REQUIRED)
        public final String voiceName;

        public ObjVoice(final Long voiceId, final String voiceName) {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
        }

        private ObjVoice(final Builder builder) {
            this(builder.voiceId, builder.voiceName);
            this.setBuilder(builder);
        }

        @Override
        public boolean equals(final Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof ObjVoice)) {
                return false;
            }
            final ObjVoice o = (ObjVoice) other;
            // Two entries match only when both the id and the name match, using the null-safe
            // helper from Message.
            return this.equals(this.voiceId, o.voiceId) && this.equals(this.voiceName, o.voiceName);
        }

        @Override
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                // Null fields count as 0. Example: voiceId 7 and voiceName "a" give 7 * 37 + 97 =
                // 356.
                result = ((this.voiceId != null) ? this.voiceId.hashCode() : 0);
                result = result * 37 + ((this.voiceName != null) ? this.voiceName.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {
            public Long voiceId;
            public String voiceName;

            public Builder() {
            }

            public Builder(final ObjVoice message) {
                super(message);
                if (message != null) {
                    this.voiceId = message.voiceId;
                    this.voiceName = message.voiceName;
                }
            }

            public Builder voiceId(final Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(final String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            @Override
            public ObjVoice build() {
                // Both tags are REQUIRED, so the build fails unless voiceId and voiceName are set.
                // An empty name counts as set.
                this.checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwDeleteSDVoicePush> {
        public List<ObjVoice> objVoice;

        public Builder() {
        }

        /**
         * A null message leaves objVoice null. Otherwise the list comes through copyOf instead of
         * being assigned directly.
         */
        public Builder(final HwDeleteSDVoicePush message) {
            super(message);
            if (message != null) {
                this.objVoice = HwDeleteSDVoicePush.copyOf(message.objVoice);
            }
        }

        public Builder objVoice(final List<ObjVoice> objVoice) {
            // checkForNulls screens the entries for nulls before the list is kept.
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        @Override
        public HwDeleteSDVoicePush build() {
            return new HwDeleteSDVoicePush(this);
        }
    }
}
