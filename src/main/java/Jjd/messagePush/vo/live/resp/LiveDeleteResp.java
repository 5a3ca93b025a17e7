/*
 * Wire protobuf message with only a required numeric state and a required text msg. It is built
 * either through the public constructor or through the nested Builder, whose build() first checks
 * that both fields are set. Both fields are final. equals compares the two fields, and hashCode
 * caches their combined value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class LiveDeleteResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * Skips the required-field check that Builder.build() runs, so nulls can get in through this
     * path.
     */
    public LiveDeleteResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private LiveDeleteResp(Builder builder) {
        this(builder.state, builder.msg);
        // Comes after this(...), as the language requires, and passes the builder to the Message
        // base.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LiveDeleteResp)) return false;
        LiveDeleteResp o = (LiveDeleteResp) obj;
        return equals(state, o.state)
                && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
        // Cached hash that is recomputed while it is still 0. Example: state=5 with msg null gives
        // 5*37+0=185.
        int result = hashCode;
        if (result == 0) {
            result = (state != null ? state.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LiveDeleteResp> {
        public Long state;
        public String msg;

        public Builder() {
        }

        /**
         * A null message leaves both fields null instead of failing.
         */
        public Builder(LiveDeleteResp message) {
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
        public LiveDeleteResp build() {
            // Fails unless both state and msg are non-null.
            checkRequiredFields();
            return new LiveDeleteResp(this);
        }
    }
}
