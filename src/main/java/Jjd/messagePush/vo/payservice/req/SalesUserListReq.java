/*
 * Holds an immutable request of seven required values (a user id, a last-request time, page and
 * pageSize, and timeType, relType and relId) for the Square Wire runtime to encode using the
 * @ProtoField tags. Callers fill a Builder, and build() throws if any field is still null before
 * copying the values into the final fields. The public constructor skips that check. equals
 * compares all seven fields, and hashCode combines them with a multiplier of 37 and caches the
 * result in the inherited hashCode field.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SalesUserListReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * One zero default per field. The constructors here never apply them, so a field left unset
     * stays null rather than becoming 0.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final Long DEFAULT_TIMETYPE = 0L;
    public static final Long DEFAULT_RELTYPE = 0L;
    public static final Long DEFAULT_RELID = 0L;

    /**
     * Tags 1 to 7 identify each field to the peer, and the datatype fixes its varint encoding.
     * Renumbering a tag, or switching INT64 to INT32, stops already-encoded messages from decoding
     * the same way. Because every field is REQUIRED, build() refuses a missing value.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;

    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long timeType;

    @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long relType;

    @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long relId;

    /**
     * Stores the arguments exactly as given, with no required-field check, so nulls are accepted
     * here. Only Builder.build() rejects them.
     */
    public SalesUserListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long timeType, Long relType, Long relId) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
        this.timeType = timeType;
        this.relType = relType;
        this.relId = relId;
    }

    private SalesUserListReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.timeType, builder.relType, builder.relId);
        // Runs after the fields are copied and takes over any unknown fields the builder carried,
        // so re-encoding keeps tags this class does not declare.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SalesUserListReq)) return false;
        SalesUserListReq o2 = (SalesUserListReq) o;
        // Message's equals helper treats two nulls as equal, so a null field matches only another
        // null. Unknown fields are not compared.
        return equals(userId, o2.userId)
                && equals(lastReqTime, o2.lastReqTime)
                && equals(page, o2.page)
                && equals(pageSize, o2.pageSize)
                && equals(timeType, o2.timeType)
                && equals(relType, o2.relType)
                && equals(relId, o2.relId);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode doubles as the cache, with 0 meaning not yet computed, so a hash
        // that really is 0 is recomputed on every call. Example: userId 1, lastReqTime 2 and the
        // rest null give 1*37+2 = 39, then five more multiplications by 37 give 2704414323, which
        // wraps in int to -1590552973.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (timeType != null ? timeType.hashCode() : 0);
            result = result * 37 + (relType != null ? relType.hashCode() : 0);
            result = result * 37 + (relId != null ? relId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object whose public fields can be set directly or through the chaining
     * setters, each of which returns this. Nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<SalesUserListReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;
        public Long timeType;
        public Long relType;
        public Long relId;

        public Builder() {
        }

        /**
         * Preloads the builder from an existing message so that one value can be changed and the
         * message rebuilt. super(message) brings its unknown fields along, and a null message
         * leaves every field null.
         */
        public Builder(SalesUserListReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
            this.page = message.page;
            this.pageSize = message.pageSize;
            this.timeType = message.timeType;
            this.relType = message.relType;
            this.relId = message.relId;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder timeType(Long timeType) {
            this.timeType = timeType;
            return this;
        }

        public Builder relType(Long relType) {
            this.relType = relType;
            return this;
        }

        public Builder relId(Long relId) {
            this.relId = relId;
            return this;
        }

        @Override
        public SalesUserListReq build() {
            // Throws IllegalStateException naming the required fields that are still null, so a
            // builder with, for example, pageSize unset never yields a message.
            checkRequiredFields();
            return new SalesUserListReq(this);
        }
    }
}
