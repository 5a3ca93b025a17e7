/*
 * Immutable Wire protobuf message for an accepted friend request: the accepting user's id,
 * nickname and a 32-bit time. Callers fill the nested Builder with chained setters and call
 * build(), which checks the REQUIRED fields before the private constructor copies the builder's
 * values. The public constructor takes the three values directly. equals and hashCode cover all
 * three fields, and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 加为好友！
 */
public final class AcpFriendPush extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Per-field fallbacks: zero for the numbers and an empty string for the nickname.
     */
    public static final Long DEFAULT_ACPUSERID = 0L;
    public static final String DEFAULT_ACPNICKNAME = "";
    public static final Integer DEFAULT_ACPTIME = 0;

    /**
     * 接收者id
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long acpUserId;

    /**
     * 接收人 nickname
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String acpNickname;

    /**
     * 接收时间
     */
    @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer acpTime;

    /**
     * No required-field check runs here, so any argument may be null; only build() enforces tags 1
     * to 3.
     */
    public AcpFriendPush(Long acpUserId, String acpNickname, Integer acpTime) {
        this.acpUserId = acpUserId;
        this.acpNickname = acpNickname;
        this.acpTime = acpTime;
    }

    private AcpFriendPush(Builder builder) {
        this(builder.acpUserId, builder.acpNickname, builder.acpTime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AcpFriendPush)) return false;
        AcpFriendPush o = (AcpFriendPush) other;
        return equals(acpUserId, o.acpUserId)
                && equals(acpNickname, o.acpNickname)
                && equals(acpTime, o.acpTime);
    }

    @Override
    public int hashCode() {
        // The cached value is reused only when non-zero, so a hash that works out to 0 is
        // recomputed on each call. Example: acpUserId 5, nickname null and acpTime 2 give 5, then
        // 5*37+0 = 185, then 185*37+2 = 6847.
        int result = hashCode;
        if (result == 0) {
            result = acpUserId != null ? acpUserId.hashCode() : 0;
            result = result * 37 + (acpNickname != null ? acpNickname.hashCode() : 0);
            result = result * 37 + (acpTime != null ? acpTime.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AcpFriendPush> {

        public Long acpUserId;
        public String acpNickname;
        public Integer acpTime;

        public Builder() {
        }

        public Builder(AcpFriendPush message) {
            super(message);
            // With a null message the copy stops here and every field stays null, the same state
            // the no-arg constructor leaves.
            if (message == null) return;
            this.acpUserId = message.acpUserId;
            this.acpNickname = message.acpNickname;
            this.acpTime = message.acpTime;
        }

        /**
         * 接收者id
         */
        public Builder acpUserId(Long acpUserId) {
            this.acpUserId = acpUserId;
            return this;
        }

        /**
         * 接收人 nickname
         */
        public Builder acpNickname(String acpNickname) {
            this.acpNickname = acpNickname;
            return this;
        }

        /**
         * 接收时间
         */
        public Builder acpTime(Integer acpTime) {
            this.acpTime = acpTime;
            return this;
        }

        @Override
        public AcpFriendPush build() {
            // Fails before construction if acpUserId, acpNickname or acpTime is still null, since
            // all three are REQUIRED.
            checkRequiredFields();
            return new AcpFriendPush(this);
        }
    }

}
