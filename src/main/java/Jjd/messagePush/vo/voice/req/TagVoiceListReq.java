/*
 * Immutable Wire protobuf request for a page of voices under one tag, with a last-fetch time,
 * page, pageSize and an optional boolean flag. It carries no user id. Builder.build checks the
 * four required fields before the private constructor copies them. isHwApp may be left null, and
 * equals and hashCode both tell that null apart from false. The hash is built from the fields with
 * a factor of 37 and cached after the first nonzero result.
 */
package Jjd.messagePush.vo.voice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 根据标签获取声音列表
 */
public final class TagVoiceListReq extends Message {

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_TAG = "";
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	/**
	 * Although this default is false, nothing here applies it, so a reader of isHwApp must handle
	 * null as well as false.
	 */
	public static final Boolean DEFAULT_ISHWAPP = false;

	/**
	 * 标签
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String tag;

	/**
	 *  最后获取时间
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastReqTime;

	@ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer page;

	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer pageSize;

	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public final Boolean isHwApp;

	/**
	 * Takes the arguments unchecked, so required fields such as tag can be null when this
	 * constructor is used directly.
	 */
	public TagVoiceListReq(String tag, Long lastReqTime, Integer page,
			Integer pageSize, Boolean isHwApp) {
		this.tag = tag;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.isHwApp = isHwApp;
	}

	private TagVoiceListReq(Builder builder) {
		this(builder.tag, builder.lastReqTime, builder.page, builder.pageSize,
				builder.isHwApp);
		setBuilder(builder);
	}

	public static final class Builder extends Message.Builder<TagVoiceListReq> {

		public String tag;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Boolean isHwApp;

		public Builder() {
		}

		/**
		 * Copying from a null message returns early and leaves all five builder fields null.
		 */
		public Builder(TagVoiceListReq message) {
			super(message);
			if (message == null)
				return;
			this.tag = message.tag;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.isHwApp = message.isHwApp;
		}

		public Builder tag(String tag) {
			this.tag = tag;
			return this;
		}

		public Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}

		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		public Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		public Builder isHwApp(Boolean isHwApp) {
			this.isHwApp = isHwApp;
			return this;
		}

		@Override
		public TagVoiceListReq build() {
			// Rejects a build in which tag, lastReqTime, page or pageSize is null; a null isHwApp
			// is allowed.
			checkRequiredFields();
			return new TagVoiceListReq(this);
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof TagVoiceListReq))
			return false;
		TagVoiceListReq other = (TagVoiceListReq) obj;
		// A request with isHwApp null is not equal to one with isHwApp false, even when the other
		// fields match.
		return equals(tag, other.tag) && equals(lastReqTime, other.lastReqTime)
				&& equals(page, other.page) && equals(pageSize, other.pageSize)
				&& equals(isHwApp, other.isHwApp);
	}

	@Override
	public int hashCode() {
		// Boolean hashes as 1231 for true and 1237 for false, while null adds 0, so the three
		// states of isHwApp give three different hashes. A stored 0 means the hash has not been
		// computed yet.
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = tag != null ? tag.hashCode() : 0;
			hashCode = hashCode * 37
					+ (lastReqTime != null ? lastReqTime.hashCode() : 0);
			hashCode = hashCode * 37 + (page != null ? page.hashCode() : 0);
			hashCode = hashCode * 37
					+ (pageSize != null ? pageSize.hashCode() : 0);
			hashCode = hashCode * 37 + (isHwApp != null ? isHwApp.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}
}
