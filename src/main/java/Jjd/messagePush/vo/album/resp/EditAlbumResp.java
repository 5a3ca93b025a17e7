/*
 * Models the Wire protobuf reply to an album edit: a status code, an optional Err, a message text,
 * a Result holding the album's details, and the album id. Every type is immutable and is made
 * through its nested Builder. The outer and Err builders check the REQUIRED fields before the
 * private constructor copies the values and the builder's unknown fields. equals and hashCode
 * cover every declared field, and each hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class EditAlbumResp extends Message {

	private static final long serialVersionUID = 0L;
	/**
	 * These defaults are constants only; the constructors and builders keep a null field as null
	 * rather than using them.
	 */
	public static final Integer DEFAULT_CODE = 0;
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_ALBUMID = 0L;

	/**
	 * code and albumId are REQUIRED, so EditAlbumResp.Builder.build() throws if either is null;
	 * err, msg and result are optional.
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
	 * This public constructor skips the required-field check, so it can produce a message with a
	 * null code or albumId.
	 */
	public EditAlbumResp(Integer code, Err err, String msg, Result result, Long albumId) {
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.albumId = albumId;
	}

	private EditAlbumResp(Builder builder) {
		this(builder.code, builder.err, builder.msg, builder.result, builder.albumId);
		// setBuilder moves the builder's unknown fields onto the message so they are kept when it
		// is re-encoded.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof EditAlbumResp))
			return false;
		EditAlbumResp o = (EditAlbumResp) other;
		return equals(code, o.code) && equals(err, o.err) && equals(msg, o.msg) && equals(result, o.result)
				&& equals(albumId, o.albumId);
	}

	@Override
	public int hashCode() {
		// The value 0 means "not cached", so a hash that works out to exactly 0 is recomputed on
		// every call. Example: code=0, err, msg and result null and albumId=5 gives 0, 0, 0, 0 and
		// then 0*37+5 = 5, which is cached.
		int result = hashCode;
		if (result == 0) {
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (err != null ? err.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? (this.result).hashCode() : 0);
			result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Holds the album's details after the edit. All seven fields are optional, so any of them may
	 * be null after decoding or building.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Defaults for the seven Result fields; nothing here substitutes them for nulls.
		 */
		public static final Long DEFAULT_ALBUMID = 0L;
		public static final String DEFAULT_ALBUMNAME = "";
		public static final String DEFAULT_ALBUMDESCRIPTION = "";
		public static final String DEFAULT_ALBUMCOVER = "";
		public static final Long DEFAULT_CREATETIME = 0L;
		public static final Integer DEFAULT_ALBUMVOICECOUNT = 0;
		public static final Long DEFAULT_LASTREQUESTTIME = 0L;

		/**
		 * Tags 1 to 7 fix the wire layout: albumId, createTime and lastRequestTime are INT64,
		 * albumVoiceCount is INT32, and the other three are STRING.
		 */
		@ProtoField(tag = 1, type = INT64)
		public final Long albumId;

		@ProtoField(tag = 2, type = STRING)
		public final String albumName;

		@ProtoField(tag = 3, type = STRING)
		public final String albumDescription;

		@ProtoField(tag = 4, type = STRING)
		public final String albumCover;

		@ProtoField(tag = 5, type = INT64)
		public final Long createTime;

		@ProtoField(tag = 6, type = INT32)
		public final Integer albumVoiceCount;

		@ProtoField(tag = 7, type = INT64)
		public final Long lastRequestTime;

		public Result(Long albumId, String albumName, String albumDescription, String albumCover, Long createTime,
				Integer albumVoiceCount, Long lastRequestTime) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumDescription = albumDescription;
			this.albumCover = albumCover;
			this.createTime = createTime;
			this.albumVoiceCount = albumVoiceCount;
			this.lastRequestTime = lastRequestTime;
		}

		private Result(Builder builder) {
			this(builder.albumId, builder.albumName, builder.albumDescription, builder.albumCover, builder.createTime,
					builder.albumVoiceCount, builder.lastRequestTime);
			// Copies the builder's unknown fields, as the outer message does.
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof Result))
				return false;
			Result o = (Result) other;
			// Two Results are equal only when all seven fields match; the inherited equals helper
			// treats two nulls as equal.
			return equals(albumId, o.albumId) && equals(albumName, o.albumName)
					&& equals(albumDescription, o.albumDescription) && equals(albumCover, o.albumCover)
					&& equals(createTime, o.createTime) && equals(albumVoiceCount, o.albumVoiceCount)
					&& equals(lastRequestTime, o.lastRequestTime);
		}

		@Override
		public int hashCode() {
			// Fields are folded in declaration order with multiplier 37, so reordering these lines
			// changes every hash. Example: albumId=3 with the rest null gives 3, 111, 4107, and so
			// on, multiplying by 37 for each remaining field.
			int result = hashCode;
			if (result == 0) {
				result = albumId != null ? albumId.hashCode() : 0;
				result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
				result = result * 37 + (albumDescription != null ? albumDescription.hashCode() : 0);
				result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
				result = result * 37 + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long albumId;
			public String albumName;
			public String albumDescription;
			public String albumCover;
			public Long createTime;
			public Integer albumVoiceCount;
			public Long lastRequestTime;

			public Builder() {
			}

			/**
			 * Copies all seven fields from an existing Result so one field can be changed and the
			 * message rebuilt; a null source gives an empty builder.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.albumId = message.albumId;
				this.albumName = message.albumName;
				this.albumDescription = message.albumDescription;
				this.albumCover = message.albumCover;
				this.createTime = message.createTime;
				this.albumVoiceCount = message.albumVoiceCount;
				this.lastRequestTime = message.lastRequestTime;
			}

			public Builder albumId(Long albumId) {
				this.albumId = albumId;
				return this;
			}

			public Builder albumName(String albumName) {
				this.albumName = albumName;
				return this;
			}

			public Builder albumDescription(String albumDescription) {
				this.albumDescription = albumDescription;
				return this;
			}

			public Builder albumCover(String albumCover) {
				this.albumCover = albumCover;
				return this;
			}

			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			public Builder albumVoiceCount(Integer albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}

			public Builder lastRequestTime(Long lastRequestTime) {
				this.lastRequestTime = lastRequestTime;
				return this;
			}

			@Override
			public Result build() {
				// No checkRequiredFields call here, because Result has no REQUIRED fields;
				// building with every field null succeeds.
				return new Result(this);
			}
		}
	}

	public static final class Err extends Message {

		private static final long serialVersionUID = 0L;
		public static final Integer DEFAULT_CODE = 0;
		public static final String DEFAULT_MSG = "";

		/**
		 * Both Err fields are REQUIRED, so Err.Builder.build() rejects a null code or msg.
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

			/**
			 * With a null source, code and msg stay null, and build() would then throw.
			 */
			public Builder(Err message) {
				super(message);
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
				// Fails unless both code and msg are set.
				checkRequiredFields();
				return new Err(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<EditAlbumResp> {

		public Integer code;
		public Err err;
		public String msg;
		public Result result;
		public Long albumId;

		public Builder() {
		}

		/**
		 * Copies the field references from the source message, so the nested err and result
		 * objects are shared rather than rebuilt.
		 */
		public Builder(EditAlbumResp message) {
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
		public EditAlbumResp build() {
			// Throws while code or albumId is still null; the nested err and result were already
			// checked when they were built.
			checkRequiredFields();
			return new EditAlbumResp(this);
		}
	}
}
