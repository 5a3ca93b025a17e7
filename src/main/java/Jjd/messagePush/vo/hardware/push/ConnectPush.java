/*
 * Wire protobuf message with a required string serialNum (tag 1) and a required INT32 state (tag
 * 2). Unlike the group responses, state here is an Integer. Values pass through the Builder, and
 * build checks both fields before the private constructor copies them and the builder's unknown
 * fields. Equality and the cached hash cover both fields.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ConnectPush extends Message {

	private static final long serialVersionUID = 0L;

	public static final String DEFAULT_SERIALNUM = "";
	public static final Integer DEFAULT_STATE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String serialNum;

	/**
	 * INT32 maps to Integer, so DEFAULT_STATE and the builder setter use Integer, not Long.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer state;

	public ConnectPush(String serialNum, Integer state) {
		super();
		this.serialNum = serialNum;
		this.state = state;
	}

	private ConnectPush(ConnectPush.Builder builder) {
		this(builder.serialNum, builder.state);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof ConnectPush)) {
			return false;
		}
		ConnectPush other = (ConnectPush) obj;
		// serialNum is compared first. The null-safe helper treats two nulls as equal.
		return equals(serialNum, other.serialNum) && equals(state, other.state);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Taking serialNum "A1" (hash 2064) and state 2 gives a hash of 2064*37+2 = 76370.
			result = serialNum != null ? serialNum.hashCode() : 0;
			result = result * 37 + (state != null ? state.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ConnectPush> {

		public String serialNum;
		public Integer state;

		public Builder() {
		}

		public Builder(ConnectPush message) {
			super(message);
			// A null source leaves both fields null.
			if (message == null)
				return;
			this.serialNum = message.serialNum;
			this.state = message.state;
		}

		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}

		public Builder state(Integer state) {
			this.state = state;
			return this;
		}

		@Override
		public ConnectPush build() {
			// Throws when serialNum or state is missing.
			checkRequiredFields();
			return new ConnectPush(this);
		}
	}

}
