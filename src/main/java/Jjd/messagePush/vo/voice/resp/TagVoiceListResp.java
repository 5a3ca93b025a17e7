/*
 * Defines the reply to a tag-based voice list request as immutable Wire protobuf messages. The
 * outer message holds a status code, message text and an optional Result. Result nests a repeated
 * list of VoiceInfo entries plus paging totals. Each message type is assembled through its own
 * Builder, whose build() runs Wire's required-field check and then hands the builder to a private
 * constructor, so VoiceInfo instances feed Result and Result feeds the outer response.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The ProtoField tag numbers are the wire identity of each field, so renumbering or reusing a tag
 * changes what the peer decodes. Only the labels decide which fields build() insists on.
 */
public final class TagVoiceListResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * 响应码
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	public static final Long DEFAULT_STATE = 0L;

	/**
	 * 错误信息
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	public static final String DEFAULT_MSG = "";

	/**
	 * 返回详细信息
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * This public constructor bypasses the builder, so no required-field check runs and null state
	 * or msg are stored as given.
	 */
	public TagVoiceListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * Reached only from Builder.build(). Java requires the delegating this(...) call first, so
	 * setBuilder always sees a fully assigned message.
	 */
	private TagVoiceListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof TagVoiceListResp)) {
			return false;
		}
		TagVoiceListResp o = (TagVoiceListResp) obj;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// Zero in the inherited hashCode field means "not yet computed". For example, state=5,
		// msg=null, result=null gives 5, then 5*37=185, then 185*37=6845, which is cached. A
		// genuine result of 0 (state=0, msg="", result=null) is never cached and is recomputed on
		// each call.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Builder fields are public and mutable, and each setter returns this for chaining. A builder
	 * can be reused after build(), because the message keeps its own field values.
	 */
	public static final class Builder extends com.squareup.wire.Message.Builder<TagVoiceListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * Passing null yields an empty builder, the same as the no-argument constructor.
		 */
		public Builder(TagVoiceListResp message) {
			super(message);
			if (message == null) {
				return;
			}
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
		public TagVoiceListResp build() {
			// Throws unless state and msg are set. Result is optional because its tag carries no
			// REQUIRED label.
			checkRequiredFields();
			return new TagVoiceListResp(this);
		}
	}

	public static final class VoiceInfo extends Message {

		private static final long serialVersionUID = 0L;
		/**
		 * 音标ID
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long voiceId;

		public static final Long DEFAULT_VOICEID = 0L;

		/**
		 * 音标名称
		 */
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voiceName;

		public static final String DEFAULT_VOICENAME = "";

		/**
		 * 图片URL地址
		 */
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
		public final List<String> voicePic;

		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();

		/**
		 * 音频URL地址
		 */
		@ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
		public final String voicePath;

		public static final String DEFAULT_VOICEPATH = "";

		public VoiceInfo(Long voiceId, String voiceName, List<String> voicePic, String voicePath) {
			this.voiceId = voiceId;
			this.voiceName = voiceName;
			// voicePic goes through immutableCopyOf rather than being stored as passed, unlike the
			// scalar fields.
			this.voicePic = immutableCopyOf(voicePic);
			this.voicePath = voicePath;
		}

		private VoiceInfo(Builder builder) {
			this(builder.voiceId, builder.voiceName, builder.voicePic, builder.voicePath);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof VoiceInfo)) {
				return false;
			}
			VoiceInfo o = (VoiceInfo) obj;
			return equals(voiceId, o.voiceId) && equals(voiceName, o.voiceName) && equals(voicePic, o.voicePic)
					&& equals(voicePath, o.voicePath);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = voiceId != null ? voiceId.hashCode() : 0;
				result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
				// A null list contributes 1 instead of 0. With voiceId=2 and the other fields
				// null, the steps give 2, then 74, then 74*37+1=2739, then 2739*37=101343.
				result = result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
				result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends com.squareup.wire.Message.Builder<VoiceInfo> {

			public Long voiceId;

			public String voiceName;

			public List<String> voicePic;

			public String voicePath;

			public Builder() {
			}

			public Builder(VoiceInfo message) {
				super(message);
				if (message == null) {
					return;
				}
				this.voiceId = message.voiceId;
				this.voiceName = message.voiceName;
				// copyOf gives the builder its own list, so adding pictures through the builder
				// does not touch the source message's list.
				this.voicePic = copyOf(message.voicePic);
				this.voicePath = message.voicePath;
			}

			public Builder voiceId(Long voiceId) {
				this.voiceId = voiceId;
				return this;
			}

			public Builder voiceName(String voiceName) {
				this.voiceName = voiceName;
				return this;
			}

			public Builder voicePic(List<String> voicePic) {
				// checkForNulls screens the incoming list for null elements before it is kept.
				this.voicePic = checkForNulls(voicePic);
				return this;
			}

			public Builder voicePath(String voicePath) {
				this.voicePath = voicePath;
				return this;
			}

			@Override
			public VoiceInfo build() {
				// voiceId, voiceName and voicePath must be set. voicePic is REPEATED and may stay
				// unset.
				checkRequiredFields();
				return new VoiceInfo(this);
			}
		}
	}

	/**
	 * Result is the page payload: the voice entries on this page, the server's last update time,
	 * and the total record and page counts.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * 音标信息数组
		 */
		@ProtoField(messageType = VoiceInfo.class, tag = 1, label = Label.REPEATED)
		public final List<VoiceInfo> voiceInfo;

		public static final List<VoiceInfo> DEFAULT_VOICEINFO = Collections.emptyList();

		/**
		 * 服务器最后更新时间
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		public static final Long DEFAULT_LASTREQTIME = 0L;

		/**
		 * 总记录数
		 */
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;

		public static final Long DEFAULT_TOTALCOUNT = 0L;

		/**
		 * 总页数
		 */
		@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		public static final Long DEFAULT_PAGECOUNT = 0L;

		public Result(List<VoiceInfo> voiceInfo, Long lastReqTime, Long totalCount, Long pageCount) {
			// voiceInfo is passed through immutableCopyOf like voicePic, while the three counters
			// are stored directly.
			this.voiceInfo = immutableCopyOf(voiceInfo);
			this.lastReqTime = lastReqTime;
			this.totalCount = totalCount;
			this.pageCount = pageCount;
		}

		private Result(Builder builder) {
			this(builder.voiceInfo, builder.lastReqTime, builder.totalCount, builder.pageCount);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Result)) {
				return false;
			}
			Result o = (Result) obj;
			return equals(voiceInfo, o.voiceInfo) && equals(lastReqTime, o.lastReqTime)
					&& equals(totalCount, o.totalCount) && equals(pageCount, o.pageCount);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// As in VoiceInfo, a null list seeds the hash with 1 rather than 0, and the three
				// Long fields then fold in with multiplier 37.
				result = voiceInfo != null ? voiceInfo.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends com.squareup.wire.Message.Builder<Result> {

			public List<VoiceInfo> voiceInfo;

			public Long lastReqTime;

			public Long totalCount;

			public Long pageCount;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null) {
					return;
				}
				this.voiceInfo = copyOf(message.voiceInfo);
				this.lastReqTime = message.lastReqTime;
				this.totalCount = message.totalCount;
				this.pageCount = message.pageCount;
			}

			public Builder voiceInfo(List<VoiceInfo> voiceInfo) {
				// Null elements in the entry list are screened by checkForNulls when the list is
				// set, not later in build().
				this.voiceInfo = checkForNulls(voiceInfo);
				return this;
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

			@Override
			public Result build() {
				// lastReqTime, totalCount and pageCount are required, so an empty page must still
				// carry all three. voiceInfo may be left unset.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}
}
