/*
 * Describes the reply to creating an album as a Wire protobuf message. It has two required fields,
 * an INT32 code and an INT64 albumId, and three optional ones: an Err sub-message, a msg string,
 * and a Result sub-message with no fields. Each message is assembled through its nested Builder,
 * whose build() enforces the required fields before passing itself to a private constructor, and
 * is immutable afterwards. equals compares fields pairwise, and hashCode caches a 37-multiplier
 * hash in the inherited hashCode field.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class CreateAlbumResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The code here does not apply these constants; unset fields remain null.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_ALBUMID = 0L;

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer code;

    /**
     * Optional error detail. When present and made through Err.Builder, its own code and msg were
     * both required.
     */
    @ProtoField(tag = 2)
    public final Err err;

    /**
     * Optional here, unlike msg in Err, so it may be null even on a built message.
     */
    @ProtoField(tag = 3, type = STRING)
    public final String msg;

    @ProtoField(tag = 4)
    public final Result result;

    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long albumId;

    /**
     * Assigns all five values unchecked, so code or albumId may be null on a message made this
     * way.
     */
    public CreateAlbumResp(Integer code, Err err, String msg, Result result, Long albumId) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.albumId = albumId;
    }

    private CreateAlbumResp(Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.albumId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateAlbumResp)) return false;
        CreateAlbumResp o = (CreateAlbumResp) other;
        // Nested messages compare through their own equals, so any two non-null Results match.
        return equals(code, o.code)
                && equals(err, o.err)
                && equals(msg, o.msg)
                && equals(result, o.result)
                && equals(albumId, o.albumId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (err != null ? err.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result refers to the field, because the local int result shadows it.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Error detail carrying its own required code and msg.
     */
    public static final class Err extends Message {

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_CODE = 0;
        public static final String DEFAULT_MSG = "";

        @ProtoField(tag = 1, type = INT32, label = REQUIRED)
        public final Integer code;

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String msg;

        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(Builder builder) {
            this(builder.code, builder.msg);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Err)) return false;
            Err o = (Err) other;
            return equals(code, o.code)
                    && equals(msg, o.msg);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Same fold as the outer hash. Example: code=2, msg=null gives 2, then 2*37+0=74.
                result = code != null ? code.hashCode() : 0;
                result = result * 37 + (msg != null ? msg.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Err> {

            public Integer code;
            public String msg;

            public Builder() {
            }

            public Builder(Err message) {
                super(message);
                if (message == null) return;
                this.code = message.code;
                this.msg = message.msg;
            }

            public Builder code(Integer code) {
                this.code = code;
                return this;
            }

            public Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            @Override
            public Err build() {
                checkRequiredFields();
                return new Err(this);
            }
        }
    }

    /**
     * Message with no fields: any two Results are equal and every hash is 0, which keeps equals
     * and hashCode consistent.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public Result() {
        }

        private Result(Builder builder) {
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            // No fields to compare, so any Result matches any other Result.
            return true;
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // With no fields the hash is 0. Since 0 is also the "not computed" marker, this
                // branch runs on every call.
                result = 0;
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Builder() {
            }

            /**
             * Only unknown fields are copied, through super(message), since Result has no fields
             * of its own.
             */
            public Builder(Result message) {
                super(message);
            }

            @Override
            public Result build() {
                // No checkRequiredFields call, since Result has no required fields.
                return new Result(this);
            }
        }
    }

    /**
     * Builder for the outer reply; only code and albumId must be filled before build().
     */
    public static final class Builder extends Message.Builder<CreateAlbumResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long albumId;

        public Builder() {
        }

        public Builder(CreateAlbumResp message) {
            super(message);
            if (message == null) return;
            this.code = message.code;
            // err and result are shared with the source message rather than rebuilt; they are
            // immutable messages.
            this.err = message.err;
            this.msg = message.msg;
            this.result = message.result;
            this.albumId = message.albumId;
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder err(Err err) {
            this.err = err;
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

        public Builder albumId(Long albumId) {
            this.albumId = albumId;
            return this;
        }

        @Override
        public CreateAlbumResp build() {
            // Throws IllegalStateException if code or albumId is null; err, msg and result may
            // stay null.
            checkRequiredFields();
            return new CreateAlbumResp(this);
        }
    }
}
