/*
 * Immutable Wire protobuf message with two required fields, a numeric state and a text msg. The
 * nested Builder collects the values, and its build() checks that both are set before handing
 * itself to the private constructor. equals and hashCode look only at these two fields, and the
 * hash is cached in the inherited hashCode field after first use.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteUserResp extends Message
{
    /**
     * These are schema defaults only; neither constructor substitutes them, so a field that is
     * never set stays null rather than becoming 0 or empty.
     */
    public static final Long DEFAULT_STATE = Long.valueOf(0);
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwDeleteUserResp(Long state, String msg)
    {
        this.state = state;
        this.msg = msg;
    }

    private HwDeleteUserResp(Builder builder)
    {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if (obj == this)
            result = true;
        else if (!(obj instanceof HwDeleteUserResp))
            result = false;
        else
        {
            HwDeleteUserResp localHwDeleteUserResp = (HwDeleteUserResp)obj;
            // Compares state first and stops there on a mismatch; any other data held by the base
            // message plays no part.
            result = (equals(this.state, localHwDeleteUserResp.state)) && (equals(this.msg, localHwDeleteUserResp.msg));
        }
        return result;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        // Zero means not yet computed. Example: state 1 and msg "" give 1*37+0 = 37, which is then
        // cached, while state 0 with msg "" hashes to 0 and is recomputed on every call.
        if (i == 0)
        {
            int j = this.state != null ? this.state.hashCode() : 0;
            i = j * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
    public static final class Builder extends Message.Builder<HwDeleteUserResp>
    {
        public Long state;
        public String msg;

        public Builder()
        {
        }

        public Builder(HwDeleteUserResp message)
        {
            super(message);
            if (message != null)
            {
                this.state = message.state;
                this.msg = message.msg;
            }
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

        public HwDeleteUserResp build()
        {
            // Fails while state or msg is still null; the public constructor skips this check, so
            // only build() guarantees both required fields are present.
            checkRequiredFields();
            return new HwDeleteUserResp(this);
        }
    }
}
