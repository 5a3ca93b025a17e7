/*
 * Immutable Wire protobuf message holding a required numeric state and a required text msg. Its
 * nested Builder validates both fields in build() and then calls the private constructor. equals
 * and hashCode depend only on those two fields, and the hash is cached once it is nonzero.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwDeleteVoiceResp extends Message
{
    /**
     * Declared defaults that nothing here applies: a HwDeleteVoiceResp built from null arguments
     * keeps null fields rather than 0 and "".
     */
    public static final Long DEFAULT_STATE = Long.valueOf(0);
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public HwDeleteVoiceResp(Long state, String msg)
    {
        this.state = state;
        this.msg = msg;
    }

    private HwDeleteVoiceResp(Builder builder)
    {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean result;
        if (obj == this)
            result = true;
        else if (!(obj instanceof HwDeleteVoiceResp))
            result = false;
        else
        {
            HwDeleteVoiceResp localHwDeleteVoiceResp = (HwDeleteVoiceResp)obj;
            // Null-safe, field-by-field comparison in declaration order; two instances with equal
            // state and msg are equal whatever else the base class holds.
            result = (equals(this.state, localHwDeleteVoiceResp.state)) && (equals(this.msg, localHwDeleteVoiceResp.msg));
        }
        return result;
    }

    public int hashCode()
    {
        int i = this.hashCode;
        // A cached 0 counts as not yet computed. Example: state 5 and msg "" give 5*37+0 = 185,
        // which is stored, while state 0 with an empty msg yields 0 again and is never cached.
        if (i == 0)
        {
            int j = this.state != null ? this.state.hashCode() : 0;
            i = j * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
    public static final class Builder extends Message.Builder<HwDeleteVoiceResp>
    {
        public Long state;
        public String msg;

        public Builder()
        {
        }

        public Builder(HwDeleteVoiceResp message)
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

        public HwDeleteVoiceResp build()
        {
            // Throws if state or msg is null, so a message from build() always carries both; the
            // public constructor accepts nulls without this check.
            checkRequiredFields();
            return new HwDeleteVoiceResp(this);
        }
    }
}
