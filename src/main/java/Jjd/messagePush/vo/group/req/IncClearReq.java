/*
 * Wire protobuf message with two required fields, an INT64 user id and an INT32 clearType. It is
 * created through Builder.build(), which checks that both are set before the private constructor
 * copies them along with the builder's unknown fields.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class IncClearReq extends Message
{

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    /**
     * Like DEFAULT_USERID, this constant is not applied by the constructors, so a missing
     * clearType stays null.
     */
    public static final Integer DEFAULT_CLEARTYPE = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer clearType;

    public IncClearReq(Long userId, Integer clearType)
    {
        this.userId = userId;
        this.clearType = clearType;
    }

    private IncClearReq(Builder builder)
    {
        this(builder.userId, builder.clearType);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof IncClearReq))
        {
            return false;
        } else
        {
            IncClearReq message = (IncClearReq) obj;
            // Both fields must match under the null-safe helper, and unknown fields are ignored.
            return equals(userId, message.userId) && equals(clearType, message.clearType);
        }
    }

    public int hashCode()
    {
        // The hash is userId*37 + clearType, with null counting as 0. userId 2 and clearType 1
        // give 74 + 1 = 75. The result is cached in the inherited field, and a hash of 0 is
        // recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            if (userId != null)
                j = userId.hashCode();
            else
                j = 0;
            k = j * 37;
            if (clearType != null)
                i = clearType.hashCode();
            else
                i = 0;
            i = k + i;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<IncClearReq>
    {

        public Long userId;

        public Integer clearType;

        public IncClearReq build()
        {
            // Throws when userId or clearType is null.
            checkRequiredFields();
            return new IncClearReq(this);
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder clearType(Integer clearType)
        {
            this.clearType = clearType;
            return this;
        }

        public Builder()
        {
        }

        /**
         * A null message gives an empty builder; otherwise both values are taken over for editing.
         */
        public Builder(IncClearReq message)
        {
            super(message);
            if (message != null)
            {
                userId = message.userId;
                clearType = message.clearType;
            }
        }
    }

}
