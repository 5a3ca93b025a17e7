/*
 * Wire message that carries a REQUIRED int64 userId and two REQUIRED int32 values, page and
 * pageSize, at tags 1 to 3. Builder collects the three values, and build() checks that none is
 * null before the private constructor copies them and attaches unknown fields. equals compares all
 * three fields, and hashCode combines them in tag order into a value cached after the first call.
 */
package Jjd.messagePush.vo.live.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LiveRecommendListReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    /**
     * page and pageSize are Integer to match their INT32 wire type, while userId stays Long for
     * INT64.
     */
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
     * Values are stored as given; nothing here checks that page or pageSize is non-null or
     * non-negative.
     */
    public LiveRecommendListReq(Long userId, Integer page,
                                Integer pageSize) {
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    private LiveRecommendListReq(Builder builder) {
        this(builder.userId, builder.page, builder.pageSize);
        // setBuilder must follow the field copy so the builder's unknown fields stay with the
        // message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof LiveRecommendListReq))
            return false;
        LiveRecommendListReq req = (LiveRecommendListReq) other;
        return (equals(this.userId, req.userId)) && (equals(this.page, req.page)) && (equals(this.pageSize, req.pageSize));
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the value itself. Example: userId 7, page 0 and pageSize 20 give 7,
        // 259, 259, 9583, 9603.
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

    public static final class Builder extends
            Message.Builder<LiveRecommendListReq> {
        public Integer page;
        public Integer pageSize;
        public Long userId;

        public Builder() {
        }

        /**
         * Copy constructor that lets a new request be derived from an existing one, for example
         * with a different page.
         */
        public Builder(LiveRecommendListReq req) {
            super(req);
            if (req != null) {
                this.userId = req.userId;
                this.page = req.page;
                this.pageSize = req.pageSize;
            }
        }

        @Override
        public LiveRecommendListReq build() {
            // Fails while userId, page or pageSize is null.
            checkRequiredFields();
            return new LiveRecommendListReq(this);
        }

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
