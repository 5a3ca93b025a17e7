/*
 * Defines an immutable protobuf message tree, built on Square's Wire runtime, for a paged
 * comment-list response. The outer message carries a status number, a text message and an optional
 * Result, and Result holds paging counters, an ordered list of ObjComment entries, an optional
 * ObjHotVoiceComment block and several optional descriptive fields. Each ObjComment may nest an
 * ObjCommentReply, which holds its own counters and a list of ObjReply entries, and
 * ObjHotVoiceComment reuses ObjComment for its list. Every type pairs with a nested mutable
 * Builder: callers set fields by chained setters, then build() checks the REQUIRED fields and
 * hands the values to a private constructor that also carries over the builder's unknown fields.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response: state and msg are REQUIRED on the wire, result is optional, so a built
 * instance may have result null and readers must check it before walking into the comment lists.
 */
public final class CommentListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Default constants are never applied by the constructors below; an unset field stays null,
	 * and a reader that wants a value for an absent field has to substitute these itself.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * Tag numbers and types fix the wire encoding; changing a tag or type breaks compatibility
	 * with peers that encode or decode with the old numbering.
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * No explicit type is given because this is a message field; Wire takes the nested Result
	 * class from the declared field type.
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Public constructor stores the values as given and does no required-field check, so it can
	 * produce an instance with state or msg null; only Builder.build() enforces REQUIRED.
	 */
	public CommentListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Used only by Builder.build(), after the required check; setBuilder copies any unknown fields
	 * the builder carries so they survive into the built message.
	 */
	private CommentListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		// Identity shortcut, so comparing an instance with itself skips the field checks.
		if (obj == this)
			return true;
		// Also rejects null, since instanceof is false for null; subclasses cannot exist because
		// the class is final.
		if (!(obj instanceof CommentListResp))
			return false;
		CommentListResp other = (CommentListResp) obj;
		// The inherited two-argument equals treats two nulls as equal, so two instances with
		// result unset compare equal if state and msg match.
		return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
	}

	@Override
	public int hashCode() {
		// The inherited hashCode field caches the result; the message is immutable, so computing
		// it once stays correct.
		int hashCode = this.hashCode;
		// Zero means "not yet computed", so a value that truly hashes to 0 is recomputed on every
		// call. Example: state=1, msg and result null gives 1, then 1*37+0=37, then 37*37+0=1369,
		// which is then cached.
		if (hashCode == 0) {
			hashCode = state != null ? state.hashCode() : 0;
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	/**
	 * Mutable, unsynchronized builder; its public fields can also be set directly, bypassing the
	 * setters, and nothing is checked until build().
	 */
	public static final class Builder extends Message.Builder<CommentListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Copy constructor for editing an existing message: fields are copied by reference, which
		 * is sound because the message's fields are immutable values or immutable messages.
		 */
		public Builder(CommentListResp message) {
			super(message);
			// A null source leaves every field unset, giving the same state as the no-argument
			// constructor.
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/**
		 * Each setter returns this so calls can be chained; passing null clears the field.
		 */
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
		public CommentListResp build() {
			// Fails the build when a REQUIRED field (state or msg) is still null, so a half-filled
			// builder never becomes a message.
			checkRequiredFields();
			return new CommentListResp(this);
		}
	}

	/**
	 * Payload of the response: lastReqTime, totalCount and pageCount are REQUIRED, while the
	 * comment list, the hot-comment block and the trailing descriptive fields are optional.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final Long DEFAULT_PAGECOUNT = 0L;
		/**
		 * Shared empty, immutable list usable as the default for an absent repeated field; it
		 * cannot be added to.
		 */
		public static final List<ObjComment> DEFAULT_OBJCOMMENT = Collections.emptyList();
		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_VOICENAME = "";
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final Long DEFAULT_VOICETYPE = 0L;
		public static final Boolean DEFAULT_ISORDER = false;

		/**
		 * Read here as a plain int64; the code gives it no unit or meaning, and nothing checks its
		 * range or its relation to the counters below.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;

		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		/**
		 * Repeated message field: order is kept on the wire and in the list, and each element is a
		 * full ObjComment that must satisfy its own REQUIRED fields.
		 */
		@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjComment.class)
		public final List<ObjComment> objComment;

		/**
		 * Optional nested block of the same ObjComment type, kept apart from the main objComment
		 * list.
		 */
		@ProtoField(tag = 5)
		public final ObjHotVoiceComment objHotVoiceComment;

		@ProtoField(tag = 6, type = Datatype.INT64)
		public final Long userId;

		@ProtoField(tag = 7, type = Datatype.STRING)
		public final String nickname;

		@ProtoField(tag = 8, type = Datatype.STRING)
		public final String voiceName;

		/**
		 * Repeated string field; each element is encoded as a separate tag-9 entry in list order.
		 */
		@ProtoField(tag = 9, type = Datatype.STRING, label = Label.REPEATED)
		public final List<String> voicePic;

		@ProtoField(tag = 10, type = Datatype.INT64)
		public final Long voiceType;

		@ProtoField(tag = 11, type = Datatype.BOOL)
		public final Boolean isOrder;

		/**
		 * Lists are copied into immutable lists, so later changes to the caller's list do not
		 * reach this message, and the message's lists cannot be changed through its fields.
		 */
		public Result(Long lastReqTime, Long totalCount, Long pageCount, List<ObjComment> objComment,
				ObjHotVoiceComment objHotVoiceComment, Long userId, String nickname, String voiceName,
				List<String> voicePic, Long voiceType, Boolean isOrder) {
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			this.pageCount = pageCount;
			this.objComment = immutableCopyOf(objComment);
			this.objHotVoiceComment = objHotVoiceComment;
			this.userId = userId;
			this.nickname = nickname;
			this.voiceName = voiceName;
			this.voicePic = immutableCopyOf(voicePic);
			this.voiceType = voiceType;
			this.isOrder = isOrder;
		}

		/**
		 * Runs after build() has verified the three REQUIRED counters, then attaches the builder's
		 * unknown fields.
		 */
		private Result(Builder builder) {
			this(builder.lastReqTime, builder.totalCount, builder.pageCount, builder.objComment,
					builder.objHotVoiceComment, builder.userId, builder.nickname, builder.voiceName, builder.voicePic,
					builder.voiceType, builder.isOrder);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof Result))
				return false;
			Result other = (Result) obj;
			// List fields compare by List.equals, which is ordered and element-wise, so the same
			// comments in a different order make the results unequal.
			return equals(lastReqTime, other.lastReqTime) && equals(totalCount, other.totalCount)
					&& equals(pageCount, other.pageCount) && equals(objComment, other.objComment)
					&& equals(objHotVoiceComment, other.objHotVoiceComment) && equals(userId, other.userId)
					&& equals(nickname, other.nickname) && equals(voiceName, other.voiceName)
					&& equals(voicePic, other.voicePic) && equals(voiceType, other.voiceType)
					&& equals(isOrder, other.isOrder);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = lastReqTime != null ? lastReqTime.hashCode() : 0;
				hashCode = hashCode * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				hashCode = hashCode * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				// Null lists contribute 1 instead of 0; an empty list's List.hashCode is also 1,
				// so null and empty lists hash alike. Products wrap silently on int overflow,
				// which only changes the spread of the hash.
				hashCode = hashCode * 37 + (objComment != null ? objComment.hashCode() : 1);
				hashCode = hashCode * 37 + (objHotVoiceComment != null ? objHotVoiceComment.hashCode() : 0);
				hashCode = hashCode * 37 + (userId != null ? userId.hashCode() : 0);
				hashCode = hashCode * 37 + (nickname != null ? nickname.hashCode() : 0);
				hashCode = hashCode * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				hashCode = hashCode * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				hashCode = hashCode * 37 + (voiceType != null ? voiceType.hashCode() : 0);
				hashCode = hashCode * 37 + (isOrder != null ? isOrder.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		/**
		 * Builder for Result; list fields here are ordinary lists until build() copies them into
		 * immutable ones.
		 */
		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long totalCount;
			public Long pageCount;
			public List<ObjComment> objComment;
			public ObjHotVoiceComment objHotVoiceComment;
			public Long userId;
			public String nickname;
			public String voiceName;
			public List<String> voicePic;
			public Long voiceType;
			public Boolean isOrder;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				// Scalars and the nested message are shared by reference, while the two lists
				// below are copied.
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
				// A fresh copy, so adding to or removing from the builder's list never touches the
				// source message's list.
				this.objComment = copyOf(message.objComment);
				this.objHotVoiceComment = message.objHotVoiceComment;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.voiceName = message.voiceName;
				this.voicePic = copyOf(message.voicePic);
				this.voiceType = message.voiceType;
				this.isOrder = message.isOrder;
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder objComment(List<ObjComment> objComment) {
				// Rejects a list that contains a null element, so a null comment cannot reach
				// build() or the wire encoder; the list reference itself is stored, not copied,
				// until build().
				this.objComment = checkForNulls(objComment);
				return this;
			}

			public Builder objHotVoiceComment(ObjHotVoiceComment objHotVoiceComment) {
				this.objHotVoiceComment = objHotVoiceComment;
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

			public Builder voiceName(String voiceName) {
				this.voiceName = voiceName;
				return this;
			}

			public Builder voicePic(List<String> voicePic) {
				// Same null-element check as objComment, applied to the string list.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}

			public Builder voiceType(Long voiceType) {
				this.voiceType = voiceType;
				return this;
			}

			public Builder isOrder(Boolean isOrder) {
				this.isOrder = isOrder;
				return this;
			}

			@Override
			public Result build() {
				// Only lastReqTime, totalCount and pageCount are checked here; the optional fields
				// and lists may all be null.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One comment entry: tags 1 through 10 are all REQUIRED, and only objCommentReply (tag 11) is
	 * optional, so every builder must set ten fields before build() succeeds.
	 */
	public static final class ObjComment extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_USERID = 0L;
		public static final String DEFAULT_NICKNAME = "";
		public static final String DEFAULT_AVATAR = "";
		public static final Long DEFAULT_LEVEL = 0L;
		public static final Long DEFAULT_COMMENTTYPE = 0L;
		public static final String DEFAULT_COMMENT = "";
		public static final Long DEFAULT_COMMENTLENGTH = 0L;
		public static final Long DEFAULT_COMMENTTIME = 0L;
		/**
		 * Boolean default is false, but as with the other defaults it is not applied when the
		 * field is unset.
		 */
		public static final Boolean DEFAULT_COMMENTERSTATE = false;
		public static final Long DEFAULT_COMMENTID = 0L;

		/**
		 * Each REQUIRED field here must be non-null at build time; a missing one fails the whole
		 * ObjComment, and thus the enclosing Result build if it is placed in a list.
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long userId;

		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String nickname;

		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String avatar;

		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long level;

		@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentType;

		@ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
		public final String comment;

		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentLength;

		@ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentTime;

		@ProtoField(tag = 9, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean commenterState;

		@ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentId;

		/**
		 * Optional nested reply block; null means the entry carries no replies, as distinct from
		 * an ObjCommentReply with an empty list.
		 */
		@ProtoField(tag = 11)
		public final ObjCommentReply objCommentReply;

		/**
		 * Stores all eleven values unchanged; with no list fields there is nothing to copy, and no
		 * required check runs on this path.
		 */
		public ObjComment(Long userId, String nickname, String avatar, Long level, Long commentType, String comment,
				Long commentLength, Long commentTime, Boolean commenterState, Long commentId,
				ObjCommentReply objCommentReply) {
			this.userId = userId;
			this.nickname = nickname;
			this.avatar = avatar;
			this.level = level;
			this.commentType = commentType;
			this.comment = comment;
			this.commentLength = commentLength;
			this.commentTime = commentTime;
			this.commenterState = commenterState;
			this.commentId = commentId;
			this.objCommentReply = objCommentReply;
		}

		/**
		 * Private path used by build(); the argument order must match the public constructor's
		 * parameters, because swapping two Long or two String arguments compiles but puts values
		 * in the wrong fields.
		 */
		private ObjComment(Builder builder) {
			this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.commentType, builder.comment,
					builder.commentLength, builder.commentTime, builder.commenterState, builder.commentId,
					builder.objCommentReply);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjComment))
				return false;
			ObjComment other = (ObjComment) obj;
			// Comparison includes the nested objCommentReply, so two comments with identical
			// top-level fields but different replies are unequal.
			return equals(userId, other.userId) && equals(nickname, other.nickname) && equals(avatar, other.avatar)
					&& equals(level, other.level) && equals(commentType, other.commentType)
					&& equals(comment, other.comment) && equals(commentLength, other.commentLength)
					&& equals(commentTime, other.commentTime) && equals(commenterState, other.commenterState)
					&& equals(commentId, other.commentId) && equals(objCommentReply, other.objCommentReply);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// Same 37-multiplier scheme as the other types; the field order here must stay in
				// step with equals so equal objects keep equal hashes.
				hashCode = userId != null ? userId.hashCode() : 0;
				hashCode = hashCode * 37 + (nickname != null ? nickname.hashCode() : 0);
				hashCode = hashCode * 37 + (avatar != null ? avatar.hashCode() : 0);
				hashCode = hashCode * 37 + (level != null ? level.hashCode() : 0);
				hashCode = hashCode * 37 + (commentType != null ? commentType.hashCode() : 0);
				hashCode = hashCode * 37 + (comment != null ? comment.hashCode() : 0);
				hashCode = hashCode * 37 + (commentLength != null ? commentLength.hashCode() : 0);
				hashCode = hashCode * 37 + (commentTime != null ? commentTime.hashCode() : 0);
				hashCode = hashCode * 37 + (commenterState != null ? commenterState.hashCode() : 0);
				hashCode = hashCode * 37 + (commentId != null ? commentId.hashCode() : 0);
				hashCode = hashCode * 37 + (objCommentReply != null ? objCommentReply.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<ObjComment> {

			public Long userId;
			public String nickname;
			public String avatar;
			public Long level;
			public Long commentType;
			public String comment;
			public Long commentLength;
			public Long commentTime;
			public Boolean commenterState;
			public Long commentId;
			public ObjCommentReply objCommentReply;

			public Builder() {
			}

			/**
			 * Copies all eleven values by reference; objCommentReply is immutable, so sharing it
			 * between the source and the new message is sound.
			 */
			public Builder(ObjComment message) {
				super(message);
				if (message == null)
					return;
				this.userId = message.userId;
				this.nickname = message.nickname;
				this.avatar = message.avatar;
				this.level = message.level;
				this.commentType = message.commentType;
				this.comment = message.comment;
				this.commentLength = message.commentLength;
				this.commentTime = message.commentTime;
				this.commenterState = message.commenterState;
				this.commentId = message.commentId;
				this.objCommentReply = message.objCommentReply;
			}

			public Builder userId(Long userId) {
				this.userId = userId;
				return this;
			}

			public Builder nickname(String nickname) {
				this.nickname = nickname;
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

			public Builder commentType(Long commentType) {
				this.commentType = commentType;
				return this;
			}

			public Builder comment(String comment) {
				this.comment = comment;
				return this;
			}

			public Builder commentLength(Long commentLength) {
				this.commentLength = commentLength;
				return this;
			}

			public Builder commentTime(Long commentTime) {
				this.commentTime = commentTime;
				return this;
			}

			public Builder commenterState(Boolean commenterState) {
				this.commenterState = commenterState;
				return this;
			}

			public Builder commentId(Long commentId) {
				this.commentId = commentId;
				return this;
			}

			public Builder objCommentReply(ObjCommentReply objCommentReply) {
				this.objCommentReply = objCommentReply;
				return this;
			}

			@Override
			public ObjComment build() {
				// Enforces the ten REQUIRED fields; objCommentReply may stay null.
				checkRequiredFields();
				return new ObjComment(this);
			}
		}
	}

	/**
	 * Reply block attached to a comment: totalCount and pageCount are REQUIRED, objReply is an
	 * optional repeated list. The counters are not checked against the list's size.
	 */
	public static final class ObjCommentReply extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final Long DEFAULT_PAGECOUNT = 0L;
		/**
		 * Immutable empty list usable as the default when no replies are present.
		 */
		public static final List<ObjReply> DEFAULT_OBJREPLY = Collections.emptyList();

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		@ProtoField(tag = 3, label = Label.REPEATED, messageType = ObjReply.class)
		public final List<ObjReply> objReply;

		public ObjCommentReply(Long totalCount, Long pageCount, List<ObjReply> objReply) {
			this.totalCount = totalCount;
			this.pageCount = pageCount;
			// The reply list is copied into an immutable list, so a caller changing its own list
			// after construction does not alter this block.
			this.objReply = immutableCopyOf(objReply);
		}

		private ObjCommentReply(Builder builder) {
			this(builder.totalCount, builder.pageCount, builder.objReply);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjCommentReply))
				return false;
			ObjCommentReply other = (ObjCommentReply) obj;
			// Reply order counts in equality because List.equals compares position by position.
			return equals(totalCount, other.totalCount) && equals(pageCount, other.pageCount)
					&& equals(objReply, other.objReply);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = totalCount != null ? totalCount.hashCode() : 0;
				hashCode = hashCode * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				// A null reply list adds 1, the same as an empty list. Example: totalCount=2,
				// pageCount=1, objReply empty gives 2, then 2*37+1=75, then 75*37+1=2776.
				hashCode = hashCode * 37 + (objReply != null ? objReply.hashCode() : 1);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<ObjCommentReply> {

			public Long totalCount;
			public Long pageCount;
			public List<ObjReply> objReply;

			public Builder() {
			}

			public Builder(ObjCommentReply message) {
				super(message);
				if (message == null)
					return;
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
				// The builder gets its own copy of the replies, so edits before rebuilding leave
				// the original block unchanged.
				this.objReply = copyOf(message.objReply);
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder objReply(List<ObjReply> objReply) {
				// A list holding a null reply is rejected here, before build().
				this.objReply = checkForNulls(objReply);
				return this;
			}

			@Override
			public ObjCommentReply build() {
				// Fails if totalCount or pageCount is unset; an empty or null reply list is
				// allowed.
				checkRequiredFields();
				return new ObjCommentReply(this);
			}
		}
	}

	/**
	 * One reply entry: all sixteen fields are REQUIRED, so build() fails unless every one,
	 * including the from/to user details and lastReplyId, is set.
	 */
	public static final class ObjReply extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_REPLYID = 0L;
		public static final Long DEFAULT_COMMENTID = 0L;
		public static final Long DEFAULT_FROMUSERID = 0L;
		public static final String DEFAULT_FROMAVATAR = "";
		public static final String DEFAULT_FROMNICKNAME = "";
		public static final Long DEFAULT_FROMLEVEL = 0L;
		public static final Long DEFAULT_TOUSERID = 0L;
		public static final String DEFAULT_TOAVATAR = "";
		public static final String DEFAULT_TONICKNAME = "";
		public static final Long DEFAULT_TOLEVEL = 0L;
		public static final Long DEFAULT_REPLYTYPE = 0L;
		public static final String DEFAULT_REPLYCONTENT = "";
		public static final Long DEFAULT_REPLYLENGTH = 0L;
		public static final Long DEFAULT_REPLYTIME = 0L;
		public static final Long DEFAULT_LASTREPLYID = 0L;
		public static final Boolean DEFAULT_REPLIERSTATE = false;

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long replyId;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long commentId;

		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long fromUserId;

		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String fromAvatar;

		@ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
		public final String fromNickname;

		@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long fromLevel;

		@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long toUserId;

		@ProtoField(tag = 8, type = Datatype.STRING, label = Label.REQUIRED)
		public final String toAvatar;

		@ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
		public final String toNickname;

		@ProtoField(tag = 10, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long toLevel;

		@ProtoField(tag = 11, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long replyType;

		@ProtoField(tag = 12, type = Datatype.STRING, label = Label.REQUIRED)
		public final String replyContent;

		@ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long replyLength;

		@ProtoField(tag = 14, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long replyTime;

		@ProtoField(tag = 15, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReplyId;

		@ProtoField(tag = 16, type = Datatype.BOOL, label = Label.REQUIRED)
		public final Boolean replierState;

		/**
		 * Sixteen positional parameters, several of the same type; callers that use this
		 * constructor directly must keep the order exactly, since a swapped pair of Long or String
		 * values compiles and goes unnoticed.
		 */
		public ObjReply(Long replyId, Long commentId, Long fromUserId, String fromAvatar, String fromNickname,
				Long fromLevel, Long toUserId, String toAvatar, String toNickname, Long toLevel, Long replyType,
				String replyContent, Long replyLength, Long replyTime, Long lastReplyId, Boolean replierState) {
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
			this.replyLength = replyLength;
			this.replyTime = replyTime;
			this.lastReplyId = lastReplyId;
			this.replierState = replierState;
		}

		/**
		 * Argument order mirrors the public constructor and must be kept in step with it when
		 * fields are added.
		 */
		private ObjReply(Builder builder) {
			this(builder.replyId, builder.commentId, builder.fromUserId, builder.fromAvatar, builder.fromNickname,
					builder.fromLevel, builder.toUserId, builder.toAvatar, builder.toNickname, builder.toLevel,
					builder.replyType, builder.replyContent, builder.replyLength, builder.replyTime,
					builder.lastReplyId, builder.replierState);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjReply))
				return false;
			ObjReply other = (ObjReply) obj;
			// Short-circuits on the first differing field; all sixteen fields take part, so any
			// difference in sender, recipient, content or ids makes two replies unequal.
			return equals(replyId, other.replyId) && equals(commentId, other.commentId)
					&& equals(fromUserId, other.fromUserId) && equals(fromAvatar, other.fromAvatar)
					&& equals(fromNickname, other.fromNickname) && equals(fromLevel, other.fromLevel)
					&& equals(toUserId, other.toUserId) && equals(toAvatar, other.toAvatar)
					&& equals(toNickname, other.toNickname) && equals(toLevel, other.toLevel)
					&& equals(replyType, other.replyType) && equals(replyContent, other.replyContent)
					&& equals(replyLength, other.replyLength) && equals(replyTime, other.replyTime)
					&& equals(lastReplyId, other.lastReplyId) && equals(replierState, other.replierState);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// With sixteen factors of 37 the product overflows int quickly; the wraparound is
				// expected Java arithmetic and only affects bucket spread.
				hashCode = replyId != null ? replyId.hashCode() : 0;
				hashCode = hashCode * 37 + (commentId != null ? commentId.hashCode() : 0);
				hashCode = hashCode * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
				hashCode = hashCode * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
				hashCode = hashCode * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
				hashCode = hashCode * 37 + (fromLevel != null ? fromLevel.hashCode() : 0);
				hashCode = hashCode * 37 + (toUserId != null ? toUserId.hashCode() : 0);
				hashCode = hashCode * 37 + (toAvatar != null ? toAvatar.hashCode() : 0);
				hashCode = hashCode * 37 + (toNickname != null ? toNickname.hashCode() : 0);
				hashCode = hashCode * 37 + (toLevel != null ? toLevel.hashCode() : 0);
				hashCode = hashCode * 37 + (replyType != null ? replyType.hashCode() : 0);
				hashCode = hashCode * 37 + (replyContent != null ? replyContent.hashCode() : 0);
				hashCode = hashCode * 37 + (replyLength != null ? replyLength.hashCode() : 0);
				hashCode = hashCode * 37 + (replyTime != null ? replyTime.hashCode() : 0);
				hashCode = hashCode * 37 + (lastReplyId != null ? lastReplyId.hashCode() : 0);
				hashCode = hashCode * 37 + (replierState != null ? replierState.hashCode() : 0);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<ObjReply> {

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
			public Long replyLength;
			public Long replyTime;
			public Long lastReplyId;
			public Boolean replierState;

			public Builder() {
			}

			/**
			 * Plain field-by-field copy; ObjReply has no list or message fields, so every value is
			 * shared by reference.
			 */
			public Builder(ObjReply message) {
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
				this.replyLength = message.replyLength;
				this.replyTime = message.replyTime;
				this.lastReplyId = message.lastReplyId;
				this.replierState = message.replierState;
			}

			/**
			 * Setters only store the value; no range or consistency check is made, for example
			 * between commentId here and the enclosing comment's id.
			 */
			public Builder replyId(Long replyId) {
				this.replyId = replyId;
				return this;
			}

			public Builder commentId(Long commentId) {
				this.commentId = commentId;
				return this;
			}

			public Builder fromUserId(Long fromUserId) {
				this.fromUserId = fromUserId;
				return this;
			}

			public Builder fromAvatar(String fromAvatar) {
				this.fromAvatar = fromAvatar;
				return this;
			}

			public Builder fromNickname(String fromNickname) {
				this.fromNickname = fromNickname;
				return this;
			}

			public Builder fromLevel(Long fromLevel) {
				this.fromLevel = fromLevel;
				return this;
			}

			public Builder toUserId(Long toUserId) {
				this.toUserId = toUserId;
				return this;
			}

			public Builder toAvatar(String toAvatar) {
				this.toAvatar = toAvatar;
				return this;
			}

			public Builder toNickname(String toNickname) {
				this.toNickname = toNickname;
				return this;
			}

			public Builder toLevel(Long toLevel) {
				this.toLevel = toLevel;
				return this;
			}

			public Builder replyType(Long replyType) {
				this.replyType = replyType;
				return this;
			}

			public Builder replyContent(String replyContent) {
				this.replyContent = replyContent;
				return this;
			}

			public Builder replyLength(Long replyLength) {
				this.replyLength = replyLength;
				return this;
			}

			public Builder replyTime(Long replyTime) {
				this.replyTime = replyTime;
				return this;
			}

			public Builder lastReplyId(Long lastReplyId) {
				this.lastReplyId = lastReplyId;
				return this;
			}

			public Builder replierState(Boolean replierState) {
				this.replierState = replierState;
				return this;
			}

			@Override
			public ObjReply build() {
				// With all sixteen fields REQUIRED, any unset field makes the build fail.
				checkRequiredFields();
				return new ObjReply(this);
			}
		}
	}

	/**
	 * Same shape as ObjCommentReply, with a REQUIRED totalCount and pageCount, but its repeated
	 * field holds ObjComment entries, so each hot entry can itself nest replies.
	 */
	public static final class ObjHotVoiceComment extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_TOTALCOUNT = 0L;
		public static final Long DEFAULT_PAGECOUNT = 0L;
		/**
		 * Immutable empty list usable as the default for an absent comment list.
		 */
		public static final List<ObjComment> DEFAULT_OBJCOMMENT = Collections.emptyList();

		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;

		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		@ProtoField(tag = 3, label = Label.REPEATED, messageType = ObjComment.class)
		public final List<ObjComment> objComment;

		public ObjHotVoiceComment(Long totalCount, Long pageCount, List<ObjComment> objComment) {
			this.totalCount = totalCount;
			this.pageCount = pageCount;
			// Immutable copy of the entries, as in Result, so the list cannot change after
			// construction.
			this.objComment = immutableCopyOf(objComment);
		}

		private ObjHotVoiceComment(Builder builder) {
			this(builder.totalCount, builder.pageCount, builder.objComment);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this)
				return true;
			if (!(obj instanceof ObjHotVoiceComment))
				return false;
			ObjHotVoiceComment other = (ObjHotVoiceComment) obj;
			// List order matters: the same entries in a different order compare unequal.
			return equals(totalCount, other.totalCount) && equals(pageCount, other.pageCount)
					&& equals(objComment, other.objComment);
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				hashCode = totalCount != null ? totalCount.hashCode() : 0;
				hashCode = hashCode * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				// A null list contributes 1, matching the empty-list hash, so null and empty lists
				// do not change the result.
				hashCode = hashCode * 37 + (objComment != null ? objComment.hashCode() : 1);
				this.hashCode = hashCode;
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<ObjHotVoiceComment> {

			public Long totalCount;
			public Long pageCount;
			public List<ObjComment> objComment;

			public Builder() {
			}

			public Builder(ObjHotVoiceComment message) {
				super(message);
				if (message == null)
					return;
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
				// Copy so the builder's list can be edited without affecting the source message.
				this.objComment = copyOf(message.objComment);
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder objComment(List<ObjComment> objComment) {
				// Null elements are rejected, so every stored entry is a real ObjComment.
				this.objComment = checkForNulls(objComment);
				return this;
			}

			@Override
			public ObjHotVoiceComment build() {
				// Checks only totalCount and pageCount; each ObjComment in the list was already
				// checked by its own build().
				checkRequiredFields();
				return new ObjHotVoiceComment(this);
			}
		}
	}

}
