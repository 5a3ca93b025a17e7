/*
 * Holds the reply to a group dismissal request as an immutable Wire protobuf message with a
 * required INT64 status and a required string message. Instances come either from the public
 * constructor, which performs no checks, or from Builder. Builder's build() first verifies that
 * both required fields are set. It then passes the builder to the private constructor, so any
 * unknown fields carried by the builder are kept.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 解散群
 */
public final class GroupDismissResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    //状态
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    //api请求反馈的消息描述
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    public GroupDismissResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private GroupDismissResp(Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupDismissResp)) return false;
        GroupDismissResp o = (GroupDismissResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means it is not yet computed. For
     * example, state 1 and msg "" give 1*37+0 = 37.
     */
    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GroupDismissResp> {

        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(GroupDismissResp message) {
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
        public GroupDismissResp build() {
            // Fails with an exception if state or msg is still null, since both are REQUIRED.
            checkRequiredFields();
            return new GroupDismissResp(this);
        }
    }
}
