/*
 * Defines a Wire protobuf response holding a status code, status text, a total count and two
 * repeated lists: full voice records (ObjVoice) and smaller id-and-type records (ObjVoiceList).
 * Each of the three message types is immutable and is normally made through its nested Builder.
 * The Builder collects fields through chained setters, and build() checks the REQUIRED fields
 * before handing every field to the private constructor. equals and hashCode compare and hash
 * field by field, and the hash is cached in the base class's hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 自定义语音列表
 */
public final class HwCustomVoiceListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never read these DEFAULT_ constants, so a field left unset stays null in
	 * the built message. They exist for callers that need a value to use when a field is absent.
	 */
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";
	public static final Long DEFAULT_ALLCOUNT = Long.valueOf(0L);
	public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.<ObjVoice>emptyList();
	public static final List<ObjVoiceList> DEFAULT_OBJVOICELIST = Collections.<ObjVoiceList>emptyList();

	/**
	 * 状态码
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/**
	 * 状态说明
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * 对象总数
	 */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long allCount;

	/**
	 * 语音列表集
	 */
	@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjVoice.class)
	public final List<ObjVoice> objVoice;

	/**
	 * 语音类型列表集
	 */
	@ProtoField(tag = 5, label = Label.REPEATED, messageType = ObjVoiceList.class)
	public final List<ObjVoiceList> objVoiceList;

	/**
	 * This public constructor skips the Builder, so nothing here checks REQUIRED fields and any of
	 * them may be null. The two repeated fields go through immutableCopyOf instead of being stored
	 * as given. Tag numbers in the ProtoField annotations above are the wire identity of each
	 * field, so renumbering one breaks decoding with any peer that uses the old numbers.
	 */
	public HwCustomVoiceListResp(Long state, String msg, Long allCount, List<ObjVoice> objVoice, List<ObjVoiceList> objVoiceList) {
		this.state = state;
		this.msg = msg;
		this.allCount = allCount;
		this.objVoice = immutableCopyOf(objVoice);
		this.objVoiceList = immutableCopyOf(objVoiceList);
	}

	/**
	 * Only build() calls this, after checkRequiredFields has passed.
	 */
	private HwCustomVoiceListResp(Builder builder) {
		this(builder.state, builder.msg, builder.allCount, builder.objVoice, builder.objVoiceList);
		// Runs after this(...) so the base class receives the builder once every field is
		// assigned.
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof HwCustomVoiceListResp))
			return false;
		HwCustomVoiceListResp o = (HwCustomVoiceListResp) other;
		// All five fields take part, so two separately built responses with the same values are
		// equal.
		return equals(state, o.state) && equals(msg, o.msg) && equals(allCount, o.allCount) && equals(objVoice, o.objVoice)
				&& equals(objVoiceList, o.objVoiceList);
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means "not computed yet". If the hash really works out to 0, it is
		// simply recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
			// A null list adds 1, where a null scalar adds 0. An empty list also hashes to 1 under
			// the List contract. For example, state 0, msg "", allCount 0 and two empty lists give
			// 0, 0, 0, then 0*37+1=1, then 1*37+1=38.
			result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
			result = result * 37 + (objVoiceList != null ? objVoiceList.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	/**
	 * The fields are public and mutable, and build() reads them as they stand at the moment it is
	 * called.
	 */
	public static final class Builder extends Message.Builder<HwCustomVoiceListResp> {

		public Long state;
		public String msg;
		public Long allCount;
		public List<ObjVoice> objVoice;
		public List<ObjVoiceList> objVoiceList;

		public Builder() {
		}

		/**
		 * Seeds the builder from an existing message so that a changed version can be built. A
		 * null message leaves every field null.
		 */
		public Builder(HwCustomVoiceListResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.allCount = message.allCount;
			this.objVoice = HwCustomVoiceListResp.copyOf(message.objVoice);
			this.objVoiceList = HwCustomVoiceListResp.copyOf(message.objVoiceList);
		}

		/**
		 * 状态码
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 状态说明
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 对象总数
		 */
		public Builder allCount(Long allCount) {
			this.allCount = allCount;
			return this;
		}

		/**
		 * 语音列表集
		 */
		public Builder objVoice(List<ObjVoice> objVoice) {
			// The list goes through checkForNulls before it is stored, so it is examined at set
			// time rather than at build().
			this.objVoice = checkForNulls(objVoice);
			return this;
		}

		/**
		 * 语音类型列表集
		 */
		public Builder objVoiceList(List<ObjVoiceList> objVoiceList) {
			this.objVoiceList = checkForNulls(objVoiceList);
			return this;
		}

		@Override
		public HwCustomVoiceListResp build() {
			// If state, msg or allCount is unset, building fails here and no message is created.
			// The two lists are repeated, so they may be left unset.
			checkRequiredFields();
			return new HwCustomVoiceListResp(this);
		}
	}

	/**
	 * 语音
	 */
	public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Seven fields are REQUIRED: voiceId, voiceName, voicePath, voiceDesc, voiceLength,
		 * voiceSize and downloadStatus. createTime, orderBy and appVoiceType carry no label, so
		 * build() accepts them as null. voicePic is repeated.
		 */
		public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
		public static final String DEFAULT_VOICENAME = "";
		public static final String DEFAULT_VOICEPATH = "";
		public static final String DEFAULT_VOICEDESC = "";
		public static final Long DEFAULT_VOICELENGTH = Long.valueOf(0L);
		public static final Long DEFAULT_VOICESIZE = Long.valueOf(0L);
		public static final List<String> DEFAULT_VOICEPIC = Collections.<String>emptyList();
		public static final Long DEFAULT_DOWNLOADSTATUS = Long.valueOf(0L);
		public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);
		public static final Long DEFAULT_ORDERBY = Long.valueOf(0L);
		public static final Long DEFAULT_APPVOICETYPE = Long.valueOf(0L);

		/**
		 * 语音编号
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;

		/**
		 * 语音名称
		 */
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voiceName;

		/**
		 * 语音路径
		 */
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voicePath;

		/**
		 * 语音描述
		 */
		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voiceDesc;

		/**
		 * 语音长度
		 */
		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceLength;

		/**
		 * 语音大小
		 */
		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceSize;

		/**
		 * 关联的图片
		 */
		@ProtoField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
		public final List<String> voicePic;

		/**
		 * 下载状态
		 */
		@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long downloadStatus;

		/**
		 * 生成时间
		 */
		@ProtoField(tag = 9, type = Datatype.INT64)
		public final Long createTime;

		/**
		 * 排序
		 */
		@ProtoField(tag = 10, type = Datatype.INT64)
		public final Long orderBy;

		/**
		 * APP语音类型
		 */
		@ProtoField(tag = 11, type = Datatype.INT64)
		public final Long appVoiceType;

		/**
		 * Like the outer constructor, this skips the required-field check. Only voicePic, the
		 * single list, goes through immutableCopyOf.
		 */
		public ObjVoice(Long voiceId, String voiceName, String voicePath, String voiceDesc, Long voiceLength, Long voiceSize,
				List<String> voicePic, Long downloadStatus, Long createTime, Long orderBy, Long appVoiceType) {
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			this.voicePath = voicePath;
			this.voiceDesc = voiceDesc;
			this.voiceLength = voiceLength;
			this.voiceSize = voiceSize;
			this.voicePic = immutableCopyOf(voicePic);
			this.downloadStatus = downloadStatus;
			this.createTime = createTime;
			this.orderBy = orderBy;
			this.appVoiceType = appVoiceType;
		}

		private ObjVoice(Builder builder) {
			this(builder.voiceId, builder.voiceName, builder.voicePath, builder.voiceDesc, builder.voiceLength, builder.voiceSize,
					builder.voicePic, builder.downloadStatus, builder.createTime, builder.orderBy, builder.appVoiceType);
			// Called last so the base class sees the builder only after all eleven fields are set.
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjVoice))
				return false;
			ObjVoice o = (ObjVoice) other;
			// All eleven fields are compared, including the three optional ones. A record with a
			// null createTime therefore differs from one with createTime 0.
			return equals(voiceId, o.voiceId) && equals(voiceName, o.voiceName) && equals(voicePath, o.voicePath)
					&& equals(voiceDesc, o.voiceDesc) && equals(voiceLength, o.voiceLength) && equals(voiceSize, o.voiceSize)
					&& equals(voicePic, o.voicePic) && equals(downloadStatus, o.downloadStatus) && equals(createTime, o.createTime)
					&& equals(orderBy, o.orderBy) && equals(appVoiceType, o.appVoiceType);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				result = result * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
				result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
				result = result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
				// voicePic is the only list, so it alone adds 1 when null. Every scalar adds 0
				// when null.
				result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				result = result * 37 + (downloadStatus != null ? downloadStatus.hashCode() : 0);
				result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
				result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
				result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoice> {

			public Long voiceId;
			public String voiceName;
			public String voicePath;
			public String voiceDesc;
			public Long voiceLength;
			public Long voiceSize;
			public List<String> voicePic;
			public Long downloadStatus;
			public Long createTime;
			public Long orderBy;
			public Long appVoiceType;

			public Builder() {
			}

			/**
			 * Copies every field. voicePic goes through copyOf and the scalars are assigned
			 * directly.
			 */
			public Builder(ObjVoice message) {
				super(message);
				if (message == null)
					return;
				this.voiceId = message.voiceId;
				this.voiceName = message.voiceName;
				this.voicePath = message.voicePath;
				this.voiceDesc = message.voiceDesc;
				this.voiceLength = message.voiceLength;
				this.voiceSize = message.voiceSize;
				this.voicePic = ObjVoice.copyOf(message.voicePic);
				this.downloadStatus = message.downloadStatus;
				this.createTime = message.createTime;
				this.orderBy = message.orderBy;
				this.appVoiceType = message.appVoiceType;
			}

			/**
			 * 语音编号
			 */
			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			/**
			 * 语音名称
			 */
			public Builder voiceName(String voiceName) {
				this.voiceName = voiceName;
				return this;
			}

			/**
			 * 语音路径
			 */
			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			/**
			 * 语音描述
			 */
			public Builder voiceDesc(String voiceDesc) {
				this.voiceDesc = voiceDesc;
				return this;
			}

			/**
			 * 语音长度
			 */
			public Builder voiceLength(Long voiceLength) {
				this.voiceLength = voiceLength;
				return this;
			}

			/**
			 * 语音大小
			 */
			public Builder voiceSize(Long voiceSize) {
				this.voiceSize = voiceSize;
				return this;
			}

			/**
			 * 关联的图片
			 */
			public Builder voicePic(List<String> voicePic) {
				// The picture list goes through checkForNulls at set time, as the outer objVoice
				// setter does.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}

			/**
			 * 下载状态
			 */
			public Builder downloadStatus(Long downloadStatus) {
				this.downloadStatus = downloadStatus;
				return this;
			}

			/**
			 * 生成时间
			 */
			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			/**
			 * 排序
			 */
			public Builder orderBy(Long orderBy) {
				this.orderBy = orderBy;
				return this;
			}

			/**
			 * APP语音类型
			 */
			public Builder appVoiceType(Long appVoiceType) {
				this.appVoiceType = appVoiceType;
				return this;
			}

			@Override
			public ObjVoice build() {
				// Fails when any of the seven REQUIRED fields is still null. Unset optional fields
				// stay null in the result.
				checkRequiredFields();
				return new ObjVoice(this);
			}
		}

	}

	/**
	 * 语音类型项
	 */
	public static final class ObjVoiceList extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * Only voiceId and voiceType are REQUIRED. appVoiceType is optional and may be null after
		 * build().
		 */
		public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
		public static final Long DEFAULT_VOICETYPE = Long.valueOf(0L);
		public static final Long DEFAULT_APPVOICETYPE = Long.valueOf(0L);

		/**
		 * 语音编号
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;

		/**
		 * 语音类型
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceType;

		/**
		 * APP语音类型
		 */
		@ProtoField(tag = 3, type = Datatype.INT64)
		public final Long appVoiceType;

		/**
		 * There are no repeated fields here, so all three arguments are stored as given.
		 */
		public ObjVoiceList(Long voiceId, Long voiceType, Long appVoiceType) {
			this.voiceId = voiceId;
			this.voiceType = voiceType;
			this.appVoiceType = appVoiceType;
		}

		private ObjVoiceList(Builder builder) {
			this(builder.voiceId, builder.voiceType, builder.appVoiceType);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof ObjVoiceList))
				return false;
			ObjVoiceList o = (ObjVoiceList) other;
			// Compares voiceId, voiceType and appVoiceType. Two entries that differ only in
			// appVoiceType are not equal.
			return equals(voiceId, o.voiceId) && equals(voiceType, o.voiceType) && equals(appVoiceType, o.appVoiceType);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Example: voiceId 1, voiceType 2 and a null appVoiceType give 1, then 1*37+2=39,
				// then 39*37+0=1443, which is cached.
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				result = result * 37 + (appVoiceType != null ? appVoiceType.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjVoiceList> {

			public Long voiceId;
			public Long voiceType;
			public Long appVoiceType;

			public Builder() {
			}

			/**
			 * A null message leaves all three fields null, and build() would then fail on the two
			 * REQUIRED ones.
			 */
			public Builder(ObjVoiceList message) {
				super(message);
				if (message == null)
					return;
				this.voiceId = message.voiceId;
				this.voiceType = message.voiceType;
				this.appVoiceType = message.appVoiceType;
			}

			/**
			 * 语音编号
			 */
			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			/**
			 * 语音类型
			 */
			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			/**
			 * APP语音类型
			 */
			public Builder appVoiceType(Long appVoiceType) {
				this.appVoiceType = appVoiceType;
				return this;
			}

			@Override
			public ObjVoiceList build() {
				// Fails if voiceId or voiceType is null. appVoiceType is not checked.
				checkRequiredFields();
				return new ObjVoiceList(this);
			}
		}

	}

}
