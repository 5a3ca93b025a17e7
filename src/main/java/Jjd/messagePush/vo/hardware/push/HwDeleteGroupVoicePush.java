/*
 * Defines a protobuf push message, handled through the Wire library, with two repeated fields: a
 * list of 64-bit voice ids under tag 1 and a list of nested ObjVoice entries under tag 2. Each
 * ObjVoice pairs a required voiceId with an optional voiceType. A message is made either through
 * the public constructor or through Builder, whose build hands its lists to the private
 * constructor. The lists are wrapped with immutableCopyOf there, so the message's own lists are
 * fixed once it exists. equals and hashCode compare field by field, and hashCode keeps its result
 * in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDeleteGroupVoicePush extends Message {
    private static final long serialVersionUID = 0;
    /**
     * These are empty defaults for the two repeated fields. The constructor stores whatever list
     * it receives and does not fall back to these constants.
     */
    public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();
    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
    @ProtoField(
            tag = 1,
            type = Message.Datatype.INT64,
            label = Message.Label.REPEATED
    )
    public final List<Long> voiceIds;
    @ProtoField(
            tag = 2,
            messageType = ObjVoice.class,
            label = Message.Label.REPEATED
    )
    public final List<ObjVoice> objVoice;

    public HwDeleteGroupVoicePush(List<Long> voiceIds, List<ObjVoice> objVoice) {
        this.voiceIds = immutableCopyOf(voiceIds);
        this.objVoice = immutableCopyOf(objVoice);
    }

    /**
     * The field-wise constructor runs first, so the lists are already wrapped before setBuilder
     * passes the builder on to the Message base.
     */
    private HwDeleteGroupVoicePush(Builder builder) {
        this(builder.voiceIds, builder.objVoice);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof HwDeleteGroupVoicePush)) {
            return false;
        } else {
            HwDeleteGroupVoicePush o = (HwDeleteGroupVoicePush)other;
            // The inherited helper compares the values null-safely. Lists match only with equal
            // elements in the same order, because List.equals is positional.
            return this.equals(this.voiceIds, o.voiceIds) && this.equals(this.objVoice, o.objVoice);
        }
    }

    public int hashCode() {
        // A cached 0 means the hash has not been computed yet, so a message whose real hash is 0
        // recomputes it on each call. A null list counts as 1. With two empty lists the result is
        // 1 * 37 + 1 = 38.
        int result = this.hashCode;
        if(result == 0) {
            result = this.voiceIds != null?this.voiceIds.hashCode():1;
            result = result * 37 + (this.objVoice != null?this.objVoice.hashCode():1);
            this.hashCode = result;
        }

        return result;
    }

    public static final class ObjVoice extends Message {
        private static final long serialVersionUID = 0;
        public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
        public static final Long DEFAULT_VOICETYPE = Long.valueOf(0L);
        @ProtoField(
                tag = 1,
                type = Message.Datatype.INT64,
                label = Message.Label.REQUIRED
        )
        public final Long voiceId;
        @ProtoField(
                tag = 2,
                type = Message.Datatype.INT64
        )
        public final Long voiceType;

        public ObjVoice(Long voiceId, Long voiceType) {
            this.voiceId = voiceId;
            this.voiceType = voiceType;
        }

        private ObjVoice(ObjVoice.Builder builder) {
            this(builder.voiceId, builder.voiceType);
            this.setBuilder(builder);
        }

        public boolean equals(Object other) {
            if(other == this) {
                return true;
            } else if(!(other instanceof ObjVoice)) {
                return false;
            } else {
                ObjVoice o = (ObjVoice)other;
                return this.equals(this.voiceId, o.voiceId) && this.equals(this.voiceType, o.voiceType);
            }
        }

        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                // Null scalars count as 0 here, unlike the null lists in the outer message, which
                // count as 1. Example: voiceId 5 and voiceType 2 give 5 * 37 + 2 = 187.
                result = this.voiceId != null?this.voiceId.hashCode():0;
                result = result * 37 + (this.voiceType != null?this.voiceType.hashCode():0);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<ObjVoice> {
            public Long voiceId;
            public Long voiceType;

            public Builder() {
            }

            public Builder(ObjVoice message) {
                super(message);
                if(message != null) {
                    this.voiceId = message.voiceId;
                    this.voiceType = message.voiceType;
                }

            }

            public HwDeleteGroupVoicePush.ObjVoice.Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public HwDeleteGroupVoicePush.ObjVoice.Builder voiceType(Long voiceType) {
                this.voiceType = voiceType;
                return this;
            }

            public HwDeleteGroupVoicePush.ObjVoice build() {
                // Tag 1 is REQUIRED, so the build fails while voiceId is unset. voiceType may stay
                // null.
                this.checkRequiredFields();
                return new HwDeleteGroupVoicePush.ObjVoice(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwDeleteGroupVoicePush> {
        public List<Long> voiceIds;
        public List<HwDeleteGroupVoicePush.ObjVoice> objVoice;

        public Builder() {
        }

        /**
         * With a null message both lists stay null. Otherwise each list is taken through copyOf
         * rather than assigned directly.
         */
        public Builder(HwDeleteGroupVoicePush message) {
            super(message);
            if(message != null) {
                this.voiceIds = HwDeleteGroupVoicePush.copyOf(message.voiceIds);
                this.objVoice = HwDeleteGroupVoicePush.copyOf(message.objVoice);
            }

        }

        public HwDeleteGroupVoicePush.Builder voiceIds(List<Long> voiceIds) {
            // checkForNulls screens the list for null elements before it is stored.
            this.voiceIds = checkForNulls(voiceIds);
            return this;
        }

        public HwDeleteGroupVoicePush.Builder objVoice(List<HwDeleteGroupVoicePush.ObjVoice> objVoice) {
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        /**
         * There is no required-field check at this level because both fields are repeated. An
         * ObjVoice entry gets its voiceId check only if it was made through its own Builder.
         */
        public HwDeleteGroupVoicePush build() {
            return new HwDeleteGroupVoicePush(this);
        }
    }
}
