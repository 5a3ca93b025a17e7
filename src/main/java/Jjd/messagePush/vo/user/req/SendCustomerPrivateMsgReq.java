/*
 * Holds one request to send a private message from one user id to another as an immutable Wire
 * protobuf message with five tagged fields. Callers fill the nested Builder, either empty or
 * seeded from an existing message. build() checks that the four REQUIRED fields are set, then the
 * private constructor takes the builder's values and hands the builder to the Message base. equals
 * compares all five fields, and hashCode folds them together and caches the result in the base
 * class's hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 发送私信
 */
public final class SendCustomerPrivateMsgReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Per-field default values; neither constructor substitutes them, so a field left unset stays
     * null on the message.
     */
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final Long DEFAULT_TOUSERID = 0L;
    public static final Long DEFAULT_MSGTYPE = 0L;
    public static final String DEFAULT_MSGCONTENT = "";
    public static final Long DEFAULT_MSGLENGTH = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long fromUserId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long toUserId;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long msgType;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String msgContent;

    /**
     * msgLength is the only field without the REQUIRED label, so build() accepts it as null.
     */
    @ProtoField(tag = 5, type = INT64)
    public final Long msgLength;

    public SendCustomerPrivateMsgReq(Long fromUserId, Long toUserId, Long msgType, String msgContent, Long msgLength) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.msgType = msgType;
        this.msgContent = msgContent;
        this.msgLength = msgLength;
    }

    /**
     * setBuilder runs after the fields are assigned so the Message base also picks up what the
     * builder holds beyond these five fields, such as unknown tags read off the wire.
     */
    private SendCustomerPrivateMsgReq(Builder builder) {
        this(builder.fromUserId, builder.toUserId, builder.msgType, builder.msgContent, builder.msgLength);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SendCustomerPrivateMsgReq)) return false;
        SendCustomerPrivateMsgReq o = (SendCustomerPrivateMsgReq) other;
        // Uses the base class's null-safe equals helper, so two messages that both leave the same
        // field null still match.
        return equals(fromUserId, o.fromUserId)
                && equals(toUserId, o.toUserId)
                && equals(msgType, o.msgType)
                && equals(msgContent, o.msgContent)
                && equals(msgLength, o.msgLength);
    }

    @Override
    public int hashCode() {
        // A cached 0 means not yet computed; since the fields are final the cache never goes
        // stale, but a message whose hash really is 0 is recomputed on each call. Example:
        // fromUserId 1, toUserId 2, msgType 0, the rest null gives 1, 39, 1443, 53391, 1975467.
        int result = hashCode;
        if (result == 0) {
            result = fromUserId != null ? fromUserId.hashCode() : 0;
            result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
            result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
            result = result * 37 + (msgContent != null ? msgContent.hashCode() : 0);
            result = result * 37 + (msgLength != null ? msgLength.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SendCustomerPrivateMsgReq> {

        public Long fromUserId;
        public Long toUserId;
        public Long msgType;
        public String msgContent;
        public Long msgLength;

        public Builder() {
        }

        public Builder(SendCustomerPrivateMsgReq message) {
            super(message);
            // A null message leaves every field null, the same as the no-arg constructor.
            if (message == null) return;
            this.fromUserId = message.fromUserId;
            this.toUserId = message.toUserId;
            this.msgType = message.msgType;
            this.msgContent = message.msgContent;
            this.msgLength = message.msgLength;
        }

        public Builder fromUserId(Long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        public Builder toUserId(Long toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        public Builder msgType(Long msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder msgContent(String msgContent) {
            this.msgContent = msgContent;
            return this;
        }

        public Builder msgLength(Long msgLength) {
            this.msgLength = msgLength;
            return this;
        }

        @Override
        public SendCustomerPrivateMsgReq build() {
            // Throws if fromUserId, toUserId, msgType or msgContent is still null, so only
            // msgLength may be absent from a built message.
            checkRequiredFields();
            return new SendCustomerPrivateMsgReq(this);
        }
    }
}
