/*
 * Immutable Wire protobuf request identifying a user, a voice and an optional content type. A
 * message is made directly or through Builder, whose build() checks userId and voiceId, the
 * REQUIRED fields, before the private constructor runs. equals and a cached hashCode cover all
 * three fields.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 取消某条消息点赞 请求对象
 */
public final class CancelLikeReq extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    public static final Long DEFAULT_VOICETYPE = 0L;

    /**
     * 用户ID
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long userId;

    /**
     * 消息ID
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long voiceId;

    /**
     * 内容类型
     */
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long voiceType;

    /**
     * All three parameters are Long, so argument order (user, voice, type, matching tags 1 to 3)
     * is not checked by the compiler.
     */
    public CancelLikeReq(Long userId, Long voiceId, Long voiceType) {
        this.userId = userId;
        this.voiceId = voiceId;
        this.voiceType = voiceType;
    }

    private CancelLikeReq(Builder builder) {
        this(builder.userId, builder.voiceId, builder.voiceType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CancelLikeReq)) return false;
        CancelLikeReq o = (CancelLikeReq) other;
        return equals(userId, o.userId)
         && equals(voiceId, o.voiceId)
         && equals(voiceType, o.voiceType);
    }

    @Override
    public int hashCode() {
        // Cached hash, with 0 meaning not yet computed; e.g. userId 3, voiceId 4 and voiceType
        // null give 3*37 = 111, +4 = 115, *37 = 4255, +0 = 4255. A voiceType of 0L hashes the same
        // as null, though equals still tells them apart.
        int result = hashCode;
        if (result == 0) {
        	int result1 = 0;
            result1 = (userId != null ? userId.hashCode() : 0) * 37;
            result1 = result1 + (voiceId != null ? voiceId.hashCode() : 0);
            result1 = result1 * 37;
            result1 = result1 + (voiceType != null ? voiceType.hashCode() : 0);
            result = result1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CancelLikeReq> {

        public Long userId;
        public Long voiceId;
        public Long voiceType;

        public Builder() {
        }

        /**
         * A null message leaves all fields null; otherwise the three Long values are taken over as
         * they are.
         */
        public Builder(CancelLikeReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.voiceId = message.voiceId;
            this.voiceType = message.voiceType;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public Builder voiceType(Long voiceType) {
            this.voiceType = voiceType;
            return this;
        }

        @Override
        public CancelLikeReq build() {
            // Runs before construction, so a builder without userId or voiceId yields no message,
            // while voiceType may stay null.
            checkRequiredFields();
            return new CancelLikeReq(this);
        }
    }

}
