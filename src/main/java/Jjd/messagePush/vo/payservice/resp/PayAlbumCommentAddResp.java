/*
 * Immutable Wire protobuf response holding a required INT64 state, a required string msg and an
 * optional nested Result with a comment's id and time. Callers fill a Builder, whose build()
 * checks the required fields and then passes the builder to the private constructor, which copies
 * its values. The public constructor stores values as given, without checks or defaults. Both
 * levels compare fields null-safely in equals and cache their hash in the base class's hashCode
 * field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PayAlbumCommentAddResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;

	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the arguments unchanged: a null state or msg is accepted here, unlike build(), and
	 * DEFAULT_STATE and DEFAULT_MSG are not substituted.
	 */
	public PayAlbumCommentAddResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private PayAlbumCommentAddResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	static public final class Builder extends Message.Builder<PayAlbumCommentAddResp> {
		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copy constructor for editing an existing message; a null message leaves every field
		 * null.
		 */
		public Builder(PayAlbumCommentAddResp message) {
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
		public PayAlbumCommentAddResp build() {
			// Fails if state or msg is still null; result has no REQUIRED label, so it may stay
			// null.
			checkRequiredFields();
			return new PayAlbumCommentAddResp(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof PayAlbumCommentAddResp))
			return false;
		PayAlbumCommentAddResp o = (PayAlbumCommentAddResp) obj;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// Zero marks the hash as not yet computed, so a message whose hash really is 0 recomputes
		// it on each call. Example: state=1L with null msg and result gives (1*37+0)*37+0 = 1369.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = (state != null ? state.hashCode() : 0);
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/** 品论结果 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_COMMENTID = 0L;

		public static final Long DEFAULT_COMMENTTIME = 0L;

		/** 品论Id */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentId;

		/** 品论时间 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentTime;

		public Result(Long commentId, Long commentTime) {
			this.commentId = commentId;
			this.commentTime = commentTime;
		}

		private Result(Builder builder) {
			this(builder.commentId, builder.commentTime);
			setBuilder(builder);
		}

		static public final class Builder extends Message.Builder<Result> {
			public Long commentId;
			public Long commentTime;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.commentId = message.commentId;
				this.commentTime = message.commentTime;
			}

			/** 品论Id */
			public Builder commentId(Long commentId) {
				this.commentId = commentId;
				return this;
			}

			/** 品论时间 */
			public Builder commentTime(Long commentTime) {
				this.commentTime = commentTime;
				return this;
			}

			@Override
			public Result build() {
				// Both commentId and commentTime are REQUIRED, so a Result missing either fails
				// here before it can be attached to the outer response.
				checkRequiredFields();
				return new Result(this);
			}
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result o = (Result) obj;
			// Uses the same null-safe comparison as the outer class, so two Results whose ids are
			// both null and whose times match are equal.
			return equals(commentId, o.commentId) && equals(commentTime, o.commentTime);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = (commentId != null ? commentId.hashCode() : 0);
				hashCode = hashCode * 37 + (commentTime != null ? commentTime.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}
	}

}
