/*
 * Protobuf request pairing a number string with an integer type code, both REQUIRED. build()
 * refuses a builder missing either one, and equals and the cached hash compare the two fields.
 */
package Jjd.messagePush.vo.account.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 手机号码校验请求
 */
public final class NumVeriFyReq extends Message {
	
	public static final String DEFAULT_NUM = "";
	public static final Integer DEFAULT_TYPE = 0;
	
	private static final long serialVersionUID = 0L;
	
	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 1)
	public final String num;
	
	@ProtoField(label = Label.REQUIRED, type = Datatype.INT32, tag = 2)
	public final Integer type;
	
	/**
	 * No REQUIRED check here; only build() enforces that num and type are set.
	 */
	public NumVeriFyReq(String num, Integer type) {
		this.num = num;
		this.type = type;
	}
	
	private NumVeriFyReq(Builder builder) {
		this(builder.num, builder.type);
		setBuilder(builder);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof NumVeriFyReq)) {
			return false;
		}
		NumVeriFyReq other = (NumVeriFyReq) obj;
		return equals(num, other.num) && equals(type, other.type);
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: num "a" (String hash 97) and type 1 give 97 * 37 + 1 = 3590, stored in the
			// inherited hashCode field for later calls.
			result = num != null ? num.hashCode() : 0;
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	public static final class Builder extends Message.Builder<NumVeriFyReq> {
		
		public String num;
		public Integer type;
		
		public Builder() {
		}
		
		public Builder(NumVeriFyReq message) {
			super(message);
			if (message == null)
				return;
			this.num = message.num;
			this.type = message.type;
		}
		
		public Builder num(String num) {
			this.num = num;
			return this;
		}
		
		public Builder type(Integer type) {
			this.type = type;
			return this;
		}
		
		@Override
		public NumVeriFyReq build() {
			// Stops the build when num or type is still null.
			checkRequiredFields();
			return new NumVeriFyReq(this);
		}
	}
	
}
