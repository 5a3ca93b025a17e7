/*
 * Immutable Wire protobuf response for marking a customer's private messages as read. It holds a
 * required int64 state and a required message string. Instances come from the public constructor,
 * which checks nothing, or from the nested Builder, whose build() rejects a missing field.
 * Equality and the cached hash cover both fields.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 更改私信状态为已读
 *
 */
public final class ReadCustomerPrivateMsgResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Stores both values as given, so null is possible here despite the REQUIRED labels.
     */
    public ReadCustomerPrivateMsgResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private ReadCustomerPrivateMsgResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ReadCustomerPrivateMsgResp)) {
            return false;
        }
        ReadCustomerPrivateMsgResp o = (ReadCustomerPrivateMsgResp) object;
        return equals(state, o.state) && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Cached hash with multiplier 37. For example, state=1 and msg=null gives 37; an
            // all-null message hashes to 0 and is recomputed each call.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReadCustomerPrivateMsgResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies state and msg from an existing response; null gives an empty builder.
         */
        public Builder(ReadCustomerPrivateMsgResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }
        
        public Builder msg(String msg) {
        	this.msg = msg;
        	return this;
        }

        @Override
        public ReadCustomerPrivateMsgResp build() {
            // Fails when state or msg is null, since both tags are REQUIRED.
            checkRequiredFields();
            return new ReadCustomerPrivateMsgResp(this);
        }
    }
}
