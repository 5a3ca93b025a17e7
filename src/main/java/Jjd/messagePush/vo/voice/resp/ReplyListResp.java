/*
 * Immutable Wire protobuf message for a paged list of replies. The outer message has a required
 * state and msg and an optional Result. Result holds three required int64 paging values and a
 * repeated list of ObjReply entries. Each ObjReply is one reply with sixteen required fields
 * describing the sender, the recipient and the reply itself. Every level is built through its
 * nested Builder, whose build() enforces the REQUIRED fields. The private constructor then stores
 * the values, and Result also wraps its list with immutableCopyOf. equals and hashCode are content
 * based, and each hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ReplyListResp extends Message
{
	private static final long serialVersionUID = 0;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);

	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;

	/**
	 * Optional nested message, so a response built with only state and msg passes build().
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * No required-field check happens here. Only Builder.build() enforces that state and msg are
	 * set.
	 */
	public ReplyListResp(Long state, String msg, Result result)
	{
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private ReplyListResp(Builder builder)
	{
		this(builder.state, builder.msg, builder.result);
		// Hands the builder to the base class after the fields are set, so data the builder holds
		// beyond the declared fields carries over.
		setBuilder(builder);
	}

	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		if (!(obj instanceof ReplyListResp))
			return false;
		ReplyListResp o = (ReplyListResp) obj;
		// Compares nested Result by content, which in turn compares its list of replies element by
		// element.
		return (equals(this.state, o.state)) && (equals(this.msg, o.msg)) && (equals(this.result, o.result));
	}

	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			// A cached 0 means not computed, so a true hash of 0 is recomputed each call. Example:
			// state 2, msg null, result null gives 2, 74, 2738.
			result = this.state != null ? this.state.hashCode() : 0;
			result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ReplyListResp>
	{

		public Long state;

		public String msg;

		public ReplyListResp.Result result;

		public Builder()
		{

		}

		public Builder(ReplyListResp message)
		{
			// A null source gives an empty builder. Otherwise the fields are taken over, and the
			// immutable Result is shared.
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		public Builder state(Long state)
		{
			this.state = state;
			return this;
		}

		public Builder msg(String msg)
		{
			this.msg = msg;
			return this;
		}

		public Builder result(ReplyListResp.Result result)
		{
			this.result = result;
			return this;
		}

		public ReplyListResp build()
		{
			// Throws if state or msg is null. result stays optional.
			checkRequiredFields();
			return new ReplyListResp(this);
		}
	}

	/**
	 * Holds the paging values and the page's replies. lastReqTime, totalCount and pageCount are
	 * REQUIRED, while objReply is repeated and may be left unset in the builder.
	 */
	public static final class Result extends Message
	{
		private static final long serialVersionUID = 0;

		public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0L);

		public static final Long DEFAULT_TOTALCOUNT = Long.valueOf(0L);

		public static final Long DEFAULT_PAGECOUNT = Long.valueOf(0L);

		/**
		 * An empty, immutable list that serves as the default for objReply.
		 */
		public static final List<ReplyListResp.ObjReply> DEFAULT_OBJREPLY = Collections.emptyList();

		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long lastReqTime;

		@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long totalCount;

		@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long pageCount;

		/**
		 * REPEATED fields must name messageType explicitly because the element type of List cannot
		 * be read from the field at runtime.
		 */
		@ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = ReplyListResp.ObjReply.class)
		public final List<ReplyListResp.ObjReply> objReply;

		public Result(Long lastReqTime, Long totalCount, Long pageCount, List<ReplyListResp.ObjReply> objReply)
		{
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			this.pageCount = pageCount;
			// immutableCopyOf wraps the caller's list so the message cannot be changed through the
			// field or through the caller's original list.
			this.objReply = immutableCopyOf(objReply);
		}

		private Result(Builder builder)
		{
			this(builder.lastReqTime, builder.totalCount, builder.pageCount, builder.objReply);
			// Hands the builder to the base class once the list and paging fields are stored.
			setBuilder(builder);
		}

		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result o = (Result) obj;
			// List equality is order sensitive, so the same replies in a different order make two
			// Results unequal.
			return (equals(this.lastReqTime, o.lastReqTime)) && (equals(this.totalCount, o.totalCount))
					&& (equals(this.pageCount, o.pageCount)) && (equals(this.objReply, o.objReply));
		}

		public int hashCode()
		{
			int result = this.hashCode;
			if (result == 0)
			{
				result = this.lastReqTime != null ? this.lastReqTime.hashCode() : 0;
				result = result * 37 + (this.totalCount != null ? this.totalCount.hashCode() : 0);
				result = result * 37 + (this.pageCount != null ? this.pageCount.hashCode() : 0);
				// A null list adds 1 rather than 0, unlike the scalar fields. Example: lastReqTime
				// 1 with the other fields null gives 1, 37, 1369, then 1369*37+1 = 50654.
				result = result * 37 + (this.objReply != null ? this.objReply.hashCode() : 1);
				this.hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ReplyListResp.Result>
		{

			public Long lastReqTime;

			public Long totalCount;

			public Long pageCount;

			public List<ReplyListResp.ObjReply> objReply;

			public Builder()
			{

			}

			public Builder(ReplyListResp.Result message)
			{
				super(message);
				if (message == null)
					return;
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
				// copyOf is Wire's helper for moving a message's repeated field into a builder,
				// instead of assigning the message's list directly.
				this.objReply = ReplyListResp.Result.copyOf(message.objReply);
			}

			public Builder lastReqTime(Long lastReqTime)
			{
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder totalCount(Long totalCount)
			{
				this.totalCount = totalCount;
				return this;
			}

			public Builder pageCount(Long pageCount)
			{
				this.pageCount = pageCount;
				return this;
			}

			public Builder objReply(List<ReplyListResp.ObjReply> objReply)
			{
				// checkForNulls is Wire's builder helper for validating list elements, so a list
				// containing a null entry is refused here, not at build().
				this.objReply = checkForNulls(objReply);
				return this;
			}

			public ReplyListResp.Result build()
			{
				// Throws if any of the three paging fields is null. An unset objReply is allowed.
				checkRequiredFields();
				return new ReplyListResp.Result(this);
			}
		}
	}

	/**
	 * One reply entry. All sixteen fields are REQUIRED, so ObjReply.Builder.build() fails unless
	 * every one is set.
	 */
	public static final class ObjReply extends Message
	{
		private static final long serialVersionUID = 0;

		public static final Long DEFAULT_REPLYID = Long.valueOf(0L);

		public static final Long DEFAULT_COMMENTID = Long.valueOf(0L);

		public static final Long DEFAULT_FROMUSERID = Long.valueOf(0L);

		public static final String DEFAULT_FROMAVATAR = "";

		public static final String DEFAULT_FROMNICKNAME = "";

		public static final Long DEFAULT_FROMLEVEL = Long.valueOf(0L);

		public static final Long DEFAULT_TOUSERID = Long.valueOf(0L);

		public static final String DEFAULT_TOAVATAR = "";

		public static final String DEFAULT_TONICKNAME = "";

		public static final Long DEFAULT_TOLEVEL = Long.valueOf(0L);

		public static final Long DEFAULT_REPLYTYPE = Long.valueOf(0L);

		public static final String DEFAULT_REPLYCONTENT = "";

		public static final Long DEFAULT_LASTREPLYID = Long.valueOf(0L);

		public static final Long DEFAULT_REPLYLENGTH = Long.valueOf(0L);

		public static final Long DEFAULT_REPLYTIME = Long.valueOf(0L);

		/**
		 * The only boolean field. Its default is false, but like every DEFAULT_ constant it is not
		 * applied automatically.
		 */
		public static final Boolean DEFAULT_REPLIERSTATE = Boolean.valueOf(false);

		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long replyId;

		@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long commentId;

		@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long fromUserId;

		@ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String fromAvatar;

		@ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String fromNickname;

		@ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long fromLevel;

		@ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long toUserId;

		@ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String toAvatar;

		@ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String toNickname;

		@ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long toLevel;

		@ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long replyType;

		@ProtoField(tag = 12, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
		public final String replyContent;

		@ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long lastReplyId;

		@ProtoField(tag = 14, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long replyLength;

		@ProtoField(tag = 15, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
		public final Long replyTime;

		/**
		 * The highest tag, 16. Tags 1 to 16 run without gaps in field order, matching the
		 * constructor's parameter order.
		 */
		@ProtoField(tag = 16, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
		public final Boolean replierState;

		/**
		 * Stores all sixteen arguments without any required-field check. Several neighbouring
		 * parameters share a type, such as fromAvatar and toAvatar or fromUserId and toUserId, so
		 * a swapped argument still compiles.
		 */
		public ObjReply(Long replyId, Long commentId, Long fromUserId, String fromAvatar, String fromNickname,
				Long fromLevel, Long toUserId, String toAvatar, String toNickname, Long toLevel, Long replyType,
				String replyContent, Long lastReplyId, Long replyLength, Long replyTime, Boolean replierState)
		{
			this.replyId = replyId;
			this.commentId = commentId;
			this.fromUserId = fromUserId;
			this.fromAvatar = fromAvatar;
			this.fromNickname = fromNickname;
			this.fromLevel = fromLevel;
			this.toUserId = toUserId;
			this.toAvatar = toAvatar;
			this.toNickname = toNickname;
			this.toLevel = toLevel;
			this.replyType = replyType;
			this.replyContent = replyContent;
			this.lastReplyId = lastReplyId;
			this.replyLength = replyLength;
			this.replyTime = replyTime;
			this.replierState = replierState;
		}

		private ObjReply(Builder builder)
		{
			// Arguments are passed in the constructor's declared order. A mismatch between two
			// same-typed fields, for example fromNickname and toNickname, would silently swap them
			// in every built reply.
			this(builder.replyId, builder.commentId, builder.fromUserId, builder.fromAvatar, builder.fromNickname,
					builder.fromLevel, builder.toUserId, builder.toAvatar, builder.toNickname, builder.toLevel,
					builder.replyType, builder.replyContent, builder.lastReplyId, builder.replyLength, builder.replyTime,
					builder.replierState);
			setBuilder(builder);
		}

		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;
			if (!(obj instanceof ObjReply))
				return false;
			ObjReply o = (ObjReply) obj;
			// Compares all sixteen fields with the null-tolerant helper and short-circuits at the
			// first difference.
			return (equals(this.replyId, o.replyId)) && (equals(this.commentId, o.commentId))
					&& (equals(this.fromUserId, o.fromUserId)) && (equals(this.fromAvatar, o.fromAvatar))
					&& (equals(this.fromNickname, o.fromNickname)) && (equals(this.fromLevel, o.fromLevel))
					&& (equals(this.toUserId, o.toUserId)) && (equals(this.toAvatar, o.toAvatar))
					&& (equals(this.toNickname, o.toNickname)) && (equals(this.toLevel, o.toLevel))
					&& (equals(this.replyType, o.replyType)) && (equals(this.replyContent, o.replyContent))
					&& (equals(this.lastReplyId, o.lastReplyId)) && (equals(this.replyLength, o.replyLength))
					&& (equals(this.replyTime, o.replyTime)) && (equals(this.replierState, o.replierState));
		}

		public int hashCode()
		{
			int result = this.hashCode;
			if (result == 0)
			{
				// Folds sixteen fields with multiply-by-37 steps. int arithmetic wraps on
				// overflow, so long chains routinely go negative, which is harmless for hashing.
				// Example: replyId 1 with the rest null gives 1 times 37 fifteen times, which
				// overflows well before the end.
				result = this.replyId != null ? this.replyId.hashCode() : 0;
				result = result * 37 + (this.commentId != null ? this.commentId.hashCode() : 0);
				result = result * 37 + (this.fromUserId != null ? this.fromUserId.hashCode() : 0);
				result = result * 37 + (this.fromAvatar != null ? this.fromAvatar.hashCode() : 0);
				result = result * 37 + (this.fromNickname != null ? this.fromNickname.hashCode() : 0);
				result = result * 37 + (this.fromLevel != null ? this.fromLevel.hashCode() : 0);
				result = result * 37 + (this.toUserId != null ? this.toUserId.hashCode() : 0);
				result = result * 37 + (this.toAvatar != null ? this.toAvatar.hashCode() : 0);
				result = result * 37 + (this.toNickname != null ? this.toNickname.hashCode() : 0);
				result = result * 37 + (this.toLevel != null ? this.toLevel.hashCode() : 0);
				result = result * 37 + (this.replyType != null ? this.replyType.hashCode() : 0);
				result = result * 37 + (this.replyContent != null ? this.replyContent.hashCode() : 0);
				result = result * 37 + (this.lastReplyId != null ? this.lastReplyId.hashCode() : 0);
				result = result * 37 + (this.replyLength != null ? this.replyLength.hashCode() : 0);
				result = result * 37 + (this.replyTime != null ? this.replyTime.hashCode() : 0);
				result = result * 37 + (this.replierState != null ? this.replierState.hashCode() : 0);
				this.hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ReplyListResp.ObjReply>
		{

			public Long replyId;

			public Long commentId;

			public Long fromUserId;

			public String fromAvatar;

			public String fromNickname;

			public Long fromLevel;

			public Long toUserId;

			public String toAvatar;

			public String toNickname;

			public Long toLevel;

			public Long replyType;

			public String replyContent;

			public Long lastReplyId;

			public Long replyLength;

			public Long replyTime;

			public Boolean replierState;

			public Builder()
			{

			}

			public Builder(ReplyListResp.ObjReply message)
			{
				// A null source gives an empty builder. Otherwise all sixteen fields are read from
				// the message in tag order.
				super(message);
				if (message == null)
					return;
				this.replyId = message.replyId;
				this.commentId = message.commentId;
				this.fromUserId = message.fromUserId;
				this.fromAvatar = message.fromAvatar;
				this.fromNickname = message.fromNickname;
				this.fromLevel = message.fromLevel;
				this.toUserId = message.toUserId;
				this.toAvatar = message.toAvatar;
				this.toNickname = message.toNickname;
				this.toLevel = message.toLevel;
				this.replyType = message.replyType;
				this.replyContent = message.replyContent;
				this.lastReplyId = message.lastReplyId;
				this.replyLength = message.replyLength;
				this.replyTime = message.replyTime;
				this.replierState = message.replierState;
			}

			public Builder replyId(Long replyId)
			{
				this.replyId = replyId;
				return this;
			}

			public Builder commentId(Long commentId)
			{
				this.commentId = commentId;
				return this;
			}

			public Builder fromUserId(Long fromUserId)
			{
				this.fromUserId = fromUserId;
				return this;
			}

			public Builder fromAvatar(String fromAvatar)
			{
				this.fromAvatar = fromAvatar;
				return this;
			}

			public Builder fromNickname(String fromNickname)
			{
				this.fromNickname = fromNickname;
				return this;
			}

			public Builder fromLevel(Long fromLevel)
			{
				this.fromLevel = fromLevel;
				return this;
			}

			public Builder toUserId(Long toUserId)
			{
				this.toUserId = toUserId;
				return this;
			}

			public Builder toAvatar(String toAvatar)
			{
				this.toAvatar = toAvatar;
				return this;
			}

			public Builder toNickname(String toNickname)
			{
				this.toNickname = toNickname;
				return this;
			}

			public Builder toLevel(Long toLevel)
			{
				this.toLevel = toLevel;
				return this;
			}

			public Builder replyType(Long replyType)
			{
				this.replyType = replyType;
				return this;
			}

			public Builder replyContent(String replyContent)
			{
				this.replyContent = replyContent;
				return this;
			}

			public Builder lastReplyId(Long lastReplyId)
			{
				this.lastReplyId = lastReplyId;
				return this;
			}

			public Builder replyLength(Long replyLength)
			{
				this.replyLength = replyLength;
				return this;
			}

			public Builder replyTime(Long replyTime)
			{
				this.replyTime = replyTime;
				return this;
			}

			public Builder replierState(Boolean replierState)
			{
				this.replierState = replierState;
				return this;
			}

			public ReplyListResp.ObjReply build()
			{
				// Throws if any of the sixteen fields is null, so partial replies can only be made
				// through the public constructor.
				checkRequiredFields();
				return new ReplyListResp.ObjReply(this);
			}
		}
	}
}
