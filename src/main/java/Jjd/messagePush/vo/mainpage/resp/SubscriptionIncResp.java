/*
 * Defines the Wire protobuf response carrying subscription update counts: a required status code
 * and text plus an optional Result, where Result lists album ids, a required last-request time,
 * per-album update counts and an optional ClickStatus of album ids and click times. Each type is
 * immutable and is made through its nested Builder. Its build() checks required fields before
 * calling the private constructor, except in ClickStatus, whose fields are all repeated and so
 * leave nothing to check. equals and hashCode cover every declared field, and hashCode caches into
 * the base Message field, treating 0 as not yet computed.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

// 订阅更新信息
public final class SubscriptionIncResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 应答状态
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;

	/**
	 * 应答状态描述
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;

	/**
	 * 应答结果
	 */
	@ProtoField(tag = 3)
	public final Result result;

	/**
	 * Stores values unchecked, so state and msg can be null here even though the schema marks them
	 * required.
	 */
	public SubscriptionIncResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private SubscriptionIncResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof SubscriptionIncResp)) {
			return false;
		}
		SubscriptionIncResp o = (SubscriptionIncResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// Same caching scheme as the nested types. Example: state 5L hashes to 5, msg "" adds 0
		// giving 5*37 = 185, and a null result adds 0 giving 185*37 = 6845, which is then cached.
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
	 * 应答结果
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();
		public static final Long DEFAULT_LASTREQTIME = 0L;
		public static final List<Long> DEFAULT_UPDCOUNTARRAY = Collections.emptyList();

		/**
		 * 订阅id
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> albumIdArray;

		/**
		 * 上次请求的时间
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		/**
		 * 更新内容数目，和albumIdArray对应
		 */
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REPEATED)
		public final List<Long> updCountArray;

		/**
		 * Optional nested message at tag 4; it stays null when absent, and hashCode counts a null
		 * clickStatus as 0 while a null list counts as 1.
		 */
		@ProtoField(tag = 4)
		public final ClickStatus clickStatus;

		/**
		 * updCountArray is meant to line up with albumIdArray by index, per its field comment;
		 * nothing here compares their lengths, so whoever fills the builder has to keep them in
		 * step.
		 */
		public Result(List<Long> albumIdArray, Long lastReqTime, List<Long> updCountArray, ClickStatus clickStatus) {
			this.albumIdArray = immutableCopyOf(albumIdArray);
			this.lastReqTime = lastReqTime;
			this.updCountArray = immutableCopyOf(updCountArray);
			this.clickStatus = clickStatus;
		}

		private Result(Builder builder) {
			this(builder.albumIdArray, builder.lastReqTime, builder.updCountArray, builder.clickStatus);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof Result)) {
				return false;
			}
			Result o = (Result) other;
			return equals(albumIdArray, o.albumIdArray) && equals(lastReqTime, o.lastReqTime) && equals(updCountArray, o.updCountArray) && equals(clickStatus, o.clickStatus);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Example with both lists empty, lastReqTime 0L and no clickStatus: 1, then 1*37+0
				// = 37, then 37*37+1 = 1370, then 1370*37+0 = 50690.
				result = albumIdArray != null ? albumIdArray.hashCode() : 1;
				result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
				result = result * 37 + (updCountArray != null ? updCountArray.hashCode() : 1);
				result = result * 37 + (clickStatus != null ? clickStatus.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class ClickStatus extends Message {

			private static final long serialVersionUID = 0L;

			public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();
			public static final List<Long> DEFAULT_CLICKTIME = Collections.emptyList();

			/**
			 * 有点击状态的专辑id
			 */
			@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
			public final List<Long> albumIdArray;

			/**
			 * 上次点击的时间
			 */
			@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
			public final List<Long> clickTime;

			public ClickStatus(List<Long> albumIdArray, List<Long> clickTime) {
				this.albumIdArray = immutableCopyOf(albumIdArray);
				this.clickTime = immutableCopyOf(clickTime);
			}

			private ClickStatus(Builder builder) {
				this(builder.albumIdArray, builder.clickTime);
				setBuilder(builder);
			}

			@Override
			public boolean equals(Object other) {
				if (other == this) {
					return true;
				}
				if (!(other instanceof ClickStatus)) {
					return false;
				}
				ClickStatus o = (ClickStatus) other;
				return equals(albumIdArray, o.albumIdArray) && equals(clickTime, o.clickTime);
			}

			@Override
			public int hashCode() {
				int result = hashCode;
				if (result == 0) {
					// Two empty lists give 1 and then 1*37+1 = 38, the same value two null lists
					// produce.
					result = albumIdArray != null ? albumIdArray.hashCode() : 1;
					result = result * 37 + (clickTime != null ? clickTime.hashCode() : 1);
					hashCode = result;
				}
				return result;
			}

			public static final class Builder extends Message.Builder<ClickStatus> {

				public List<Long> albumIdArray;
				public List<Long> clickTime;

				public Builder() {
				}

				public Builder(ClickStatus message) {
					super(message);
					if (message == null)
						return;
					this.albumIdArray = copyOf(message.albumIdArray);
					this.clickTime = copyOf(message.clickTime);
				}

				/**
				 * 有点击状态的专辑id
				 */
				public Builder albumIdArray(List<Long> albumIdArray) {
					this.albumIdArray = checkForNulls(albumIdArray);
					return this;
				}

				/**
				 * 上次点击的时间
				 */
				public Builder clickTime(List<Long> clickTime) {
					this.clickTime = checkForNulls(clickTime);
					return this;
				}

				@Override
				public ClickStatus build() {
					// There is no checkRequiredFields call because both fields are repeated, so an
					// empty builder yields a ClickStatus with no entries.
					return new ClickStatus(this);
				}

			}

		}

		public static final class Builder extends Message.Builder<Result> {

			public List<Long> albumIdArray;
			public Long lastReqTime;
			public List<Long> updCountArray;
			public ClickStatus clickStatus;

			public Builder() {
			}

			/**
			 * Takes the lists through copyOf but reuses the same ClickStatus object instead of
			 * rebuilding it; a null message leaves the builder empty.
			 */
			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.albumIdArray = copyOf(message.albumIdArray);
				this.lastReqTime = message.lastReqTime;
				this.updCountArray = copyOf(message.updCountArray);
				this.clickStatus = message.clickStatus;
			}

			/**
			 * 订阅id
			 */
			public Builder albumIdArray(List<Long> albumIdArray) {
				this.albumIdArray = checkForNulls(albumIdArray);
				return this;
			}

			/**
			 * 上次请求的时间
			 */
			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			/**
			 * 更新内容数目，和albumIdArray对应
			 */
			public Builder updCountArray(List<Long> updCountArray) {
				this.updCountArray = checkForNulls(updCountArray);
				return this;
			}

			public Builder clickStatus(ClickStatus clickStatus) {
				this.clickStatus = clickStatus;
				return this;
			}

			@Override
			public Result build() {
				// Throws while lastReqTime is null; all lists and clickStatus may be left unset.
				checkRequiredFields();
				return new Result(this);
			}

		}

	}

	public static final class Builder extends Message.Builder<SubscriptionIncResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(SubscriptionIncResp message) {
			super(message);
			if (message == null)
				return;
			this.state = message.state;
			this.msg = message.msg;
			this.result = message.result;
		}

		/**
		 * 应答状态
		 */
		public Builder state(Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 应答状态描述
		 */
		public Builder msg(String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 应答结果
		 */
		public Builder result(Result result) {
			this.result = result;
			return this;
		}

		@Override
		public SubscriptionIncResp build() {
			// Requires state and msg to be set; result may stay null because its tag is optional.
			checkRequiredFields();
			return new SubscriptionIncResp(this);
		}

	}

}
