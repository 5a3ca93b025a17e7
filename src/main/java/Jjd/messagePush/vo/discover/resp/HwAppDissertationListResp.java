/*
 * Models the dissertation list as nested Wire protobuf messages. The outer message carries a
 * required status code and message plus an optional Result. Result carries the refresh time, page
 * count, total count and a repeated list of ObjDissertation entries, and each entry holds a
 * required id, name and cover. Data is built bottom-up: build each entry, pass the list to
 * Result.Builder.objDissertation, build the Result, set it on the outer Builder, and build. Each
 * build() checks only the REQUIRED fields of its own level.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 心灵驿站[华为应用市场专用] 课件列表
 */
public final class HwAppDissertationListResp extends Message {

	private static final long serialVersionUID = 0L;

	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	public static final String DEFAULT_MSG = "";

	/**
	 * 状态码
	 */
	@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long state;
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String msg;
	/**
	 * Marked OPTIONAL, so a response can be built with only state and msg, leaving this field
	 * null.
	 */
	@ProtoField(tag = 3, label = Label.OPTIONAL)
	public final Result result;

	public HwAppDissertationListResp(Long state, String msg, Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private HwAppDissertationListResp(Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof HwAppDissertationListResp)) {
			return false;
		}
		HwAppDissertationListResp o = (HwAppDissertationListResp) other;
		return equals(state, o.state) && equals(msg, o.msg) && equals(result, o.result);
	}

	@Override
	public int hashCode() {
		// The local variable result shadows the field, hence the explicit this.result in the third
		// term. The value is cached in the inherited hashCode field, where 0 means not computed
		// yet.
		int result = hashCode;
		if (result == 0) {
			result = state != null ? state.hashCode() : 0;
			result = result * 37 + (msg != null ? msg.hashCode() : 0);
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<HwAppDissertationListResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		/**
		 * A null message leaves all three fields null. Otherwise result keeps the same Result
		 * instance as the message.
		 */
		public Builder(HwAppDissertationListResp message) {
			super(message);
			if (message == null)
				return;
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
		public HwAppDissertationListResp build() {
			// Fails if state or msg is null; result is exempt as OPTIONAL.
			checkRequiredFields();
			return new HwAppDissertationListResp(this);
		}
	}

	/**
	 * One page of dissertations, with paging counters and the entries on the page. It follows the
	 * same builder and hash scheme as the outer message.
	 */
	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0L);
		public static final Long DEFAULT_PAGECOUNT = Long.valueOf(0L);
		public static final Long DEFAULT_TOTALCOUNT = Long.valueOf(0L);
		public static final List<ObjDissertation> DEFAULT_OBJDISSERTATION = Collections.emptyList();

		/**
		 * 服务器刷新时间
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long lastReqTime;

		/**
		 * 总页数
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long pageCount;

		/**
		 * 总数
		 */
		@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long totalCount;
		/**
		 * As a REPEATED field, the list is not checked by checkRequiredFields; messageType names
		 * the class that each element decodes into.
		 */
		@ProtoField(tag = 4, label = Label.REPEATED, messageType = ObjDissertation.class)
		public final List<ObjDissertation> objDissertation;

		public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjDissertation> objDissertation) {
			this.lastReqTime = lastReqTime;
			this.pageCount = pageCount;
			this.totalCount = totalCount;
			// Only the list goes through immutableCopyOf, and no required-field check runs on this
			// public path.
			this.objDissertation = immutableCopyOf(objDissertation);
		}

		private Result(Builder builder) {
			this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objDissertation);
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
			return equals(lastReqTime, o.lastReqTime) && equals(pageCount, o.pageCount) && equals(totalCount, o.totalCount) && equals(objDissertation, o.objDissertation);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = lastReqTime != null ? lastReqTime.hashCode() : 0;
				result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
				result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
				// A null list adds 1, the same as an empty list, so the two hash alike. Example:
				// lastReqTime 1, pageCount 2, totalCount 3 and no list give 1, then 39, then 1446,
				// then 1446*37+1 = 53503.
				result = result * 37 + (objDissertation != null ? objDissertation.hashCode() : 1);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<Result> {

			public Long lastReqTime;
			public Long pageCount;
			public Long totalCount;
			public List<ObjDissertation> objDissertation;

			public Builder() {
			}

			public Builder(Result message) {
				super(message);
				if (message == null)
					return;
				this.lastReqTime = message.lastReqTime;
				this.pageCount = message.pageCount;
				this.totalCount = message.totalCount;
				// The entry list goes through copyOf, and the counters are taken as they are.
				this.objDissertation = copyOf(message.objDissertation);
			}

			public Builder lastReqTime(Long lastReqTime) {
				this.lastReqTime = lastReqTime;
				return this;
			}

			public Builder pageCount(Long pageCount) {
				this.pageCount = pageCount;
				return this;
			}

			public Builder totalCount(Long totalCount) {
				this.totalCount = totalCount;
				return this;
			}

			public Builder objDissertation(List<ObjDissertation> objDissertation) {
				// checkForNulls screens the list for null entries; setting the public field
				// directly skips it.
				this.objDissertation = checkForNulls(objDissertation);
				return this;
			}

			@Override
			public Result build() {
				// Requires the three counters; the entry list may be absent.
				checkRequiredFields();
				return new Result(this);
			}
		}
	}

	/**
	 * One dissertation entry whose id, name and cover are all REQUIRED, so its build() fails
	 * unless all three are set.
	 */
	public static final class ObjDissertation extends Message {

		private static final long serialVersionUID = 0L;

		public static final Long DEFAULT_DISSERTATIONID = Long.valueOf(0L);
		public static final String DEFAULT_DISSERTATIONNAME = "";
		public static final String DEFAULT_DISSERTATIONCOVER = "";

		/**
		 * 课件ID
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long dissertationId;
		@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
		public final String dissertationName;
		@ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
		public final String dissertationCover;

		public ObjDissertation(Long dissertationId, String dissertationName, String dissertationCover) {
			this.dissertationId = dissertationId;
			this.dissertationName = dissertationName;
			this.dissertationCover = dissertationCover;
		}

		private ObjDissertation(Builder builder) {
			this(builder.dissertationId, builder.dissertationName, builder.dissertationCover);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			if (!(other instanceof ObjDissertation)) {
				return false;
			}
			ObjDissertation o = (ObjDissertation) other;
			return equals(dissertationId, o.dissertationId) && equals(dissertationName, o.dissertationName) && equals(dissertationCover, o.dissertationCover);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				// Example: dissertationId 5 with name and cover null gives 5, then 185, then 6845;
				// the value is cached unless it comes out as 0.
				result = dissertationId != null ? dissertationId.hashCode() : 0;
				result = result * 37 + (dissertationName != null ? dissertationName.hashCode() : 0);
				result = result * 37 + (dissertationCover != null ? dissertationCover.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ObjDissertation> {

			public Long dissertationId;
			public String dissertationName;
			public String dissertationCover;

			public Builder() {
			}

			public Builder(ObjDissertation message) {
				super(message);
				if (message == null)
					return;
				this.dissertationId = message.dissertationId;
				this.dissertationName = message.dissertationName;
				this.dissertationCover = message.dissertationCover;
			}

			public Builder dissertationId(Long dissertationId) {
				this.dissertationId = dissertationId;
				return this;
			}

			public Builder dissertationName(String dissertationName) {
				this.dissertationName = dissertationName;
				return this;
			}

			public Builder dissertationCover(String dissertationCover) {
				this.dissertationCover = dissertationCover;
				return this;
			}

			@Override
			public ObjDissertation build() {
				// Rejects the build if dissertationId, dissertationName or dissertationCover is
				// null.
				checkRequiredFields();
				return new ObjDissertation(this);
			}
		}
	}

}
