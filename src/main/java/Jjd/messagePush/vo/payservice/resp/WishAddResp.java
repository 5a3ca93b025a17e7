/*
 * Wire protocol-buffer message for a plain response of a required numeric state and a required msg
 * string, built either directly or through its Builder, whose build() checks both fields are set.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class WishAddResp extends Message {

    public static final String DEFAULT_MSG    = "";
	public static final Long DEFAULT_STATE      = 0L;
    private static final long  serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long	state;
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String	msg;
	
    /**
     * Stores both values as given without checks; only Builder.build() enforces the REQUIRED
     * labels.
     */
    public WishAddResp(Long state,String msg) {
        this.state = state;
        this.msg = msg;
    }

    private WishAddResp(Builder builder) {
        this(builder.state,builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj != this) {
            if (!(obj instanceof WishAddResp)) result = false;
            else {
            	WishAddResp tmp = (WishAddResp) obj;
				// Both fields must match through Message's equals helper; the identity case
				// returns true before this comparison.
				if (!equals(state, tmp.state) || !equals(msg, tmp.msg)) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
			// Hash is state's hash times 37 plus msg's hash, nulls as 0; e.g. state 1, msg "a"
			// (hash 97) give 37 + 97 = 134, cached in the inherited hashCode field.
			result = (state != null ? state.hashCode() : 0)*37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
        return result;
    }

    public static final class Builder extends Message.Builder<WishAddResp> {

 		public Long state;
		public String msg;

        public Builder() {}

        public Builder(WishAddResp message) {
            super(message);
            if (message == null) return;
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
        public WishAddResp build() {
            // Fails if state or msg is still null.
            checkRequiredFields();
            return new WishAddResp(this);
        }
    }

}
