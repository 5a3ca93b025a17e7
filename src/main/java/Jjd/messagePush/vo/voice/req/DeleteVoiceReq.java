/*
 * Carries a request to delete a voice the user posted, keyed by userId and rfId, both required, as
 * an immutable Wire protobuf message. Values are set on the Builder, and build() checks both
 * before the private constructor copies them and passes the builder to the base Message. equals
 * and hashCode use the same two fields.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 
 * 功能：删除自己发的语音请求信息
 */
public final class DeleteVoiceReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_RFID = 0L;

    /**
     * 用户id 
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    /**
     * rfId 
     */
    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long rfId;

    /**
     * Takes the values as given, without the required-field check that build() performs.
     */
    public DeleteVoiceReq(Long userId, Long rfId) 
    {
        this.userId = userId;
        this.rfId = rfId;
    }

    private DeleteVoiceReq(Builder builder) 
    {
        // Delegates to the public constructor first, so both fields are set before the builder is
        // registered with the base Message.
        this(builder.userId, builder.rfId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) 
    {
        if (other == this) return true;
        if (!(other instanceof DeleteVoiceReq)) return false;
        DeleteVoiceReq o = (DeleteVoiceReq) other;
        return equals(userId, o.userId) 
               && equals(rfId, o.rfId);
    }

    @Override
    public int hashCode() 
    {
        int result = hashCode;
        if (result == 0) 
        {
            // userId 1 and rfId 2 give 1*37 + 2 = 39; the result is cached unless it is 0, in
            // which case it is recomputed on each call.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (rfId != null ? rfId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeleteVoiceReq> 
    {

        public Long userId;
        public Long rfId;

        public Builder() 
        {
            super();
        }

        public Builder(DeleteVoiceReq message) 
        {
            super(message);
            // A null source leaves both fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.rfId = message.rfId;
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
         * rfId 
         */
        public Builder rfId(Long rfId)
        {
            this.rfId = rfId;
            return this;
        }

        @Override
        public DeleteVoiceReq build() 
        {
            // Throws if either userId or rfId is null.
            checkRequiredFields();
            return new DeleteVoiceReq(this);
        }
    }
}
