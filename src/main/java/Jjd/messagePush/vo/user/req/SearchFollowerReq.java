/*
 * Immutable Wire protocol-buffer message for a paged keyword request: a user id, a page number, a
 * page size and a keywords string, all four required. A caller either passes them to the public
 * constructor, which checks nothing, or sets them on the Builder, whose build checks for nulls
 * before the private constructor copies them. Equality compares all four fields, and the hash
 * built from them is cached after first use.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SearchFollowerReq extends Message {

    /**
     * Defaults for each field. They are not applied by the constructors, so unset fields remain
     * null.
     */
    public static final String DEFAULT_KEYWORDS = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
    public final Integer page;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
    public final Integer pageSize;
    /**
     * The required check only tests for null, so any non-null keywords string passes.
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.STRING)
    public final String keywords;

    /**
     * Fields are stored exactly as given, including nulls, since this path skips
     * checkRequiredFields.
     */
    public SearchFollowerReq(Long userId, Integer page, Integer pageSize, String keywords) {
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
        this.keywords = keywords;
    }

    private SearchFollowerReq(Builder builder) {
        this(builder.userId, builder.page, builder.pageSize, builder.keywords);
        // Lets the base Message take over unknown fields gathered on the builder.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SearchFollowerReq)) {
            return false;
        }
        SearchFollowerReq o = (SearchFollowerReq) other;
        return equals(userId, o.userId) && equals(page, o.page) && equals(pageSize, o.pageSize) && equals(keywords, o.keywords);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: userId 1, page 0, pageSize 20 and keywords "a" (hash 97) give 1, 37, 1389, then
        // 1389 * 37 + 97 = 51490. Field order matters: swapping page and pageSize changes the
        // result.
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (keywords != null ? keywords.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchFollowerReq> {

        public Long userId;
        public Integer page;
        public Integer pageSize;
        public String keywords;

        public Builder() {
        }

        /**
         * Preloads all four fields from an existing message so a caller can, say, request the next
         * page. A null message leaves the builder empty.
         */
        public Builder(SearchFollowerReq message) {
            super(message);
            if (message == null) {
                return;
            }
            userId = message.userId;
            page = message.page;
            pageSize = message.pageSize;
            keywords = message.keywords;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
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
        public SearchFollowerReq build() {
            // Throws if any of userId, page, pageSize or keywords is still null.
            checkRequiredFields();
            return new SearchFollowerReq(this);
        }
    }

}
