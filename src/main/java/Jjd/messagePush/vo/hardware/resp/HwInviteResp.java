/*
 * Immutable Wire protobuf reply with a required int64 state, a required text message and an
 * optional nested Result (tag 3) holding a repeated list of int64 user ids. The outer Builder
 * checks state and msg on build. The Result builder has no required field, so any id list,
 * including none, builds. equals and hashCode include the nested Result, which compares and hashes
 * its list as a whole.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwInviteResp extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Neither constructor applies these defaults; null arguments stay null.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	/**
	 * 状态
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long state;
	/**
	 * 提示信息
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String msg;
	/**
	 * 返回信息
	 */
	@ProtoField(tag = 3)
	public final Result result;

	public HwInviteResp(final Long state, final String msg, final Result result) {
		this.state = state;
		this.msg = msg;
		this.result = result;
	}

	private HwInviteResp(final Builder builder) {
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object obj) {
		boolean equals;
		if (obj != this) {
			if (obj instanceof HwInviteResp) {
				final HwInviteResp resp = (HwInviteResp) obj;
				equals = equals(state, resp.state) && equals(msg, resp.msg) && equals(result, resp.result);
			} else {
				equals = false;
			}
		} else {
			equals = true;
		}
		return equals;
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// The fields are combined with multiplier 37: state 1, msg null and result null give
			// 1369, and a stored 0 means the hash is recomputed.
			hashCode = (state != null ? state.hashCode() : 0);
			hashCode = hashCode * 37 + (msg != null ? msg.hashCode() : 0);
			hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

		/**
		 * The constructor shown does not substitute this empty list; the list goes through
		 * immutableCopyOf instead.
		 */
		public static final List<Long> DEFAULT_USERIDS = Collections.emptyList();

		/**
		 * uid列表
		 */
		@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
		public final List<Long> userIds;

		public Result(final List<Long> userIds) {
			// Stored via Wire's immutableCopyOf helper rather than assigned directly from the
			// argument.
			this.userIds = immutableCopyOf(userIds);
		}

		private Result(final Builder builder) {
			this(builder.userIds);
			setBuilder(builder);
		}

		@Override
		public boolean equals(final Object obj) {
			boolean equals;
			if (obj != this) {
				if (obj instanceof Result) {
					final Result result = (Result) obj;
					// List equality depends on order, so ids [1, 2] and [2, 1] make different
					// Results.
					equals = equals(userIds, result.userIds);
				} else {
					equals = false;
				}
			} else {
				equals = true;
			}
			return equals;
		}

		@Override
		public int hashCode() {
			int hashCode = this.hashCode;
			if (hashCode == 0) {
				// A null list hashes to 1 here rather than 0; a list of [5] hashes by the List
				// contract to 31*1+5 = 36.
				this.hashCode = hashCode = (userIds != null ? userIds.hashCode() : 1);
			}
			return hashCode;
		}

		public static final class Builder extends Message.Builder<Result> {

			public List<Long> userIds;

			public Builder() {
			}

			public Builder(final Result result) {
				super(result);
				if (result != null) {
					this.userIds = copyOf(result.userIds);
				}
			}

			/**
			 * uid列表
			 */
			public Builder userIds(final List<Long> userIds) {
				// checkForNulls fails on a null element, so a list set here holds no null ids.
				this.userIds = checkForNulls(userIds);
				return this;
			}

			@Override
			public Result build() {
				// No required-field check: the only field is repeated, so an unset or empty id
				// list still builds.
				return new Result(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<HwInviteResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
		}

		public Builder(final HwInviteResp resp) {
			super(resp);
			if (resp != null) {
				// The same Result reference is carried over and not rebuilt; a null resp leaves
				// every field unset.
				this.state = resp.state;
				this.msg = resp.msg;
				this.result = resp.result;
			}
		}

		/**
		 * 状态
		 */
		public Builder state(final Long state) {
			this.state = state;
			return this;
		}

		/**
		 * 提示信息
		 */
		public Builder msg(final String msg) {
			this.msg = msg;
			return this;
		}

		/**
		 * 返回信息
		 */
		public Builder result(final Result result) {
			// Takes an already built Result; null is allowed since tag 3 is optional.
			this.result = result;
			return this;
		}

		@Override
		public HwInviteResp build() {
			// Only state and msg are checked; result may stay null.
			checkRequiredFields();
			return new HwInviteResp(this);
		}
	}
}
