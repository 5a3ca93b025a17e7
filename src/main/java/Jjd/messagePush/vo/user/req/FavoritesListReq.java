/*
 * Immutable protobuf request message, built with the Wire library, that carries a required user id
 * and optional last-request time, request type, page size and page for a favorites list query.
 * Callers fill the nested Builder through its chained setters and call build(), which rejects a
 * missing userId and hands the values to the public constructor. Decoding code can also call that
 * constructor directly. equals compares all five fields null-safely, and hashCode folds the same
 * five fields into a cached value.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FavoritesListReq extends Message {
    /**
     * These are defaults a reader can fall back on when an optional field is null. The
     * constructors never copy them into the fields, so an unset field stays null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_REQUESTTYPE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final Integer DEFAULT_PAGE = 0;
    private static final long serialVersionUID = 0L;
    /**
     * REQUIRED means build() throws while userId is still null. Each value is identified on the
     * wire by its tag number, not its field name, so changing a tag breaks decoding by peers that
     * use the old numbering.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long userId;
    @ProtoField(
            tag = 2,
            type = Datatype.INT64
    )
    public final Long lastReqTime;
    @ProtoField(
            tag = 3,
            type = Datatype.INT32
    )
    public final Integer requestType;
    @ProtoField(
            tag = 4,
            type = Datatype.INT32
    )
    public final Integer pageSize;
    @ProtoField(
            tag = 5,
            type = Datatype.INT32
    )
    public final Integer page;

    public FavoritesListReq(Long userId, Long lastReqTime, Integer requestType, Integer pageSize, Integer page) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.requestType = requestType;
        this.pageSize = pageSize;
        this.page = page;
    }

    private FavoritesListReq(FavoritesListReq.Builder builder) {
        this(builder.userId, builder.lastReqTime, builder.requestType, builder.pageSize, builder.page);
        // Hands the builder to the base Message so that anything it holds beyond these five
        // fields, such as unknown fields, travels with the built message.
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FavoritesListReq)) {
            return false;
        } else {
            FavoritesListReq o = (FavoritesListReq)other;
            // The base class two-argument equals treats two nulls as equal. A request with an
            // unset page therefore matches another with an unset page, but not one with page 0.
            return this.equals(this.userId, o.userId) && this.equals(this.lastReqTime, o.lastReqTime) && this.equals(this.requestType, o.requestType) && this.equals(this.pageSize, o.pageSize) && this.equals(this.page, o.page);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
        // message whose real hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.userId != null ? this.userId.hashCode() : 0;
            result1 = result1 * 37 + (this.lastReqTime != null ? this.lastReqTime.hashCode() : 0);
            result1 = result1 * 37 + (this.requestType != null ? this.requestType.hashCode() : 0);
            result1 = result1 * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            // Example with userId 5 and every other field null, where each null adds 0: 5, then
            // 5*37 = 185, then 6845, 253265 and 9370805.
            result1 = result1 * 37 + (this.page != null ? this.page.hashCode() : 0);
            this.hashCode = result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FavoritesListReq> {
        public Long userId;
        public Long lastReqTime;
        public Integer requestType;
        public Integer pageSize;
        public Integer page;

        public Builder() {
        }

        /**
         * Copies an existing message's fields so a caller can change some of them and build a new
         * request. A null message leaves every field null.
         */
        public Builder(FavoritesListReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.lastReqTime = message.lastReqTime;
                this.requestType = message.requestType;
                this.pageSize = message.pageSize;
                this.page = message.page;
            }

        }

        public FavoritesListReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public FavoritesListReq.Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public FavoritesListReq.Builder requestType(Integer requestType) {
            this.requestType = requestType;
            return this;
        }

        public FavoritesListReq.Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public FavoritesListReq.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public FavoritesListReq build() {
            // Fails if userId is null; optional fields may remain null.
            this.checkRequiredFields();
            return new FavoritesListReq(this);
        }
    }
}
