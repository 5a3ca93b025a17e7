/*
 * Wire protobuf message with a required serial number and user id, plus a repeated list of other
 * user ids under tag 3. A Builder fills it, and build() checks the required fields before going
 * through the private constructor. equals and a cached hashCode cover all three fields.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDeleteUserReq extends Message {

	private static final long serialVersionUID = 0L;

	
	public static final String DEFAULT_SERIALNUM = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final List<Long> DEFAULT_DELETEUSERID = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Label.REQUIRED)
    public final String serialNum;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * This list is separate from userId, which is the single required id in tag 2. The list itself
     * is repeated, so it may be left empty.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Label.REPEATED)
    public final List<Long> deleteUserId;

    public HwDeleteUserReq(String serialNum, Long userId, List<Long> deleteUserId) {
        this.serialNum = serialNum;
        this.userId = userId;
        // Only the list is passed through immutableCopyOf; the scalars are stored as given.
        this.deleteUserId = immutableCopyOf(deleteUserId);
    }

    private HwDeleteUserReq(Builder builder) {
        this(builder.serialNum, builder.userId, builder.deleteUserId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwDeleteUserReq)) return false;
        HwDeleteUserReq o = (HwDeleteUserReq) obj;
        return equals(serialNum, o.serialNum)
                && equals(userId, o.userId)
                && equals(deleteUserId, o.deleteUserId);
    }

    @Override
    public int hashCode() {
        // A null deleteUserId adds 1, the same as an empty list, so the two hash alike but do not
        // compare equal.
        int result = hashCode;
        if (result == 0) {
            result = serialNum != null ? serialNum.hashCode() : 0;
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (deleteUserId != null ? deleteUserId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwDeleteUserReq> {

        public String serialNum;
        public Long userId;
        public List<Long> deleteUserId;

        public Builder() {
        }

        /**
         * A null message leaves every field unset. Otherwise the list is taken through copyOf.
         */
        public Builder(HwDeleteUserReq message) {
            super(message);
            if (message == null) return;
            this.serialNum = message.serialNum;
            this.userId = message.userId;
            this.deleteUserId = copyOf(message.deleteUserId);
        }

        /**
         * 硬件序列号
         */
        public Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        /**
         * 用户id
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 要删除的用户id
         */
        public Builder deleteUserId(List<Long> deleteUserId) {
            // The list passes through checkForNulls before it is stored.
            this.deleteUserId = checkForNulls(deleteUserId);
            return this;
        }

        @Override
        public HwDeleteUserReq build() {
            // Throws from checkRequiredFields when serialNum or userId is unset.
            checkRequiredFields();
            return new HwDeleteUserReq(this);
        }
    }
}
