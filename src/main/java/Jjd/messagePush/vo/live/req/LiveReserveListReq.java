/*
 * Wire message that holds a REQUIRED int64 userId and REQUIRED int32 page and pageSize values at
 * tags 1 to 3, with the same structure as LiveRecommendListReq. Builder's build() rejects any
 * missing field and then delegates to the private constructor, which copies the values and
 * attaches the builder's unknown fields. Equality and the cached hash both cover all three fields.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveReserveListReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    /**
     * No range or null checks happen here; only Builder.build() enforces the REQUIRED labels.
     */
    public LiveReserveListReq(Long userId, Integer page, Integer pageSize) {
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    private LiveReserveListReq(Builder builder) {
        this(builder.userId, builder.page, builder.pageSize);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LiveReserveListReq))
            return false;
        LiveReserveListReq req = (LiveReserveListReq) other;
        // Compares field by field with the null-safe helper. Because of the instanceof test, a
        // message of another class with equal fields is never equal.
        return (equals(this.userId, req.userId)) && (equals(this.page, req.page)) && (equals(this.pageSize, req.pageSize));
    }

    @Override
    public int hashCode() {
        // Example: userId 3, page 1 and pageSize 10 give 3, 111, 112, 4144, 4154.
        int result = this.hashCode;
        if (result == 0) {
            if (this.userId != null)
                result = this.userId.hashCode();
            result *= 37;
            if (this.page != null)
                result += this.page.hashCode();
            result *= 37;
            if (this.pageSize != null)
                result += this.pageSize.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LiveReserveListReq> {
        public Integer page;
        public Integer pageSize;
        public Long userId;

        public Builder() {
        }

        /**
         * A null req yields an empty builder, and all three of its fields must then be set.
         */
        public Builder(LiveReserveListReq req) {
            super(req);
            if (req != null) {
                this.userId = req.userId;
                this.page = req.page;
                this.pageSize = req.pageSize;
            }
        }

        @Override
        public LiveReserveListReq build() {
            // Fails if any of the three fields is still null.
            checkRequiredFields();
            return new LiveReserveListReq(this);
        }

        /**
         * Setters return the builder, and the last value set for a field wins.
         */
        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
    }
}
