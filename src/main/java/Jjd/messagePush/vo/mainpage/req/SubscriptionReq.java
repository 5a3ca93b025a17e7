/*
 * Wire protobuf request for a paged subscription listing. User id, last-request time and page size
 * are required, while page is optional and may stay null even after build. Values flow from the
 * Builder setters into build, which checks only the three required fields before the private
 * constructor copies them into final fields. Equality compares all four fields, and the hash folds
 * them in tag order with a multiplier of 37.
 */
package Jjd.messagePush.vo.mainpage.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscriptionReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;

    //用户ID
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //最后请求时间
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    //页码
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer page;

    //页面大小
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    /**
     * Direct construction skips the required-field check, so any argument may be null, including
     * pageSize.
     */
    public SubscriptionReq(Long userId, Long lastReqTime,
                           Integer page, Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private SubscriptionReq(Builder builder) {
        // Passes builder values straight through; page arrives as null when its setter was never
        // called.
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof SubscriptionReq)) return false;
        SubscriptionReq other = (SubscriptionReq) object;
        return equals(userId, other.userId)
                && equals(lastReqTime, other.lastReqTime)
                && equals(page, other.page)
                && equals(pageSize, other.pageSize);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: userId 1, lastReqTime 2, page null and pageSize 20 give ((1 * 37 + 2) * 37 + 0)
        // * 37 + 20 = 53411. A null field adds 0 at its step.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscriptionReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        /**
         * Starts a builder from an existing message. A null message leaves all four fields null.
         */
        public Builder(SubscriptionReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.lastReqTime = message.lastReqTime;
            this.page = message.page;
            this.pageSize = message.pageSize;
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

        @Override
        public SubscriptionReq build() {
            // Fails when userId, lastReqTime or pageSize is null; a missing page does not block
            // the build.
            checkRequiredFields();
            return new SubscriptionReq(this);
        }
    }

}
