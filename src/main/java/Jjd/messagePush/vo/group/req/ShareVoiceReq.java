/*
 * Wire protobuf message with four required fields and one optional one. The required fields are
 * the INT64 values userId, groupId and voiceId plus the STRING shareComment; the optional field is
 * the INT64 voiceType. Builder collects the values, build() rejects a null in any required field,
 * and the private constructor copies them with the builder's unknown fields. equals and hashCode
 * cover all five fields, the optional one included.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ShareVoiceReq extends Message
{

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_GROUPID = Long.valueOf(0);

    public static final Long DEFAULT_VOICEID = Long.valueOf(0);

    /**
     * The empty-string default is not applied, so a missing shareComment stays null and makes
     * build() fail.
     */
    public static final String DEFAULT_SHARECOMMENT = "";

    public static final Long DEFAULT_VOICETYPE = Long.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long voiceId;
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String shareComment;
    /**
     * Without a label the field is optional, so build() accepts a null voiceType and the message
     * keeps it null. The constructors never fill in DEFAULT_VOICETYPE.
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long voiceType;

    public ShareVoiceReq(Long userId, Long groupId, Long voiceId, String shareComment, Long voiceType)
    {
        this.userId = userId;
        this.groupId = groupId;
        this.voiceId = voiceId;
        this.shareComment = shareComment;
        this.voiceType = voiceType;
    }

    private ShareVoiceReq(Builder builder)
    {
        this(builder.userId, builder.groupId, builder.voiceId, builder.shareComment, builder.voiceType);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof ShareVoiceReq))
        {
            return false;
        } else
        {
            ShareVoiceReq message = (ShareVoiceReq) obj;
            // A null voiceType equals only another null voiceType, so a message with voiceType 0
            // differs from one without it.
            return equals(userId, message.userId) && equals(groupId, message.groupId) && equals(voiceId, message.voiceId) && equals(shareComment, message.shareComment) && equals(voiceType, message.voiceType);
        }
    }

    public int hashCode()
    {
        // Uses the same fold as the other requests: each field is added and then multiplied by 37,
        // in tag order, with null as 0. Ids 1, 2 and 3, shareComment "" (hash 0) and a null
        // voiceType step through 1443 and 53502 and end at 1979574. The value is cached, and 0 is
        // recomputed each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            int l;
            if (userId != null)
                j = userId.hashCode();
            else
                j = 0;
            k = j * 37;
            if (groupId != null)
                j = groupId.hashCode();
            else
                j = 0;
            l = (k + j) * 37;
            if (voiceId != null)
                j = voiceId.hashCode();
            else
                j = 0;
            k = (j + l) * 37;
            if (shareComment != null)
                j = shareComment.hashCode();
            else
                j = 0;
            l = (k + j) * 37;
            if (voiceType != null)
                i = voiceType.hashCode();
            else
                i = 0;
            i = l + i;
            hashCode = i;
        }
        return i;
    }
  
    public static final class Builder extends Message.Builder<ShareVoiceReq>
    {

        public Long userId;

        public Long groupId;

        public Long voiceId;

        public String shareComment;

        public Long voiceType;

        public ShareVoiceReq build()
        {
            // Throws when userId, groupId, voiceId or shareComment is null; voiceType is exempt.
            checkRequiredFields();
            return new ShareVoiceReq(this);
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder groupId(Long groupId)
        {
            this.groupId = groupId;
            return this;
        }

        public Builder voiceId(Long voiceId)
        {
            this.voiceId = voiceId;
            return this;
        }

        public Builder shareComment(String shareComment)
        {
            this.shareComment = shareComment;
            return this;
        }

        public Builder voiceType(Long voiceType)
        {
            // Passing null clears a voiceType set earlier, and build() still succeeds.
            this.voiceType = voiceType;
            return this;
        }

        public Builder()
        {
        }

        /**
         * A null message leaves every field null; otherwise all five values, including a null
         * voiceType, are carried over.
         */
        public Builder(ShareVoiceReq message)
        {
            super(message);
            if (message != null)
            {
                userId = message.userId;
                groupId = message.groupId;
                voiceId = message.voiceId;
                shareComment = message.shareComment;
                voiceType = message.voiceType;
            }
        }
    }

}
