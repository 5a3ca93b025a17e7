/*
 * Models a nested protobuf response as immutable Wire messages. The top-level message carries a
 * numeric state, a text msg and an optional Result. Result holds a list of ObjHw groups and a
 * request time, and each ObjHw gathers ObjVoice records, bare voice ids and ObjDelVoice records
 * under one serial number. Every type follows the same pattern: chained setters fill a mutable
 * Builder, then build() calls checkRequiredFields and the private constructor, which stores the
 * values and passes the builder to setBuilder. equals compares every field with the base class's
 * two-argument helper, and hashCode folds the fields with a multiplier of 37 and caches the result
 * in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Outermost message of the tree. Only state and msg are REQUIRED, so a built response may have a
 * null result.
 */
public final class HwVoiceChgResp extends Message
{
	/**
	 * Protobuf default for msg. Nothing in this class puts it into a null field, so an unset field
	 * reads as null, not as this constant.
	 */
	public static final String DEFAULT_MSG = "";

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;

	/**
	 * Each tag number is the field's identity on the wire. Renumbering a field stops a peer that
	 * still uses the old number from decoding it.
	 */
	@ProtoField( tag = 1, type = INT64, label = Message.Label.REQUIRED )
	public final Long state;

	@ProtoField( tag = 2, type = STRING, label = Message.Label.REQUIRED )
	public final String msg;

	/**
	 * No type is given, so the declared Java type Result selects the nested message. With no label
	 * the field is optional, and build() does not require it.
	 */
	@ProtoField( tag = 3 )
	public final Result result;

	/**
	 * Public constructor with no REQUIRED check, so nulls for state or msg get through here. Use
	 * the Builder when that check matters.
	 */
	public HwVoiceChgResp( Long state , String msg , Result result )
	{
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build(), after checkRequiredFields has accepted the builder. The
	 * delegating this(...) call must come first, so setBuilder always runs after every field is
	 * assigned.
	 */
	private HwVoiceChgResp( Builder builder )
	{
		this( builder.state , builder.msg , builder.result );
		setBuilder( builder );
	}

	@Override
	public boolean equals ( Object o )
	{
		// The identity shortcut comes first. The instanceof test then also returns false for null.
		// After that, each field is compared in turn, and the && chain stops at the first
		// mismatch.
		if ( o == this )
		{
			return true;
		}
		if ( ! ( o instanceof HwVoiceChgResp ) )
		{
			return false;
		}
		HwVoiceChgResp other = ( HwVoiceChgResp ) o;
		return equals( state , other.state ) && equals( msg , other.msg ) && equals( result , other.result );
	}

	@Override
	public int hashCode ()
	{
		// The inherited hashCode field is 0 until first computed. A hash that really equals 0 is
		// therefore computed again on every call. For example, state=0L with msg and result null
		// gives 0, then 0*37+0, then 0 again, so it is never cached.
		int result = hashCode;
		if ( result == 0 )
		{
			// Null fields contribute 0 to the fold, which keeps the hash consistent with equals,
			// since the equals helper treats two nulls as equal.
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + ( msg != null ? msg.hashCode() : 0 );
			result = result * 37 + ( this.result != null ? this.result.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}

	/**
	 * Staging object whose public fields can be set directly or through the chained setters.
	 * Nothing is checked until build().
	 */
	public static final class Builder extends Message.Builder<HwVoiceChgResp>
	{
		public Long state;

		public String msg;

		public Result result;

		public Builder()
		{
		}

		/**
		 * Starts a copy-and-modify from an existing message. With a null message the base
		 * constructor still runs, and every field stays null.
		 */
		public Builder( HwVoiceChgResp message )
		{
			super( message );
			if ( message == null )
			{
				return;
			}
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		public Builder state( Long state )
		{
			this.state = state;
			return this;
		}

		public Builder msg( String msg )
		{
			this.msg = msg;
			return this;
		}

		public Builder result( Result result )
		{
			this.result = result;
			return this;
		}

		@Override
		public HwVoiceChgResp build()
		{
			// Rejects the builder while a REQUIRED field (state or msg) is still null. This is why
			// the private constructor only sees builders that passed this check.
			checkRequiredFields();
			return new HwVoiceChgResp( this );
		}
	}

	/**
	 * Pairs a voice id with a voice type. Both are REQUIRED, so build() rejects a builder that is
	 * missing either one.
	 */
	public static final class ObjDelVoice extends Message
	{

	    private static final long serialVersionUID = 0L;

	    /**
	     * Protobuf defaults for the two fields. Unset fields still read as null, not as these
	     * constants.
	     */
	    public static final Long DEFAULT_VOICEID = 0L;
	    public static final Long DEFAULT_VOICETYPE = 0L;

	    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
	    public final Long voiceId;

	    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
	    public final Long voiceType;

	    /**
	     * Stores both values as given, without the REQUIRED check that build() performs.
	     */
	    public ObjDelVoice(Long voiceId, Long voiceType){
	        this.voiceId = voiceId;
	        this.voiceType = voiceType;
	    }

	    private ObjDelVoice(Builder builder) {
	        this(builder.voiceId, builder.voiceType);
	        setBuilder(builder);
	    }

	    @Override
	    public boolean equals(Object o) {
	        // Same order as the outer equals: identity, then type (which also rejects null), then
	        // field by field.
	        if (o == this) return true;
	        if (!(o instanceof ObjDelVoice)) return false;
	        ObjDelVoice other = (ObjDelVoice) o;
	        return equals(voiceId, other.voiceId)
	                && equals(voiceType, other.voiceType);
	    }

	    @Override
	    public int hashCode() {
	        // Example: voiceId=1 and voiceType=2 give Long hashes 1 and 2, so the result is
	        // 1*37+2=39, which is cached for later calls.
	        int result = hashCode;
	        if (result == 0) {
	            result = voiceId != null ? voiceId.hashCode() : 0;
	            result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
	            hashCode = result;
	        }
	        return result;
	    }

	    public static final class Builder extends Message.Builder<ObjDelVoice> {

	        public Long voiceId;
	        public Long voiceType;

	        public Builder() {

	        }

	        /**
	         * Copies both ids from the source message. A null source leaves them null, and build()
	         * would then reject the builder.
	         */
	        public Builder(ObjDelVoice message) {
	            super(message);
	            if (message == null) return;
	            this.voiceId = message.voiceId;
	            this.voiceType = message.voiceType;
	        }

	        public Builder voiceId(Long voiceId){
	            this.voiceId = voiceId;
	            return this;
	        }

	        public Builder voiceType(Long voiceType){
	            this.voiceType = voiceType;
	            return this;
	        }

	        @Override
	        public ObjDelVoice build() {
	            // Fails unless both voiceId and voiceType are set, since both carry the REQUIRED
	            // label.
	            checkRequiredFields();
	            return new ObjDelVoice(this);
	        }
	    }
	}

	/**
	 * Groups the data for one serialNum. serialNum is the only REQUIRED field, so build() accepts
	 * a group whose three repeated lists are all unset or empty.
	 */
	public static final class ObjHw extends Message
	{
	    /**
	     * Empty-list defaults for the repeated fields. Nothing in this class substitutes them, so
	     * what a list field holds depends on what immutableCopyOf returns.
	     */
	    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
	    public static final String DEFAULT_SERIALNUM = "";
	    public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
	    public static final List<ObjDelVoice> DEFAULT_OBJDELVOICE = Collections.emptyList();

		private static final long serialVersionUID = 0L;

		@ProtoField( tag = 1, type = STRING, label = Message.Label.REQUIRED )
		public final String serialNum;

		/**
		 * Repeated nested messages need messageType, because the list's element type is erased at
		 * runtime.
		 */
		@ProtoField(tag = 2, messageType = ObjVoice.class, label = Label.REPEATED)
		public final List<ObjVoice> objVoice;

		/**
		 * Repeated scalar field, so each element is a plain Long id instead of a nested message.
		 */
		@ProtoField( tag = 3  ,type = INT64 , label = Message.Label.REPEATED)
		public final List<Long> voiceIdArray;

		@ProtoField(tag = 4, messageType = ObjDelVoice.class, label = Label.REPEATED)
		public final List<ObjDelVoice> objDelVoice;

		/**
		 * Each list passes through the library's immutableCopyOf before it is stored. serialNum is
		 * stored as given.
		 */
		public ObjHw(String serialNum, List<ObjVoice> objVoice, List<Long> voiceIdArray, List<ObjDelVoice> objDelVoice){
			this.serialNum = serialNum;
			this.objVoice = immutableCopyOf(objVoice);
			this.voiceIdArray = immutableCopyOf(voiceIdArray);
			this.objDelVoice = immutableCopyOf(objDelVoice);
		}

		private ObjHw( Builder builder )
		{
			this( builder.serialNum , builder.objVoice , builder.voiceIdArray, builder.objDelVoice);
			setBuilder( builder );
		}

		@Override
		public boolean equals ( Object o )
		{
			if ( o == this )
			{
				return true;
			}
			if ( ! ( o instanceof ObjHw ) )
			{
				return false;
			}
			ObjHw other = ( ObjHw ) o;
			// The list fields are compared with the same helper as the scalars, so two groups are
			// equal only if every list has the same elements in the same order.
			return equals( serialNum , other.serialNum ) && equals( objVoice , other.objVoice ) && equals( voiceIdArray ,other.voiceIdArray ) && equals( objDelVoice , other.objDelVoice);
		}

		@Override
		public int hashCode ()
		{
			int result = hashCode;
			if ( result == 0 )
			{
				result = serialNum != null ? serialNum.hashCode() : 0;
				// A null list contributes 1 here, while a null serialNum contributes 0. Example:
				// serialNum null and three empty lists (each hashing to 1 under the List contract)
				// give 0, then 0*37+1=1, then 1*37+1=38, then 38*37+1=1407.
				result = result * 37 + ( objVoice != null ? objVoice.hashCode() : 1 );
				result = result * 37 + ( voiceIdArray != null ? voiceIdArray.hashCode() : 1 );
				result = result * 37 + ( objDelVoice != null ? objDelVoice.hashCode() : 1 );
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjHw>
		{

			/**
			 * Mutable mirror of the message fields. The lists here stay ordinary lists until
			 * build() passes them to the constructor.
			 */
			public String serialNum;

			public List<ObjVoice> objVoice;

			public List<Long> voiceIdArray;

			public List<ObjDelVoice> objDelVoice;

			public Builder()
			{
			}

			/**
			 * The list fields are taken through copyOf, while serialNum is assigned directly. A
			 * null source leaves everything null.
			 */
			public Builder( ObjHw message )
			{
				super( message );
				if ( message == null )
				{
					return;
				}
				this.serialNum = message.serialNum;
				this.objVoice = copyOf( message.objVoice );
				this.voiceIdArray = copyOf( message.voiceIdArray );
				this.objDelVoice = copyOf( message.objDelVoice );
			}

			public Builder serialNum( String serialNum )
			{
				this.serialNum = serialNum;
				return this;
			}

			/**
			 * Each list setter replaces the previous list instead of appending to it, and passes
			 * the new list through the library's checkForNulls first. serialNum gets no such
			 * check.
			 */
			public Builder objVoice( List<ObjVoice> objVoice )
			{
				this.objVoice = checkForNulls( objVoice );
				return this;
			}

			public Builder voiceIdArray( List<Long> voiceIdArray )
			{
				this.voiceIdArray = checkForNulls( voiceIdArray );
				return this;
			}

			public Builder objDelVoice(List<ObjDelVoice> objDelVoice){
				this.objDelVoice = checkForNulls(objDelVoice);
				return this;
			}

			@Override
			public ObjHw build()
			{
				// Only serialNum is checked, so a group built with just a serial number is
				// accepted.
				checkRequiredFields();
				return new ObjHw( this );
			}
		}
	}

	/**
	 * One voice record: owner details, voice details, counters, two flags and optional forwarding
	 * and status fields. Tags 1 to 18 are REQUIRED except tag 8, the repeated voicePic. Tags 19 to
	 * 29 have no label, so they may stay null after build().
	 */
	public static final class ObjVoice extends Message
	{
	    /**
	     * Protobuf defaults for every field. The message keeps nulls for unset fields instead of
	     * these values.
	     */
	    public static final Long DEFAULT_USERID = 0L;
	    public static final String DEFAULT_NICKNAME = "";
	    public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_VOICEID = 0L;
		public static final String DEFAULT_VOICENAME = "";
		public static final Long DEFAULT_VOICELENGTH = 0L;
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final Long DEFAULT_COMMENTCOUNT = 0L;
		public static final Long DEFAULT_FORWARDCOUNT = 0L;
		public static final Long DEFAULT_LIKECOUNT = 0L;
		public static final Long DEFAULT_PLAYCOUNT = 0L;
		public static final String DEFAULT_VOICEDESC = "";
		public static final Long DEFAULT_VOICESIZE = 0L;
		public static final Boolean DEFAULT_LIKESTATE = false;
		public static final Long DEFAULT_SHARETIME = 0L;
		public static final Boolean DEFAULT_PUBLICSTATE = false;
		public static final String DEFAULT_VOICEPATH = "";
		public static final Long DEFAULT_FORWARDUSERID = 0L;
		public static final String DEFAULT_FORWARDNICKNAME = "";
		public static final String DEFAULT_FORWARDAVATAR = "";
		public static final Long DEFAULT_FORWARDLEVEL = 0L;
		public static final String DEFAULT_FORWARDCOMMENT = "";
		public static final Long DEFAULT_DOWNLOADSTATUS = 0L;
		public static final Boolean DEFAULT_ISCUSTOM = false;
		public static final Long DEFAULT_VOICETYPE = 0L;
		public static final Boolean DEFAULT_ISORDER = false;
		public static final Boolean DEFAULT_ISFREE = false;
		public static final Long DEFAULT_LIVESTATUS = 0L;


		private static final long serialVersionUID = 0L;

		@ProtoField( tag = 1, type = INT64, label = Message.Label.REQUIRED )
		public final Long userId;
		
	    @ProtoField( tag = 2, type = STRING, label = Message.Label.REQUIRED )
		public final String nickname;

		@ProtoField( tag = 3, type = STRING, label = Message.Label.REQUIRED )
		public final String avatar;
		
	    @ProtoField( tag = 4, type = INT64, label = Message.Label.REQUIRED )
		public final Long level;

	    @ProtoField( tag = 5, type = INT64, label = Message.Label.REQUIRED )
		public final Long voiceId;

	    @ProtoField( tag = 6, type = STRING, label = Message.Label.REQUIRED )
		public final String voiceName;
		
	    @ProtoField( tag = 7, type = INT64, label = Message.Label.REQUIRED )
		public final Long voiceLength;

	    /**
	     * The only repeated field in this type. It is handled through immutableCopyOf and copyOf
	     * like the lists in ObjHw.
	     */
	    @ProtoField( tag = 8, type = STRING, label = Message.Label.REPEATED )
		public final List<String> voicePic;

	    @ProtoField( tag = 9, type = INT64, label = Message.Label.REQUIRED )
		public final Long commentCount;

	    @ProtoField( tag = 10, type = INT64, label = Message.Label.REQUIRED )
		public final Long forwardCount;

	    @ProtoField( tag = 11, type = INT64, label = Message.Label.REQUIRED )
		public final Long likeCount;

	    @ProtoField( tag = 12, type = INT64, label = Message.Label.REQUIRED )
		public final Long playCount;

	    @ProtoField( tag = 13, type = STRING, label = Message.Label.REQUIRED )
		public final String voiceDesc;

	    @ProtoField( tag = 14, type = INT64, label = Message.Label.REQUIRED )
		public final Long voiceSize;

	    @ProtoField( tag = 15, type = BOOL, label = Message.Label.REQUIRED )
		public final Boolean likeState;

	    @ProtoField( tag = 16, type = INT64, label = Message.Label.REQUIRED )
		public final Long shareTime;

	    @ProtoField( tag = 17, type = BOOL, label = Message.Label.REQUIRED )
		public final Boolean publicState;

	    @ProtoField( tag = 18, type = STRING, label = Message.Label.REQUIRED )
		public final String voicePath;

	    /**
	     * From this tag on, no field is REQUIRED, so checkRequiredFields ignores all of them.
	     */
	    @ProtoField( tag = 19, type = INT64 )
		public final Long forwardUserId;

	    @ProtoField( tag = 20, type = STRING)
		public final String forwardNickname;

		@ProtoField( tag = 21, type = STRING )
		public final String forwardAvatar;

		@ProtoField( tag = 22, type = INT64 )
		public final Long forwardLevel;

		@ProtoField( tag = 23, type = STRING)
		public final String forwardComment;

		@ProtoField( tag = 24, type = INT64)
		public final Long downloadStatus;

		@ProtoField( tag = 25, type = BOOL)
		public final Boolean isCustom;

		@ProtoField( tag = 26, type = INT64)
		public final Long voiceType;

		@ProtoField( tag = 27, type = BOOL)
		public final Boolean isOrder;

		@ProtoField( tag = 28, type = BOOL)
		public final Boolean isFree;

		@ProtoField(tag = 29, type = INT64)
		public final Long liveStatus;


		/**
		 * Takes twenty-nine positional arguments in tag order. Most share the types Long or
		 * String, so swapping two of them still compiles. The parameter likecount is stored in
		 * likeCount.
		 */
		public ObjVoice(Long userId, String nickname, String avatar, Long level,
				Long voiceId, String voiceName, Long voiceLength,
				List<String> voicePic, Long commentCount, Long forwardCount,
				Long likecount, Long playCount, String voiceDesc,
				Long voiceSize, Boolean likeState, Long shareTime,
				Boolean publicState, String voicePath, Long forwardUserId,
				String forwardNickname, String forwardAvatar, Long forwardLevel, String forwardComment,  Long downloadStatus,
				Boolean isCustom,Long voiceType , Boolean isOrder, Boolean isFree, Long liveStatus)
		{
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.level = level;
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			this.voiceLength = voiceLength;
			// voicePic is the only argument passed through immutableCopyOf. All other values are
			// stored as given.
			this.voicePic = immutableCopyOf(voicePic);
			this.commentCount = commentCount;
			this.forwardCount = forwardCount;
			this.likeCount = likecount;
			this.playCount = playCount;
			this.voiceDesc = voiceDesc;
			this.voiceSize = voiceSize;
			this.likeState = likeState;
			this.shareTime = shareTime;
			this.publicState = publicState;
			this.voicePath = voicePath;
			this.forwardUserId = forwardUserId;
			this.forwardNickname = forwardNickname;
			this.forwardAvatar = forwardAvatar;
			this.forwardLevel = forwardLevel;
			this.forwardComment = forwardComment;
			this.downloadStatus = downloadStatus;
			this.isCustom = isCustom;
			this.voiceType = voiceType;
			this.isOrder = isOrder;
			this.isFree = isFree;
			this.liveStatus = liveStatus;
		}

		private ObjVoice( Builder builder )
		{
			// The argument order here must match the public constructor slot for slot. The
			// compiler cannot catch a swap between two Long or two String fields, and a swap would
			// silently move data into the wrong field.
			this( builder.userId, builder.nickname , builder.avatar , builder.level ,  builder.voiceId , builder.voiceName , builder.voiceLength ,builder.voicePic 
					,builder.commentCount , builder.forwardCount ,builder.likeCount , builder.playCount , builder.voiceDesc , builder.voiceSize 
					,builder.likeState , builder.shareTime , builder.publicState , builder.voicePath , builder.forwardUserId , builder.forwardNickname 
					,builder.forwardAvatar, builder.forwardLevel, builder.forwardComment, builder.downloadStatus , builder.isCustom , builder.voiceType , builder.isOrder, builder.isFree, builder.liveStatus);
			setBuilder( builder );
		}

		@Override
		public boolean equals ( Object o )
		{
			if ( o == this )
			{
				return true;
			}
			if ( ! ( o instanceof ObjVoice ) )
			{
				return false;
			}
			ObjVoice other = ( ObjVoice ) o;
			// Compares all twenty-nine fields in tag order. Adding a field means extending this
			// chain, hashCode, the Builder and both constructors together.
			return equals( userId , other.userId ) && equals( nickname , other.nickname ) 
					&& equals( avatar , other.avatar )
					&& equals( level , other.level ) 
					&& equals( voiceId , other.voiceId )
					&& equals( voiceName , other.voiceName ) 
					&& equals( voiceLength , other.voiceLength )
					&& equals( voicePic , other.voicePic ) 
					&& equals( commentCount , other.commentCount )
					&& equals( forwardCount , other.forwardCount ) 
					&& equals( likeCount , other.likeCount )
					&& equals( playCount , other.playCount ) 
					&& equals( voiceDesc , other.voiceDesc )
					&& equals( voiceSize , other.voiceSize ) 
					&& equals( likeState , other.likeState )
					&& equals( shareTime , other.shareTime ) 
					&& equals( publicState , other.publicState )
					&& equals( voicePath , other.voicePath ) 
					&& equals( forwardUserId , other.forwardUserId ) 
					&& equals( forwardNickname , other.forwardNickname ) 
					&& equals( forwardAvatar , other.forwardAvatar ) 
					&& equals( forwardLevel , other.forwardLevel )
					&& equals( forwardComment, other.forwardComment) 
					&& equals( downloadStatus , other.downloadStatus ) 
					&& equals( isCustom , other.isCustom )
					&& equals( voiceType , other.voiceType ) 
					&& equals( isOrder , other.isOrder )
					&& equals( isFree , other.isFree ) 
					&& equals( liveStatus , other.liveStatus ) ;
		}

		@Override
		public int hashCode ()
		{
			int result = hashCode;
			if ( result == 0 )
			{
				// Folds all twenty-nine fields in tag order, and the int arithmetic wraps around
				// as the products grow. Example for the first two fields: userId=5L gives 5, and a
				// null nickname then gives 5*37+0=185.
				result = userId != null ? userId.hashCode() : 0;
				result = result * 37 + ( nickname != null ? nickname.hashCode() : 0 );
				result = result * 37 + ( avatar != null ? avatar.hashCode() : 0 );
				result = result * 37 + ( level != null ? level.hashCode() : 0 );
				result = result * 37 + ( voiceId != null ? voiceId.hashCode() : 0 );
				result = result * 37 + ( voiceName != null ? voiceName.hashCode() : 0 );
				result = result * 37 + ( voiceLength != null ? voiceLength.hashCode() : 0 );
				// voicePic alone uses 1 for null, matching the list handling in ObjHw and Result.
				// The scalar fields use 0.
				result = result * 37 + ( voicePic != null ? voicePic.hashCode() : 1 );
				result = result * 37 + ( commentCount != null ? commentCount.hashCode() : 0 );
				result = result * 37 + ( forwardCount != null ? forwardCount.hashCode() : 0 );
				result = result * 37 + ( likeCount != null ? likeCount.hashCode() : 0 );
				result = result * 37 + ( playCount != null ? playCount.hashCode() : 0 );
				result = result * 37 + ( voiceDesc != null ? voiceDesc.hashCode() : 0 );
				result = result * 37 + ( voiceSize != null ? voiceSize.hashCode() : 0 );
				result = result * 37 + ( likeState != null ? likeState.hashCode() : 0 );
				result = result * 37 + ( shareTime != null ? shareTime.hashCode() : 0 );
				result = result * 37 + ( publicState != null ? publicState.hashCode() : 0 );
				result = result * 37 + ( voicePath != null ? voicePath.hashCode() : 0 );
				result = result * 37 + ( forwardUserId != null ? forwardUserId.hashCode() : 0 );
				result = result * 37 + ( forwardNickname != null ? forwardNickname.hashCode() : 0 );
				result = result * 37 + ( forwardAvatar != null ? forwardAvatar.hashCode() : 0 );
				result = result * 37 + ( forwardLevel != null ? forwardLevel.hashCode() : 0 );
				result = result * 37 + ( forwardComment != null ? forwardComment.hashCode() : 0);
				result = result * 37 + ( downloadStatus != null ? downloadStatus.hashCode() : 0);
				result = result * 37 + ( isCustom != null ? isCustom.hashCode() : 0 );
				result = result * 37 + ( voiceType != null ? voiceType.hashCode() : 0 );
				result = result * 37 + ( isOrder != null ? isOrder.hashCode() : 0 );
				result = result * 37 + ( isFree != null ? isFree.hashCode() : 0 );
				result = result * 37 + ( liveStatus != null ? liveStatus.hashCode() : 0 );
				hashCode = result;
			}
			return result;
		}

		/**
		 * Holds every field publicly with null as "unset". Only the REQUIRED ones are checked at
		 * build().
		 */
		public static final class Builder extends Message.Builder<ObjVoice>
		{

			public Long userId;
			public String nickname;
			public String avatar;
			public Long level;
			public Long voiceId;
			public String voiceName;
			public Long voiceLength;
			public List<String> voicePic;
			public Long commentCount;
			public Long forwardCount;
			public Long likeCount;
			public Long playCount;
			public String voiceDesc;
			public Long voiceSize;
			public Boolean likeState;
			public Long shareTime;
			public Boolean publicState;
			public String voicePath;
			public Long forwardUserId;
			public String forwardNickname;
			public String forwardAvatar;
			public Long forwardLevel;
			public String forwardComment;
			public Long downloadStatus;
			public Boolean isCustom;
			public Long voiceType;
			public Boolean isOrder;
			public Boolean isFree;
			public Long liveStatus;
			
			public Builder()
			{
			}

			/**
			 * Scalars are assigned directly, and voicePic goes through copyOf. A null source
			 * leaves the builder empty.
			 */
			public Builder( ObjVoice message )
			{
				super( message );
				if ( message == null )
				{
					return;
				}
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.level = message.level;
				this.voiceId = message.voiceId;
				this.voiceName = message.voiceName;
				this.voiceLength = message.voiceLength;
				this.voicePic = copyOf( message.voicePic );
				this.commentCount = message.commentCount;
				this.forwardCount = message.forwardCount;
				this.likeCount = message.likeCount;
				this.playCount = message.playCount;
				this.voiceDesc = message.voiceDesc;
				this.voiceSize = message.voiceSize;
				this.likeState = message.likeState;
				this.shareTime = message.shareTime;
				this.publicState = message.publicState;
				this.voicePath = message.voicePath;
				this.forwardUserId = message.forwardUserId;
				this.forwardNickname = message.forwardNickname;
				this.forwardAvatar = message.forwardAvatar;
				this.forwardLevel = message.forwardLevel;
				this.forwardComment = message.forwardComment;
				this.downloadStatus = message.downloadStatus;
				this.isCustom = message.isCustom;
				this.voiceType = message.voiceType;
				this.isOrder = message.isOrder;
				this.isFree = message.isFree;
				this.liveStatus = message.liveStatus;
			}

			public Builder userId( Long userId )
			{
				this.userId = userId;
				return this;
			}

			public Builder nickname( String nickname )
			{
				this.nickname = nickname;
				return this;
			}

			public Builder avatar( String avatar )
			{
				this.avatar = avatar;
				return this;
			}
			
			public Builder level( Long level )
			{
				this.level = level;
				return this;
			}

			public Builder voiceId( Long voiceId )
			{
				this.voiceId = voiceId;
				return this;
			}

			public Builder voiceName( String voiceName )
			{
				this.voiceName = voiceName;
				return this;
			}
			
			public Builder voiceLength( Long voiceLength )
			{
				this.voiceLength = voiceLength;
				return this;
			}

			/**
			 * Replaces the whole picture list after the library's checkForNulls pass. No other
			 * setter in this builder does any checking.
			 */
			public Builder voicePic( List<String> voicePic )
			{
				this.voicePic = checkForNulls( voicePic );
				return this;
			}

			public Builder commentCount( Long commentCount )
			{
				this.commentCount = commentCount;
				return this;
			}

			public Builder forwardCount( Long forwardCount )
			{
				this.forwardCount = forwardCount;
				return this;
			}

			public Builder likeCount( Long likeCount )
			{
				this.likeCount = likeCount;
				return this;
			}

			public Builder playCount( Long playCount )
			{
				this.playCount = playCount;
				return this;
			}

			public Builder voiceDesc( String voiceDesc )
			{
				this.voiceDesc = voiceDesc;
				return this;
			}

			public Builder voiceSize( Long voiceSize )
			{
				this.voiceSize = voiceSize;
				return this;
			}

			public Builder likeState( Boolean likeState )
			{
				this.likeState = likeState;
				return this;
			}

			public Builder shareTime( Long shareTime )
			{
				this.shareTime = shareTime;
				return this;
			}

			public Builder publicState( Boolean publicState )
			{
				this.publicState = publicState;
				return this;
			}

			public Builder voicePath( String voicePath )
			{
				this.voicePath = voicePath;
				return this;
			}

			public Builder forwardUserId( Long forwardUserId )
			{
				this.forwardUserId = forwardUserId;
				return this;
			}

			public Builder forwardNickname( String forwardNickname )
			{
				this.forwardNickname = forwardNickname;
				return this;
			}

			public Builder forwardAvatar( String forwardAvatar )
			{
				this.forwardAvatar = forwardAvatar;
				return this;
			}

			public Builder forwardLevel( Long forwardLevel )
			{
				this.forwardLevel = forwardLevel;
				return this;
			}

			public Builder forwardComment( String forwardComment)
			{
				this.forwardComment = forwardComment;
				return this;
			}

			public Builder downloadStatus( Long downloadStatus){
				this.downloadStatus = downloadStatus;
				return this;
			}

			public Builder isCustom(Boolean isCustom){
				this.isCustom = isCustom;
				return this;
			}
			public Builder voiceType(Long voiceType){
				this.voiceType = voiceType;
				return this;
			}

			public Builder isOrder(Boolean isOrder){
				this.isOrder = isOrder;
				return this;
			}

			public Builder isFree(Boolean isFree){
				this.isFree = isFree;
				return this;
			}

			public Builder liveStatus(Long liveStatus){
				this.liveStatus = liveStatus;
				return this;
			}
			
			@Override
			public ObjVoice build()
			{
				// Checks only the REQUIRED fields, tags 1 to 18 apart from voicePic. A builder
				// with only those set builds, and the later fields stay null.
				checkRequiredFields();
				return new ObjVoice( this );
			}
		}
	}

	/**
	 * Payload of the outer response: a repeated list of ObjHw groups and a REQUIRED thisReqTime.
	 */
	public static final class Result extends Message
	{
	    public static final List<ObjHw> DEFAULT_OBJHW = Collections.emptyList();
		public static final Long DEFAULT_THISREQTIME = 0L;

		private static final long serialVersionUID = 0L;

		/**
		 * messageType names ObjHw because the generic list type does not reveal its element class
		 * at runtime.
		 */
		@ProtoField( tag = 1, messageType = ObjHw.class, label = Label.REPEATED )
		public final List<ObjHw> objHw;

		@ProtoField( tag = 2, type = INT64, label = Message.Label.REQUIRED )
		public final Long thisReqTime;

		/**
		 * The list passes through immutableCopyOf. thisReqTime is stored as given, without the
		 * REQUIRED check.
		 */
		public Result( List<ObjHw> objHw, Long thisReqTime )
		{
			this.objHw = immutableCopyOf( objHw );
			this.thisReqTime = thisReqTime;
		}

		private Result( Builder builder )
		{
			this( builder.objHw, builder.thisReqTime );
			setBuilder( builder );
		}
		
		   @Override
		    public boolean equals(Object o) {
		        // Compares the whole ObjHw list, so the groups must match in order as well as in
		        // content.
		        if (o == this) return true;
		        if (!(o instanceof Result)) return false;
		        Result other = (Result) o;
		        return equals(objHw, other.objHw)
		                && equals(thisReqTime, other.thisReqTime);
		    }
		 
		    @Override
		    public int hashCode() {
		        int result = hashCode;
		        if (result == 0) {
		            // A null list contributes 1, and so does an empty list under the List
		            // contract. Example: an empty objHw with thisReqTime=3 gives 1*37+3=40.
		            result = (objHw != null ? objHw.hashCode() : 1);
		            result = result * 37 + (thisReqTime != null ? thisReqTime.hashCode() : 0);
		            hashCode = result;
		        }
		        return result;
		    }

		public static final class Builder extends Message.Builder<Result>
		{
			public List<ObjHw> objHw;
			public Long thisReqTime;
			public Builder()
			{
			}

			/**
			 * objHw goes through copyOf, and thisReqTime is assigned directly. A null source
			 * leaves both null.
			 */
			public Builder( Result message )
			{
				super( message );
				if ( message == null )
				{
					return;
				}
				this.objHw = copyOf( message.objHw );
				this.thisReqTime = message.thisReqTime;
			}

			public Builder objHw( List<ObjHw> objHw )
			{
				// Replaces any earlier list after passing the new one through checkForNulls.
				this.objHw = checkForNulls( objHw );
				return this;
			}

			public Builder thisReqTime( Long thisReqTime )
			{
				this.thisReqTime = thisReqTime;
				return this;
			}

			@Override
			public Result build()
			{
				// Rejects the builder while thisReqTime is null. An unset objHw does not stop the
				// build.
				checkRequiredFields();
				return new Result( this );
			}
		}
	}
}
