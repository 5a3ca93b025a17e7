/*
 * Defines a Wire protobuf push message that reports the outcome of an operation. It has a required
 * serial number string, a required 64-bit operateType and a required success flag, plus optional
 * voiceId and ext fields under tags 4 and 5. Builder collects the five values, and build verifies
 * the three required ones with checkRequiredFields before handing the builder to the private
 * constructor. The public constructor stores the values as given. equals and hashCode cover all
 * five fields in tag order.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwOperateStatusPush extends Message {
    /**
     * The constructor stores nulls as given, so an absent optional field reads as null rather than
     * as one of these defaults.
     */
    public static final String DEFAULT_EXT = "";
    public static final String DEFAULT_SERIALNUM = "";
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_OPERATETYPE = 0L;
    public static final Boolean DEFAULT_ISSUCCESS = false;
    public static final Long DEFAULT_VOICEID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String serialNum;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.INT64,
            label = Message.Label.REQUIRED
    )
    public final Long operateType;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.BOOL,
            label = Message.Label.REQUIRED
    )
    public final Boolean isSuccess;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.INT64
    )
    public final Long voiceId;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.STRING
    )
    public final String ext;

    public HwOperateStatusPush(String serialNum, Long operateType, Boolean isSuccess, Long voiceId, String ext) {
        this.serialNum = serialNum;
        this.operateType = operateType;
        this.isSuccess = isSuccess;
        this.voiceId = voiceId;
        this.ext = ext;
    }

    private HwOperateStatusPush(HwOperateStatusPush.Builder builder) {
        // The argument order must match the public constructor's parameters. Two Strings and two
        // Longs share types, so swapping a pair would still compile.
        this(builder.serialNum, builder.operateType, builder.isSuccess, builder.voiceId, builder.ext);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof HwOperateStatusPush)) {
            return false;
        } else {
            HwOperateStatusPush o = (HwOperateStatusPush)other;
            // The chain stops at the first field that differs, and each field is compared through
            // the inherited null-safe helper.
            return this.equals(this.serialNum, o.serialNum) && this.equals(this.operateType, o.operateType) && this.equals(this.isSuccess, o.isSuccess) && this.equals(this.voiceId, o.voiceId) && this.equals(this.ext, o.ext);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Null fields count as 0. Example: serialNum "a", operateType 1, isSuccess true, and
            // voiceId and ext null. That gives 97 * 37 + 1 = 3590, then 3590 * 37 + 1231 = 134061,
            // then two more steps of * 37 + 0 give 183529509.
            result = this.serialNum != null?this.serialNum.hashCode():0;
            result = result * 37 + (this.operateType != null?this.operateType.hashCode():0);
            result = result * 37 + (this.isSuccess != null?this.isSuccess.hashCode():0);
            result = result * 37 + (this.voiceId != null?this.voiceId.hashCode():0);
            result = result * 37 + (this.ext != null?this.ext.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HwOperateStatusPush> {
        public String serialNum;
        public Long operateType;
        public Boolean isSuccess;
        public Long voiceId;
        public String ext;

        public Builder() {
        }

        /**
         * A null message leaves all five fields null.
         */
        public Builder(HwOperateStatusPush message) {
            super(message);
            if(message != null) {
                this.serialNum = message.serialNum;
                this.operateType = message.operateType;
                this.isSuccess = message.isSuccess;
                this.voiceId = message.voiceId;
                this.ext = message.ext;
            }

        }

        public HwOperateStatusPush.Builder serialNum(String serialNum) {
            this.serialNum = serialNum;
            return this;
        }

        public HwOperateStatusPush.Builder operateType(Long operateType) {
            this.operateType = operateType;
            return this;
        }

        public HwOperateStatusPush.Builder isSuccess(Boolean isSuccess) {
            this.isSuccess = isSuccess;
            return this;
        }

        public HwOperateStatusPush.Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public HwOperateStatusPush.Builder ext(String ext) {
            this.ext = ext;
            return this;
        }

        public HwOperateStatusPush build() {
            // The build fails while serialNum, operateType or isSuccess is null. voiceId and ext
            // may stay unset.
            this.checkRequiredFields();
            return new HwOperateStatusPush(this);
        }
    }
}
