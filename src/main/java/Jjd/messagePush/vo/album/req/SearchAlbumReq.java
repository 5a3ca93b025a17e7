/*
 * Wire message for an album search on behalf of a user. userId, page, pageSize and keywords are
 * required. lastReqTime, reqType and isHwApp are optional and remain null when not set. The nested
 * Builder gathers the seven values, build() checks the four required ones, and the private
 * constructor copies them in the public constructor's order. equals and hashCode use every field,
 * with the hash cached after the first call.
 */
package Jjd.messagePush.vo.album.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 搜索专辑
 */
public final class SearchAlbumReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = Long.valueOf(0);

    /**
     * Fallback constants for each field; the message fields are never filled from them here, so
     * absent optional values stay null.
     */
    public static final Integer DEFAULT_PAGE = Integer.valueOf(0);

    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);

    public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0);

    public static final String DEFAULT_KEYWORDS = "";

    public static final Integer DEFAULT_REQTYPE = Integer.valueOf(0);

    /**
     * Autoboxed false; an unset isHwApp is null, which equals() treats as different from an
     * explicit false.
     */
    public static final Boolean DEFAULT_ISHWAPP = false;

    /**
     * 用户ID
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    /**
     * 页数
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;

    /**
     * 每页多少条
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    /**
     * 上次请求时间
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long lastReqTime;

    /**
     * 搜索关键字
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String keywords;

    /**
     * 请求类型
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer reqType;

    /**
     * 是否为HW应用
     */
    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean isHwApp;

    public SearchAlbumReq(Long userId, Integer page, Integer pageSize, Long lastReqTime, String keywords,
            Integer reqType, Boolean isHwApp) {
        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
        this.lastReqTime = lastReqTime;
        this.keywords = keywords;
        this.reqType = reqType;
        this.isHwApp = isHwApp;
    }

    private SearchAlbumReq(Builder builder) {
        // Order must follow the public constructor: page and pageSize are both Integer and reqType
        // is also Integer, so a misplaced argument compiles but corrupts the request.
        this(builder.userId, builder.page, builder.pageSize, builder.lastReqTime, builder.keywords, builder.reqType,
                builder.isHwApp);
        // Attaches the builder's unknown fields to the new message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SearchAlbumReq))
            return false;
        SearchAlbumReq other = (SearchAlbumReq) o;
        // Compares all seven fields, including keywords by String equality, so searches differing
        // only in letter case are unequal.
        return equals(userId, other.userId) && equals(page, other.page) && equals(pageSize, other.pageSize)
                && equals(lastReqTime, other.lastReqTime) && equals(keywords, other.keywords)
                && equals(reqType, other.reqType) && equals(isHwApp, other.isHwApp);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds fields in declaration order with multiplier 37, null as 0; overflow simply
            // wraps in int arithmetic, which keeps the result deterministic for equal messages.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (keywords != null ? keywords.hashCode() : 0);
            result = result * 37 + (reqType != null ? reqType.hashCode() : 0);
            result = result * 37 + (isHwApp != null ? isHwApp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchAlbumReq> {

        /**
         * Builder fields are public, so callers may assign them directly instead of through the
         * setters; build() checks them either way.
         */
        public Long userId;

        public Integer page;

        public Integer pageSize;

        public Long lastReqTime;

        public String keywords;

        public Integer reqType;

        public Boolean isHwApp;

        public Builder() {
        }

        /**
         * Copies all seven fields and unknown fields from an earlier search, which suits
         * requesting the next page with the same keywords; null gives an empty builder.
         */
        public Builder(SearchAlbumReq message) {
            super(message);
            if (message == null)
                return;
            this.userId = message.userId;
            this.page = message.page;
            this.pageSize = message.pageSize;
            this.lastReqTime = message.lastReqTime;
            this.keywords = message.keywords;
            this.reqType = message.reqType;
            this.isHwApp = message.isHwApp;
        }

        /**
         * 用户ID
         */
        public Builder userId(Long userId) {
            this.userId = userId;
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
        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * 上次请求时间
         */
        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        /**
         * 搜索关键字
         */
        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        /**
         * 请求类型
         */
        public Builder reqType(Integer reqType) {
            this.reqType = reqType;
            return this;
        }

        /**
         * 是否为HW应用
         */
        public Builder isHwApp(Boolean isHwApp) {
            this.isHwApp = isHwApp;
            return this;
        }

        @Override
        public SearchAlbumReq build() {
            // Throws when userId, page, pageSize or keywords is null; the three optional fields
            // are not checked.
            checkRequiredFields();
            return new SearchAlbumReq(this);
        }
    }

}
