/*
 * Holds the reply to adding a favorite as an immutable Wire protobuf message: a required int64
 * state (tag 1), a required string msg (tag 2) and an optional nested Result (tag 3) with two
 * required int64 values, favoriteId and lastTime. Callers fill a Builder, and its build() checks
 * the required fields before passing itself to the private constructor. The public constructor
 * takes values directly with no check. equals and hashCode cover all three fields and reach into
 * Result's own versions for the nested value.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddFavoritesResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    /**
     * With no label the field is optional, so a null result still passes checkRequiredFields while
     * state and msg must be set.
     */
    @ProtoField(tag = 3)
    public final Result result;
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * Stores values as given; a null state or msg is accepted along this path because only build()
     * checks required fields.
     */
    public AddFavoritesResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private AddFavoritesResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Runs after the fields are assigned so the base Message can take over what the builder
        // carries beyond these three values.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AddFavoritesResp)) return false;
        AddFavoritesResp o = (AddFavoritesResp) obj;
        // The inherited equals(a, b) helper compares null-safely, and result goes through
        // Result.equals, so two replies match only when their nested values match too.
        return equals(state, o.state) &&
                equals(msg, o.msg) &&
                equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and a computed 0 looks the same as
        // "not yet computed", so such a message rehashes on each call. Example: state 1L, msg
        // null, result null gives 1, then 1*37+0 = 37, then 37*37+0 = 1369.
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

        public static final Long DEFAULT_FAVORITEID = 0L;
        public static final Long DEFAULT_LASTTIME = 0L;
        private static final long serialVersionUID = 0L;
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long favoriteId;
        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastTime;

        public Result(Long favoriteId, Long lastTime) {
            this.favoriteId = favoriteId;
            this.lastTime = lastTime;
        }

        private Result(Builder builder) {
            this(builder.favoriteId, builder.lastTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof Result)) return false;
            Result o = (Result) obj;
            return equals(favoriteId, o.favoriteId) &&
                    equals(lastTime, o.lastTime);
        }

        @Override
        public int hashCode() {
            // Same caching as the outer class; favoriteId 2L with lastTime null gives 2*37+0 = 74.
            int result = hashCode;
            if (result == 0) {
                result = favoriteId != null ? favoriteId.hashCode() : 0;
                result = result * 37 + (lastTime != null ? lastTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long favoriteId;
            public Long lastTime;

            public Builder() {
            }

            /**
             * A null message yields an empty builder, so build() fails until both fields are set.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.favoriteId = message.favoriteId;
                this.lastTime = message.lastTime;
            }

            public Builder favoriteId(Long favoriteId) {
                this.favoriteId = favoriteId;
                return this;
            }

            public Builder lastTime(Long lastTime) {
                this.lastTime = lastTime;
                return this;
            }

            @Override
            public Result build() {
                // Throws when favoriteId or lastTime is null, so a half-filled Result never
                // reaches the private constructor.
                checkRequiredFields();
                return new Result(this);
            }
        }


    }

    public static final class Builder extends Message.Builder<AddFavoritesResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * The nested Result is shared by reference; this is harmless because its fields are final.
         */
        public Builder(AddFavoritesResp message) {
            super(message);
            if (message == null) return;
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
        public AddFavoritesResp build() {
            checkRequiredFields();
            return new AddFavoritesResp(this);
        }
    }
}
