/*
 * Immutable Wire protobuf response with only a required INT64 state and a required string msg,
 * built the same way as the add-comment response: setters on Builder, then build() checks both
 * fields before the private constructor copies them. Equality compares both fields null-safely,
 * and the hash is cached after its first computation.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PayAlbumCommentDeleteResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;

	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	public PayAlbumCommentDeleteResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private PayAlbumCommentDeleteResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	static public final class Builder extends Message.Builder<PayAlbumCommentDeleteResp> {
		public Long state;
		public String msg;

		public Builder() {
		}

		public Builder(PayAlbumCommentDeleteResp message) {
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
		public PayAlbumCommentDeleteResp build() {
			// Fails if state or msg is null, while the public constructor accepts nulls.
			checkRequiredFields();
			return new PayAlbumCommentDeleteResp(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PayAlbumCommentDeleteResp))
			return false;
		PayAlbumCommentDeleteResp o = (PayAlbumCommentDeleteResp) obj;
		// Null-safe: two responses with equal state and both msg values null are equal.
		return equals(state, o.state) && equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Example: state=2L with a null msg gives 2*37+0 = 74.
			hashCode = (state != null ? state.hashCode() : 0);
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
