/*
 * Holds the hot-search response as an immutable Wire protobuf message: a required status code and
 * message, plus a repeated list of search strings. Callers fill the nested Builder and call
 * build(). build() checks the required fields, then hands the builder to the private constructor,
 * which copies its values into final fields.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 *  热卖搜索
 */
public final class HotSearchListResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";
	public static final List<String> DEFAULT_HOTSEARCH = Collections.emptyList();

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/**
	 * 状态码描述
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
	public final List<String> hotSearch;

	/**
	 * This public path skips the required-field check that build() performs; the list is stored
	 * through immutableCopyOf.
	 */
	public HotSearchListResp(Long state, String msg, List<String> hotSearch) {
		this.state = state;
		this.msg = msg;
		this.hotSearch = immutableCopyOf(hotSearch);
	}

	private HotSearchListResp(Builder builder) {
		this(builder.state, builder.msg, builder.hotSearch);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HotSearchListResp)) {
			return false;
		}
		HotSearchListResp o = (HotSearchListResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(hotSearch, o.hotSearch);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the value, with 0 meaning not computed yet, so a
		// message whose hash really is 0 recomputes on each call. Example: state 200, msg null and
		// hotSearch null give 200, then 200*37+0 = 7400, then 7400*37+1 = 273801.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// A missing list counts as 1, the same value an empty list's hashCode gives, so the
			// two hash alike.
			result = result * 37 + (hotSearch != null ? hotSearch.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HotSearchListResp> {

		public Long state;
		public String msg;
		public List<String> hotSearch;

		public Builder() {
		}

		public Builder(HotSearchListResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.hotSearch = copyOf(message.hotSearch);
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder hotSearch(List<String> hotSearch) {
			// checkForNulls screens the list for null elements; assigning the public field
			// directly bypasses that screen.
			this.hotSearch = checkForNulls(hotSearch);
			return this;
		}

		@Override
		public HotSearchListResp build() {
			// Fails when state or msg is unset; hotSearch may be absent because it is REPEATED.
			checkRequiredFields();
			return new HotSearchListResp(this);
		}
	}

}
