/*
 * Holds a paged query keyed by a user id and a lastRequestTime value as an immutable Wire protobuf
 * message, with page and perPage as INT32 and an optional INT64 mark. Callers fill the nested
 * Builder, and build() requires userId, lastRequestTime, page and perPage before the private
 * constructor takes the values and passes the builder to the Message base. equals compares all
 * five fields, and hashCode combines them and caches the result in the base class.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserCommentAndReplyReq extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Defaults for each field; the constructors never substitute them, so unset values remain
     * null.
     */
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_LASTREQUESTTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PERPAGE = 0;
    public static final Long DEFAULT_MARK = 0L;

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long lastRequestTime;

    /**
     * page and perPage are INT32 and boxed, unlike the INT64 fields; no range or sign check is
     * made on them.
     */
    @ProtoField(tag = 3, type = INT32, label = REQUIRED)
    public final Integer page;

    @ProtoField(tag = 4, type = INT32, label = REQUIRED)
    public final Integer perPage;

    /**
     * mark is the only optional field, so a built message may hold it as null.
     */
    @ProtoField(tag = 5, type = INT64)
    public final Long mark;

    public UserCommentAndReplyReq(Long userId, Long lastRequestTime, Integer page, Integer perPage, Long mark) {
        this.userId = userId;
        this.lastRequestTime = lastRequestTime;
        this.page = page;
        this.perPage = perPage;
        this.mark = mark;
    }

    private UserCommentAndReplyReq(Builder builder) {
        this(builder.userId, builder.lastRequestTime, builder.page, builder.perPage, builder.mark);
        // setBuilder runs last so the base Message also takes what the builder holds beyond these
        // fields, such as unknown tags.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserCommentAndReplyReq)) return false;
        UserCommentAndReplyReq o = (UserCommentAndReplyReq) other;
        // Compares field by field with the base class's null-safe helper, so page 0 and a null
        // page do not match.
        return equals(userId, o.userId)
                && equals(lastRequestTime, o.lastRequestTime)
                && equals(page, o.page)
                && equals(perPage, o.perPage)
                && equals(mark, o.mark);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. Example: userId 1, lastRequestTime 0, page 2, perPage 10,
        // mark null gives 1, 37, 1371, 50737, 1877269.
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

    public static final class Builder extends Message.Builder<UserCommentAndReplyReq> {

        public Long userId;
        public Long lastRequestTime;
        public Integer page;
        public Integer perPage;
        public Long mark;

        public Builder() {
        }

        public Builder(UserCommentAndReplyReq message) {
            super(message);
            // A null message leaves every field null.
            if (message == null) return;
            this.userId = message.userId;
            this.lastRequestTime = message.lastRequestTime;
            this.page = message.page;
            this.perPage = message.perPage;
            this.mark = message.mark;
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
        public UserCommentAndReplyReq build() {
            // Throws if userId, lastRequestTime, page or perPage is still null; mark is not
            // checked.
            checkRequiredFields();
            return new UserCommentAndReplyReq(this);
        }
    }
}
