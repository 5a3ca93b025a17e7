/*
 * Immutable Wire protocol-buffer message with a required userId, a required fromUserId and a
 * repeated list of message ids. Values reach the fields either straight through the public
 * constructor or through the Builder, whose build first checks that both ids are set. The
 * constructor always wraps the list in an immutable copy. The hash over all three fields is cached
 * after it is first computed.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ReadPrivateMsgReq extends Message {

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final List<Long> DEFAULT_MSGID = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long fromUserId;
    /**
     * Repeated label: the list may be empty, and the required-field check ignores it.
     */
    @ProtoField(label = Label.REPEATED, tag = 3, type = Datatype.INT64)
    public final List<Long> msgId;

    public ReadPrivateMsgReq(Long userId, Long fromUserId, List<Long> msgId) {
        this.userId = userId;
        this.fromUserId = fromUserId;
        // The copy detaches the message from the caller's list, so the caller can keep mutating
        // its own list.
        this.msgId = immutableCopyOf(msgId);
    }

    private ReadPrivateMsgReq(Builder builder) {
        this(builder.userId, builder.fromUserId, builder.msgId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReadPrivateMsgReq)) {
            return false;
        }
        ReadPrivateMsgReq o = (ReadPrivateMsgReq) other;
        return equals(userId, o.userId) && equals(fromUserId, o.fromUserId) && equals(msgId, o.msgId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
            // Example: userId 3, fromUserId 4 and msgId [1, 2]. The list hashes to (31 + 1) * 31 +
            // 2 = 994, and the fields give 3, then 115, then 115 * 37 + 994 = 5249.
            result = result * 37 + (msgId != null ? msgId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReadPrivateMsgReq> {

        public Long userId;
        public Long fromUserId;
        public List<Long> msgId;

        public Builder() {
        }

        public Builder(ReadPrivateMsgReq message) {
            super(message);
            if (message == null) {
                return;
            }
            userId = message.userId;
            fromUserId = message.fromUserId;
            // The builder gets a separate copy of the message's list rather than the immutable one
            // itself.
            msgId = copyOf(message.msgId);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder fromUserId(Long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        public Builder msgId(List<Long> msgId) {
            // A null element makes checkForNulls throw, so bad lists are refused at the setter,
            // before build.
            this.msgId = checkForNulls(msgId);
            return this;
        }

        @Override
        public ReadPrivateMsgReq build() {
            // Only userId and fromUserId are enforced here.
            checkRequiredFields();
            return new ReadPrivateMsgReq(this);
        }
    }

}
