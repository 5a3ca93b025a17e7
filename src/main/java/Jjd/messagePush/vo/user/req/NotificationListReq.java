/*
 * Immutable Wire protocol-buffer message for a paged notification-list request, holding a user id,
 * a last request time, a page number, a page size and an optional mark. It is created either by
 * passing all five values to the public constructor or by filling a Builder and calling build.
 * Build first checks the required fields, then hands the builder to the private constructor, which
 * copies its values. Equality compares all five fields pairwise. The hash is computed on first use
 * and cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotificationListReq extends Message {

    /**
     * Zero defaults for each field. Neither constructor substitutes them, so a field passed as
     * null stays null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQUESTTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PERPAGE = 0;
    public static final Long DEFAULT_MARK = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 4 are REQUIRED, so build throws while any of them is null. Tag 5 has no label and
     * may stay unset.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long userId;
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long lastRequestTime;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
    public final Integer page;
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.INT32)
    public final Integer perPage;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long mark;

    /**
     * Stores the values as given with no checks, so unlike build it accepts null in required
     * fields.
     */
    public NotificationListReq(Long userId, Long lastRequestTime, Integer page, Integer perPage, Long mark) {
        this.userId = userId;
        this.lastRequestTime = lastRequestTime;
        this.page = page;
        this.perPage = perPage;
        this.mark = mark;
    }

    private NotificationListReq(Builder builder) {
        this(builder.userId, builder.lastRequestTime, builder.page, builder.perPage, builder.mark);
        // Runs after the fields are assigned and lets the base Message take over any unknown
        // fields the builder carried.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NotificationListReq)) {
            return false;
        }
        NotificationListReq o = (NotificationListReq) other;
        return equals(userId, o.userId) && equals(lastRequestTime, o.lastRequestTime) && equals(page, o.page) && equals(perPage, o.perPage) && equals(mark, o.mark);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not computed yet", so a hash that really works out to 0 is recomputed
        // on every call. Example: userId 1, lastRequestTime 0, page 1, perPage 20 and mark null
        // give 1, 37, 1370, 50710, then 1876270.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (perPage != null ? perPage.hashCode() : 0);
            result = result * 37 + (mark != null ? mark.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<NotificationListReq> {

        public Long userId;
        public Long lastRequestTime;
        public Integer page;
        public Integer perPage;
        public Long mark;

        public Builder() {
        }

        /**
         * Preloads the builder from an existing message so single fields can be changed and
         * rebuilt. A null message returns early and leaves every field null.
         */
        public Builder(NotificationListReq message) {
            super(message);
            if (message == null) {
                return;
            }
            userId = message.userId;
            lastRequestTime = message.lastRequestTime;
            page = message.page;
            perPage = message.perPage;
            mark = message.mark;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder lastRequestTime(Long lastRequestTime) {
            this.lastRequestTime = lastRequestTime;
            return this;
        }

        public Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public Builder perPage(Integer perPage) {
            this.perPage = perPage;
            return this;
        }

        public Builder mark(Long mark) {
            this.mark = mark;
            return this;
        }

        @Override
        public NotificationListReq build() {
            // Throws if userId, lastRequestTime, page or perPage is still null. A missing mark is
            // allowed.
            checkRequiredFields();
            return new NotificationListReq(this);
        }
    }

}
