/*
 * Carries a request to delete a voice the user posted as an immutable Wire protobuf message with
 * three required fields: user id, voice id and a forward flag. The Builder collects the values,
 * and build() checks that none of the three is null. The private constructor then copies them
 * across and passes the builder to the base Message. equals and hashCode cover the same three
 * fields.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 
 * 功能：删除自己发的语音请求信息
 */
public final class DelVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_VOICEID = 0L;
    /**
     * As with the other defaults, nothing here applies this false value; an unset isForward stays
     * null.
     */
    public static final Boolean DEFAULT_ISFORWARD = false;

    /**
     * 用户id 
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /**
     * 语音id 
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long voiceId;

    /**
     * 是否为转发
     */
    @ProtoField(tag = 3, type = BOOL, label = REQUIRED)
    public final Boolean isForward;

    /**
     * Takes the values as given, without the required-field check that build() performs.
     */
    public DelVoiceReq(Long userId, Long voiceId, Boolean isForward) 
    {
        this.userId = userId;
        this.voiceId = voiceId;
        this.isForward = isForward;
    }

    private DelVoiceReq(Builder builder) 
    {
        this(builder.userId, builder.voiceId, builder.isForward);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) 
    {
        if (other == this) return true;
        if (!(other instanceof DelVoiceReq)) return false;
        DelVoiceReq o = (DelVoiceReq) other;
        return equals(userId, o.userId) 
               && equals(voiceId, o.voiceId) 
               && equals(isForward, o.isForward);
    }

    @Override
    public int hashCode() 
    {
        int result = hashCode;
        if (result == 0) 
        {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
            // Boolean hashes are 1231 for true and 1237 for false; userId 1, voiceId 2 and
            // isForward true give 1, then 39, then 39*37+1231 = 2674.
            result = result * 37 + (isForward != null ? isForward.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DelVoiceReq> 
    {

        public Long userId;
        public Long voiceId;
        public Boolean isForward;

        public Builder() 
        {
            super();
        }

        public Builder(DelVoiceReq message) 
        {
            super(message);
            // A null source leaves all three fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.voiceId = message.voiceId;
            this.isForward = message.isForward;
        }

        /**
         * 用户id 
         */
        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }

        /**
         * 语音id 
         */
        public Builder voiceId(Long voiceId)
        {
            this.voiceId = voiceId;
            return this;
        }

        /**
         * 是否为转发
         */
        public Builder isForward(Boolean isForward)
        {
            this.isForward = isForward;
            return this;
        }

        @Override
        public DelVoiceReq build() 
        {
            // Fails the build if userId, voiceId or isForward is still null.
            checkRequiredFields();
            return new DelVoiceReq(this);
        }
    }
}
