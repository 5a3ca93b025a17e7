/*
 * Defines an immutable protobuf message tree on the Wire Message base: an outer reply with a state
 * code, a text msg and an optional Result, where Result holds ObjFav entries plus lastReqTime, and
 * each ObjFav holds two id lists, a list of ObjVoice records and favId. Each class is filled
 * either by its public all-argument constructor or by its nested Builder, whose build runs
 * checkRequiredFields and then calls a private constructor that also calls setBuilder. Each class
 * keeps its hash in the inherited hashCode field, and its equals covers the same fields as
 * hashCode. A new field must therefore be added to the constructor, the builder fields and copy
 * constructor, equals and hashCode together.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level reply: tags 1 and 2 are REQUIRED, while result at tag 3 has no label, so it is
 * optional and may stay null.
 */
public final class FavVoiceIncResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * These per-field defaults are not applied by any constructor here, so an unset field is null
	 * rather than 0 or an empty string.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
	public final Long state;

	@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
	public final String msg;

	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores the arguments exactly as given and runs no required-field check, so unlike
	 * Builder.build it can produce a message with a null state or msg.
	 */
	public FavVoiceIncResp(Long state, String msg, Result result) {
		this.state  = state;
		this.msg    = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build: it copies the builder's three fields through the public
	 * constructor, then passes the builder to the base class with setBuilder.
	 */
	private FavVoiceIncResp(FavVoiceIncResp.Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		// The identity check comes first, then an instanceof test that also turns away null, then
		// the base class's two-argument equals helper compares each field.
		if (other == this) return true;
		if (!(other instanceof FavVoiceIncResp)) return false;
		FavVoiceIncResp o = (FavVoiceIncResp)other;
		return equals(state, o.state)
				&& equals(msg, o.msg)
				&& equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// Zero in the inherited field means the hash is not yet computed. The hash is (h(state)*37
		// + h(msg))*37 + h(result), where a null field counts as 0. Example: state 0L, msg "" and
		// result null give 0, which is stored as 0, so that message recomputes its hash on every
		// call. The cache relies on the fields being final.
		int result = hashCode;
		if (result == 0) {
			result = (state != null ? state.hashCode() : 0);
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			// this.result is needed because the local variable named result shadows the field.
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Mutable counterpart with public fields. The setters return the builder for chaining, and
	 * REQUIRED fields are checked only in build.
	 */
	public static final class Builder extends Message.Builder<FavVoiceIncResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {}

		/**
		 * Seeds a builder from an existing message so a modified copy can be built. A null message
		 * skips the copying and leaves all three fields null. The nested Result is shared by
		 * reference, and its fields are all final.
		 */
		public Builder(FavVoiceIncResp message) {
			super(message);
			if (message == null) return;
			this.state  = message.state;
			this.msg    = message.msg;
			this.result = message.result;
		}

		public FavVoiceIncResp.Builder state(Long state) {
			this.state = state;
			return this;
		}

		public FavVoiceIncResp.Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public FavVoiceIncResp.Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public FavVoiceIncResp build() {
			// Runs the base check on fields labelled REQUIRED before constructing anything, so a
			// builder without state or msg does not yield a message.
			checkRequiredFields();
			return new FavVoiceIncResp(this);
		}
	}


	/**
	 * 返回语音列表
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * objFav is REPEATED and lastReqTime is REQUIRED, so Result.build demands only
		 * lastReqTime, and an empty objFav list is allowed.
		 */
		public static final List<ObjFav> DEFAULT_OBJFAV       = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME          = 0L;

		@ProtoField(label = Label.REPEATED, messageType = ObjFav.class, tag = 1)
		public final List<ObjFav> objFav;

		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 2)
		public final Long lastReqTime;

		public Result(List<ObjFav> objFav, Long lastReqTime) {
			// List fields go through immutableCopyOf in every constructor in this file, and scalar
			// fields are always assigned directly.
			this.objFav      = immutableCopyOf(objFav);
			this.lastReqTime = lastReqTime;
		}

		private Result(Builder builder) {
			this(builder.objFav, builder.lastReqTime);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof Result)) return false;
			Result o = (Result)other;
			return equals(objFav, o.objFav)
					&& equals(lastReqTime, o.lastReqTime);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Unlike the outer reply, a null list counts as 1 here, not 0. Example: an empty
				// objFav list (hash 1, as for any empty List) and lastReqTime 0L give 1*37 + 0 =
				// 37.
				result = objFav != null ? objFav.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<ObjFav> objFav;
			public Long lastReqTime;

			public Builder() {}

			public Builder(Result message) {
				super(message);
				if (message == null) return;
				// The copy constructor reads the list through copyOf, while the objFav setter
				// below applies checkForNulls. Assigning the public field directly skips both.
				this.objFav      = copyOf(message.objFav);
				this.lastReqTime = message.lastReqTime;
			}

			public Result.Builder objFav(List<ObjFav> objFav) {
				this.objFav = checkForNulls(objFav);
				return this;
			}

			public Result.Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			@Override
			public Result build() {
				// lastReqTime is the only REQUIRED field here, so a builder with only objFav set
				// does not pass this check.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * 收藏语音对象
	 */
	public static final class ObjFav extends Message {

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_VOICEIDARRAY      = Collections.emptyList();
		public static final List<Long> DEFAULT_DELVOICEIDARRAY   = Collections.emptyList();
		public static final List<ObjVoice> DEFAULT_OBJVOICE      = Collections.emptyList();
		/**
		 * ObjFav has three REPEATED lists and one REQUIRED favId, so build demands favId alone.
		 */
		public static final Long DEFAULT_FAVID                   = 0L;

		@ProtoField(label = Label.REPEATED, type = Datatype.INT64, tag = 1)
		public final List<Long> voiceIdArray;

		@ProtoField(label = Label.REPEATED, type = Datatype.INT64, tag = 2)
		public final List<Long> delVoiceIdArray;

		@ProtoField(label = Label.REPEATED, messageType = ObjVoice.class, tag = 3)
		public final List<ObjVoice> objVoice;

		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 4)
		public final Long favId;

		/**
		 * Each of the three lists goes through immutableCopyOf, and favId is kept as given. No
		 * REQUIRED check happens on this path.
		 */
		public ObjFav(List<Long> voiceIdArray, List<Long> delVoiceIdArray, List<ObjVoice> objVoice, Long favId) {
			this.voiceIdArray    = immutableCopyOf(voiceIdArray);
			this.delVoiceIdArray = immutableCopyOf(delVoiceIdArray);
			this.objVoice        = immutableCopyOf(objVoice);
			this.favId           = favId;
		}

		private ObjFav(Builder builder) {
			this(builder.voiceIdArray, builder.delVoiceIdArray, builder.objVoice, builder.favId);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjFav)) return false;
			ObjFav o = (ObjFav) other;
			return equals(voiceIdArray, o.voiceIdArray)
					&& equals(delVoiceIdArray, o.delVoiceIdArray)
					&& equals(objVoice, o.objVoice)
					&& equals(favId, o.favId);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// A null list adds 1 and a null favId adds 0. Example: three empty lists give 1,
				// then 1*37+1 = 38, then 38*37+1 = 1407. favId 0L then gives 1407*37+0 = 52059.
				result = voiceIdArray != null ? voiceIdArray.hashCode() : 1;
				result = result * 37 + (delVoiceIdArray != null ? delVoiceIdArray.hashCode() : 1);
				result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
				result = result * 37 + (favId != null ? favId.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjFav> {

			public List<Long> voiceIdArray;
			public List<Long> delVoiceIdArray;
			public List<ObjVoice> objVoice;
			public Long favId;

			public Builder() {}

			public Builder(ObjFav message) {
				super(message);
				if (message == null) return;
				// Each list is taken through copyOf, the same way Result.Builder treats objFav.
				this.voiceIdArray    = copyOf(message.voiceIdArray);
				this.delVoiceIdArray = copyOf(message.delVoiceIdArray);
				this.objVoice        = copyOf(message.objVoice);
				this.favId           = message.favId;
			}

			public Builder voiceIdArray(List<Long> voiceIdArray) {
				// Every list setter in this builder applies checkForNulls, while favId is stored
				// as given.
				this.voiceIdArray = checkForNulls(voiceIdArray);
				return this;
			}

			public Builder delVoiceIdArray(List<Long> delVoiceIdArray) {
				this.delVoiceIdArray = checkForNulls(delVoiceIdArray);
				return this;
			}

			public Builder objVoice(List<ObjVoice> objVoice) {
				this.objVoice = checkForNulls(objVoice);
				return this;
			}

			public Builder favId(Long favId) {
				this.favId = favId;
				return this;
			}

			@Override
			public ObjFav build() {
				// The check here covers only favId, because the other three fields are REPEATED.
				checkRequiredFields();
				return new ObjFav(this);
			}
		}
	}

	/**
	 * 语音对象
	 */
	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_VOICEID          = 0L;
		public static final String DEFAULT_VOICENAME      = "";
		public static final String DEFAULT_VOICEDESC      = "";
		public static final String DEFAULT_VOICEPATH      = "";
		public static final Long DEFAULT_PLAYCOUNT        = 0L;
		public static final Long DEFAULT_VOICELENGTH      = 0L;
		public static final Long DEFAULT_FAVORITEUPDTIME  = 0L;
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final String DEFAULT_FAVORITENAME   = "";
		public static final Long DEFAULT_FAVORITEID       = 0L;

		/**
		 * These defaults belong to the unlabelled fields from tag 11 onward and, like the others,
		 * are not applied by the constructors.
		 */
		public static final Long DEFAULT_USERID           = 0L;
		public static final String DEFAULT_AVATAR         = "";
		public static final Long DEFAULT_LEVEL            = 0L;
		public static final String DEFAULT_NICKNAME       = "";
		public static final Long DEFAULT_LIKECOUNT        = 0L;
		public static final Long DEFAULT_FORWARDCOUNT     = 0L;
		public static final Long DEFAULT_VOICESIZE        = 0L;

		/**
		 * Tags 1 to 7 and tag 9 are REQUIRED, voicePic at tag 8 is REPEATED, and tags 10 to 17
		 * have no label. build therefore demands eight fields and leaves the last eight optional.
		 */
		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 1)
		public final Long voiceId;

		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 2)
		public final String voiceName;

		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 3)
		public final String voiceDesc;

		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 4)
		public final String voicePath;

		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 5)
		public final Long playCount;

		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 6)
		public final Long voiceLength;

		@ProtoField(label = Label.REQUIRED, type = Datatype.INT64, tag = 7)
		public final Long favoriteUpdTime;

		@ProtoField(label = Label.REPEATED, type = Datatype.STRING, tag = 8)
		public final List<String> voicePic;

		@ProtoField(label = Label.REQUIRED, type = Datatype.STRING, tag = 9)
		public final String favoriteName;

		@ProtoField(type = Datatype.INT64, tag = 10)
		public final Long favoriteId;

		@ProtoField(type = Datatype.INT64, tag = 11)
		public final Long userId;

		@ProtoField(type = Datatype.STRING, tag = 12)
		public final String avatar;

		@ProtoField(type = Datatype.INT64, tag = 13)
		public final Long level;

		@ProtoField(type = Datatype.STRING, tag = 14)
		public final String nickname;

		@ProtoField(type = Datatype.INT64, tag = 15)
		public final Long likeCount;

		@ProtoField(type = Datatype.INT64, tag = 16)
		public final Long forwardCount;

		@ProtoField(type = Datatype.INT64, tag = 17)
		public final Long voiceSize;


		/**
		 * Takes seventeen parameters in tag order. The private builder constructor passes them by
		 * position, so any reordering here must be mirrored there. Most parameters share the types
		 * Long or String, so a swapped pair would still compile.
		 */
		public ObjVoice(Long voiceId, String voiceName, String voiceDesc, String voicePath, Long playCount,
						Long voiceLength, Long favoriteUpdTime, List<String> voicePic, String favoriteName,
						Long favoriteId, Long userId, String avatar, Long level, String nickname,
						Long likeCount, Long forwardCount, Long voiceSize) {
			this.voiceId           = voiceId;
			this.voiceName         = voiceName;
			this.voiceDesc         = voiceDesc;
			this.voicePath         = voicePath;
			this.playCount         = playCount;
			this.voiceLength       = voiceLength;
			this.favoriteUpdTime   = favoriteUpdTime;
			// voicePic is the only list in ObjVoice and the only field passed through
			// immutableCopyOf.
			this.voicePic          = immutableCopyOf(voicePic);
			this.favoriteName      = favoriteName;
			this.favoriteId        = favoriteId;
			this.userId      	   = userId;
			this.avatar            = avatar;
			this.level             = level;
			this.nickname          = nickname;
			this.likeCount         = likeCount;
			this.forwardCount      = forwardCount;
			this.voiceSize         = voiceSize;
		}

		private ObjVoice(Builder builder) {
			// Arguments follow the public constructor's parameter order, from voiceId through
			// voiceSize.
			this(builder.voiceId,builder.voiceName,builder.voiceDesc,builder.voicePath,builder.playCount,builder.voiceLength,
					builder.favoriteUpdTime,builder.voicePic,builder.favoriteName,builder.favoriteId,builder.userId,builder.avatar,
					builder.level,builder.nickname,builder.likeCount,builder.forwardCount,builder.voiceSize);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) return true;
			if (!(other instanceof ObjVoice)) return false;
			ObjVoice o = (ObjVoice)other;
			// All seventeen fields take part, in tag order, which matches the fields mixed in by
			// hashCode below.
			return equals(voiceId, o.voiceId)
					&& equals(voiceName, o.voiceName)
					&& equals(voiceDesc, o.voiceDesc)
					&& equals(voicePath, o.voicePath)
					&& equals(playCount, o.playCount)
					&& equals(voiceLength, o.voiceLength)
					&& equals(favoriteUpdTime, o.favoriteUpdTime)
					&& equals(voicePic, o.voicePic)
					&& equals(favoriteName, o.favoriteName)
					&& equals(favoriteId, o.favoriteId)
					&& equals(userId, o.userId)
					&& equals(avatar, o.avatar)
					&& equals(level, o.level)
					&& equals(nickname, o.nickname)
					&& equals(likeCount, o.likeCount)
					&& equals(forwardCount, o.forwardCount)
					&& equals(voiceSize, o.voiceSize);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Each step multiplies by 37 and adds the next field's hash, with a null scalar
				// counting as 0.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				result = result * 37 + (playCount != null ? playCount.hashCode() : 0);
				result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
				result = result * 37 + (favoriteUpdTime != null ? favoriteUpdTime.hashCode() : 0);
				// voicePic counts as 1 when null, the same rule that Result and ObjFav use for
				// their lists.
				result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				result = result * 37 + (favoriteName != null ? favoriteName.hashCode() : 0);
				result = result * 37 + (favoriteId != null ? favoriteId.hashCode() : 0);
				result = result * 37 + (userId != null ? userId.hashCode() : 0);
				result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
				result = result * 37 + (level != null ? level.hashCode() : 0);
				result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
				result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
				result = result * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
				result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;
			public String voiceName;
			public String voiceDesc;
			public String voicePath;
			public Long playCount;
			public Long voiceLength;
			public Long favoriteUpdTime;
			public List<String> voicePic;
			public String favoriteName;
			public Long favoriteId;
			public Long userId;
			public String avatar;
			public Long level;
			public String nickname;
			public Long likeCount;
			public Long forwardCount;
			public Long voiceSize;

			public Builder() {}

			/**
			 * A null message leaves every field null. Otherwise the scalars are copied by
			 * reference and voicePic goes through copyOf.
			 */
			public Builder(ObjVoice message) {
				super(message);
				if (message == null) return;
				this.voiceId        = message.voiceId;
				this.voiceName      = message.voiceName;
				this.voiceDesc      = message.voiceDesc;
				this.voicePath      = message.voicePath;
				this.playCount      = message.playCount;
				this.voiceLength    = message.voiceLength;
				this.favoriteUpdTime  = message.favoriteUpdTime;
				this.voicePic       = copyOf(message.voicePic);
				this.favoriteName   = message.favoriteName;
				this.favoriteId     = message.favoriteId;
				this.userId         = message.userId;
				this.avatar         = message.avatar;
				this.level 			= message.level;
				this.nickname 		= message.nickname;
				this.likeCount      = message.likeCount;
				this.forwardCount   = message.forwardCount;
				this.voiceSize      = message.voiceSize;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder voiceName(String voiceName) {
				this.voiceName = voiceName;
				return this;
			}

			public Builder voiceDesc(String voiceDesc) {
				this.voiceDesc = voiceDesc;
				return this;
			}

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			public Builder playCount(Long playCount) {
				this.playCount = playCount;
				return this;
			}

			public Builder voiceLength(Long voiceLength) {
				this.voiceLength = voiceLength;
				return this;
			}

			public Builder favoriteUpdTime(Long favoriteUpdTime) {
				this.favoriteUpdTime = favoriteUpdTime;
				return this;
			}

			public Builder voicePic(List<String> voicePic) {
				// This is the only setter here that applies checkForNulls, because voicePic is the
				// only list field.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}

			public Builder favoriteName(String favoriteName) {
				this.favoriteName = favoriteName;
				return this;
			}

			public Builder favoriteId(Long favoriteId) {
				this.favoriteId = favoriteId;
				return this;
			}
			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}
			public Builder avatar(String avatar) {
				this.avatar = avatar;
				return this;
			}
			public Builder level(Long level) {
				this.level = level;
				return this;
			}
			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}
			public Builder likeCount(Long likeCount) {
				this.likeCount = likeCount;
				return this;
			}
			public Builder forwardCount(Long forwardCount) {
				this.forwardCount = forwardCount;
				return this;
			}
			public Builder voiceSize(Long voiceSize) {
				this.voiceSize = voiceSize;
				return this;
			}
			@Override
			public ObjVoice build() {
				// Rejects a builder whose REQUIRED fields, tags 1 to 7 and 9, are unset. The
				// fields from favoriteId onward may stay null.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
	}
}
