/*
 * Requests a page of a group's voice list as a Wire protobuf message with five required fields:
 * the user id, group id and last update timestamp (int64), and the page and page size (int32). The
 * five-argument constructor assigns them as given, and the Builder gathers them through chained
 * setters until build() checks that none is null. equals compares all five in declaration order.
 * hashCode folds them together with the multiplier 37 and caches the result in the base class.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * //请求群语音列表
 */
public final class GroupVoiceListReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Integer DEFAULT_PAGE = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;

    //mid
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;

    //群id
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;

    //上一次更新的时间戳
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    //页数
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;

    //页尺寸
    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    public GroupVoiceListReq(Long userId, Long groupId, Long lastReqTime, Integer page, Integer pageSize) {

        this.userId = userId;
        this.groupId = groupId;
        this.lastReqTime = lastReqTime;
        this.page = page;
        this.pageSize = pageSize;
    }

    private GroupVoiceListReq(Builder builder) {

        // Arguments are positional: the three Longs share one type, and so do page and pageSize,
        // so swapping two of them here would still compile but would exchange their values.
        this(builder.userId, builder.groupId, builder.lastReqTime, builder.page, builder.pageSize);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = true;
        if (object != this) {

            if (!(object instanceof GroupVoiceListReq)) equals = false;
            else {

                GroupVoiceListReq message = (GroupVoiceListReq) object;
                // Stops at the first mismatch; two messages with all five fields null compare
                // equal.
                if (!equals(userId, message.userId)
                        || !equals(groupId, message.groupId)
                        || !equals(lastReqTime, message.lastReqTime)
                        || !equals(page, message.page)
                        || !equals(pageSize, message.pageSize)) {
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
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
            result = result * 37 + (page != null ? page.hashCode() : 0);
            // Example: userId 1, groupId 2, lastReqTime 3, page 4 and pageSize 5 give 1446 * 37 +
            // 4 = 53506, then 53506 * 37 + 5 = 1979727; large ids make the int arithmetic wrap
            // around, which changes only the hash value.
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupVoiceListReq> {

        public Long userId;
        public Long groupId;
        public Long lastReqTime;
        public Integer page;
        public Integer pageSize;

        public Builder() {}

        public Builder(GroupVoiceListReq message) {

            super(message);
            // With a null message all five fields stay null.
            if (message != null) {

                this.userId = message.userId;
                this.groupId = message.groupId;
                this.lastReqTime = message.lastReqTime;
                this.page = message.page;
                this.pageSize = message.pageSize;
            }
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder groupId(Long groupId) {
            this.groupId = groupId;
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
        public GroupVoiceListReq build() {
            // Every field here is REQUIRED, so all five setters must have been called with
            // non-null values before build().
            checkRequiredFields();
            return new GroupVoiceListReq(this);
        }
    }
}
