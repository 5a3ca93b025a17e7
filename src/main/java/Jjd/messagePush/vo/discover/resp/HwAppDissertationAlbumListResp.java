/*
 * Models the album list of one dissertation as nested Wire protobuf messages. The outer message
 * carries a required status code and message plus an optional Result. Result carries the refresh
 * time, page count, total count, a repeated list of ObjAlbum entries and an optional title, and
 * each ObjAlbum holds six required album fields. Data is assembled bottom-up: build each ObjAlbum,
 * pass the list to Result.Builder.objAlbum, build the Result, set it on the outer Builder, then
 * build. Each build() checks its own REQUIRED fields first, so a missing one stops construction at
 * that level.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 *  心灵驿站[华为应用市场专用]  专辑
 */
public final class HwAppDissertationAlbumListResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	/**
	 * 状态码
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * Marked OPTIONAL, so the outer build() succeeds without a Result and this field can be null.
	 */
	@ProtoField(tag = 3, label = Label.OPTIONAL)
	public final Result result;

	public HwAppDissertationAlbumListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Runs the public constructor first, so every field is set before setBuilder records the
	 * builder.
	 */
	private HwAppDissertationAlbumListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwAppDissertationAlbumListResp)) {
			return false;
		}
		HwAppDissertationAlbumListResp o = (HwAppDissertationAlbumListResp) other;
		// Delegates to Result's own equals, so two responses match only when their nested pages
		// match field by field, album lists included.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// The local variable named result shadows the field of the same name, which is why the
		// third term has to read this.result. The inherited hashCode field caches the value, and 0
		// means not computed yet.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwAppDissertationAlbumListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message leaves every field null. Otherwise the fields come from the message, and
		 * result points at the same Result instance rather than a rebuilt one.
		 */
		public Builder(HwAppDissertationAlbumListResp message) {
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
		public HwAppDissertationAlbumListResp build() {
			// Rejects the build when state or msg is unset; result is not checked because it is
			// OPTIONAL.
			checkRequiredFields();
			return new HwAppDissertationAlbumListResp(this);
		}
	}

	/**
	 * One page of albums: the refresh time and paging counters, the album entries on this page,
	 * and a title. It has its own Builder and the same caching hashCode scheme as the outer
	 * message.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0L);
		public static final Long DEFAULT_PAGECOUNT = Long.valueOf(0L);
		public static final Long DEFAULT_TOTALCOUNT = Long.valueOf(0L);
		public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
		public static final String DEFAULT_DISSERTATIONNAME = "";

		/**
		 * 服务器刷新时间
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		/**
		 * 总页数
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		/**
		 * 总数
		 */
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;
		/**
		 * messageType tells Wire which class to decode each repeated element into. Being REPEATED,
		 * the list is not covered by checkRequiredFields, so an absent or empty list still lets
		 * build() pass.
		 */
		@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjAlbum.class)
		public final List<ObjAlbum> objAlbum;

		/**
		 * 课件列表标题
		 */
		@ProtoField(tag = 5, type = Datatype.STRING)
		public final String dissertationName;

		/**
		 * The album list goes through immutableCopyOf, and the other values are stored as given;
		 * no required-field check happens on this path.
		 */
		public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjAlbum> objAlbum, String dissertationName) {
			this.lastReqTime = lastReqTime;
			this.pageCount = pageCount;
			this.totalCount = totalCount;
			this.objAlbum = immutableCopyOf(objAlbum);
			this.dissertationName = dissertationName;
		}

		private Result(Builder builder) {
			this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objAlbum, builder.dissertationName);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof Result)) {
				return false;
			}
			Result o = (Result) other;
			return equals(lastReqTime, o.lastReqTime) && equals(pageCount, o.pageCount) && equals(totalCount, o.totalCount) && equals(objAlbum, o.objAlbum)
					&& equals(dissertationName, o.dissertationName);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A missing album list adds 1 and an empty one adds its hashCode of 1, so both
				// hash alike. Worked case with all defaults: 0, 0, 0, then 0*37+1 = 1, then 1*37+0
				// for the empty title, so the result is 37.
				result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
				result = result * 37 + (dissertationName != null ? dissertationName.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long pageCount;
			public Long totalCount;
			public List<ObjAlbum> objAlbum;
			public String dissertationName;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.lastReqTime = message.lastReqTime;
				this.pageCount = message.pageCount;
				this.totalCount = message.totalCount;
				// Only the album list goes through copyOf; the scalar and string fields are taken
				// as they are.
				this.objAlbum = copyOf(message.objAlbum);
				this.dissertationName = message.dissertationName;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder objAlbum(List<ObjAlbum> objAlbum) {
				// checkForNulls screens the list for null album entries; writing the public
				// objAlbum field directly skips that screen.
				this.objAlbum = checkForNulls(objAlbum);
				return this;
			}

			public Builder dissertationName(String dissertationName) {
				this.dissertationName = dissertationName;
				return this;
			}

			@Override
			public Result build() {
				// Requires lastReqTime, pageCount and totalCount; dissertationName and the album
				// list may be left unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One album entry. All six fields are REQUIRED, so its build() fails unless each one is set.
	 */
	public static final class ObjAlbum extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);
		public static final String DEFAULT_ALBUMNAME = "";
		public static final String DEFAULT_ALBUMCOVER = "";
		public static final String DEFAULT_ALBUMDESC = "";
		public static final Long DEFAULT_ALBUMVOICECOUNT = Long.valueOf(0L);
		public static final Long DEFAULT_ALBUMTYPE = Long.valueOf(0L);

		/**
		 * 专辑课件ID
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumId;
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumName;
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumCover;
		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumDesc;
		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumVoiceCount;

		/**
		 * 专辑类型
		 */
		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumType;

		public ObjAlbum(Long albumId, String albumName, String albumCover, String albumDesc, Long albumVoiceCount, Long albumType) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumCover = albumCover;
			this.albumDesc = albumDesc;
			this.albumVoiceCount = albumVoiceCount;
			this.albumType = albumType;
		}

		private ObjAlbum(Builder builder) {
			this(builder.albumId, builder.albumName, builder.albumCover, builder.albumDesc, builder.albumVoiceCount, builder.albumType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof ObjAlbum)) {
				return false;
			}
			ObjAlbum o = (ObjAlbum) other;
			return equals(albumId, o.albumId) && equals(albumName, o.albumName) && equals(albumCover, o.albumCover) && equals(albumDesc, o.albumDesc)
					&& equals(albumVoiceCount, o.albumVoiceCount) && equals(albumType, o.albumType);
		}

		@Override
		public int hashCode() {
			// Fields combine left to right as result*37 plus each field's hash, with null counting
			// as 0. Example: albumId 7 and every other field null give 7, 259, 9583, 354571,
			// 13119127, and finally 485407699.
			int result = hashCode;
			if (result == 0) {
				result = albumId != null ? albumId.hashCode() : 0;
				result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
				result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
				result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
				result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
				result = result * 37 + (albumType != null ? albumType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjAlbum> {

			public Long albumId;
			public String albumName;
			public String albumCover;
			public String albumDesc;
			public Long albumVoiceCount;
			public Long albumType;

			public Builder() {
			}

			/**
			 * A null message gives an empty builder. Otherwise each of the six values is taken
			 * from the message, so unchanged fields carry over into the next build().
			 */
			public Builder(ObjAlbum message) {
				super(message);
				if (message == null)
					return;
				this.albumId = message.albumId;
				this.albumName = message.albumName;
				this.albumCover = message.albumCover;
				this.albumDesc = message.albumDesc;
				this.albumVoiceCount = message.albumVoiceCount;
				this.albumType = message.albumType;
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

			public Builder albumDesc(String albumDesc) {
				this.albumDesc = albumDesc;
				return this;
			}

			public Builder albumVoiceCount(Long albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}

			public Builder albumType(Long albumType) {
				this.albumType = albumType;
				return this;
			}

			@Override
			public ObjAlbum build() {
				// Rejects the build if any of the six album fields is still null.
				checkRequiredFields();
				return new ObjAlbum(this);
			}
		}
	}

}
