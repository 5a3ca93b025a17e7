/*
 * Carries one private-message request (sender id, receiver id, message type, text and optional
 * length) as an immutable Wire protobuf message. The nested Builder collects values through
 * chained setters or direct field writes, and build() checks the REQUIRED fields before the
 * private constructor copies them and passes the builder to the Message base. equals and a lazily
 * cached hashCode cover all five fields.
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
public final class SendPrivateMsgReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Default values for each field; they are not applied by the constructors, so an unset field
     * remains null.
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
     * Tag 5 has no REQUIRED label, so a built message may carry a null msgLength.
     */
    @ProtoField(tag = 5, type = INT64)
    public final Long msgLength;

    public SendPrivateMsgReq(Long fromUserId, Long toUserId, Long msgType, String msgContent, Long msgLength) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.msgType = msgType;
        this.msgContent = msgContent;
        this.msgLength = msgLength;
    }

    private SendPrivateMsgReq(Builder builder) {
        // setBuilder comes after the field assignments so the base Message also receives any extra
        // state the builder gathered, such as unknown tags.
        this(builder.fromUserId, builder.toUserId, builder.msgType, builder.msgContent, builder.msgLength);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // The instanceof check rejects a SendCustomerPrivateMsgReq even with identical tags and
        // values, because the classes are unrelated.
        if (!(other instanceof SendPrivateMsgReq)) return false;
        SendPrivateMsgReq o = (SendPrivateMsgReq) other;
        return equals(fromUserId, o.fromUserId)
                && equals(toUserId, o.toUserId)
                && equals(msgType, o.msgType)
                && equals(msgContent, o.msgContent)
                && equals(msgLength, o.msgLength);
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed. Example: fromUserId 3, toUserId 4, msgType 1,
        // msgContent and msgLength null gives 3, 115, 4256, 157472, 5826464, which is then stored
        // in hashCode.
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

    public static final class Builder extends Message.Builder<SendPrivateMsgReq> {

        public Long fromUserId;
        public Long toUserId;
        public Long msgType;
        public String msgContent;
        public Long msgLength;

        public Builder() {
        }

        public Builder(SendPrivateMsgReq message) {
            super(message);
            // Passing null yields a builder with every field null, like the no-arg constructor.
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
        public SendPrivateMsgReq build() {
            // Throws unless fromUserId, toUserId, msgType and msgContent are all non-null;
            // msgLength is not checked.
            checkRequiredFields();
            return new SendPrivateMsgReq(this);
        }
    }
}
