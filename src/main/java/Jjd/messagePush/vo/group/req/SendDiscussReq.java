/*
 * Wire protobuf message with five required fields: the four INT64 values userId, groupId,
 * discussType and discussLength, and the STRING discussString. Builder gathers them, and build()
 * rejects any left null before the private constructor copies them with the builder's unknown
 * fields. Nothing here ties discussLength to discussString; both are stored exactly as given.
 * equals and hashCode span all five fields in tag order.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendDiscussReq extends Message
{

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_GROUPID = Long.valueOf(0);

    public static final Long DEFAULT_DISCUSSTYPE = Long.valueOf(0);

    /**
     * The empty-string default is not applied by the constructors, so a missing discussString
     * stays null.
     */
    public static final String DEFAULT_DISCUSSSTRING = "";

    public static final Long DEFAULT_DISCUSSLENGTH = Long.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;
    /**
     * Stored as a Long; this class checks no set of allowed values.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long discussType;
    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String discussString;
    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long discussLength;

    public SendDiscussReq(Long userId, Long groupId, Long discussType, String discussString, Long discussLength)
    {
        this.userId = userId;
        this.groupId = groupId;
        this.discussType = discussType;
        this.discussString = discussString;
        this.discussLength = discussLength;
    }

    private SendDiscussReq(Builder builder)
    {
        this(builder.userId, builder.groupId, builder.discussType, builder.discussString, builder.discussLength);
        // setBuilder comes after this(...) because Java requires the delegating call first. It
        // brings in the builder's unknown fields.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof SendDiscussReq))
        {
            return false;
        } else
        {
            SendDiscussReq message = (SendDiscussReq) obj;
            // discussString is compared by content through String.equals, so case and whitespace
            // matter.
            return equals(userId, message.userId) && equals(groupId, message.groupId) && equals(discussType, message.discussType) && equals(discussString, message.discussString) && equals(discussLength, message.discussLength);
        }
    }

    public int hashCode()
    {
        // Folds the fields in tag order, adding each and multiplying by 37 before the next, with
        // null as 0. userId 1, groupId 2, discussType 3, discussString "a" (hash 97) and
        // discussLength 5 step through 1443, 53502 and 1983163 and end at 1983168. Overflow wraps.
        // The result is cached, and 0 is recomputed each call.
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
            if (discussType != null)
                j = discussType.hashCode();
            else
                j = 0;
            k = (j + l) * 37;
            if (discussString != null)
                j = discussString.hashCode();
            else
                j = 0;
            l = (k + j) * 37;
            if (discussLength != null)
                i = discussLength.hashCode();
            else
                i = 0;
            i = l + i;
            hashCode = i;
        }
        return i;
    }
  
    public static final class Builder extends Message.Builder<SendDiscussReq>
    {

        public Long userId;

        public Long groupId;

        public Long discussType;

        public String discussString;

        public Long discussLength;

        public SendDiscussReq build()
        {
            // Throws if any of the five fields is null. An empty discussString passes, because
            // only null counts as missing.
            checkRequiredFields();
            return new SendDiscussReq(this);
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

        public Builder discussType(Long discussType)
        {
            this.discussType = discussType;
            return this;
        }

        public Builder discussString(String discussString)
        {
            this.discussString = discussString;
            return this;
        }

        public Builder discussLength(Long discussLength)
        {
            this.discussLength = discussLength;
            return this;
        }

        public Builder()
        {
        }

        /**
         * A null message leaves every field null; otherwise all five values are taken over for
         * editing.
         */
        public Builder(SendDiscussReq message)
        {
            super(message);
            if (message != null)
            {
                userId = message.userId;
                groupId = message.groupId;
                discussType = message.discussType;
                discussString = message.discussString;
                discussLength = message.discussLength;
            }
        }
    }

}
