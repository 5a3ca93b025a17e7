/*
 * Asks for one page of a live room's comments, holding a user id, live id, page number and page
 * size, all required. The ids are INT64 Longs, while page and pageSize are INT32 Integers. A
 * Builder collects the values, build() rejects any null, and the message is immutable with
 * field-by-field equality and a cached hash.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/** 直播评论列表 */
public final class LiveCommentListReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0l;
	public static final Long DEFAULT_LIVEID = 0l;
	/**
	 * These are Integer rather than Long, to match the INT32 fields. The constructors do not fall
	 * back to them.
	 */
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;

	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long userId;

	@ProtoField(tag = 2, type = INT64, label = REQUIRED)
	public final Long liveId;

	/**
	 * No range is checked here, so zero or negative page and size values pass through to the
	 * receiver.
	 */
	@ProtoField(tag = 3, type = INT32, label = REQUIRED)
	public final Integer page;

	@ProtoField(tag = 4, type = INT32, label = REQUIRED)
	public final Integer pageSize;

	public LiveCommentListReq(Long userId, Long liveId, Integer page, Integer pageSize) {
		
		this.userId = userId;
		this.liveId = liveId;
		this.page = page;
		this.pageSize = pageSize;
	}

	private LiveCommentListReq(Builder builder) {
		
		this(builder.userId, builder.liveId, builder.page, builder.pageSize);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof LiveCommentListReq)) {
			return false;
		}
		LiveCommentListReq other = (LiveCommentListReq) obj;
		return equals(userId, other.userId) 
				&& equals(liveId, other.liveId)
				&& equals(page, other.page)
				&& equals(pageSize, other.pageSize);
	}

	@Override
	public int hashCode() {
		
		int result = hashCode;
		// For example, userId 1, liveId 2, page 0 and pageSize 10 give 1, then 39, then 1443, then
		// 1443*37+10 = 53401.
		if (result == 0) {
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (liveId != null ? liveId.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<LiveCommentListReq> {

		public Long userId;
		public Long liveId;
		public Integer page;
		public Integer pageSize;

		public Builder() {
		}

		/**
		 * Copies all four fields so that one of them, such as page, can be changed before
		 * rebuilding. A null source leaves them unset.
		 */
		public Builder(LiveCommentListReq message) {
			
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.liveId = message.liveId;
			this.page = message.page;
			this.pageSize = message.pageSize;
		}

		public Builder userId(Long userId) {
			
			this.userId = userId;
			return this;
		}

		public Builder liveId(Long liveId) {
			
			this.liveId = liveId;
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

		@Override
		public LiveCommentListReq build() {
			
			// This throws if any of the four fields is null.
			checkRequiredFields();
			return new LiveCommentListReq(this);
		}
	}
}
