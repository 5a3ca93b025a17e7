/*
 * Defines an immutable Wire protobuf message with four REQUIRED fields: a voice id and title, a
 * release time and a user id. The nested Builder gathers the values, and its build() refuses to
 * finish while any of the four is null before passing itself to the private constructor; the
 * public constructor does no such check. Equality compares all four fields, and hashCode caches a
 * combination that uses a multiplier of 37 in the field inherited from Message.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/***
 * PB消息定义
 */
public final class RadioNotifPush extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero and empty defaults named after each field; this class never substitutes them for null
     * values.
     */
    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final Long DEFAULT_RELEASETIME = 0L;
    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long voiceId;//1. 声音ID

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String voiceName;//2. 声音标题

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long releaseTime;//3. 发布时间

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long userId;//4. 用户ID

    public RadioNotifPush(Long voiceId, String voiceName, Long releaseTime, Long userId) {
        this.voiceId = voiceId;
        this.voiceName = voiceName;
        this.releaseTime = releaseTime;
        this.userId = userId;
    }

    private RadioNotifPush(Builder builder) {
        this(builder.voiceId, builder.voiceName, builder.releaseTime, builder.userId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RadioNotifPush)) return false;
        RadioNotifPush o = (RadioNotifPush) other;
        return equals(voiceId, o.voiceId)
                && equals(voiceName, o.voiceName)
                && equals(releaseTime, o.releaseTime)
                && equals(userId, o.userId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: voiceId 5L with the other three fields null gives 5, 185, 6845, then
            // 253265; a combined result of 0 is not cached and is recomputed on each call.
            result = voiceId != null ? voiceId.hashCode() : 0;
            result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
            result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RadioNotifPush> {

        public Long voiceId;
        public String voiceName;
        public Long releaseTime;
        public Long userId;

        public Builder() {

        }

        /**
         * A null message leaves all four builder fields null; otherwise they are taken over so the
         * message can be rebuilt with some values changed.
         */
        public Builder(RadioNotifPush message) {
            super(message);
            if (message == null) return;
            this.voiceId = message.voiceId;
            this.voiceName = message.voiceName;
            this.releaseTime = message.releaseTime;
            this.userId = message.userId;
        }

        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public Builder voiceName(String voiceName) {
            this.voiceName = voiceName;
            return this;
        }

        public Builder releaseTime(Long releaseTime) {
            this.releaseTime = releaseTime;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public RadioNotifPush build() {
            // Every field here is REQUIRED, so leaving any one of the four null makes this throw.
            checkRequiredFields();
            return new RadioNotifPush(this);
        }
    }
}
