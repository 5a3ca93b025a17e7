/*
 * Defines a Wire protobuf reply with one required status code and four optional parts: an error, a
 * message text, a result and a mark. The error is a nested Err message with a required code and
 * text. The result is a nested Result message that holds counters plus repeated ObjCircle and
 * ObjAlbum entries, each an optional id and count pair. Each message class has a Builder whose
 * build creates an immutable instance through a private constructor. That constructor also carries
 * over unknown fields. Builders for Err and PushResp check required fields first, while the
 * ObjCircle, ObjAlbum and Result builders skip the check because those types declare no required
 * field. Equality goes field by field, and hash codes are computed once and cached in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PushResp extends Message {
    /**
     * These defaults are never applied by the constructors, so a field that was not set stays
     * null.
     */
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final Long DEFAULT_MARK = Long.valueOf(0);

    /**
     * Only code is REQUIRED at this level, so err, msg, result and mark may all be null in a valid
     * message.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer code;

    /**
     * No type is given for a message-typed field because Wire infers it from the declared class
     * Err.
     */
    @ProtoField(tag = 2)
    public final Err err;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String msg;

    @ProtoField(tag = 4)
    public final Result result;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long mark;

    /**
     * Nested error message, and both of its fields are required.
     */
    public static final class Err extends Message {
        public static final String DEFAULT_MSG = "";
        private static final long serialVersionUID = 0L;
        public static final Integer DEFAULT_CODE = Integer.valueOf(0);

        @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
        public final Integer code;

        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String msg;


        public Err(
                Integer code,
                String msg
        ) {
            // Values are stored as given, with no defaulting or null check, so a direct
            // constructor call can create an Err with null required fields.
            this.code = code;
            this.msg = msg;
        }

        private Err(Builder builder) {
            this(builder.code, builder.msg);
            // setBuilder keeps the unknown fields that the builder collected, so re-encoding does
            // not drop them.
            setBuilder(builder);
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Err)) return false;
            Err other = (Err) o;
            // The inherited static equals is null-safe, so two Errs with null msg and the same
            // code compare equal.
            return equals(code, other.code)
                    && equals(msg, other.msg);
        }

        public int hashCode() {
            // A cached 0 means the hash is not yet computed. Example: code=5 and msg=null give
            // 5*37+0=185, which is stored and returned on later calls.
            int result = hashCode;
            if (result == 0) {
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
                // Copying from null leaves both fields null, the same as the no-argument builder.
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
                // build fails here when code or msg is still null, before any Err is created.
                checkRequiredFields();
                return new Err(this);
            }
        }


    }

    /**
     * An optional id and count pair. Neither field is required, so every combination, including
     * both null, can be built.
     */
    public static final class ObjCircle extends Message {
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_CIRCLEID = Long.valueOf(0);
        public static final Integer DEFAULT_CIRCLECOUNT = Integer.valueOf(0);

        @ProtoField(tag = 1, type = Message.Datatype.INT64)
        public final Long circleId;

        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer circleCount;

        /**
         * Values are stored as given, and null is allowed for both fields.
         */
        public ObjCircle(Long circleId, Integer circleCount) {
            this.circleId = circleId;
            this.circleCount = circleCount;
        }

        private ObjCircle(Builder builder) {
            this(builder.circleId, builder.circleCount);
            setBuilder(builder);
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjCircle)) return false;
            ObjCircle other = (ObjCircle) o;
            return equals(circleId, other.circleId)
                    && equals(circleCount, other.circleCount);
        }

        /**
         * Example: circleId=0L and circleCount=2 give Long(0).hashCode()=0, then 0*37+2=2.
         */
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = circleId != null ? circleId.hashCode() : 0;
                result = result * 37 + (circleCount != null ? circleCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjCircle> {

            public Long circleId;
            public Integer circleCount;

            public Builder() {
            }

            public Builder(ObjCircle message) {
                super(message);
                if (message == null) return;
                this.circleId = message.circleId;
                this.circleCount = message.circleCount;
            }

            public Builder circleId(Long circleId) {
                this.circleId = circleId;
                return this;
            }

            public Builder circleCount(Integer circleCount) {
                this.circleCount = circleCount;
                return this;
            }

            @Override
            public ObjCircle build() {
                // build has no required-field check because no field of ObjCircle is REQUIRED.
                return new ObjCircle(this);
            }
        }
    }

    /**
     * Same shape as ObjCircle, with an album id and count in place of a circle id and count.
     */
    public static final class ObjAlbum extends Message {
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_ALBUMID = Long.valueOf(0);
        public static final Integer DEFAULT_ALBUMCOUNT = Integer.valueOf(0);

        @ProtoField(tag = 1, type = Message.Datatype.INT64)
        public final Long albumId;

        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer albumCount;

        public ObjAlbum(Long albumId, Integer albumCount) {
            this.albumId = albumId;
            this.albumCount = albumCount;
        }

        private ObjAlbum(Builder builder) {
            this(builder.albumId, builder.albumCount);
            setBuilder(builder);
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjAlbum)) return false;
            ObjAlbum other = (ObjAlbum) o;
            return equals(albumId, other.albumId)
                    && equals(albumCount, other.albumCount);
        }

        /**
         * Example: albumId=3L and albumCount=1 give 3, then 3*37+1=112.
         */
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = albumId != null ? albumId.hashCode() : 0;
                result = result * 37 + (albumCount != null ? albumCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjAlbum> {

            public Long albumId;
            public Integer albumCount;

            public Builder() {
            }

            public Builder(ObjAlbum message) {
                super(message);
                if (message == null) return;
                this.albumId = message.albumId;
                this.albumCount = message.albumCount;
            }

            public Builder albumId(Long albumId) {
                this.albumId = albumId;
                return this;
            }

            public Builder albumCount(Integer albumCount) {
                this.albumCount = albumCount;
                return this;
            }

            @Override
            public ObjAlbum build() {
                // build has no required-field check because no field of ObjAlbum is REQUIRED.
                return new ObjAlbum(this);
            }
        }
    }

    /**
     * Result payload. It holds six optional counters and two repeated lists. No field is required,
     * so an empty Result is valid.
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;
        /**
         * The empty lists are shared immutable instances from Collections.emptyList, and neither
         * constructor falls back to them.
         */
        public static final List<ObjCircle> DEFAULT_OBJCIRCLE = Collections.emptyList();
        public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();
        public static final Integer DEFAULT_TOTALCIRCLECOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_TOTALALBUMCOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_COMMENTANDREPLYCOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_NOTICECOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_FOLLOWERCOUNT = Integer.valueOf(0);
        public static final Integer DEFAULT_FOLLOWVOICECOUNT = Integer.valueOf(0);

        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer totalCircleCount;

        /**
         * Repeated nested messages: the element class comes from messageType, and the list is
         * stored unmodifiable.
         */
        @ProtoField(tag = 2, messageType = ObjCircle.class, label = Message.Label.REPEATED)
        public final List<ObjCircle> objCircle;

        @ProtoField(tag = 3, type = Message.Datatype.INT32)
        public final Integer totalAlbumCount;

        @ProtoField(tag = 4, messageType = ObjAlbum.class, label = Message.Label.REPEATED)
        public final List<ObjAlbum> objAlbum;

        @ProtoField(tag = 5, type = Message.Datatype.INT32)
        public final Integer commentAndReplyCount;

        @ProtoField(tag = 6, type = Message.Datatype.INT32)
        public final Integer noticeCount;

        @ProtoField(tag = 7, type = Message.Datatype.INT32)
        public final Integer followerCount;

        @ProtoField(tag = 8, type = Message.Datatype.INT32)
        public final Integer followVoiceCount;

        public Result(Integer totalCircleCount, List<ObjCircle> objCircle, Integer totalAlbumCount, List<ObjAlbum> objAlbum, Integer commentAndReplyCount, Integer noticeCount, Integer followerCount, Integer followVoiceCount) {
            this.totalCircleCount = totalCircleCount;
            // immutableCopyOf detaches both lists from the caller's lists, so later changes by the
            // caller do not change this Result.
            this.objCircle = immutableCopyOf(objCircle);
            this.totalAlbumCount = totalAlbumCount;
            this.objAlbum = immutableCopyOf(objAlbum);
            this.commentAndReplyCount = commentAndReplyCount;
            this.noticeCount = noticeCount;
            this.followerCount = followerCount;
            this.followVoiceCount = followVoiceCount;
        }

        private Result(Builder builder) {
            this(builder.totalCircleCount, builder.objCircle, builder.totalAlbumCount, builder.objAlbum, builder.commentAndReplyCount, builder.noticeCount, builder.followerCount, builder.followVoiceCount);
            // The private constructor delegates to the public one so that list copying happens in
            // one place, then it attaches the builder's unknown fields.
            setBuilder(builder);
        }

        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            // Lists are compared element by element, so order matters: the same circles in a
            // different order make the Results unequal.
            return equals(totalCircleCount, other.totalCircleCount)
                    && equals(objCircle, other.objCircle)
                    && equals(totalAlbumCount, other.totalAlbumCount)
                    && equals(objAlbum, other.objAlbum)
                    && equals(commentAndReplyCount, other.commentAndReplyCount)
                    && equals(noticeCount, other.noticeCount)
                    && equals(followerCount, other.followerCount)
                    && equals(followVoiceCount, other.followVoiceCount);
        }

        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = totalCircleCount != null ? totalCircleCount.hashCode() : 0;
                result = result * 37 + (objCircle != null ? objCircle.hashCode() : 1);
                result = result * 37 + (totalAlbumCount != null ? totalAlbumCount.hashCode() : 0);
                result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
                result = result * 37 + (commentAndReplyCount != null ? commentAndReplyCount.hashCode() : 0);
                result = result * 37 + (noticeCount != null ? noticeCount.hashCode() : 0);
                result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
                result = result * 37 + (followVoiceCount != null ? followVoiceCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }


        public static final class Builder extends Message.Builder<Result> {

            public Integer totalCircleCount;
            public List<ObjCircle> objCircle;
            public Integer totalAlbumCount;
            public List<ObjAlbum> objAlbum;
            public Integer commentAndReplyCount;
            public Integer noticeCount;
            public Integer followerCount;
            public Integer followVoiceCount;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                // A null source leaves the builder empty.
                if (message == null) return;
                this.totalCircleCount = message.totalCircleCount;
                // copyOf gives the builder separate lists, so a builder made from a message can be
                // edited without any effect on that message.
                this.objCircle = copyOf(message.objCircle);
                this.totalAlbumCount = message.totalAlbumCount;
                this.objAlbum = copyOf(message.objAlbum);
                this.commentAndReplyCount = message.commentAndReplyCount;
                this.noticeCount = message.noticeCount;
                this.followerCount = message.followerCount;
                this.followVoiceCount = message.followVoiceCount;
            }

            public Builder totalCircleCount(Integer totalCircleCount) {
                this.totalCircleCount = totalCircleCount;
                return this;
            }

            public Builder objCircle(List<ObjCircle> objCircle) {
                this.objCircle = checkForNulls(objCircle);
                return this;
            }

            public Builder totalAlbumCount(Integer totalAlbumCount) {
                this.totalAlbumCount = totalAlbumCount;
                return this;
            }

            public Builder objAlbum(List<ObjAlbum> objAlbum) {
                this.objAlbum = checkForNulls(objAlbum);
                return this;
            }

            public Builder commentAndReplyCount(Integer commentAndReplyCount) {
                this.commentAndReplyCount = commentAndReplyCount;
                return this;
            }

            public Builder noticeCount(Integer noticeCount) {
                this.noticeCount = noticeCount;
                return this;
            }

            public Builder followerCount(Integer followerCount) {
                this.followerCount = followerCount;
                return this;
            }

            public Builder followVoiceCount(Integer followVoiceCount) {
                this.followVoiceCount = followVoiceCount;
                return this;
            }

            @Override
            public Result build() {
                // build goes straight to construction because Result has no REQUIRED field to
                // check.
                return new Result(this);
            }
        }


    }

    /**
     * Builder for the outer reply. Its public fields can be set directly or through the chained
     * setters before build is called.
     */
    public static final class Builder extends Message.Builder<PushResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;
        public Long mark;

        public Builder() {
        }

        public Builder(PushResp message) {
            super(message);
            if (message == null) return;
            this.code = message.code;
            // err and result are copied by reference, since they are immutable messages. Only the
            // outer fields are rebuilt by the new builder.
            this.err = message.err;
            this.msg = message.msg;
            this.result = message.result;
            this.mark = message.mark;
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

        public Builder mark(Long mark) {
            this.mark = mark;
            return this;
        }

        @Override
        public PushResp build() {
            // build throws here while code is null. The optional parts do not block a build.
            checkRequiredFields();
            return new PushResp(this);
        }
    }


    /**
     * Stores all five values as given. err and result may be null when the reply carries no error
     * or no payload.
     */
    public PushResp(Integer code, Err err, String msg, Result result, Long mark) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
        this.mark = mark;
    }

    private PushResp(Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result, builder.mark);
        // setBuilder carries the builder's unknown fields into the built message.
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PushResp)) return false;
        PushResp other = (PushResp) o;
        // err and result are compared through their own equals, so two replies match only when
        // their nested messages match field by field.
        return equals(code, other.code)
                && equals(err, other.err)
                && equals(msg, other.msg)
                && equals(result, other.result)
                && equals(mark, other.mark);
    }

    public int hashCode() {
        // The local variable named result hides the field of the same name, which is why the field
        // is read as this.result below. Example: code=0 with everything else null gives 0 at every
        // step, so the hash is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (err != null ? err.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // Without this. the expression would read the local int and never the Result field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (mark != null ? mark.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
