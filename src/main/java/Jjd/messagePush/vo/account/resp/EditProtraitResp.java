/*
 * Immutable Wire protobuf response with a required state and msg and an optional nested Result
 * whose one required field is an avatar URL. Values go into a Builder through chained setters or
 * its public fields; build() checks required fields, then the private constructor copies them and
 * passes the builder to setBuilder. The nested Result takes the same path and is built before
 * being set on the outer builder. equals compares field by field, and hashCode caches its value in
 * the inherited hashCode field.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 修改头像
 */
public final class EditProtraitResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for the two required fields. Nothing in this class substitutes them for nulls, so a
     * builder left without state or msg still fails build().
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 返回状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 返回信息
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * 返回用户资料
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the arguments as given with no required-field check, so this path can produce a
     * message whose state or msg is null; only Builder.build() enforces them.
     */
    public EditProtraitResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private EditProtraitResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Called after the fields are assigned so the base Message keeps the builder's unknown
        // fields alongside the values.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<EditProtraitResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(EditProtraitResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * 返回状态
         */
        public EditProtraitResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        /**
         * 返回信息
         */
        public EditProtraitResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 返回用户资料
         */
        public EditProtraitResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public EditProtraitResp build() {
            // Throws before construction if state or msg is still null; result has no REQUIRED
            // label, so it may stay null.
            checkRequiredFields();
            return new EditProtraitResp(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EditProtraitResp)) return false;
        EditProtraitResp o = (EditProtraitResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the value, and zero means not yet computed; because
        // every field is final, the cache never goes stale. Example: state 1, msg "a" and no
        // result give 1*37+97 = 134, then 134*37+0 = 4958.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed here because the local variable result shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * 返回用户资料
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_AVATAR = "";

        /**
         * 头像URL
         */
        @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;

        public Result(String avatar) {
            this.avatar = avatar;
        }

        private Result(Builder builder) {
            this(builder.avatar);
            setBuilder(builder);
        }

        public static final class Builder extends Message.Builder<Result> {

            public String avatar;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.avatar = message.avatar;
            }

            /**
             * 头像URL
             */
            public Result.Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            @Override
            public Result build() {
                // Fails when avatar is null, since tag 1 is REQUIRED.
                checkRequiredFields();
                return new Result(this);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(avatar, o.avatar);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null avatar hashes to 0, which the zero check reads as not cached, so it is
                // recomputed on each call with the same result.
                result = avatar != null ? avatar.hashCode() : 0;
                hashCode = result;
            }
            return result;
        }
    }

}
