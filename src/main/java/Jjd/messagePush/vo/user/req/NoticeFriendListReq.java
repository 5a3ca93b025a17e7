/*
 * Immutable Wire protobuf message for paging through a friend notice list. It holds a 64-bit user
 * id, a 32-bit last-request time, a page number and a page size, all four REQUIRED. Values are set
 * on the nested Builder, and build() checks that none is null. The private constructor then passes
 * them on and attaches the builder. equals and hashCode use the same four fields.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NoticeFriendListReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    /**
     * Integer defaults matching the INT32 fields below. They are constants only, and an unset
     * builder field stays null.
     */
    public static final Integer DEFAULT_LASTREQTIME = 0;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long userId;
    /**
     * lastReqTime, page and pageSize use the same 32-bit layout as in LikedVoiceListReq, but this
     * message has no second user id, so its tags run only from 1 to 4.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 2,
            type = Datatype.INT32
    )
    public final Integer lastReqTime;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 3,
            type = Datatype.INT32
    )
    public final Integer page;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 4,
            type = Datatype.INT32
    )
    public final Integer pageSize;

    public NoticeFriendListReq(Long userId, Integer lastReqTime, Integer page, Integer pageSize) {
        this.userId = userId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private NoticeFriendListReq(NoticeFriendListReq.Builder builder) {
        // The builder's four values are forwarded in declaration order. page and pageSize share a
        // type, so their positions must be kept in step with the public constructor.
        this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof NoticeFriendListReq)) {
            return false;
        } else {
            NoticeFriendListReq o = (NoticeFriendListReq)other;
            return this.equals(this.userId, o.userId) && this.equals(this.lastReqTime, o.lastReqTime) && this.equals(this.page, o.page) && this.equals(this.pageSize, o.pageSize);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.userId != null ? this.userId.hashCode() : 0;
            result1 = result1 * 37 + (this.lastReqTime != null ? this.lastReqTime.hashCode() : 0);
            result1 = result1 * 37 + (this.page != null ? this.page.hashCode() : 0);
            // Example with userId 10, lastReqTime 0, page 2 and pageSize 15: 10, 370, 13692,
            // 506619, which is then cached.
            result1 = result1 * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            this.hashCode = result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<NoticeFriendListReq> {
        public Long userId;
        public Integer lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {
        }

        /**
         * Copying from null leaves every field null, and build() will then reject the builder.
         */
        public Builder(NoticeFriendListReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
            }

        }

        public NoticeFriendListReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public NoticeFriendListReq.Builder lastReqTime(Integer lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public NoticeFriendListReq.Builder page(Integer page) {
            this.page = page;
            return this;
        }

        public NoticeFriendListReq.Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public NoticeFriendListReq build() {
            // Throws if any of the four fields is still null.
            this.checkRequiredFields();
            return new NoticeFriendListReq(this);
        }
    }
}
