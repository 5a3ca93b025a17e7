/*
 * Describes the protobuf reply to an album subscription as immutable Wire messages. The envelope
 * holds a REQUIRED status code and message text plus an optional Result: a snapshot of one album's
 * id, name, cover, creation and update times, subscriber count and voice count. Both types are
 * assembled through nested Builders whose build() checks REQUIRED fields and then passes the
 * builder to a private constructor. Equality covers every declared field, and hashes are cached
 * after the first computation.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 专辑订阅响应
 */
public final class SubscribeAlbumResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Fallbacks for state and msg. The constructors and builder here store what they are given, so
	 * unset fields stay null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 响应码
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long state;

	/**
	 * 响应消息
	 */
	@ProtoField(tag = 2, type = STRING, label = REQUIRED)
	public final String msg;

	/**
	 * 响应结果
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Unlike the search reply, msg is REQUIRED and result optional, so a built reply can carry a
	 * status and text with no album. This public constructor skips that check entirely.
	 */
	public SubscribeAlbumResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private SubscribeAlbumResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof SubscribeAlbumResp)) return false;
		SubscribeAlbumResp o = (SubscribeAlbumResp) other;
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// Same cached scheme with multiplier 37 as the search reply. Example: state 2L, msg null
		// and result null give 2, then 74, then 2738.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode 	= (state 	!= null ? state.hashCode() 	: 0);
			hashCode 	= hashCode * 37 + (msg 		!= null ? msg.hashCode() 		: 0);
			hashCode 	= hashCode * 37 + (result 	!= null ? result.hashCode() 	: 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<SubscribeAlbumResp> {

		public Long 	state;
		public String 	msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copies the three fields from an existing reply for editing. A null message leaves the
		 * builder empty, and the Result is shared by reference.
		 */
		public Builder(SubscribeAlbumResp message) {
			super(message);
			if (message == null) return;
			this.state 	= message.state;
			this.msg 		= message.msg;
			this.result 	= message.result;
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
		public SubscribeAlbumResp build() {
			// Rejects the build while state or msg is null; result may be left unset.
			checkRequiredFields();
			return new SubscribeAlbumResp(this);
		}
	}

	/**
	 * The subscribed album's details. All seven fields are REQUIRED, and there is no list field,
	 * so every member is stored directly.
	 */
	public static final class Result extends Message {

		/**
		 * 专辑id
		 */
		@ProtoField(tag = 1, type = INT64, label = REQUIRED)
		public final Long albumId;

		/**
		 * 专辑名称
		 */
		@ProtoField(tag = 2, type = STRING, label = REQUIRED)
		public final String albumName;

		/**
		 * 专辑封面
		 */
		@ProtoField(tag = 3, type = STRING, label = REQUIRED)
		public final String albumCover;

		/**
		 * 创建时间
		 */
		@ProtoField(tag = 4, type = INT64, label = REQUIRED)
		public final Long createTime;

		/**
		 * 最后修改时间
		 */
		@ProtoField(tag = 5, type = INT64, label = REQUIRED)
		public final Long lastUpdTime;

		/**
		 * 订阅量
		 */
		@ProtoField(tag = 6, type = INT64, label = REQUIRED)
		public final Long subscribeCount;

		/**
		 * 音频数量
		 */
		@ProtoField(tag = 7, type = INT64, label = REQUIRED)
		public final Long albumVoiceCount;

		/**
		 * Parameter order is id, name, cover, createTime, lastUpdTime, subscribeCount,
		 * albumVoiceCount. Four adjacent Long parameters mean a misordered call still compiles.
		 */
		public Result(Long albumId, String albumName, String albumCover, Long createTime, Long lastUpdTime, Long subscribeCount, Long albumVoiceCount) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumCover = albumCover;
			this.createTime = createTime;
			this.lastUpdTime = lastUpdTime;
			this.subscribeCount = subscribeCount;
			this.albumVoiceCount = albumVoiceCount;
		}

		private Result(Builder builder) {
			// Argument order must mirror the public constructor's parameters. setBuilder follows
			// because this(...) must be the first statement.
			this(builder.albumId, builder.albumName, builder.albumCover, builder.createTime, builder.lastUpdTime, builder.subscribeCount, builder.albumVoiceCount);
			setBuilder(builder);
		}

		public static final Long DEFAULT_ALBUMID = 0L, DEFAULT_CREATETIME = 0L, DEFAULT_LASTUPDTIME = 0L, DEFAULT_SUBSCRIBECOUNT = 0L, DEFAULT_ALBUMVOICECOUNT = 0L;
		public static final String DEFAULT_ALBUMNAME = "", DEFAULT_ALBUMCOVER = "";

		private static final long serialVersionUID = 0L;

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result) other;
			return equals(albumId, o.albumId)
					&& equals(albumName, o.albumName)
					&& equals(albumCover, o.albumCover)
					&& equals(createTime, o.createTime)
					&& equals(lastUpdTime, o.lastUpdTime)
					&& equals(subscribeCount, o.subscribeCount)
					&& equals(albumVoiceCount, o.albumVoiceCount);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Same fold with multiplier 37 over the seven fields in tag order. A Result with
				// every field null hashes to 0 and so is recomputed on each call.
				hashCode  = (albumId    != null ? albumId        .hashCode() : 0);
				hashCode  = hashCode * 37 + (albumName     != null ? albumName         .hashCode() : 0);
				hashCode  = hashCode * 37 + (albumCover   != null ? albumCover        .hashCode() : 0);
				hashCode  = hashCode * 37 + (createTime   != null ? createTime        .hashCode() : 0);
				hashCode  = hashCode * 37 + (lastUpdTime   != null ? lastUpdTime        .hashCode() : 0);
				hashCode  = hashCode * 37 + (subscribeCount    != null ? subscribeCount        .hashCode() : 0);
				hashCode  = hashCode * 37 + (albumVoiceCount    != null ? albumVoiceCount        .hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long albumId,
					createTime,
					lastUpdTime,
					subscribeCount,
					albumVoiceCount;
			public String albumName,
					albumCover;

			public Builder() {
			}

			/**
			 * Copies all seven values from an existing Result; a null message leaves every field
			 * null.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null) return;
				this.albumId     = message.albumId;
				this.albumName 		 = message.albumName;
				this.albumCover 	 = message.albumCover;
				this.createTime   = message.createTime;
				this.lastUpdTime  = message.lastUpdTime;
				this.subscribeCount  = message.subscribeCount;
				this.albumVoiceCount = message.albumVoiceCount;
			}

			public Builder albumId(Long albumId) {
				this.albumId = albumId;
				return this;
			}

			public Builder albumName(String albumName) {
				this.albumName = albumName;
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

			public Builder lastUpdTime(Long lastUpdTime) {
				this.lastUpdTime = lastUpdTime;
				return this;
			}

			public Builder subscribeCount(Long subscribeCount) {
				this.subscribeCount = subscribeCount;
				return this;
			}

			public Builder albumVoiceCount(Long albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}

			@Override
			public Result build() {
				// Rejects the build while any of the seven fields is null, since all are REQUIRED.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

}
