/*
 * Defines immutable Wire protobuf messages for a response that lists the albums a user subscribes
 * to. The outer envelope carries a state code, a status message and an optional Result. Result
 * holds a total count, a client-side last-request timestamp and a repeated list of ObjAlbum
 * entries. Each message is made through its nested Builder: build() first runs the library's
 * required-field check, then passes the builder to a private constructor that copies the values
 * and calls setBuilder. Each equals() compares field by field, and each hashCode() caches its
 * value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 节目专辑用户订阅返回协议
 */
public final class SubscriptionResp extends Message {

	private static final long serialVersionUID = 0L;
	
	/**
	 * Neither constructor substitutes these values, so a field left unset stays null in the built
	 * message.
	 */
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_STATE = 0L;

	/** 状态码 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/** 状态码说明*/
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;
	
	/** 列表的结果*/
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the arguments exactly as given, with no required-field check; only Builder.build()
	 * enforces REQUIRED labels, so this path can create an envelope whose state or msg is null.
	 */
	public SubscriptionResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build(). It delegates to the public constructor and then hands the
	 * builder to setBuilder so the library can carry builder-held data over to the message.
	 */
	private SubscriptionResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SubscriptionResp))
			return false;
		SubscriptionResp o = (SubscriptionResp) obj;
		// Uses the library's null-safe two-argument equals, so two nulls match. Result is compared
		// through its own equals, so two envelopes are equal only when their whole album lists
		// match element by element.
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means not yet computed. With state=1, msg="" and result=null the
		// hash is 1, then 1*37+0=37, then 37*37+0=1369, and that value is stored. With state=0
		// every term is 0, so the result is 0 and is recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// The local variable named result shadows the field, so the field has to be reached
			// through this.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Fields are public and mutable and each setter returns the builder for chaining. Nothing is
	 * validated until build().
	 */
	public static final class Builder extends Message.Builder<SubscriptionResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
			super();
		}

		/**
		 * A null source leaves every field null, giving the same state as the no-argument
		 * constructor.
		 */
		public Builder(SubscriptionResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/** 状态码*/
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/** 状态码说明*/
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}
		
		/** 列表的结果*/
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public SubscriptionResp build() {
			// Throws if state or msg (both labelled REQUIRED) is still null. result has no label,
			// so it may be absent.
			checkRequiredFields();
			return new SubscriptionResp(this);
		}
	}
	/**
	 * Payload of the envelope: two required longs plus a repeated list of ObjAlbum. The list is
	 * held as an immutable copy so later changes to the caller's list do not reach the message.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;
		
		/** 总个数*/	
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;
		
		/** 前端记录的上次获取时时间戳*/	
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;
		
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final Long DEFAULT_LASTREQTIME = 0L;
		/**
		 * A shared empty list, usable where an empty album list is needed.
		 */
		public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
		
		@ProtoField(tag = 3, messageType = ObjAlbum.class, label = Label.REPEATED)
		public final List<ObjAlbum> objAlbum;
		
		public Result(Long totalCount, Long lastReqTime, List<ObjAlbum> objAlbum) {
			this.totalCount = totalCount;
			this.lastReqTime = lastReqTime;
			// Keeps the library's immutable copy rather than the caller's list, so the message
			// cannot be changed afterwards through that list.
			this.objAlbum = immutableCopyOf(objAlbum);
		}

		private Result(Builder builder) {
			// The builder's list passes through the same immutable-copy step in the delegated
			// constructor.
			this(builder.totalCount, builder.lastReqTime, builder.objAlbum);
			setBuilder(builder);
		}
		
		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result o = (Result) obj;
			return equals(totalCount, o.totalCount) && equals(lastReqTime, o.lastReqTime) && equals(objAlbum, o.objAlbum);
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = totalCount != null ? totalCount.hashCode() : 0;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				// A null list adds 1 here, while null scalar fields add 0 above.
				result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}
		
		public static final class Builder extends Message.Builder<Result> {

			public Long totalCount;
			public Long lastReqTime;
			public List<ObjAlbum> objAlbum;
			
			public Builder() {
				super();
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.totalCount = message.totalCount;
				this.lastReqTime = message.lastReqTime;
				// Gives the builder its own copy of the list, so later edits through the builder
				// leave the source message unchanged.
				this.objAlbum = Result.copyOf(message.objAlbum);
			}
			
			/** 总个数*/
			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}
			
			/** 前端记录的上次获取时时间戳*/
			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}
			
			public Builder objAlbum(List<ObjAlbum> objAlbum) {
				// The library check throws NullPointerException if any element is null. A null
				// list itself is accepted.
				this.objAlbum = checkForNulls(objAlbum);
				return this;
			}
			
			@Override
			public Result build() {
				// Requires totalCount and lastReqTime. objAlbum is REPEATED and is never checked
				// as required.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
	
	/**
	 * One album entry. The eleven fields from tag 1 to tag 11 are REQUIRED, and clickTime (tag 12)
	 * has no label and may be absent.
	 */
	public static final class ObjAlbum extends Message {

		private static final long serialVersionUID = 0L;

		/** 专辑id*/
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumId;

		/** 专辑名称*/
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumName;

		/** 描述*/
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumDesc;
		
		/** 封面*/
		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String albumCover;
		
		/** 创建时间*/
		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long createTime;
		
		/** 专辑类型*/
		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumType;
		
		/** 最后修改时间*/
		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastUpdTime;
		
		/** 订阅数*/
		@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long subscribeCount;
		
		/** 发布人id*/
		@ProtoField(tag = 9, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;
		
		/** 专辑语音总数*/
		@ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long albumVoiceCount;
		
		/** 专辑更新语音总数*/
		@ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long updVoiceCount;
		
		/** 点击时间*/
		@ProtoField(tag = 12, type = Datatype.INT64)
		public final Long clickTime;

		/**
		 * As in the envelope, no constructor applies these defaults.
		 */
		public static final Long DEFAULT_ALBUMID = 0L;
		public static final String DEFAULT_ALBUMNAME = "";
		public static final String DEFAULT_ALBUMDESC = "";
		public static final String DEFAULT_ALBUMCOVER = "";
		public static final Long DEFAULT_CREATETIME = 0L;
		public static final Long DEFAULT_ALBUMTYPE = 0L;
		public static final Long DEFAULT_LASTUPDTIME = 0L;
		public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
		public static final Long DEFAULT_USERID = 0L;
		public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
		public static final Long DEFAULT_UPDVOICECOUNT = 0L;
		public static final Long DEFAULT_CLICKTIME = 0L;

		/**
		 * Plain field assignment with no validation. Any of the twelve values may be null when
		 * this is called directly.
		 */
		public ObjAlbum(Long albumId, String albumName, String albumDesc, String albumCover, Long createTime,
				Long albumType, Long lastUpdTime, Long subscribeCount, Long userId, Long albumVoiceCount,
				Long updVoiceCount, Long clickTime) {
			this.albumId = albumId;
			this.albumName = albumName;
			this.albumDesc = albumDesc;
			this.albumCover = albumCover;
			this.createTime = createTime;
			this.albumType = albumType;
			this.lastUpdTime = lastUpdTime;
			this.subscribeCount = subscribeCount;
			this.userId = userId;
			this.albumVoiceCount = albumVoiceCount;
			this.updVoiceCount = updVoiceCount;
			this.clickTime = clickTime;
		}

		private ObjAlbum(Builder builder) {
			this(builder.albumId, builder.albumName, builder.albumDesc, builder.albumCover, builder.createTime,
					builder.albumType, builder.lastUpdTime, builder.subscribeCount, builder.userId,
					builder.albumVoiceCount, builder.updVoiceCount, builder.clickTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjAlbum))
				return false;
			ObjAlbum o = (ObjAlbum) obj;
			// Short-circuits at the first differing field, in tag order.
			return equals(albumId, o.albumId)
					&& equals(albumName, o.albumName)
					&& equals(albumDesc, o.albumDesc)
					&& equals(albumCover, o.albumCover)
					&& equals(createTime, o.createTime)
					&& equals(albumType, o.albumType)
					&& equals(lastUpdTime, o.lastUpdTime)
					&& equals(subscribeCount, o.subscribeCount)
					&& equals(userId, o.userId)
					&& equals(albumVoiceCount, o.albumVoiceCount)
					&& equals(updVoiceCount, o.updVoiceCount)
					&& equals(clickTime, o.clickTime);
		}

		@Override
		public int hashCode() {
			// Folds all twelve fields in tag order with multiplier 37. For example, albumId=2 and
			// all other fields null give 2, then 74, 2738, and so on, with one *37 step per
			// remaining field.
			int result = hashCode;
			if (result == 0) {
				result = albumId != null ? albumId.hashCode() : 0;
				result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
				result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
				result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (albumType != null ? albumType.hashCode() : 0);
				result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
				result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
				result = result * 37 + (updVoiceCount != null ? updVoiceCount.hashCode() : 0);
				result = result * 37 + (clickTime != null ? clickTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjAlbum> {

			public Long albumId;
			public String albumName;
			public String albumDesc;
			public String albumCover;
			public Long createTime;
			public Long albumType;
			public Long lastUpdTime;
			public Long subscribeCount;
			public Long userId;
			public Long albumVoiceCount;
			public Long updVoiceCount;
			public Long clickTime;

			public Builder() {
				super();
			}

			/**
			 * Copies all twelve fields. A null source yields an empty builder.
			 */
			public Builder(ObjAlbum message) {
				super(message);
				if (message == null)
					return;
				this.albumId = message.albumId;
				this.albumName = message.albumName;
				this.albumDesc = message.albumDesc;
				this.albumCover = message.albumCover;
				this.createTime = message.createTime;
				this.albumType = message.albumType;
				this.lastUpdTime = message.lastUpdTime;
				this.subscribeCount = message.subscribeCount;
				this.userId = message.userId;
				this.albumVoiceCount = message.albumVoiceCount;
				this.updVoiceCount = message.updVoiceCount;
				this.clickTime = message.clickTime;
			}

			/** 专辑id*/
			public Builder albumId(Long albumId) {
				this.albumId = albumId;
				return this;
			}

			/** 专辑名称*/
			public Builder albumName(String albumName) {
				this.albumName = albumName;
				return this;
			}

			/** 描述*/
			public Builder albumDesc(String albumDesc) {
				this.albumDesc = albumDesc;
				return this;
			}
			
			/** 封面*/
			public Builder albumCover(String albumCover) {
				this.albumCover = albumCover;
				return this;
			}
			
			/** 创建时间*/
			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}
			
			/** 专辑类型*/
			public Builder albumType(Long albumType) {
				this.albumType = albumType;
				return this;
			}
			
			/** 最后修改时间*/
			public Builder lastUpdTime(Long lastUpdTime) {
				this.lastUpdTime = lastUpdTime;
				return this;
			}
			
			/** 订阅数*/
			public Builder subscribeCount(Long subscribeCount) {
				this.subscribeCount = subscribeCount;
				return this;
			}
			
			/** 发布人id*/
			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}
			
			/** 专辑语音总数*/
			public Builder albumVoiceCount(Long albumVoiceCount) {
				this.albumVoiceCount = albumVoiceCount;
				return this;
			}
			
			/** 专辑更新语音总数*/
			public Builder updVoiceCount(Long updVoiceCount) {
				this.updVoiceCount = updVoiceCount;
				return this;
			}
			
			/** 点击时间*/
			public Builder clickTime(Long clickTime) {
				this.clickTime = clickTime;
				return this;
			}

			@Override
			public ObjAlbum build() {
				// Fails unless every field from albumId to updVoiceCount is set. clickTime may
				// stay null.
				checkRequiredFields();
				return new ObjAlbum(this);
			}
		}
	}
}
