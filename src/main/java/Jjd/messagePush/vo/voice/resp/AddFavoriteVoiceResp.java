/*
 * Immutable Wire protobuf message holding just a required int64 state and a required string msg,
 * the plain status reply for adding a favorite voice. The nested Builder collects both values, and
 * build() checks that neither is null before the private constructor copies them and calls
 * setBuilder. equals compares both fields with null-safe checks, and hashCode caches its result in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddFavoriteVoiceResp extends Message
{

    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = Long.valueOf(0L);

    /**
     * Both fields are REQUIRED, so Builder.build() refuses to produce a message while either is
     * null. The public constructor accepts nulls.
     */
    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long state;
    @ProtoField(tag=2, type=Datatype.STRING, label=Label.REQUIRED)
    public final String msg;

    public AddFavoriteVoiceResp(Long state, String msg)
    {
        this.state = state;
        this.msg = msg;
    }

    private AddFavoriteVoiceResp(Builder builder)
    {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag;
        // The identity case is handled last here. A different object must be an
        // AddFavoriteVoiceResp with equal state and msg.
        if(obj != this)
        {
            if(!(obj instanceof AddFavoriteVoiceResp))
                return false;
            AddFavoriteVoiceResp resp = (AddFavoriteVoiceResp)obj;
            flag = equals(state, resp.state) && equals(msg, resp.msg);
            return flag;
        }
        flag = true;
        return flag;
    }

    public int hashCode()
    {
        int i = hashCode;
        int j;
        int k;
        if(i == 0)
        {
            if(state != null)
                j = state.hashCode();
            else
                j = 0;
            if(msg != null)
                k = msg.hashCode();
            else
                k = 0;
            // Example: state 2 and msg null give 2*37 + 0 = 74. A 0 result is not cached, so it is
            // recomputed each call.
            i = j * 37 + k;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<AddFavoriteVoiceResp>
    {

        public Long state;
        public String msg;

        public AddFavoriteVoiceResp build()
        {
            // Throws before construction if state or msg was never set.
            checkRequiredFields();
            return new AddFavoriteVoiceResp(this);
        }

        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public Builder state(Long state)
        {
            this.state = state;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing message. A null argument returns early and leaves
         * both fields null.
         */
        public Builder(AddFavoriteVoiceResp resp)
        {
            super(resp);
            if(resp == null)
            {
                return;
            } else
            {
                state = resp.state;
                msg = resp.msg;
                return;
            }
        }
    }

}
