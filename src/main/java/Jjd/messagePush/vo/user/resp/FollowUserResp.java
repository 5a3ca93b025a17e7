/*
 * Holds the reply to a follow-user request as a Wire protobuf message with two required fields:
 * state (tag 1, int64) and msg (tag 2, string). The public constructor stores its arguments as
 * given. Builder.build() first rejects a builder whose required fields are still null, then passes
 * any unknown fields on through setBuilder. Equality and hashing use both fields by value.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FollowUserResp extends Message
{
    /*
    关注用户返回结构
     */
    private static final long serialVersionUID = 0L;

    public FollowUserResp(Long state, String msg)
    {
        this.state = state;
        this.msg = msg;
    }

    /**
     * The DEFAULT_ constants are not applied by either constructor, so a null argument stays null
     * in the message.
     */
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

    private FollowUserResp(Builder builder)
    {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof FollowUserResp)) return false;
        FollowUserResp o = (FollowUserResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        // Zero marks the cached hash as not yet computed, so a hash that really is 0 is recomputed
        // on every call; for example, state 1L and msg "" give 1 * 37 + 0 = 37, which is then
        // cached.
        if (result == 0)
        {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<FollowUserResp>
    {

        public Long state;
        public String msg;

        public Builder()
        {
        }

        public Builder(FollowUserResp message)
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
        public FollowUserResp build()
        {
            checkRequiredFields();
            return new FollowUserResp(this);
        }
    }
}
