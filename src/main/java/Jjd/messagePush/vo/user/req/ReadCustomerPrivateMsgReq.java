/*
 * Immutable Wire protocol-buffer message carrying two required user ids, userId and fromUserId,
 * and a repeated list of message ids. Both construction paths end in the public constructor, which
 * stores an immutable copy of the list, so later changes to the caller's list do not reach the
 * message. Equality and the cached hash cover all three fields.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ReadCustomerPrivateMsgReq extends Message {

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final List<Long> DEFAULT_MSGID = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long fromUserId;
    /**
     * Repeated fields are not covered by checkRequiredFields, so a request with no msgId entries
     * still builds.
     */
    @ProtoField(label = Label.REPEATED, tag = 3, type = Datatype.INT64)
    public final List<Long> msgId;

    public ReadCustomerPrivateMsgReq(Long userId, Long fromUserId, List<Long> msgId) {
        this.userId = userId;
        this.fromUserId = fromUserId;
        // immutableCopyOf takes a snapshot that callers cannot modify.
        this.msgId = immutableCopyOf(msgId);
    }

    private ReadCustomerPrivateMsgReq(Builder builder) {
        this(builder.userId, builder.fromUserId, builder.msgId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReadCustomerPrivateMsgReq)) {
            return false;
        }
        ReadCustomerPrivateMsgReq o = (ReadCustomerPrivateMsgReq) other;
        return equals(userId, o.userId) && equals(fromUserId, o.fromUserId) && equals(msgId, o.msgId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
            // The list part follows List.hashCode, which starts at 1 and multiplies by 31 per
            // element. Example: userId 1, fromUserId 2 and msgId [5] give 1, then 39, and the list
            // hashes to 36, so the result is 39 * 37 + 36 = 1479.
            result = result * 37 + (msgId != null ? msgId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReadCustomerPrivateMsgReq> {

        public Long userId;
        public Long fromUserId;
        public List<Long> msgId;

        public Builder() {
        }

        public Builder(ReadCustomerPrivateMsgReq message) {
            super(message);
            if (message == null) {
                return;
            }
            userId = message.userId;
            fromUserId = message.fromUserId;
            // copyOf gives the builder its own list, so edits made through the builder leave the
            // source message's list untouched.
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
            // checkForNulls rejects a list containing a null element, so every stored id is a real
            // Long.
            this.msgId = checkForNulls(msgId);
            return this;
        }

        @Override
        public ReadCustomerPrivateMsgReq build() {
            // Throws if userId or fromUserId is null. An unset msgId list does not block the
            // build.
            checkRequiredFields();
            return new ReadCustomerPrivateMsgReq(this);
        }
    }

}
