/*
 * Wire protobuf message holding four required fields: two INT64 ids and the INT32 paging values
 * page and pageSize. Values go from the Builder setters into build(), which rejects any field left
 * null and hands the builder to the private constructor. The public constructor takes the values
 * directly and does no check. equals and hashCode cover all four fields in tag order.
 */
package Jjd.messagePush.vo.group.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupVoiceNotJoinReq extends Message
{

    private static final long serialVersionUID = 0;

    /**
     * None of the DEFAULT_ constants is applied by the constructors here, so an unset field stays
     * null rather than taking its zero default.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0);

    public static final Long DEFAULT_GROUPID = Long.valueOf(0);

    public static final Integer DEFAULT_PAGE = Integer.valueOf(0);

    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long userId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long groupId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer page;
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer pageSize;

    public GroupVoiceNotJoinReq(Long userId, Long groupId, Integer page, Integer pageSize)
    {
        this.userId = userId;
        this.groupId = groupId;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * The public constructor copies the fields, then setBuilder adds the builder's unknown fields.
     */
    private GroupVoiceNotJoinReq(Builder builder)
    {
        this(builder.userId, builder.groupId, builder.page, builder.pageSize);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof GroupVoiceNotJoinReq))
        {
            return false;
        } else
        {
            GroupVoiceNotJoinReq message = (GroupVoiceNotJoinReq) obj;
            // Each field is compared with the inherited null-safe equals helper, and unknown
            // fields are not compared. Because the class is final, the instanceof test keeps
            // equality symmetric.
            return equals(userId, message.userId) && equals(groupId, message.groupId) && equals(page, message.page) && equals(pageSize, message.pageSize);
        }
    }

    public int hashCode()
    {
        // Folds the fields in tag order as ((userId*37 + groupId)*37 + page)*37 + pageSize, with
        // null counting as 0. userId 1, groupId 2, page 3, pageSize 4 step through 39, 1443, 1446,
        // 53502 and end at 53506. int overflow wraps silently. A result of 0 looks uncached, so it
        // is recomputed on each call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            int k;
            int l;
            if (userId != null)
                j = userId.hashCode();
            else
                j = 0;
            if (groupId != null)
                k = groupId.hashCode();
            else
                k = 0;
            l = (k + j * 37) * 37;
            if (page != null)
                i = page.hashCode();
            else
                i = 0;
            if (pageSize != null)
                j = pageSize.hashCode();
            else
                j = 0;
            i = (i + l) * 37 + j;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GroupVoiceNotJoinReq>
    {

        public Long userId;

        public Long groupId;

        public Integer page;

        public Integer pageSize;

        public GroupVoiceNotJoinReq build()
        {
            // Throws if any of the four fields is null, since all four are REQUIRED.
            checkRequiredFields();
            return new GroupVoiceNotJoinReq(this);
        }

        public Builder userId(Long userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder groupId(Long groupId)
        {
            this.groupId = groupId;
            return this;
        }

        public Builder page(Integer page)
        {
            this.page = page;
            return this;
        }

        public Builder pageSize(Integer pageSize)
        {
            this.pageSize = pageSize;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Seeds a builder from an existing message so it can be copied and modified. A null
         * message leaves every field null.
         */
        public Builder(GroupVoiceNotJoinReq message)
        {
            super(message);
            if (message != null)
            {
                userId = message.userId;
                groupId = message.groupId;
                page = message.page;
                pageSize = message.pageSize;
            }
        }
    }

}
