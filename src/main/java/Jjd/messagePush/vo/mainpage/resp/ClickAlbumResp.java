/*
 * Wire protobuf response for an album click. It holds a required int64 state, a required string
 * message, and an optional nested Result with the album id and click time. The outer message and
 * Result are each immutable and each has its own Builder whose build checks that type's required
 * fields. A Result is therefore validated when it is built, before it is attached, and the outer
 * build does not require it at all. Equality and hashing reach into the nested Result through its
 * own equals and hashCode.
 */
package Jjd.messagePush.vo.mainpage.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClickAlbumResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state; //返回状态

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg; //返回描述

    /**
     * No type or label is given, so this is an optional nested message field; result may be null
     * even after build.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments without checks; state and msg may be null on this path.
     */
    public ClickAlbumResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private ClickAlbumResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof ClickAlbumResp)) return false;
        ClickAlbumResp other = (ClickAlbumResp) object;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // The local variable named result shadows the field, which is why the field is read as
        // this.result below.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // A null nested Result adds 0; otherwise its own cached hash is folded in.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ClickAlbumResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(ClickAlbumResp message) {
            super(message);
            // A null message gives an empty builder, because copying stops right after the
            // superclass call.
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // The nested Result is shared rather than copied, which works because it is immutable.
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
        public ClickAlbumResp build() {
            // Checks only state and msg; a null result passes.
            checkRequiredFields();
            return new ClickAlbumResp(this);
        }
    }

    /**
     * Nested message type for tag 3. Its required albumId and clickTime are enforced by its own
     * Builder.build, not by the outer build.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_ALBUMID = 0L;
        public static final Long DEFAULT_CLICKTIME = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long albumId; //专辑id

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long clickTime; //点击时间

        public Result(Long albumId, Long clickTime) {
            this.albumId = albumId;
            this.clickTime = clickTime;
        }

        private Result(Builder builder) {
            this(builder.albumId, builder.clickTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof Result)) return false;
            Result other = (Result) object;
            return equals(albumId, other.albumId)
                    && equals(clickTime, other.clickTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: albumId 3 and clickTime 10 hash to 3 * 37 + 10 = 121.
                result = albumId != null ? albumId.hashCode() : 0;
                result = result * 37 + (clickTime != null ? clickTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long albumId;
            public Long clickTime;

            public Builder() {
            }

            /**
             * A null message leaves both fields unset.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.albumId = message.albumId;
                this.clickTime = message.clickTime;
            }

            public Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public Builder clickTime(Long clickTime) {
                this.clickTime = clickTime;
                return this;
            }

            @Override
            public Result build() {
                // Throws while albumId or clickTime is null, so an unfinished Result cannot be
                // built and attached to the response.
                checkRequiredFields();
                return new Result(this);
            }
        }

    }
}
