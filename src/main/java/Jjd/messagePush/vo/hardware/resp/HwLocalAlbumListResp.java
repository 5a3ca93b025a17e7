/*
 * Defines the Wire protobuf message that answers a local album list request, carrying a status
 * code and text, a total count and a repeated list of albums. Both message types are immutable and
 * are built through nested Builders. Each build() runs the REQUIRED-field check before the private
 * constructor copies the album list into an immutable one. equals and hashCode cover every field,
 * and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwLocalAlbumListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors do not apply these defaults, so unset fields remain null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_ALLCOUNT = 0L;
	public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();

	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * allCount is a separate REQUIRED field, not derived from objAlbum, so nothing here makes it
	 * equal the list size.
	 */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long allCount;

	/**
	 * A REPEATED field with no REQUIRED label, so the album list may be empty.
	 */
	@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjAlbum.class)
	public final List<ObjAlbum> objAlbum;

	public HwLocalAlbumListResp(Long state, String msg, Long allCount, List<ObjAlbum> objAlbum) {
		this.state = state;
		this.msg = msg;
		this.allCount = allCount;
		// Stored as an immutable copy, so the caller's list can change afterwards without
		// affecting this message.
		this.objAlbum = immutableCopyOf(objAlbum);
	}

	private HwLocalAlbumListResp(Builder builder) {
		this(builder.state, builder.msg, builder.allCount, builder.objAlbum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof HwLocalAlbumListResp)) {
			return false;
		}
		HwLocalAlbumListResp o = (HwLocalAlbumListResp) obj;
		// List equality is element by element and depends on order.
		return equals(state, o.state) && equals(msg, o.msg) && equals(allCount, o.allCount) && equals(objAlbum, o.objAlbum);
	}

	@Override
	public int hashCode() {
		// Cached, with 0 meaning not yet computed. Example: state 0, msg "", allCount 2 and an
		// empty list give 0, then 0, then 0*37+2 = 2, then 2*37+1 = 75.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
			result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Setters store values unchecked and return the builder for chaining, and validation waits for
	 * build().
	 */
	public static final class Builder extends Message.Builder<HwLocalAlbumListResp> {

		public Long state;
		public String msg;
		public Long allCount;
		public List<ObjAlbum> objAlbum;

		public Builder() {

		}

		/**
		 * A null message leaves all fields null. The album list is copied, so edits made through
		 * the builder do not reach the source message.
		 */
		public Builder(HwLocalAlbumListResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.allCount = message.allCount;
			this.objAlbum = copyOf(message.objAlbum);
		}

		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder allCount(Long allCount) {
			this.allCount = allCount;
			return this;
		}

		public Builder objAlbum(List<ObjAlbum> objAlbum) {
			// Fails on a list holding a null album.
			this.objAlbum = checkForNulls(objAlbum);
			return this;
		}

		@Override
		public HwLocalAlbumListResp build() {
			// Fails unless state, msg and allCount are set, while objAlbum may be left null.
			checkRequiredFields();
			return new HwLocalAlbumListResp(this);
		}
	}

	/**
	 * One album entry. albumId, albumName, albumCover, albumDesc and albumVoiceCount are REQUIRED,
	 * and dlStatus is optional.
	 */
	public static final class ObjAlbum extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_ALBUMID = 0L;
		public static final String DEFAULT_ALBUMNAME = "";
		public static final String DEFAULT_ALBUMCOVER = "";
		public static final String DEFAULT_ALBUMDESC = "";
		public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
		public static final Long DEFAULT_DLSTATUS = 0L;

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

		@ProtoField(tag = 6, type = Datatype.INT64)
		public final Long dlStatus;

		/**
		 * This public constructor stores its arguments directly and bypasses the required-field
		 * check that build() applies.
		 */
		public ObjAlbum(Long albumId, String albumName, String albumCover, String albumDesc, Long albumVoiceCount, Long dlStatus) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumCover = albumCover;
			this.albumDesc = albumDesc;
			this.albumVoiceCount = albumVoiceCount;
			this.dlStatus = dlStatus;
		}

		private ObjAlbum(Builder builder) {
			// Arguments must follow the constructor's parameter order. The three String fields
			// could be swapped without a compile error.
			this(builder.albumId, builder.albumName, builder.albumCover, builder.albumDesc, builder.albumVoiceCount, builder.dlStatus);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ObjAlbum)) {
				return false;
			}
			ObjAlbum o = (ObjAlbum) obj;
			return equals(albumId, o.albumId) && equals(albumName, o.albumName) && equals(albumCover, o.albumCover) && equals(albumDesc, o.albumDesc) && equals(albumVoiceCount, o.albumVoiceCount) && equals(dlStatus, o.dlStatus);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Uses the same cached scheme over all six fields, and a message whose hash works
				// out to 0 is recomputed on each call.
				result = albumId != null ? albumId.hashCode() : 0;
				result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
				result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
				result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
				result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
				result = result * 37 + (dlStatus != null ? dlStatus.hashCode() : 0);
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
			public Long dlStatus;

			public Builder() {

			}

			public Builder(ObjAlbum message) {
				super(message);
				if (message == null)
					return;
				this.albumId = message.albumId;
				this.albumName = message.albumName;
				this.albumCover = message.albumCover;
				this.albumDesc = message.albumDesc;
				this.albumVoiceCount = message.albumVoiceCount;
				this.dlStatus = message.dlStatus;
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

			public Builder dlStatus(Long dlStatus) {
				this.dlStatus = dlStatus;
				return this;
			}

			@Override
			public ObjAlbum build() {
				// Fails if any of the five REQUIRED fields is null.
				checkRequiredFields();
				return new ObjAlbum(this);
			}
		}

	}

}
