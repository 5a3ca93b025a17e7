/*
 * Immutable Wire protobuf response that returns a list of discuss ids and a lastReqTime value
 * inside an optional nested Result at tag 3, next to the required state and msg. Result keeps its
 * repeated int64 ids through immutableCopyOf, and Result.Builder passes incoming lists through
 * checkForNulls and existing ones through copyOf. A caller builds the Result first, sets it on the
 * outer Builder, then builds the outer message. Each build runs checkRequiredFields before it
 * constructs. equals and hashCode cover every field, and the hash is cached in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DiscussListIncResp extends Message {
	
	private static final long serialVersionUID = 0L;
	
	
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    
    /**
     * Optional, so the outer build accepts a response with no Result.
     */
    @ProtoField(tag = 3)
    public final Result result;
    
    public DiscussListIncResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private DiscussListIncResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof DiscussListIncResp)) {
            return false;
        }
        DiscussListIncResp other = (DiscussListIncResp) object;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    
    
    public static final class Result extends Message {

    	private static final long serialVersionUID = 0L;
    	
    	/**
    	 * This default is never assigned in this class; an unset list is handed to immutableCopyOf
    	 * as null.
    	 */
    	public static final List<Long> DEFAULT_DISCUSSIDARRAY = Collections.emptyList();
        public static final Long DEFAULT_LASTREQTIME = 0L;
        
        /**
         * The field is labelled REPEATED rather than REQUIRED, which leaves lastReqTime as the
         * only REQUIRED field in Result.
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
        public final List<Long> discussIdArray;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long lastReqTime;

        public Result(List<Long> discussIdArray, Long lastReqTime) {
            // build also reaches this line through the private constructor, so both construction
            // paths store the list through immutableCopyOf.
            this.discussIdArray = immutableCopyOf(discussIdArray);
            this.lastReqTime = lastReqTime;
        }

        private Result(Builder builder) {
            this(builder.discussIdArray, builder.lastReqTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Result)) {
                return false;
            }
            Result other = (Result) object;
            return equals(discussIdArray, other.discussIdArray)
                    && equals(lastReqTime, other.lastReqTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list contributes 1, the same value the List contract gives an empty list.
                // For example, ids [2] hash to 31*1+2=33, and with lastReqTime 5 the result is
                // 33*37+5=1226.
                result = discussIdArray != null ? discussIdArray.hashCode() : 1;
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {
        	
            public List<Long> discussIdArray;
            public Long lastReqTime;

            public Builder() {
                super();
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                // Unlike lastReqTime, which is assigned directly, the list is passed through
                // copyOf.
                this.discussIdArray = copyOf(message.discussIdArray);
                this.lastReqTime = message.lastReqTime;
            }

            public Builder discussIdArray(List<Long> discussIdArray) {
                // The list is stored as checkForNulls returns it, before build is ever called.
                this.discussIdArray = checkForNulls(discussIdArray);
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            @Override
            public Result build() {
                // Only lastReqTime is subject to this check; a builder with no ids set still
                // reaches the constructor.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

	
	
	public static final class Builder extends Message.Builder<DiscussListIncResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
			super();
		}

		/**
		 * The nested Result is taken by reference; its fields are final, so the source message and
		 * the new one share it without either being able to change it.
		 */
		public Builder(DiscussListIncResp message) {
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
		public DiscussListIncResp build() {
			// Runs the required-field check on state and msg; an unset result is allowed.
			checkRequiredFields();
			return new DiscussListIncResp(this);
		}
	}
}
