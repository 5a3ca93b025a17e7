/*
 * Immutable Wire protobuf response for creating a group. It carries a required numeric state at
 * tag 1, a required text msg at tag 2, and an optional nested Result at tag 3 holding the group
 * id, creation time and logo. A caller builds the Result with its own Builder, passes it to the
 * outer Builder's result setter, then calls build, which runs checkRequiredFields before reaching
 * the private constructor. equals and hashCode both cover every field, and the hash is cached in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CreateGroupResp extends Message {
	
	private static final long serialVersionUID = 0L;
	
	
	/**
	 * These defaults are never assigned by this class, so a field the builder leaves unset stays
	 * null rather than taking one of these values.
	 */
	public static final Long DEFAULT_STATE = 0L;
	public static final String DEFAULT_MSG = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    
    /**
     * With no label the field is optional, so build checks state and msg but still accepts a null
     * result, for instance in a response without a payload.
     */
    @ProtoField(tag = 3)
    public final Result result;
    
    public CreateGroupResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from build: the public constructor assigns the fields, then setBuilder hands
     * the builder to the Message base class.
     */
    private CreateGroupResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CreateGroupResp)) {
            return false;
        }
        CreateGroupResp other = (CreateGroupResp) object;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field doubles as the cache, with 0 meaning not yet computed. For
        // example, state 1 with msg and result null gives 1, then 1*37+0=37, then 37*37+0=1369,
        // which is stored for later calls. A hash that works out to exactly 0 is recomputed on
        // every call.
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
    	
        public static final Long DEFAULT_GROUPID = 0L;
        public static final Long DEFAULT_CREATETIME = 0L;
        public static final String DEFAULT_GROUPLOGO = "";
        
        /**
         * All three Result fields are REQUIRED, so the checkRequiredFields call in
         * Result.Builder.build applies to each of them.
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long groupId;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long createTime;

        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String groupLogo;

        public Result(Long groupId, Long createTime, String groupLogo) {
            this.groupId = groupId;
            this.createTime = createTime;
            this.groupLogo = groupLogo;
        }

        private Result(Builder builder) {
            this(builder.groupId, builder.createTime, builder.groupLogo);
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
            return equals(groupId, other.groupId)
                    && equals(createTime, other.createTime)
                    && equals(groupLogo, other.groupLogo);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = groupId != null ? groupId.hashCode() : 0;
                result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
                result = result * 37 + (groupLogo != null ? groupLogo.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {
        	
            public Long groupId;
            public Long createTime;
            public String groupLogo;

            public Builder() {
                super();
            }

            /**
             * Seeds the builder from an existing Result so one field can be changed before
             * building a new instance; a null message leaves every field null instead of failing.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.groupId = message.groupId;
                this.createTime = message.createTime;
                this.groupLogo = message.groupLogo;
            }

            public Builder groupId(Long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder createTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public Builder groupLogo(String groupLogo) {
                this.groupLogo = groupLogo;
                return this;
            }

            @Override
            public Result build() {
                // The check has to come before construction because the constructor itself accepts
                // nulls without complaint.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

	
	
	public static final class Builder extends Message.Builder<CreateGroupResp> {

		public Long state;
		public String msg;
		public Result result;

		public Builder() {
			super();
		}

		/**
		 * The nested Result is shared by reference; its fields are final, so neither message can
		 * change the other through it.
		 */
		public Builder(CreateGroupResp message) {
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
		public CreateGroupResp build() {
			// Only state and msg are required here; an unset result passes the check and the
			// message is built with a null result.
			checkRequiredFields();
			return new CreateGroupResp(this);
		}
	}
}
