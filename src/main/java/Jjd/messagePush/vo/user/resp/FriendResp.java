/*
 * Holds a friend-operation reply as a Wire protobuf message with a required int64 state (tag 1)
 * and a required string msg (tag 2). Callers either call the public constructor, which performs no
 * checks, or fill a Builder and call build(). build() checks the required fields, delegates to the
 * public constructor, then attaches the builder's unknown fields. equals and hashCode use both
 * fields.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FriendResp extends Message
{
    /*
    好友返回结构
     */
    private static final long serialVersionUID = 0L;

    public FriendResp(Long state, String msg)
    {
        this.state = state;
        this.msg = msg;
    }

    public static final Long DEFAULT_STATE = 0L;
    /**
     * 状态
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long state;

    public static final String DEFAULT_MSG = "";
    /**
     * 消息
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;

    private FriendResp(Builder builder)
    {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof FriendResp)) return false;
        FriendResp o = (FriendResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode()
    {
        // The hash is computed once and kept in the inherited field; with state 2L and msg null it
        // is 2 * 37 + 0 = 74.
        int result = hashCode;
        if (result == 0)
        {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FriendResp>
    {

        public Long state;
        public String msg;

        public Builder()
        {
        }

        /**
         * Copying from an existing message lets a caller change one field and rebuild; passing
         * null leaves both fields unset.
         */
        public Builder(FriendResp message)
        {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public Builder state(Long state)
        {
            this.state = state;
            return this;
        }

        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        @Override
        public FriendResp build()
        {
            // Fails while state or msg is still null, so a builder made with the no-argument
            // constructor needs both setters called first.
            checkRequiredFields();
            return new FriendResp(this);
        }
    }
}
