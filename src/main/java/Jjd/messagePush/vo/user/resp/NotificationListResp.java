/*
 * Defines an immutable Square Wire protobuf message for a notification-list response. It carries a
 * required status code, an optional Err, message text, an optional Result payload and a mark
 * value. Result holds three counters and a repeated list of ObjNotice entries, each a flat record
 * of user, circle and target fields. Each type is built through its nested Builder, whose build()
 * hands itself to a private constructor that copies the builder's fields and then calls
 * setBuilder. equals compares every field, and hashCode folds the fields with multiplier 37 and
 * caches the result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NotificationListResp extends Message
{
	/**
	 * Wire-style DEFAULT_ constants; nothing in this class substitutes them, so an unset field
	 * stays null and callers must apply a default themselves.
	 */
	public static final String DEFAULT_MSG = "";

	public static final Integer DEFAULT_CODE = Integer.valueOf(0);
	public static final Long DEFAULT_MARK = Long.valueOf(0L);
	private static final long serialVersionUID = 0L;

	/**
	 * Tag numbers identify fields in the encoded bytes, so changing one breaks decoding of data
	 * written with the old tag. code is REQUIRED, so Builder.build() rejects a builder that lacks
	 * it.
	 */
	@ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
	public final Integer code;

	/**
	 * No datatype is given because Err is itself a Message, so the field is encoded as an embedded
	 * message.
	 */
	@ProtoField(tag=2)
	public final NotificationListResp.Err err;

	@ProtoField(tag=3, type=Message.Datatype.STRING)
	public final String msg;

	@ProtoField(tag=4)
	public final NotificationListResp.Result result;

	@ProtoField(tag=5, type=Message.Datatype.INT64)
	public final Long mark;

	/**
	 * Assigns the arguments exactly as given and checks nothing; only Builder.build() runs
	 * checkRequiredFields, so a message made here can have a null code.
	 */
	public NotificationListResp(Integer code, Err err, String msg, Result result, Long mark)
	{
		this.code = code;
		this.err = err;
		this.msg = msg;
		this.result = result;
		this.mark = mark;
	}
	/**
	 * Reached only from Builder.build(); setBuilder runs after the field copy so the Message base
	 * class can take over what the builder holds beyond these five fields, such as unknown fields.
	 */
	private NotificationListResp(Builder builder)
	{
		this(builder.code, builder.err, builder.msg, builder.result, builder.mark);
		setBuilder(builder);
	}

	/**
	 * Returns true at once for the same instance and false for null or any other type; otherwise
	 * it compares the five fields in tag order with the two-argument equals helper, stopping at
	 * the first mismatch.
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof NotificationListResp)) {
			return false;
		}
		NotificationListResp o = (NotificationListResp)obj;
		return (equals(this.code, o.code)) && (equals(this.err, o.err)) && (equals(this.msg, o.msg)) && (equals(this.result, o.result)) && (equals(this.mark, o.mark));
	}

	/**
	 * 0 in the inherited hashCode field means not yet computed, so a response whose fields truly
	 * fold to 0 is recomputed on every call.
	 */
	public int hashCode()
	{
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Each null field contributes 0. Example: code=1 with every other field null gives
			// 1*37^4 = 1874161.
			hashCode = this.code != null ? this.code.hashCode() : 0;
			hashCode = hashCode * 37 + (this.err != null ? this.err.hashCode() : 0);
			hashCode = hashCode * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			hashCode = hashCode * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = hashCode * 37 + (this.mark != null ? this.mark.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/**
	 * A single notice entry with no REQUIRED field, so its builder skips checkRequiredFields and
	 * any subset of the sixteen fields may be null.
	 */
	public static final class ObjNotice extends Message
	{
		public static final String DEFAULT_AVATAR = "";

		public static final Long DEFAULT_USERID = Long.valueOf(0L);
		public static final String DEFAULT_NICKNAME = "";
		public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
		public static final Long DEFAULT_NOTICEID = Long.valueOf(0L);
		public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);
		public static final Integer DEFAULT_MESSAGETYPE = Integer.valueOf(0);
		public static final Integer DEFAULT_CIRCLETYPE = Integer.valueOf(0);
		public static final String DEFAULT_CIRCLENAME = "";
		public static final String DEFAULT_NEWMESSAGE = "";
		public static final Integer DEFAULT_DEALSTATUS = Integer.valueOf(0);
		public static final Long DEFAULT_FROMUSERID = Long.valueOf(0L);
		public static final Long DEFAULT_FROMCIRCLEID = Long.valueOf(0L);
		public static final Long DEFAULT_TOUSERID = Long.valueOf(0L);
		public static final Long DEFAULT_TOCIRCLEID = Long.valueOf(0L);
		public static final Integer DEFAULT_ISPRIVATE = Integer.valueOf(0);
		private static final long serialVersionUID = 0L;

		/**
		 * Tags 1 to 16 follow declaration order: INT64 for the id fields and createTime, INT32 for
		 * level, messageType, circleType, dealStatus and isPrivate, and STRING for the text
		 * fields.
		 */
		@ProtoField(tag=1, type=Message.Datatype.STRING)
		public final String avatar;

		@ProtoField(tag=2, type=Message.Datatype.INT64)
		public final Long userId;

		@ProtoField(tag=3, type=Message.Datatype.STRING)
		public final String nickname;

		@ProtoField(tag=4, type=Message.Datatype.INT32)
		public final Integer level;

		@ProtoField(tag=5, type=Message.Datatype.INT64)
		public final Long noticeId;

		@ProtoField(tag=6, type=Message.Datatype.INT64)
		public final Long createTime;

		@ProtoField(tag=7, type=Message.Datatype.INT32)
		public final Integer messageType;

		@ProtoField(tag=8, type=Message.Datatype.INT32)
		public final Integer circleType;

		@ProtoField(tag=9, type=Message.Datatype.STRING)
		public final String circleName;

		@ProtoField(tag=10, type=Message.Datatype.STRING)
		public final String newMessage;

		@ProtoField(tag=11, type=Message.Datatype.INT32)
		public final Integer dealStatus;

		@ProtoField(tag=12, type=Message.Datatype.INT64)
		public final Long fromUserId;

		@ProtoField(tag=13, type=Message.Datatype.INT64)
		public final Long fromCircleId;

		@ProtoField(tag=14, type=Message.Datatype.INT64)
		public final Long toUserId;

		@ProtoField(tag=15, type=Message.Datatype.INT64)
		public final Long toCircleId;

		@ProtoField(tag=16, type=Message.Datatype.INT32)
		public final Integer isPrivate;

		/**
		 * The sixteen positional parameters include runs of the same type (several Longs, several
		 * Integers), so swapped arguments still compile; the Builder's named setters avoid that
		 * risk.
		 */
		public ObjNotice(String avatar, Long userId, String nickname, Integer level, Long noticeId, Long createTime, Integer messageType, Integer circleType, String circleName, String newMessage, Integer dealStatus, Long fromUserId, Long fromCircleId, Long toUserId, Long toCircleId, Integer isPrivate)
		{
			this.avatar = avatar;
			this.userId = userId;
			this.nickname = nickname;
			this.level = level;
			this.noticeId = noticeId;
			this.createTime = createTime;
			this.messageType = messageType;
			this.circleType = circleType;
			this.circleName = circleName;
			this.newMessage = newMessage;
			this.dealStatus = dealStatus;
			this.fromUserId = fromUserId;
			this.fromCircleId = fromCircleId;
			this.toUserId = toUserId;
			this.toCircleId = toCircleId;
			this.isPrivate = isPrivate;
		}

		/**
		 * Reached only from Builder.build(); no field is validated, so every value passes straight
		 * through.
		 */
		private ObjNotice(Builder builder) {
			this(builder.avatar, builder.userId, builder.nickname, builder.level, builder.noticeId, builder.createTime, builder.messageType, builder.circleType, builder.circleName, builder.newMessage, builder.dealStatus, builder.fromUserId, builder.fromCircleId, builder.toUserId, builder.toCircleId, builder.isPrivate);
			setBuilder(builder);
		}

		/**
		 * Compares all sixteen fields in tag order and returns false on the first mismatch or for
		 * any argument that is not an ObjNotice.
		 */
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjNotice)) {
				return false;
			}
			ObjNotice o = (ObjNotice)obj;
			return (equals(this.avatar, o.avatar)) && (equals(this.userId, o.userId)) && (equals(this.nickname, o.nickname)) && (equals(this.level, o.level)) && (equals(this.noticeId, o.noticeId)) && (equals(this.createTime, o.createTime)) && (equals(this.messageType, o.messageType)) && (equals(this.circleType, o.circleType)) && (equals(this.circleName, o.circleName)) && (equals(this.newMessage, o.newMessage)) && (equals(this.dealStatus, o.dealStatus)) && (equals(this.fromUserId, o.fromUserId)) && (equals(this.fromCircleId, o.fromCircleId)) && (equals(this.toUserId, o.toUserId)) && (equals(this.toCircleId, o.toCircleId)) && (equals(this.isPrivate, o.isPrivate));
		}

		/**
		 * Uses the same cached 37-multiplier fold as the outer class, over sixteen fields; int
		 * overflow simply wraps, which keeps the result deterministic.
		 */
		public int hashCode()
		{
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = this.avatar != null ? this.avatar.hashCode() : 0;
				hashCode = hashCode * 37 + (this.userId != null ? this.userId.hashCode() : 0);
				hashCode = hashCode * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
				hashCode = hashCode * 37 + (this.level != null ? this.level.hashCode() : 0);
				hashCode = hashCode * 37 + (this.noticeId != null ? this.noticeId.hashCode() : 0);
				hashCode = hashCode * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
				hashCode = hashCode * 37 + (this.messageType != null ? this.messageType.hashCode() : 0);
				hashCode = hashCode * 37 + (this.circleType != null ? this.circleType.hashCode() : 0);
				hashCode = hashCode * 37 + (this.circleName != null ? this.circleName.hashCode() : 0);
				hashCode = hashCode * 37 + (this.newMessage != null ? this.newMessage.hashCode() : 0);
				hashCode = hashCode * 37 + (this.dealStatus != null ? this.dealStatus.hashCode() : 0);
				hashCode = hashCode * 37 + (this.fromUserId != null ? this.fromUserId.hashCode() : 0);
				hashCode = hashCode * 37 + (this.fromCircleId != null ? this.fromCircleId.hashCode() : 0);
				hashCode = hashCode * 37 + (this.toUserId != null ? this.toUserId.hashCode() : 0);
				hashCode = hashCode * 37 + (this.toCircleId != null ? this.toCircleId.hashCode() : 0);
				hashCode = hashCode * 37 + (this.isPrivate != null ? this.isPrivate.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		/**
		 * Mutable staging object with public fields; each setter overwrites the previous value,
		 * null included, and returns this so calls can be chained.
		 */
		public static final class Builder extends Message.Builder<NotificationListResp.ObjNotice>
		{
			public String avatar;
			public Long userId;
			public String nickname;
			public Integer level;
			public Long noticeId;
			public Long createTime;
			public Integer messageType;
			public Integer circleType;
			public String circleName;
			public String newMessage;
			public Integer dealStatus;
			public Long fromUserId;
			public Long fromCircleId;
			public Long toUserId;
			public Long toCircleId;
			public Integer isPrivate;

			public Builder()
			{
			}

			/**
			 * Seeds the builder from an existing notice so a caller can change a few fields and
			 * build a new one; a null message leaves every field null after the super call.
			 */
			public Builder(NotificationListResp.ObjNotice message)
			{
				super(message);
				if (message == null) return;
				this.avatar = message.avatar;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.level = message.level;
				this.noticeId = message.noticeId;
				this.createTime = message.createTime;
				this.messageType = message.messageType;
				this.circleType = message.circleType;
				this.circleName = message.circleName;
				this.newMessage = message.newMessage;
				this.dealStatus = message.dealStatus;
				this.fromUserId = message.fromUserId;
				this.fromCircleId = message.fromCircleId;
				this.toUserId = message.toUserId;
				this.toCircleId = message.toCircleId;
				this.isPrivate = message.isPrivate;
			}

			public Builder avatar(String avatar)
			{
				this.avatar = avatar;
				return this;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder nickname(String nickname) {
				this.nickname = nickname;
				return this;
			}

			public Builder level(Integer level) {
				this.level = level;
				return this;
			}

			public Builder noticeId(Long noticeId) {
				this.noticeId = noticeId;
				return this;
			}

			public Builder createTime(Long createTime) {
				this.createTime = createTime;
				return this;
			}

			public Builder messageType(Integer messageType) {
				this.messageType = messageType;
				return this;
			}

			public Builder circleType(Integer circleType) {
				this.circleType = circleType;
				return this;
			}

			public Builder circleName(String circleName) {
				this.circleName = circleName;
				return this;
			}

			public Builder newMessage(String newMessage) {
				this.newMessage = newMessage;
				return this;
			}

			public Builder dealStatus(Integer dealStatus) {
				this.dealStatus = dealStatus;
				return this;
			}

			public Builder fromUserId(Long fromUserId) {
				this.fromUserId = fromUserId;
				return this;
			}

			public Builder fromCircleId(Long fromCircleId) {
				this.fromCircleId = fromCircleId;
				return this;
			}

			public Builder toUserId(Long toUserId) {
				this.toUserId = toUserId;
				return this;
			}

			public Builder toCircleId(Long toCircleId) {
				this.toCircleId = toCircleId;
				return this;
			}

			public Builder isPrivate(Integer isPrivate) {
				this.isPrivate = isPrivate;
				return this;
			}

			/**
			 * With no required-field check, an untouched builder yields a notice whose sixteen
			 * fields are all null.
			 */
			public NotificationListResp.ObjNotice build()
			{
				return new NotificationListResp.ObjNotice(this);
			}
		}
	}

	/**
	 * Wraps the notice list with three optional counters; none of its fields is REQUIRED.
	 */
	public static final class Result extends Message
	{
		public static final Long DEFAULT_LASTREQUESTTIME = Long.valueOf(0L);
		public static final Integer DEFAULT_TOTALCOUNT = Integer.valueOf(0);
		public static final Integer DEFAULT_PAGECOUNT = Integer.valueOf(0);
		public static final List<NotificationListResp.ObjNotice> DEFAULT_OBJNOTICE = Collections.emptyList();
		private static final long serialVersionUID = 0L;

		@ProtoField(tag=1, type=Message.Datatype.INT64)
		public final Long lastRequestTime;

		@ProtoField(tag=2, type=Message.Datatype.INT32)
		public final Integer totalCount;

		@ProtoField(tag=3, type=Message.Datatype.INT32)
		public final Integer pageCount;

		/**
		 * messageType names the element class because the generic List type is erased at runtime,
		 * and the decoder needs it to read each entry.
		 */
		@ProtoField(tag=4, messageType=ObjNotice.class, label=Message.Label.REPEATED)
		public final List<NotificationListResp.ObjNotice> objNotice;

		public Result(Long lastRequestTime, Integer totalCount, Integer pageCount, List<ObjNotice> objNotice)
		{
			this.lastRequestTime = lastRequestTime;
			this.totalCount = totalCount;
			this.pageCount = pageCount;
			// immutableCopyOf stores an unmodifiable list, so later changes to the caller's list
			// cannot alter this message.
			this.objNotice = immutableCopyOf(objNotice);
		}

		private Result(Builder builder) {
			this(builder.lastRequestTime, builder.totalCount, builder.pageCount, builder.objNotice);
			setBuilder(builder);
		}

		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result)) {
				return false;
			}
			Result o = (Result)obj;
			return (equals(this.lastRequestTime, o.lastRequestTime)) && (equals(this.totalCount, o.totalCount)) && (equals(this.pageCount, o.pageCount)) && (equals(this.objNotice, o.objNotice));
		}

		public int hashCode()
		{
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = this.lastRequestTime != null ? this.lastRequestTime.hashCode() : 0;
				hashCode = hashCode * 37 + (this.totalCount != null ? this.totalCount.hashCode() : 0);
				hashCode = hashCode * 37 + (this.pageCount != null ? this.pageCount.hashCode() : 0);
				// A null list contributes 1, the same value List.hashCode gives an empty list.
				// Example: three null counters and an empty list give ((0*37+0)*37+0)*37+1 = 1,
				// and so does a null list.
				hashCode = hashCode * 37 + (this.objNotice != null ? this.objNotice.hashCode() : 1);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<NotificationListResp.Result>
		{
			public Long lastRequestTime;
			public Integer totalCount;
			public Integer pageCount;
			public List<NotificationListResp.ObjNotice> objNotice;

			public Builder()
			{
			}

			/**
			 * objNotice goes through copyOf instead of taking the message's list itself, so edits
			 * made through this builder stay off the source message.
			 */
			public Builder(NotificationListResp.Result message)
			{
				super(message);
				if (message == null) return;
				this.lastRequestTime = message.lastRequestTime;
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
				this.objNotice = copyOf(message.objNotice);
			}

			public Builder lastRequestTime(Long lastRequestTime)
			{
				this.lastRequestTime = lastRequestTime;
				return this;
			}

			public Builder totalCount(Integer totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder pageCount(Integer pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			/**
			 * checkForNulls screens the list for null elements before it is stored, so a bad entry
			 * fails when it is set rather than later.
			 */
			public Builder objNotice(List<NotificationListResp.ObjNotice> objNotice) {
				this.objNotice = checkForNulls(objNotice);
				return this;
			}

			/**
			 * Result has no REQUIRED field, so build() constructs directly without
			 * checkRequiredFields.
			 */
			public NotificationListResp.Result build() {
				return new NotificationListResp.Result(this);
			}
		}
	}

	/**
	 * Error detail in which both code and msg are REQUIRED, unlike the outer message, where only
	 * code is required.
	 */
	public static final class Err extends Message
	{
		public static final String DEFAULT_MSG = "";

		public static final Integer DEFAULT_CODE = Integer.valueOf(0);
		private static final long serialVersionUID = 0L;

		@ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
		public final Integer code;

		@ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
		public final String msg;

		/**
		 * Skips the required check, so code or msg may be null when built this way.
		 */
		public Err(Integer code, String msg)
		{
			this.code = code;
			this.msg = msg;
		}

		private Err(Builder builder)
		{
			this(builder.code, builder.msg);
			setBuilder(builder);
		}

		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Err)) {
				return false;
			}
			Err o = (Err)obj;
			return (equals(this.code, o.code)) && (equals(this.msg, o.msg));
		}

		/**
		 * Example: code=1 with msg=null gives 1*37+0 = 37, which is then cached.
		 */
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = this.code != null ? this.code.hashCode() : 0;
				hashCode = hashCode * 37 + (this.msg != null ? this.msg.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<NotificationListResp.Err>
		{
			public Integer code;
			public String msg;

			public Builder()
			{
			}

			public Builder(NotificationListResp.Err message)
			{
				super(message);
				if (message == null) return;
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

			/**
			 * checkRequiredFields runs first, so a builder missing code or msg fails and no Err is
			 * created.
			 */
			public NotificationListResp.Err build() {
				checkRequiredFields();
				return new NotificationListResp.Err(this);
			}
		}
	}

	/**
	 * The copy constructor shares the err and result objects rather than rebuilding them; both
	 * types have only final fields.
	 */
	public static final class Builder extends Message.Builder<NotificationListResp>
	{
		public Integer code;
		public NotificationListResp.Err err;
		public String msg;
		public NotificationListResp.Result result;
		public Long mark;

		public Builder()
		{
		}

		public Builder(NotificationListResp message)
		{
			super(message);
			if (message == null) return;
			this.code = message.code;
			this.err = message.err;
			this.msg = message.msg;
			this.result = message.result;
			this.mark = message.mark;
		}

		public Builder code(Integer code) {
			this.code = code;
			return this;
		}

		public Builder err(NotificationListResp.Err err) {
			this.err = err;
			return this;
		}

		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		public Builder result(NotificationListResp.Result result) {
			this.result = result;
			return this;
		}

		public Builder mark(Long mark) {
			this.mark = mark;
			return this;
		}

		/**
		 * Only code is REQUIRED at this level, so err, msg, result and mark may all be absent; a
		 * missing code makes checkRequiredFields fail before the private constructor runs.
		 */
		public NotificationListResp build() {
			checkRequiredFields();
			return new NotificationListResp(this);
		}
	}
}
