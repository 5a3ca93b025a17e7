/*
 * Defines an immutable Wire protobuf message holding a required state, a required msg and a
 * repeated list of favoriteName strings. Instances come from Builder.build(), which runs
 * checkRequiredFields and then hands the builder to a private constructor. equals and hashCode
 * cover all three fields, and the hash is cached after its first computation.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NullFavoritesListResp extends Message
{
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";
	public static final List<String> DEFAULT_FAVORITENAME = Collections.emptyList();
	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=Message.Datatype.INT64, label=Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
	public final String msg;

	/**
	 * Each name is written as a separate tag-3 entry, and the list keeps its order through
	 * encoding.
	 */
	@ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REPEATED)
	public final List<String> favoriteName;

	public NullFavoritesListResp(Long state, String msg, List<String> favoriteName)
	{
		this.state = state;
		this.msg = msg;
		// immutableCopyOf stores an unmodifiable list, so later changes to the caller's list
		// cannot reach this message.
		this.favoriteName = immutableCopyOf(favoriteName);
	}

	private NullFavoritesListResp(Builder builder) {
		this(builder.state, builder.msg, builder.favoriteName);
		setBuilder(builder);
	}

	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof NullFavoritesListResp)) {
			return false;
		}
		NullFavoritesListResp o = (NullFavoritesListResp)obj;
		return (equals(this.state, o.state)) && (equals(this.msg, o.msg)) && (equals(this.favoriteName, o.favoriteName));
	}

	public int hashCode()
	{
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = this.state != null ? this.state.hashCode() : 0;
			hashCode = hashCode * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			// A null list adds 1, the same as an empty list under List.hashCode. Example:
			// state=null, msg=null and an empty list give (0*37+0)*37+1 = 1.
			hashCode = hashCode * 37 + (this.favoriteName != null ? this.favoriteName.hashCode() : 1);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<NullFavoritesListResp>
	{
		public Long state;
		public String msg;
		public List<String> favoriteName;

		public Builder()
		{
		}

		public Builder(NullFavoritesListResp message)
		{
			super(message);
			if (message == null) return;
			this.state = message.state;
			this.msg = message.msg;
			this.favoriteName = copyOf(message.favoriteName);
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * checkForNulls screens the list for null names before it is stored.
		 */
		public Builder favoriteName(List<String> favoriteName) {
			this.favoriteName = checkForNulls(favoriteName);
			return this;
		}

		/**
		 * state and msg must both be set or building fails; favoriteName may be left unset.
		 */
		public NullFavoritesListResp build() {
			checkRequiredFields();
			return new NullFavoritesListResp(this);
		}
	}
}
