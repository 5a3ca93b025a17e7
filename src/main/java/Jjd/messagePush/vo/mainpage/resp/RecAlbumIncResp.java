/*
 * A Wire protobuf message carries a status code, a text message and an optional nested Result that
 * holds a list of album ids and a required last-request time. Callers fill a Builder and call
 * build(), which checks the required fields before handing the values to the private constructor.
 * The public constructors skip that check. Each level computes its hash once and caches it in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecAlbumIncResp extends Message {

	public static final class Builder extends Message.Builder<RecAlbumIncResp> {

		public Long state;

		public String msg;

		public Result result;

		public Builder() {
		}

		/**
		 * Starts from an existing message's values, so one field can be changed and a new message
		 * built; a null message leaves every field null.
		 */
		public Builder(RecAlbumIncResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public RecAlbumIncResp build() {
			// Throws when state or msg, the REQUIRED fields, is still null; result is optional and
			// may stay null.
			checkRequiredFields();
			return new RecAlbumIncResp(this);
		}
	}

	private static final long serialVersionUID = 0L;

	/**
	 * This is the protobuf default for state, but nothing here assigns it, so an unset state stays
	 * null rather than 0.
	 */
	public static final Long DEFAULT_STATE = 0L;

	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Unlike build(), this constructor checks nothing, so null required fields pass straight
	 * through.
	 */
	public RecAlbumIncResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private RecAlbumIncResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof RecAlbumIncResp))
			return false;
		RecAlbumIncResp other = (RecAlbumIncResp) obj;
		return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means "not yet computed", so a message whose hash really is 0 is
		// recomputed on every call. For example, state 1 with msg and result null gives 1, then
		// 37, then 1369.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Result extends Message {

		public static final class Builder extends Message.Builder<Result> {

			public List<Long> albumIdArray;

			public Long lastReqTime;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				// Takes a separate copy of the id list so that editing the builder never touches
				// the message's own list.
				this.albumIdArray = copyOf(message.albumIdArray);
				this.lastReqTime = message.lastReqTime;
			}

			public Builder albumIdArray(List<Long> albumIdArray) {
				// Rejects a list that holds null elements, so a bad id fails here rather than at
				// encoding.
				this.albumIdArray = checkForNulls(albumIdArray);
				return this;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime is required; the repeated id list may be left unset.
				checkRequiredFields();
				return new Result(this);
			}
		}

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();

		public static final Long DEFAULT_LASTREQTIME = 0L;

		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
		public final List<Long> albumIdArray;

		@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long lastReqTime;

		public Result(List<Long> albumIdArray, Long lastReqTime) {
			// Stores an immutable copy, so later changes to the caller's list do not show through.
			this.albumIdArray = immutableCopyOf(albumIdArray);
			this.lastReqTime = lastReqTime;
		}

		private Result(Builder builder) {
			this(builder.albumIdArray, builder.lastReqTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result other = (Result) obj;
			return equals(albumIdArray, other.albumIdArray) && equals(lastReqTime, other.lastReqTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list counts as 1, not 0. For example, an empty list (hash 1) with
				// lastReqTime 5 gives 1*37+5 = 42.
				result = albumIdArray != null ? albumIdArray.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
	}
}
