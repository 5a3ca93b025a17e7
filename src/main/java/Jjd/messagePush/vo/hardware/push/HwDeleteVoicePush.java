/*
 * Defines a Wire protobuf push message whose only field is a repeated list of 64-bit voice ids
 * under tag 1. Builder gathers the list and build passes it through the private constructor. The
 * public constructor wraps the list with immutableCopyOf. equals compares the lists by position,
 * and hashCode caches its result.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDeleteVoicePush extends Message {
    private static final long serialVersionUID = 0;
    public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();
    @ProtoField(
            tag = 1,
            type = Message.Datatype.INT64,
            label = Message.Label.REPEATED
    )
    public final List<Long> voiceIds;

    public HwDeleteVoicePush(List<Long> voiceIds) {
        this.voiceIds = immutableCopyOf(voiceIds);
    }

    private HwDeleteVoicePush(HwDeleteVoicePush.Builder builder) {
        this(builder.voiceIds);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof HwDeleteVoicePush)) {
            return false;
        } else {
            HwDeleteVoicePush o = (HwDeleteVoicePush)other;
            return this.equals(this.voiceIds, o.voiceIds);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // A null list counts as 1. For ids 3 and 4, List.hashCode gives (31 + 3) * 31 + 4 =
            // 1058.
            result = this.voiceIds != null?this.voiceIds.hashCode():1;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwDeleteVoicePush> {
        public List<Long> voiceIds;

        public Builder() {
        }

        public Builder(HwDeleteVoicePush message) {
            super(message);
            if(message != null) {
                // The field is set only when a message is given, and the list is taken through
                // copyOf.
                this.voiceIds = HwDeleteVoicePush.copyOf(message.voiceIds);
            }

        }

        public HwDeleteVoicePush.Builder voiceIds(List<Long> voiceIds) {
            this.voiceIds = checkForNulls(voiceIds);
            return this;
        }

        /**
         * The single field is repeated rather than required, so build runs no required-field
         * check.
         */
        public HwDeleteVoicePush build() {
            return new HwDeleteVoicePush(this);
        }
    }
}
