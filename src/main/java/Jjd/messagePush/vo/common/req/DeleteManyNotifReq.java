/*
 * Immutable Wire protobuf request to delete several system notifications for one user, holding a
 * user id, a last request time and a delete type, all three REQUIRED INT64 fields. Callers fill
 * the Builder, whose build() rejects any null field before the private constructor copies the
 * values and unknown fields into the message. equals and hashCode work on all three fields.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除多条系统消息
 *
 */
public final class DeleteManyNotifReq extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_DELTYPE = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long delType;

    /**
     * Public path that skips the required-field check, so any argument may be null.
     */
    public DeleteManyNotifReq(Long userId, Long lastReqTime, Long delType) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.delType = delType;
    }

    private DeleteManyNotifReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.delType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof DeleteManyNotifReq))
            return false;
        DeleteManyNotifReq other = (DeleteManyNotifReq) o;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime)
                && equals(delType, other.delType);
    }

    @Override
    public int hashCode() {
        // Computed once and then cached. Example: userId 1, lastReqTime 2 and delType 3 give 1,
        // then 1*37+2 = 39, then 39*37+3 = 1446.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (delType != null ? delType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeleteManyNotifReq> {

        public Long userId;
        public Long lastReqTime;
        public Long delType;

        public Builder() {
        }

        /**
         * Copies all three fields from an existing request; a null message leaves them null.
         */
        public Builder(DeleteManyNotifReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
            this.delType = message.delType;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public Builder delType(Long delType) {
            this.delType = delType;
            return this;
        }

        @Override
        public DeleteManyNotifReq build() {
            // All three fields are REQUIRED, so leaving any one of them null fails the build.
            checkRequiredFields();
            return new DeleteManyNotifReq(this);
        }
    }

}
