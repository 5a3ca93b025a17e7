/*
 * Defines the immutable wire message requesting a page of radio-station updates, with the same
 * shape as the friend-updates request. It carries a required user id, last request time, page
 * number and page size, plus an optional last UDP message timestamp. Values are set on the
 * Builder, and build() runs the required-field check before handing over to the private
 * constructor. All five fields take part in equals and hashCode.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * @description 请求电台动态
 */
public final class RadioNewsReq extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_LASTREQTIME = 0L;
	public static final Integer DEFAULT_PAGE = 0;
	public static final Integer DEFAULT_PAGESIZE = 0;
	/**
	 * Only udpMarkTime lacks the REQUIRED label, and the constructors never substitute these zero
	 * defaults, so unset fields remain null.
	 */
	public static final Long DEFAULT_UDPMARKTIME = 0L;

	/**
	 * 用户ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * 最后一次访问时间
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long lastReqTime;

	/**
	 * 页号
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer page;

	/**
	 * 每页记录数
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer pageSize;

	/**
	 * 最后一条udp消息的时间戳
	 */
	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long udpMarkTime;

	/**
	 * No range checks happen here: page and pageSize are stored as given, including zero or
	 * negative values.
	 */
	public RadioNewsReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long udpMarkTime) {
		this.userId = userId;
		this.lastReqTime = lastReqTime;
		this.page = page;
		this.pageSize = pageSize;
		this.udpMarkTime = udpMarkTime;
	}

	private RadioNewsReq(Builder builder) {
		this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.udpMarkTime);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof RadioNewsReq))
			return false;
		RadioNewsReq other = (RadioNewsReq) o;
		return equals(userId, other.userId) && equals(lastReqTime, other.lastReqTime) && equals(page, other.page)
				&& equals(pageSize, other.pageSize) && equals(udpMarkTime, other.udpMarkTime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For userId 1, lastReqTime 0, page 2, pageSize 10 and udpMarkTime null the hash is
			// (((1*37+0)*37+2)*37+10)*37 = 1877269.
			result = userId != null ? userId.hashCode() : 0;
			result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			result = result * 37 + (page != null ? page.hashCode() : 0);
			result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
			result = result * 37 + (udpMarkTime != null ? udpMarkTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RadioNewsReq> {

		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long udpMarkTime;

		public Builder() {
		}

		public Builder(RadioNewsReq message) {
			// Starting from an existing message copies all five values, so one field can be
			// changed and build() called again.
			super(message);
			if (message == null)
				return;
			this.userId = message.userId;
			this.lastReqTime = message.lastReqTime;
			this.page = message.page;
			this.pageSize = message.pageSize;
			this.udpMarkTime = message.udpMarkTime;
		}

		/**
		 * 用户ID
		 */
		public Builder userId(Long userId) {
			this.userId = userId;
			return this;
		}

		/**
		 * 最后一次访问时间
		 */
		public Builder lastReqTime(Long lastReqTime) {
			this.lastReqTime = lastReqTime;
			return this;
		}

		/**
		 * 页号
		 */
		public Builder page(Integer page) {
			this.page = page;
			return this;
		}

		/**
		 * 每页记录数
		 */
		public Builder pageSize(Integer pageSize) {
			this.pageSize = pageSize;
			return this;
		}

		/**
		 * 最后一条udp消息的时间戳
		 */
		public Builder udpMarkTime(Long udpMarkTime) {
			this.udpMarkTime = udpMarkTime;
			return this;
		}

		@Override
		public RadioNewsReq build() {
			// Building fails here if any of the four required fields is still null.
			checkRequiredFields();
			return new RadioNewsReq(this);
		}
	}
}
