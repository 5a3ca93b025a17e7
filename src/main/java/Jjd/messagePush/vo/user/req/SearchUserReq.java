/*
 * Immutable Wire protocol-buffer message for a paged keyword request, with five required fields: a
 * user id, a last request time, a page number, a page size and a keywords string. Values reach the
 * fields either through the public constructor, which checks nothing, or through the Builder,
 * whose build rejects any null field before the private constructor copies the builder's values.
 * Equality compares all five fields. The hash folds them in tag order with multiplier 37 and is
 * cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchUserReq extends Message {

    /**
     * Defaults for each field. The constructors do not apply them, so null input stays null.
     */
    public static final String DEFAULT_KEYWORDS = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long lastReqTime;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
    public final Integer page;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT32)
    public final Integer pageSize;
    /**
     * Tag 5 is required like the rest, so build refuses a null keywords string.
     */
    @ProtoField(label = Label.REQUIRED, tag = 5, type = Datatype.STRING)
    public final String keywords;

    /**
     * Takes the five values as given. Nothing here checks for null or range.
     */
    public SearchUserReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, String keywords) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
        this.keywords = keywords;
    }

    private SearchUserReq(Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.keywords);
        // Lets the base Message keep the builder's unknown fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SearchUserReq)) {
            return false;
        }
        SearchUserReq o = (SearchUserReq) other;
        // Each pairwise equals tolerates nulls, so two messages with the same null fields are
        // equal.
        return equals(userId, o.userId) && equals(lastReqTime, o.lastReqTime) && equals(page, o.page) && equals(pageSize, o.pageSize) && equals(keywords, o.keywords);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: userId 2, lastReqTime 0, page 1, pageSize 10 and keywords "ab" (hash 3105) give
        // 2, 74, 2739, 101353, then 101353 * 37 + 3105 = 3753166. A result of 0 is not cached and
        // is recomputed on each call.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (keywords != null ? keywords.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchUserReq> {

        public Long userId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;
        public String keywords;

        public Builder() {
        }

        /**
         * Copies every field from an existing message so one value, such as page, can be changed
         * and rebuilt. A null message leaves all fields null.
         */
        public Builder(SearchUserReq message) {
            super(message);
            if (message == null) {
                return;
            }
            userId = message.userId;
            lastReqTime = message.lastReqTime;
            page = message.page;
            pageSize = message.pageSize;
            keywords = message.keywords;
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

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        @Override
        public SearchUserReq build() {
            // Throws while any of the five fields is null, since all are REQUIRED.
            checkRequiredFields();
            return new SearchUserReq(this);
        }
    }

}
