/*
 * Wire message requesting a page of album subscriptions for a target user, sent on behalf of the
 * requesting user. All five fields are required: userId, otherUserId, lastRequestTime, page and
 * perPage, so build() fails unless every one is set. Values flow from the nested Builder into the
 * private constructor, which also attaches unknown fields. equals and hashCode use all five
 * fields, and the hash is cached after the first computation.
 */
package Jjd.messagePush.vo.album.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取专辑订阅列表
 */
public final class SubscriptionListReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero fallbacks for each field; this class never applies them, so fields left unset in the
     * public constructor stay null.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_OTHERUSERID = Long.valueOf(0);

    public static final Long DEFAULT_LASTREQUESTTIME = Long.valueOf(0);

    public static final Integer DEFAULT_PAGE = Integer.valueOf(0);

    public static final Integer DEFAULT_PERPAGE = Integer.valueOf(0);

    /**
     * 用户ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * 目标用户ID
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long otherUserId;

    /**
     * 上次请求时间
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastRequestTime;

    /**
     * 页数
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;

    /**
     * 每页多少条
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer perPage;

    public SubscriptionListReq(Long userId, Long otherUserId, Long lastRequestTime, Integer page, Integer perPage) {
        // No validation happens here; only the Builder path checks that every field is present.
        this.userId = userId;
        this.otherUserId = otherUserId;
        this.lastRequestTime = lastRequestTime;
        this.page = page;
        this.perPage = perPage;
    }

    private SubscriptionListReq(Builder builder) {
        // userId, otherUserId and lastRequestTime are all Long and page and perPage are both
        // Integer, so the argument order must match the public constructor or values land in the
        // wrong field without a compile error.
        this(builder.userId, builder.otherUserId, builder.lastRequestTime, builder.page, builder.perPage);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SubscriptionListReq))
            return false;
        SubscriptionListReq other = (SubscriptionListReq) o;
        // Every field must match, so the same user and target with a different page or
        // lastRequestTime count as different requests.
        return equals(userId, other.userId) && equals(otherUserId, other.otherUserId)
                && equals(lastRequestTime, other.lastRequestTime) && equals(page, other.page)
                && equals(perPage, other.perPage);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds in declaration order with multiplier 37; e.g. userId 1, otherUserId 2,
            // lastRequestTime 0, page 1, perPage 10 gives 1, 39, 1443, 53392, then 1975514.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (otherUserId != null ? otherUserId.hashCode() : 0);
            result = result * 37 + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (perPage != null ? perPage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscriptionListReq> {

        /**
         * Public fields let callers assign values directly; build() still checks that each one is
         * set.
         */
        public Long userId;

        public Long otherUserId;

        public Long lastRequestTime;

        public Integer page;

        public Integer perPage;

        public Builder() {
        }

        /**
         * Copies all five fields and unknown fields, so a follow-up page can be requested by
         * changing only page; null yields an empty builder.
         */
        public Builder(SubscriptionListReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.otherUserId = message.otherUserId;
            this.lastRequestTime = message.lastRequestTime;
            this.page = message.page;
            this.perPage = message.perPage;
        }

        /**
         * 用户ID
         */
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 目标用户ID
         */
        public Builder otherUserId(Long otherUserId) {
            this.otherUserId = otherUserId;
            return this;
        }

        /**
         * 上次请求时间
         */
        public Builder lastRequestTime(Long lastRequestTime) {
            this.lastRequestTime = lastRequestTime;
            return this;
        }

        /**
         * 页数
         */
        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        /**
         * 每页多少条
         */
        public Builder perPage(Integer perPage) {
            this.perPage = perPage;
            return this;
        }

        @Override
        public SubscriptionListReq build() {
            // Throws if any of the five fields is null, including lastRequestTime, page and
            // perPage.
            checkRequiredFields();
            return new SubscriptionListReq(this);
        }
    }

}
