/*
 * Describes a paged request for a list of liked voice items, as a Wire protobuf message whose five
 * fields are all REQUIRED: userId, lastRequestTime, page, perPage and otherUserId. Values are
 * gathered on a Builder, whose setters store them unchecked. build() runs checkRequiredFields, and
 * then the private constructor forwards each builder field to the public one. equals compares all
 * five fields, and hashCode mixes them with a multiplier of 37 and caches the result in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 被点赞语音列表请求实体 */
public final class VoiceListLikedReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQUESTTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PERPAGE = 0;
	public static final Long DEFAULT_OTHERUSERID = 0L;

	/** 用户ID */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long userId;

	/** 上次请求时间 */
	@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long lastRequestTime;

	/** 页码 */
	@ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer page;

	/** 每页数量 */
	@ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer perPage;

	/** 其他用户ID */
	@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long otherUserId;

	/**
	 * No check runs here, so a direct call may leave any of the five required fields null, which
	 * build() would refuse.
	 */
	public VoiceListLikedReq(Long userId, Long lastRequestTime, Integer page, Integer perPage, Long otherUserId) {
		this.userId = userId;
		this.lastRequestTime = lastRequestTime;
		this.page = page;
		this.perPage = perPage;
		this.otherUserId = otherUserId;
	}

	private VoiceListLikedReq(Builder builder) {
		this(builder.userId, builder.lastRequestTime, builder.page, builder.perPage, builder.otherUserId);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof VoiceListLikedReq))
			return false;
		VoiceListLikedReq other = (VoiceListLikedReq) o;
		// Two requests that differ only in page are unequal, so each page is its own request
		// value.
		return equals(userId, other.userId) && equals(lastRequestTime, other.lastRequestTime) && equals(page, other.page)
				&& equals(perPage, other.perPage) && equals(otherUserId, other.otherUserId);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero doubles as the not-computed marker, so a field set that hashes to exactly 0 is
		// recomputed each time.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (perPage != null ? perPage.hashCode() : 0);
			// Example with userId 1, lastRequestTime 0, page 1, perPage 10 and otherUserId 0: the
			// hash goes 1, then 37, then 1370, then 50700, and ends at 1875900.
			result = result * 37 + (otherUserId != null ? otherUserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<VoiceListLikedReq> {

		public Long userId;
		public Long lastRequestTime;
		public Integer page;
		public Integer perPage;
		public Long otherUserId;

		public Builder() {
		}

		/**
		 * A null message returns early and leaves all fields null, as the no-argument constructor
		 * does.
		 */
		public Builder(VoiceListLikedReq message) {
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastRequestTime = message.lastRequestTime;
			this.page = message.page;
			this.perPage = message.perPage;
			this.otherUserId = message.otherUserId;
		}

		/** 用户ID */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/** 上次请求时间 */
		public Builder lastRequestTime(Long lastRequestTime) {
			this.lastRequestTime = lastRequestTime;
			return this;
		}

		/** 页码 */
		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		/** 每页数量 */
		public Builder perPage(Integer perPage) {
			this.perPage = perPage;
			return this;
		}

		/** 其他用户ID */
		public Builder otherUserId(Long otherUserId) {
			this.otherUserId = otherUserId;
			return this;
		}

		@Override
		public VoiceListLikedReq build() {
			// Since every field is REQUIRED, this fails unless all five were set, whether through
			// the setters or through the public fields directly.
			checkRequiredFields();
			return new VoiceListLikedReq(this);
		}
	}

}
