/*
 * Wraps a single required user id in an immutable Wire request message. The Builder sets it, and
 * build() throws while it is null, but the public constructor accepts null.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SectionSummaryReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * Skips the required check that build() performs.
     */
    public SectionSummaryReq(Long userId) {
        this.userId = userId;
    }

    private SectionSummaryReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SectionSummaryReq)) return false;
        SectionSummaryReq o2 = (SectionSummaryReq) o;
        return equals(userId, o2.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // With one field the hash is simply Long.hashCode, so userId 5 gives 5. A userId of 0 or
        // null hashes to 0, which is never cached and is recomputed each time.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SectionSummaryReq> {

        public Long userId;

        public Builder() {
        }

        /**
         * Copies the user id and unknown fields, and leaves userId null when message is null.
         */
        public Builder(SectionSummaryReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public SectionSummaryReq build() {
            // Throws IllegalStateException if userId is still null.
            checkRequiredFields();
            return new SectionSummaryReq(this);
        }
    }
}
