/*
 * Asks a device to change its primary administrator as a Wire protobuf message, naming the device
 * by serial number and giving the old and new administrator ids. All three fields are REQUIRED.
 * Builder.build() enforces this before the private constructor copies them and the builder's
 * unknown fields; the public constructor checks nothing. The built message does not change, and
 * equals and hashCode cover all three fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 通知硬件更改亲情主管理员
 */
public final class AlterMasterReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_SERIALNUM = "";
    public static final Long DEFAULT_OLDMASTERID = 0L;
    /**
     * These defaults are not applied by either constructor; unset ids stay null.
     */
    public static final Long DEFAULT_NEWMASTERID = 0L;

    /**
     * 硬件标识(必填), String, tag=1
     */
    @ProtoField(tag = 1, type = STRING, label = REQUIRED)
    public final String serialNum;

    /**
     * 旧主管理员亲情id(必填), Int64, tag=2
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long oldMasterId;

    /**
     * 新主管理员亲情id(必填), Int64, tag=3
     */
    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long newMasterId;

    /**
     * Argument order is serialNum, oldMasterId, newMasterId; both ids are Long, so swapping them
     * compiles and silently reverses the change.
     */
    public AlterMasterReq(String serialNum, Long oldMasterId, Long newMasterId) {
        this.serialNum = serialNum;
        this.oldMasterId = oldMasterId;
        this.newMasterId = newMasterId;
    }

    private AlterMasterReq(Builder builder) {
        this(builder.serialNum, builder.oldMasterId, builder.newMasterId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AlterMasterReq)) return false;
        AlterMasterReq o = (AlterMasterReq) other;
        // Each id is compared only with its counterpart, so a change from id 1 to id 2 does not
        // equal a change from id 2 to id 1.
        return equals(serialNum, o.serialNum)
                && equals(oldMasterId, o.oldMasterId)
                && equals(newMasterId, o.newMasterId);
    }

    @Override
    public int hashCode() {
        // Example: serialNum null, oldMasterId 1, newMasterId 2 gives 0, then 0*37+1 = 1, then
        // 1*37+2 = 39. The value is cached in the inherited hashCode field unless it is 0.
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (oldMasterId != null ? oldMasterId.hashCode() : 0);
            result = result * 37 + (newMasterId != null ? newMasterId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AlterMasterReq> {

        public String serialNum;
        public Long oldMasterId;
        public Long newMasterId;

        public Builder() {
        }

        public Builder(AlterMasterReq message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.oldMasterId = message.oldMasterId;
            this.newMasterId = message.newMasterId;
        }

        /**
         * 硬件标识(必填), String, tag=1
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * 旧主管理员亲情id(必填), Int64, tag=2
         */
        public Builder oldMasterId(Long oldMasterId) {
            this.oldMasterId = oldMasterId;
            return this;
        }

        /**
         * 新主管理员亲情id(必填), Int64, tag=3
         */
        public Builder newMasterId(Long newMasterId) {
            this.newMasterId = newMasterId;
            return this;
        }

        @Override
        public AlterMasterReq build() {
            // Throws if any of the three fields is still null, so a built request always names
            // both administrators.
            checkRequiredFields();
            return new AlterMasterReq(this);
        }
    }
}
