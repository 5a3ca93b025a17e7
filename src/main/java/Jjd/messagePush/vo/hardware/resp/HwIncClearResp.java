/*
 * Immutable Wire protobuf message for a reply that carries an int64 state (tag 1) and a text
 * message (tag 2), both marked REQUIRED. It is made either through the public constructor, which
 * stores whatever it is given, or through the nested Builder, whose build checks the required
 * fields first; equals and hashCode compare both fields by value.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HwIncClearResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * No constructor here applies these defaults, so a field given as null stays null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 状态
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;
	/**
	 * 提示信息
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	public HwIncClearResp(final Long state, final String msg) {
		this.state = state;
		this.msg = msg;
	}

	private HwIncClearResp(final Builder builder) {
		this(builder.state, builder.msg);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object obj) {
		boolean equals;
		if (obj != this) {
			if (obj instanceof HwIncClearResp) {
				final HwIncClearResp resp = (HwIncClearResp) obj;
				equals = equals(state, resp.state) && equals(msg, resp.msg);
			} else {
				equals = false;
			}
		} else {
			equals = true;
		}
		return equals;
	}

	@Override
	public int hashCode() {
		// A cached 0 means "not yet computed", so a hash that really is 0 is recomputed on every
		// call; for state 1 and msg null the result is 1*37+0 = 37.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = (state != null ? state.hashCode() : 0) * 37 + (msg != null ? msg.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<HwIncClearResp> {

		public Long state;
		public String msg;

		public Builder() {
		}

		/**
		 * A null resp leaves both fields unset, the same as the empty Builder.
		 */
		public Builder(final HwIncClearResp resp) {
			super(resp);
			if (resp != null) {
				this.state = resp.state;
				this.msg = resp.msg;
			}
		}

		/**
		 * 状态
		 */
		public Builder state(final Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 提示信息
		 */
		public Builder msg(final String msg) {
			this.msg = msg;
			return this;
		}

		@Override
		public HwIncClearResp build() {
			// Fails while state or msg is still null, so a built reply always has both; the public
			// constructor skips this check.
			checkRequiredFields();
			return new HwIncClearResp(this);
		}

	}
}
