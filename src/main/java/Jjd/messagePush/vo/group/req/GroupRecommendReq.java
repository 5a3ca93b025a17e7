/*
 * Asks for group-chat recommendations one page at a time, as a Wire protobuf message holding a
 * required int64 user id and required int32 page and page size. The public constructor stores the
 * three values as given, with no range check on page or pageSize. The Builder collects the values
 * through chained setters, and build() checks the required fields. equals and hashCode use all
 * three fields.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * //请求群聊推荐
 */
public final class GroupRecommendReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //页数
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;

    //页尺寸
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    public GroupRecommendReq(Long userId, Integer page, Integer pageSize) {

        this.userId = userId;
        this.page = page;
        this.pageSize = pageSize;
    }

    private GroupRecommendReq(Builder builder) {

        // Builder values go through the public constructor, so both creation paths assign the
        // fields the same way.
        this(builder.userId, builder.page, builder.pageSize);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {

            if (!(object instanceof GroupRecommendReq)) equals = false;
            else {

                GroupRecommendReq message = (GroupRecommendReq) object;
                if (!equals(userId, message.userId) || !equals(page, message.page) || !equals(pageSize, message.pageSize)) {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {

        int result = hashCode;
        if (result == 0) {

            result = userId != null ? userId.hashCode() : 0;
            // page and pageSize are Integers, so each hashes to its int value; e.g. userId 7, page
            // 2 and pageSize 20 give (7 * 37 + 2) * 37 + 20 = 9677.
            result = result * 37 + (page != null ? page.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupRecommendReq> {

        public Long userId;
        public Integer page;
        public Integer pageSize;

        public Builder() {}

        public Builder(GroupRecommendReq message) {

            super(message);
            // A null source leaves userId, page and pageSize null, and build() refuses them until
            // each is set.
            if (message != null) {

                this.userId = message.userId;
                this.page = message.page;
                this.pageSize = message.pageSize;
            }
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

        @Override
        public GroupRecommendReq build() {
            // Only null counts as missing, so a page of 0 passes this check.
            checkRequiredFields();
            return new GroupRecommendReq(this);
        }
    }
}
