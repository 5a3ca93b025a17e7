/*
 * Models the Wire protobuf reply to an album deletion: a status code, an optional Err, a message
 * text, an empty Result and the album id. Each message is immutable and is made through its nested
 * Builder. build() checks the REQUIRED fields, then the private constructor copies the builder's
 * values and its unknown fields. equals compares every field null-safely, and hashCode caches its
 * value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DeleteAlbumResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These defaults for code, msg and albumId are only constants; nothing in this class puts them
	 * in place of null fields.
	 */
	public static final Integer DEFAULT_CODE = 0;
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_ALBUMID = 0L;

	/**
	 * code (tag 1) and albumId (tag 5) are REQUIRED, so Builder.build() rejects a null in either
	 * of them.
	 */
	@ProtoField(tag = 1, type = INT32, label = REQUIRED)
	public final Integer code;

	@ProtoField(tag = 2)
	public final Err err;

	@ProtoField(tag = 3, type = STRING)
	public final String msg;

	@ProtoField(tag = 4)
	public final Result result;

	@ProtoField(tag = 5, type = INT64, label = REQUIRED)
	public final Long albumId;

	/**
	 * Stores the arguments as given, with no required-field check, so this path can create a
	 * message whose code or albumId is null.
	 */
	public DeleteAlbumResp(Integer code, Err err, String msg, Result result, Long albumId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.albumId = albumId;
	}

	private DeleteAlbumResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.albumId);
		// setBuilder carries the builder's unknown fields into the message, so tags this class
		// does not declare survive a rebuild.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof DeleteAlbumResp))
			return false;
		DeleteAlbumResp o = (DeleteAlbumResp) other;
		return equals(code, o.code) && equals(err, o.err) && equals(msg, o.msg) && equals(result, o.result)
				&& equals(albumId, o.albumId);
	}

	@Override
	public int hashCode() {
		// A cached 0 counts as "not yet computed", so a message whose fields hash to 0 is hashed
		// again on each call. Example: code=1 with every other field null steps through 1, 37,
		// 1369, 50653 and 1874161.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Result declares no fields, so any two Result instances are equal and all of them hash to 0.
	 * In the outer message, a null result and an empty Result therefore hash alike but are not
	 * equal.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public Result() {
		}

		private Result(Builder builder) {
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Result;
		}

		@Override
		public int hashCode() {
			return 0;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
			}

			@Override
			public Result build() {
				return new Result(this);
			}
		}
	}

	public static final class Err extends Message {

		private static final long serialVersionUID = 0L;

		public static final Integer DEFAULT_CODE = 0;
		public static final String DEFAULT_MSG = "";

		/**
		 * Both fields of Err are REQUIRED, so Err.Builder.build() fails unless code and msg are
		 * both set.
		 */
		@ProtoField(tag = 1, type = INT32, label = REQUIRED)
		public final Integer code;

		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String msg;

		public Err(Integer code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		private Err(Builder builder) {
			this(builder.code, builder.msg);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Err))
				return false;
			Err o = (Err) other;
			return equals(code, o.code) && equals(msg, o.msg);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = code != null ? code.hashCode() : 0;
				// Example: code=2 with msg null gives 2*37 = 74.
				result = result * 37 + (msg != null ? msg.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Err> {

			public Integer code;
			public String msg;

			public Builder() {
			}

			public Builder(Err message) {
				super(message);
				// A null source leaves every field null, which gives the same state as the
				// no-argument builder.
				if (message == null)
					return;
				this.code = message.code;
				this.msg = message.msg;
			}

			public Builder code(Integer code) {
				this.code = code;
				return this;
			}

			public Builder msg(String msg) {
				this.msg = msg;
				return this;
			}

			@Override
			public Err build() {
				checkRequiredFields();
				return new Err(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<DeleteAlbumResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long albumId;

		public Builder() {
		}

		public Builder(DeleteAlbumResp message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.albumId = message.albumId;
		}

		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		public Builder err(Err err) {
			this.err = err;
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

		public Builder albumId(Long albumId) {
			this.albumId = albumId;
			return this;
		}

		@Override
		public DeleteAlbumResp build() {
			// Throws while code or albumId is still null; err, msg and result may stay unset.
			checkRequiredFields();
			return new DeleteAlbumResp(this);
		}
	}
}
