/*
 * Wire protocol buffer message that carries a hardware serial number, a user id and a
 * deleteDiscussId, all three labelled REQUIRED. Builder.build() enforces that each one is set,
 * while the public constructor takes any values, nulls included. equals compares all three fields,
 * and hashCode combines them in tag order with multiplier 37 and caches the result.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除群聊请求
 */
public final class HwDeleteDiscussReq extends Message {

    /**
     * 硬件序列号
     */
    public static final String DEFAULT_SERIALNUM = "";
    /**
     * 用户id
     */
    public static final Long DEFAULT_USERID = 0L;
    /**
     * 删除的群id
     */
    public static final Long DEFAULT_DELETEDISCUSSID = 0L;

    private static final long serialVersionUID = 0L;

    /**
     * The field order differs from HwDeleteCustomVoiceReq: here serialNum is tag 1 and userId is
     * tag 2, so the two messages do not share a layout.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String serialNum;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long deleteDiscussId;

    public HwDeleteDiscussReq(String serialNum, Long userId, Long deleteDiscussId) {
        this.serialNum = serialNum;
        this.userId = userId;
        this.deleteDiscussId = deleteDiscussId;
    }

    private HwDeleteDiscussReq(Builder builder) {
        this(builder.serialNum, builder.userId, builder.deleteDiscussId);
        // Carries the builder's unknown fields into the message, so fields this class does not
        // declare survive a rebuild.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwDeleteDiscussReq)) return false;
        HwDeleteDiscussReq o1 = (HwDeleteDiscussReq)o;
        return (equals(serialNum, o1.serialNum)) &&
                (equals(userId, o1.userId)) &&
                (equals(deleteDiscussId, o1.deleteDiscussId));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            // Example: serialNum null, userId 7 and deleteDiscussId 9 give 0, then 7, then
            // 7*37+9=268.
            result = result * 37 + (deleteDiscussId != null ? deleteDiscussId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteDiscussReq> {

        public String serialNum;
        public Long userId;
        public Long deleteDiscussId;

        public Builder() {
        }

        public Builder(HwDeleteDiscussReq message) {
            super(message);
            // A null message gives an empty builder, on which build() fails until all three fields
            // are set.
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.userId = message.userId;
            this.deleteDiscussId = message.deleteDiscussId;
        }

        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder deleteDiscussId(Long deleteDiscussId) {
            this.deleteDiscussId = deleteDiscussId;
            return this;
        }

        @Override
        public HwDeleteDiscussReq build() {
            checkRequiredFields();
            return new HwDeleteDiscussReq(this);
        }
    }
}
