/*
 * Immutable Wire protobuf request with three required fields, a user id, a notice id and an INT32
 * agreeState, plus an optional text message. Values are gathered in the nested Builder and checked
 * by build, or passed straight to the public constructor. equals compares all four fields
 * null-safely, and hashCode folds them in declaration order with multiplier 37, caching a non-zero
 * result.
 */
package Jjd.messagePush.vo.circle.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ExamineApplicationReq extends Message {

    private static final long serialVersionUID = 0L;

    //请求人id
    public static final Long DEFAULT_USERID = 0L;
    //申请邀请id
    public static final Long DEFAULT_NOTICEID = 0L;
    //同意状态
    public static final Integer DEFAULT_AGREESTATE = 0;
    /**
     * Like the other defaults, not used by the constructor; an unset message stays null.
     */
    public static final String DEFAULT_MESSAGE = "";

    //请求人id

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    //申请邀请id

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long noticeId;
    //同意状态

    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer agreeState;

    /**
     * Uses tag 5, not 4; the number must match the peer's schema. Optional, so build accepts null
     * here.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String message;

    public ExamineApplicationReq(Long userId, Long noticeId, Integer agreeState, String message) {
        this.userId = userId;
        this.noticeId = noticeId;
        this.agreeState = agreeState;
        this.message = message;
    }

    private ExamineApplicationReq(Builder builder) {
        // Argument order must match the public constructor: userId, noticeId, agreeState, message.
        this(builder.userId, builder.noticeId, builder.agreeState, builder.message);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ExamineApplicationReq)) return false;
        ExamineApplicationReq other = (ExamineApplicationReq) o;
        return equals(userId, other.userId)
                && equals(noticeId, other.noticeId)
                && equals(agreeState, other.agreeState)
                && equals(message, other.message);
    }

    @Override
    public int hashCode() {
        // Zero means not cached yet, so a genuine zero hash is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (noticeId != null ? noticeId.hashCode() : 0);
            result = result * 37 + (agreeState != null ? agreeState.hashCode() : 0);
            // Example: ids 1 and 2, agreeState 0 and message "" give 1, then 39, then 1443, then
            // 1443*37+0=53391.
            result = result * 37 + (message != null ? message.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ExamineApplicationReq> {

        public Long userId;
        public Long noticeId;
        public Integer agreeState;
        public String message;

        public Builder() {
        }

        public Builder(ExamineApplicationReq message) {
            super(message);
            // A null source returns early, leaving all four fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.noticeId = message.noticeId;
            this.agreeState = message.agreeState;
            this.message = message.message;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder noticeId(Long noticeId) {
            this.noticeId = noticeId;
            return this;
        }

        public Builder agreeState(Integer agreeState) {
            this.agreeState = agreeState;
            return this;
        }

        /**
         * Optional; passing null clears it again.
         */
        public Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public ExamineApplicationReq build() {
            // Throws IllegalStateException if userId, noticeId or agreeState is null; message is
            // not checked.
            checkRequiredFields();
            return new ExamineApplicationReq(this);
        }
    }
}
