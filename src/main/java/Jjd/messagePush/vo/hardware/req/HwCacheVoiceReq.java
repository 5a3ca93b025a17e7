/*
 * Asks to cache voice data for a user and device as a Wire protobuf message. It has a required
 * user id and serial number, a repeated list of voice ids and a repeated list of nested ObjVoice
 * messages. Each ObjVoice pairs a voice id with an app voice type. The outer message and ObjVoice
 * follow one pattern: a Builder collects fields, build() verifies the required ones, and a private
 * constructor copies them in. Lists are held as immutable copies, and equals and hashCode cover
 * every field, using ObjVoice's own equals when list entries are compared.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwCacheVoiceReq extends Message {

	public static final Long DEFAULT_USERID = 0L;
	public static final String DEFAULT_SERIALNUM = "";
	public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();
	public static final List<HwCacheVoiceReq.ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

	private static final long serialVersionUID = 0L;
	
	/**
	 * Datatype and Label resolve as nested types inherited from Message, so no static imports are
	 * needed here.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;
	
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String serialNum;
	
	@ProtoField(tag = 3 , type= Datatype.INT64,label = Label.REPEATED)
	public final List<Long> voiceIds;
	
	/**
	 * No type is given because messageType supplies it; each list entry is encoded as an embedded
	 * ObjVoice message.
	 */
	@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjVoice.class)
	public final List<HwCacheVoiceReq.ObjVoice> objVoice;
	
	public HwCacheVoiceReq(Long userId,String serialNum,List<Long> voiceIds,List<HwCacheVoiceReq.ObjVoice> objVoice) {
		this.userId = userId;
		this.serialNum = serialNum;
		this.voiceIds = immutableCopyOf(voiceIds);
		this.objVoice = immutableCopyOf(objVoice);
	}
	
	private HwCacheVoiceReq(Builder builder) {
		this(builder.userId, builder.serialNum,builder.voiceIds,builder.objVoice);
		// Carries over any unknown fields the builder holds.
		setBuilder(builder);
	}
	
	public static final class Builder extends Message.Builder<HwCacheVoiceReq> {

		public Long userId;
		public String serialNum;
		public List<Long> voiceIds;
		public List<HwCacheVoiceReq.ObjVoice> objVoice;
		
		public Builder() {
		}
		
		public Builder(HwCacheVoiceReq req) {
			super(req);
			if (req != null) {
				userId = req.userId;
				serialNum = req.serialNum;
				// The builder gets its own copies of both lists, so editing them leaves the source
				// message unchanged.
				voiceIds = copyOf(req.voiceIds);
				objVoice = copyOf(req.objVoice);
			}
		}
		
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}
		
		public Builder serialNum(String serialNum) {
			this.serialNum = serialNum;
			return this;
		}
		
		public Builder voiceIds(List<Long> voiceIds) {
			// Throws on any null element, so both lists reach build() free of null entries.
			this.voiceIds = checkForNulls(voiceIds);
			return this;
		}
		
		public Builder objVoice(List<HwCacheVoiceReq.ObjVoice> objVoice) {
			this.objVoice = checkForNulls(objVoice);
			return this;
		}
		
		@Override
		public HwCacheVoiceReq build() {
			// Only userId and serialNum are REQUIRED; the two repeated lists may be left unset.
			checkRequiredFields();
			return new HwCacheVoiceReq(this);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) {
			return true;
		}
		if(!(obj instanceof HwCacheVoiceReq)) {
			return false;
		}
		HwCacheVoiceReq req= (HwCacheVoiceReq) obj;
		return (equals(userId, req.userId)) && (equals(serialNum, req.serialNum)) && (equals(voiceIds, req.voiceIds)) && 
				(equals(objVoice, req.objVoice));
	}
	
	@Override
	public int hashCode() {
		int result = hashCode;
		if(result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (serialNum != null ? serialNum.hashCode() : 0);
			// Null lists add 1, like an empty list, so a null and an empty list hash the same.
			result = result * 37 + (voiceIds != null ? voiceIds.hashCode() : 1);
			result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}
	
	/**
	 * Nested message for one entry of objVoice; both of its INT64 fields are required.
	 */
	public static final class ObjVoice extends Message {
		public static final Long DEFAULT_VOICEID = 0L;
		public static final Long DEFAULT_APPVOICETYPE = 0L;

		private static final long serialVersionUID = 0L;
		
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;
		
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long appVoiceType;
		
		public ObjVoice(Long voiceId, Long appVoiceType) {
			this.voiceId = voiceId;
			this.appVoiceType = appVoiceType;
		}
		
		private ObjVoice(Builder builder) {
			this(builder.voiceId, builder.appVoiceType);
			setBuilder(builder);
		}
		
		public static final class Builder extends Message.Builder<ObjVoice> {
			
			public Long voiceId;
			public Long appVoiceType;
			
			public Builder() {
			}
			
			public Builder(ObjVoice request) {
				super(request);
				if (request != null) {
					voiceId = request.voiceId;
					appVoiceType = request.appVoiceType;
				}
			}
			
			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}
			
			public Builder appVoiceType(Long appVoiceType) {
				this.appVoiceType = appVoiceType;
				return this;
			}
			
			@Override
			public ObjVoice build() {
				// Fails unless both voiceId and appVoiceType are set.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}
		
		@Override
		public boolean equals(Object obj) {
			if(obj == this) {
				return true;
			}
			if(!(obj instanceof ObjVoice)) {
				return false;
			}
			ObjVoice voice= (ObjVoice)obj;
			return (equals(voiceId, voice.voiceId)) && (equals(appVoiceType, voice.appVoiceType));
		}
		
		@Override
		public int hashCode() {
			int result = hashCode;
			if(result == 0) {
				// Example: voiceId 2 and appVoiceType 3 give 2*37 + 3 = 77, since a small Long
				// hashes to its own value.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}
	}
}
