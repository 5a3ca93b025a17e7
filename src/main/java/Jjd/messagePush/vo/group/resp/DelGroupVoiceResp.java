/*
 * Status-only Wire protobuf response: a required numeric state at tag 1 and a required text msg at
 * tag 2, with no payload. Builder.build runs checkRequiredFields on both fields before passing
 * itself to the private constructor, while the public constructor assigns whatever it is given.
 * equals and hashCode cover both fields, and the hash is cached lazily in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelGroupVoiceResp extends Message {
	
	private static final long serialVersionUID = 0L;
	
	
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    
    public DelGroupVoiceResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private DelGroupVoiceResp(Builder builder) {
        this(builder.state, builder.msg);
        // setBuilder is called after the fields are assigned, so the base class receives a builder
        // whose values already match the new message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DelGroupVoiceResp)) {
            return false;
        }
        DelGroupVoiceResp other = (DelGroupVoiceResp) object;
        return equals(state, other.state)
                && equals(msg, other.msg);
    }

    @Override
    public int hashCode() {
        // For example, state 2 with msg null gives 2*37+0=74, which is stored. Any combination
        // that hashes to 0 is never cached and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

	
	
	public static final class Builder extends Message.Builder<DelGroupVoiceResp> {

		public Long state;
		public String msg;

		public Builder() {
			super();
		}

		/**
		 * A null message produces an empty builder, the same as the no-argument constructor.
		 */
		public Builder(DelGroupVoiceResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public DelGroupVoiceResp build() {
			checkRequiredFields();
			return new DelGroupVoiceResp(this);
		}
	}
}
