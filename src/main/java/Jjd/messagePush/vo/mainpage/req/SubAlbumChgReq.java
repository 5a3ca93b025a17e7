/*
 * Wire protobuf message carrying a user id and a last-request time, both required int64 fields.
 * Instances are immutable. Callers either use the public constructor or fill a Builder and call
 * build, which refuses to produce a message while either field is null. Equality and the cached
 * hash both compare the two fields in tag order.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubAlbumChgReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    /**
     * The public constructor does no required-field check, so either value may be null here; only
     * build enforces presence.
     */
    public SubAlbumChgReq(Long userId, Long lastReqTime) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
    }

    private SubAlbumChgReq(Builder builder) {
        this(builder.userId, builder.lastReqTime);
        // Carries the builder's unknown fields over into the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof SubAlbumChgReq)) return false;
        SubAlbumChgReq other = (SubAlbumChgReq) object;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means not yet computed. For userId 5 and lastReqTime 7 the hash is 5 * 37 + 7 =
        // 192, which is stored in the inherited cache. A hash that works out to exactly 0 is
        // recomputed on every call.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubAlbumChgReq> {

        public Long userId;
        public Long lastReqTime;

        public Builder() {
        }

        public Builder(SubAlbumChgReq message) {
            super(message);
            // A null message leaves an empty builder, because copying stops right after the
            // superclass call.
            if (message == null) return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        @Override
        public SubAlbumChgReq build() {
            checkRequiredFields();
            return new SubAlbumChgReq(this);
        }
    }

}
