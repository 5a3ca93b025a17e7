/*
 * Wire protobuf reply that holds only a REQUIRED state code and msg text. The immutable message
 * pairs with a Builder whose build() checks both fields before constructing, and it compares field
 * by field with a cached hashCode.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AlbumStoryLikeResp extends Message {
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long state;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String msg;

    /**
     * Unchecked path: both REQUIRED fields may be null when built this way.
     */
    public AlbumStoryLikeResp(Long state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    private AlbumStoryLikeResp(AlbumStoryLikeResp.Builder builder) {
        this(builder.state, builder.msg);
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        boolean equal;
        if (o == this) {
            equal = true;
        } else {
            compare: {
                if (o instanceof AlbumStoryLikeResp) {
                    AlbumStoryLikeResp o1 = (AlbumStoryLikeResp)o;
                    if (this.equals(this.state, o1.state) && this.equals(this.msg, o1.msg)) {
                        equal = true;
                        break compare;
                    }
                }

                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Example: state 1L and msg "" give 1*37 = 37, plus 0 = 37, which is cached. State 0L with
        // an empty msg hashes to 0 and is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int fieldHash = this.state != null ? this.state.hashCode() : 0;
            result = fieldHash * 37;
            result += this.msg != null ? this.msg.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AlbumStoryLikeResp> {
        public Long state;
        public String msg;

        public Builder() {
        }

        public Builder(AlbumStoryLikeResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
            }

        }

        public AlbumStoryLikeResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public AlbumStoryLikeResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        @Override
        public AlbumStoryLikeResp build() {
            // Fails if state or msg is still null.
            this.checkRequiredFields();
            return new AlbumStoryLikeResp(this);
        }
    }
}
