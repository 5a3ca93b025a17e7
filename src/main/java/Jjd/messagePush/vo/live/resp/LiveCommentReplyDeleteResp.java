/*
 * Wire protobuf response for deleting a reply, holding only a required state code and a msg text,
 * with no payload. Objects come from the public constructor or from Builder, whose build checks
 * both required fields before calling the private constructor. equals and hashCode use the same
 * two fields, and the hash is cached in the Message base.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 删除回复返回的结果
 */
public final class LiveCommentReplyDeleteResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";


    /**
     * REQUIRED: build throws through checkRequiredFields while state or msg is null; the public
     * constructor accepts nulls unchecked.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;


    /**
     * Reached only from build; setBuilder runs after this(...) has set both fields.
     */
    private LiveCommentReplyDeleteResp(LiveCommentReplyDeleteResp.Builder builder) {
        this(builder.state, builder.msg);
        setBuilder(builder);
    }

    public LiveCommentReplyDeleteResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LiveCommentReplyDeleteResp)) {
            return false;
        }
        LiveCommentReplyDeleteResp o = (LiveCommentReplyDeleteResp) other;
        return equals(state, o.state) && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not yet computed". Example: state 1 and msg null give 1*37+0 = 37,
        // which is stored and returned on later calls.
        int result = this.hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LiveCommentReplyDeleteResp> {
        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * Copies both fields from an existing message; a null message yields an empty builder,
         * which build would reject.
         */
        public Builder(LiveCommentReplyDeleteResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
            }
        }

        public LiveCommentReplyDeleteResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveCommentReplyDeleteResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }


        @Override
        public LiveCommentReplyDeleteResp build() {
            checkRequiredFields();
            return new LiveCommentReplyDeleteResp(this);
        }
    }
}
