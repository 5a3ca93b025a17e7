/*
 * Defines an immutable Wire protobuf message that pairs a REPEATED list of message ids with one
 * REQUIRED recipient user id. Values are staged in the nested Builder, whose build() checks that
 * toUserId is set before calling the private constructor, which passes the list through
 * immutableCopyOf. Equality and the cached hashCode cover both fields.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/***
 * PB消息定义
 */
public final class ReadPrivateMsgPush extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<Long> DEFAULT_MSGID = Collections.emptyList();
    public static final Long DEFAULT_TOUSERID = 0L;

    /**
     * REPEATED, so it holds any number of ids and is outside the required-field check; only
     * toUserId must be set.
     */
    @ProtoField(tag = 1, type = INT64, label = REPEATED)
    public final List<Long> msgId;//1. 私信消息id

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long toUserId;//2. 接收用户id

    public ReadPrivateMsgPush(List<Long> msgId, Long toUserId) {
        this.msgId = immutableCopyOf(msgId);
        this.toUserId = toUserId;
    }

    private ReadPrivateMsgPush(Builder builder) {
        this(builder.msgId, builder.toUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReadPrivateMsgPush)) return false;
        ReadPrivateMsgPush o = (ReadPrivateMsgPush) other;
        return equals(msgId, o.msgId)
                && equals(toUserId, o.toUserId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list contributes 1, the same value an empty list hashes to under the List
            // contract; for example, an empty msgId with toUserId 7L gives 1 * 37 + 7 = 44.
            result = msgId != null ? msgId.hashCode() : 1;
            result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReadPrivateMsgPush> {

        public List<Long> msgId;
        public Long toUserId;

        public Builder() {

        }

        public Builder(ReadPrivateMsgPush message) {
            super(message);
            if (message == null) return;
            this.msgId = copyOf(message.msgId);
            this.toUserId = message.toUserId;
        }

        public Builder msgId(List<Long> msgId) {
            // Unlike the toUserId setter, the list setter sends its argument through checkForNulls
            // before storing it.
            this.msgId = checkForNulls(msgId);
            return this;
        }

        public Builder toUserId(Long toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        @Override
        public ReadPrivateMsgPush build() {
            checkRequiredFields();
            return new ReadPrivateMsgPush(this);
        }
    }
}
