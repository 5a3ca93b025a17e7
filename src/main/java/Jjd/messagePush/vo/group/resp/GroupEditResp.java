/*
 * Models the reply to a group edit request as a Wire protobuf message: a required status and
 * message text, plus an optional nested Result that carries the group logo string. Result is
 * itself a message with its own Builder. A caller builds the Result first, passes it to the outer
 * Builder's result(), and then calls build(). Each build() checks only its own required fields;
 * the outer one accepts a null result because tag 3 is optional. All fields are final, so changes
 * go through a Builder copied from an existing message.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 编辑群信息
 */
public final class GroupEditResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    //状态
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;
    //api请求反馈的消息描述
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;
    //返回值
    @ProtoField(tag = 3)
    public final GroupEditResp.Result result;

    public GroupEditResp(Long state, String msg, GroupEditResp.Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private GroupEditResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupEditResp)) return false;
        GroupEditResp o = (GroupEditResp) other;
        // Compares field by field with the inherited null-safe equals helper, so two replies with
        // no result are equal when state and msg match.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed because the local variable named result shadows the field; a
            // null nested result contributes 0.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Result extends Message {

        public static final String DEFAULT_GROUPLOGO = "";
        private static final long serialVersionUID = 0L;
        //群图标
        @ProtoField(tag = 1, type = STRING, label = REQUIRED)
        public final String groupLogo;

        public Result(String groupLogo) {
            this.groupLogo = groupLogo;
        }

        private Result(GroupEditResp.Result.Builder builder) {
            this(builder.groupLogo);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof GroupEditResp.Result)) return false;
            GroupEditResp.Result o = (GroupEditResp.Result) other;
            return equals(groupLogo, o.groupLogo);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            // Reads and writes the cached value in one step. A logo whose hash is 0, such as the
            // empty string, is recomputed on every call because 0 also marks "not cached".
            if (hashCode == 0)
                this.hashCode = hashCode = groupLogo != null ? groupLogo.hashCode() : 0;
            return hashCode;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<GroupEditResp.Result> {

            public String groupLogo;

            public Builder() {
            }

            public Builder(GroupEditResp.Result message) {
                super(message);
                if (message == null) return;
                this.groupLogo = message.groupLogo;
            }

            public GroupEditResp.Result.Builder groupLogo(String groupLogo) {
                this.groupLogo = groupLogo;
                return this;
            }

            @Override
            public GroupEditResp.Result build() {
                checkRequiredFields();
                return new GroupEditResp.Result(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GroupEditResp> {

        public Long state;
        public String msg;
        public GroupEditResp.Result result;

        public Builder() {
        }

        /**
         * Starts from an existing reply for edits. The nested Result reference is reused as is; to
         * change the logo, that Result has to be rebuilt through its own Builder.
         */
        public Builder(GroupEditResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        public GroupEditResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public GroupEditResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public GroupEditResp.Builder result(GroupEditResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public GroupEditResp build() {
            // Checks only state and msg; result may stay null since it is optional.
            checkRequiredFields();
            return new GroupEditResp(this);
        }
    }
}
