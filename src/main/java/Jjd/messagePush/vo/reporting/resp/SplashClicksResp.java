/*
 * Immutable Wire protobuf message answering a splash screen click statistics request, with a
 * required int64 state (tag 1) and a required string msg (tag 2). Fill a Builder and call build,
 * which checks both fields, or use the unchecked public constructor. equals and hashCode cover
 * only these fields.
 */
package Jjd.messagePush.vo.reporting.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 启动闪屏页点击量统计 SplashClicksResp
 *
 */
public final class SplashClicksResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	public SplashClicksResp(Long state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	private SplashClicksResp(Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<SplashClicksResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		/**
		 * A null message gives an empty builder.
		 */
		public Builder(SplashClicksResp message) {
			super(message);
			if (message == null) {
				return;
			}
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
		public SplashClicksResp build() {
			// A null state or msg makes the build fail.
			checkRequiredFields();
			return new SplashClicksResp(this);
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SplashClicksResp)) {
			return false;
		}
		SplashClicksResp o = (SplashClicksResp) other;
		return equals(state, o.state) && equals(msg, o.msg);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means not computed: state 0 with msg "" stays 0 and is rebuilt each call, while
		// state 1 with msg "" caches 37.
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
