/*
 * Holds an immutable Wire protobuf request whose only field is a required user id (tag 1), built
 * either directly or through a Builder that checks the field is set. equals and hashCode depend on
 * that id alone.
 */
package Jjd.messagePush.vo.discover.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SectionListSummaryInfoReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * Accepts null, unlike build(), which requires userId.
     */
    public SectionListSummaryInfoReq(final Long userId) {
        this.userId = userId;
    }

    private SectionListSummaryInfoReq(Builder builder) {
        this(builder.userId);
        setBuilder(builder);
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SectionListSummaryInfoReq)) {
            return false;
        } else {
            return equals(this.userId, ((SectionListSummaryInfoReq) other).userId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        // The hash equals the id's own hash, so userId 7 gives 7. A null id gives 0, which is
        // never cached, so it is recomputed on each call.
        return result == 0 ? (this.hashCode = this.userId != null ? this.userId.hashCode() : 0) : result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SectionListSummaryInfoReq> {

        public Long userId;

        public Builder() {
        }

        public Builder(final SectionListSummaryInfoReq message) {
            super(message);
            // A null source leaves userId null.
            if (message == null) {
                return;
            } else {
                this.userId = message.userId;
            }
        }

        public Builder userId(final Long userId) {
            this.userId = userId;
            return this;
        }

        public SectionListSummaryInfoReq build() {
            // Fails while userId is null, so every built message carries an id.
            checkRequiredFields();
            return new SectionListSummaryInfoReq(this);
        }
    }
}
