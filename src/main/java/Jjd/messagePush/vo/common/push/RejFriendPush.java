/*
 * Defines an immutable Wire protobuf message with three REQUIRED fields: a user id, that user's
 * nickname and a time value. The time is encoded as a 32-bit INT32 and held as an Integer, while
 * the user id is a 64-bit INT64. Builder.build() checks that all three are set before the private
 * constructor runs, and equals and the cached hashCode cover the same three fields.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/***
 * PB消息定义
 */
public final class RejFriendPush extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_REJUSERID = 0L;
    public static final String DEFAULT_REJNICKNAME = "";
    public static final Integer DEFAULT_REJTIME = 0;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long rejUserId;//1.拒绝用户id

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String rejNickname;//2.拒绝用户昵称

    /**
     * INT32 held as Integer, unlike the Long time fields in the sibling messages, so values must
     * fit in 32 signed bits.
     */
    @ProtoField(tag = 3, type = INT32, label = REQUIRED)
    public final Integer rejTime;//3.拒绝时间

    public RejFriendPush(Long rejUserId, String rejNickname, Integer rejTime) {
        this.rejUserId = rejUserId;
        this.rejNickname = rejNickname;
        this.rejTime = rejTime;
    }

    private RejFriendPush(Builder builder) {
        this(builder.rejUserId, builder.rejNickname, builder.rejTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RejFriendPush)) return false;
        RejFriendPush o = (RejFriendPush) other;
        return equals(rejUserId, o.rejUserId)
                && equals(rejNickname, o.rejNickname)
                && equals(rejTime, o.rejTime);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: rejUserId 2L, rejNickname null and rejTime 3 give 2, then 74, then 74 * 37
            // + 3 = 2741, which is cached for later calls.
            result = rejUserId != null ? rejUserId.hashCode() : 0;
            result = result * 37 + (rejNickname != null ? rejNickname.hashCode() : 0);
            result = result * 37 + (rejTime != null ? rejTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RejFriendPush> {

        public Long rejUserId;
        public String rejNickname;
        public Integer rejTime;

        public Builder() {

        }

        /**
         * A null message leaves the three fields null; otherwise they are taken over so the
         * message can be rebuilt with edits.
         */
        public Builder(RejFriendPush message) {
            super(message);
            if (message == null) return;
            this.rejUserId = message.rejUserId;
            this.rejNickname = message.rejNickname;
            this.rejTime = message.rejTime;
        }

        public Builder rejUserId(Long rejUserId) {
            this.rejUserId = rejUserId;
            return this;
        }

        public Builder rejNickname(String rejNickname) {
            this.rejNickname = rejNickname;
            return this;
        }

        public Builder rejTime(Integer rejTime) {
            this.rejTime = rejTime;
            return this;
        }

        @Override
        public RejFriendPush build() {
            // All three fields are REQUIRED, so any one left null makes this throw.
            checkRequiredFields();
            return new RejFriendPush(this);
        }
    }
}
