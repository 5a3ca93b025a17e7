/*
 * Defines an immutable Wire protobuf message holding the outcome of a friend-request query: a
 * numeric state, a message text, a request time and a repeated list of ObjFriendReq entries.
 * ObjFriendReq is a nested message of the same shape, with twelve fields describing one request
 * from an applicant to a recipient. Both types are filled either through their public constructor
 * or through their Builder, whose build() runs checkRequiredFields and then hands itself to a
 * private constructor. equals compares every field, and hashCode combines every field and caches
 * the result in the inherited hashCode field. The wire layout follows the tag numbers, not the
 * order in the source.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 好友请求的实体类,用于推送
 */
public final class PullReqFriendResp extends Message {

    //序列化ID
    private static final long serialVersionUID = 0L;
    //请求处理结果
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    //处理结果信息
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    //本次请求时间
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long thisReqTime;


    /**
     * Default values for the outer fields: zero for the numbers, an empty string for msg and an
     * empty list for the entries. No constructor or build() shown here reads them, so a field left
     * unset on the Builder stays null in the message.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_THISREQTIME = 0L;
    public static final List<ObjFriendReq> DEFAULT_OBJFRIENDREQ = Collections.emptyList();


    //********************************************************************************************
    //                                       好友请求的具体格式
    //********************************************************************************************

    public static final class ObjFriendReq extends Message {
        /**
         * One friend request. Tags 1 to 4 hold the applicant's id, nickname, avatar and level, and
         * tags 5 to 8 hold the same for the recipient. Tag 9 is an optional note and is the only
         * field here without the REQUIRED label. Tags 10 to 12 hold create time, deal time and
         * state.
         */
        private static final long serialVersionUID = 0L;
        //申请好友的用户ID
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long fromUserId;
        //申请用户昵称
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String fromNickname;
        //申请用户头像地址
        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String fromAvatar;
        //申请用户的级别
        @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long fromLevel;
        //接收好友请求的用户ID
        @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long toUserId;
        //接收用户昵称
        @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String toNickname;
        //接收用户头像地址
        @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String toAvatar;
        //接收用户的级别
        @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long toLevel;
        //申请时发送的留言
        @ProtoField(tag = 9, type = Message.Datatype.STRING)
        public final String msg;
        //申请的时间
        @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long createTime;
        //处理已申请好友请求的时间
        @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long dealTime;
        //好友请求的处理状态
        @ProtoField(tag = 12, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long state;

        /**
         * There is one default per entry field: zero for numbers and an empty string for text.
         * Nothing shown applies them, so unset fields arrive as null.
         */
        public static final Long DEFAULT_FROMUSERID = 0L;
        public static final String DEFAULT_FROMNICKNAME = "";
        public static final String DEFAULT_FROMAVATAR = "";
        public static final Long DEFAULT_FROMLEVEL = 0L;
        public static final Long DEFAULT_TOUSERID = 0L;
        public static final String DEFAULT_TONICKNAME = "";
        public static final String DEFAULT_TOAVATAR = "";
        public static final Long DEFAULT_TOLEVEL = 0L;
        public static final String DEFAULT_MSG = "";
        public static final Long DEFAULT_CREATETIME = 0L;
        public static final Long DEFAULT_DEALTIME = 0L;
        public static final Long DEFAULT_STATE = 0L;

        /**
         * Stores each argument as given, with no checks. Calling this directly skips the
         * checkRequiredFields step that Builder.build() performs, so null required fields are
         * possible here.
         */
        public ObjFriendReq(Long fromUserId, String fromNickname, String fromAvatar, Long fromLevel, Long toUserId, String toNickname, String toAvatar, Long toLevel, String msg, Long createTime, Long dealTime, Long state) {
            this.fromUserId = fromUserId;
            this.fromNickname = fromNickname;
            this.fromAvatar = fromAvatar;
            this.fromLevel = fromLevel;
            this.toUserId = toUserId;
            this.toNickname = toNickname;
            this.toAvatar = toAvatar;
            this.toLevel = toLevel;
            this.msg = msg;
            this.createTime = createTime;
            this.dealTime = dealTime;
            this.state = state;
        }

        /**
         * Reached only from Builder.build(), since it is private. It first fills the fields
         * through the public constructor in declaration order, then passes the builder to the base
         * class through setBuilder.
         */
        private ObjFriendReq(Builder builder) {
            this(builder.fromUserId, builder.fromNickname, builder.fromAvatar, builder.fromLevel, builder.toUserId, builder.toNickname, builder.toAvatar, builder.toLevel, builder.msg, builder.createTime, builder.dealTime, builder.state);
            this.setBuilder(builder);
        }

        /**
         * Returns true at once on identity. A null or non-ObjFriendReq argument fails the
         * instanceof check. Otherwise it compares all twelve fields in declaration order through
         * the inherited two-argument equals, and the && chain stops at the first mismatch.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof ObjFriendReq)) {
                return false;
            } else {
                ObjFriendReq o = (ObjFriendReq) other;
                return this.equals(this.fromUserId, o.fromUserId) && this.equals(this.fromNickname, o.fromNickname) && this.equals(this.fromAvatar, o.fromAvatar) && this.equals(this.fromLevel, o.fromLevel) && this.equals(this.toUserId, o.toUserId) && this.equals(this.toNickname, o.toNickname) && this.equals(this.toAvatar, o.toAvatar) && this.equals(this.toLevel, o.toLevel) && this.equals(this.msg, o.msg) && this.equals(this.createTime, o.createTime) && this.equals(this.dealTime, o.dealTime) && this.equals(this.state, o.state);
            }
        }

        /**
         * A value of 0 in the inherited hashCode field means the hash is not yet computed. Each
         * field folds in as result*37 + its hash, and a null field adds 0. Example: fromUserId=2,
         * fromNickname="" and the rest null gives 2, then 2*37+0=74, then 74*37=2738, and so on.
         * If every field hashes to 0, the result is 0 and is recomputed on each call, with the
         * same value each time.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.fromUserId != null ? this.fromUserId.hashCode() : 0;
                result = result * 37 + (this.fromNickname != null ? this.fromNickname.hashCode() : 0);
                result = result * 37 + (this.fromAvatar != null ? this.fromAvatar.hashCode() : 0);
                result = result * 37 + (this.fromLevel != null ? this.fromLevel.hashCode() : 0);
                result = result * 37 + (this.toUserId != null ? this.toUserId.hashCode() : 0);
                result = result * 37 + (this.toNickname != null ? this.toNickname.hashCode() : 0);
                result = result * 37 + (this.toAvatar != null ? this.toAvatar.hashCode() : 0);
                result = result * 37 + (this.toLevel != null ? this.toLevel.hashCode() : 0);
                result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
                result = result * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
                result = result * 37 + (this.dealTime != null ? this.dealTime.hashCode() : 0);
                result = result * 37 + (this.state != null ? this.state.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        /**
         * A mutable builder for one entry. Each setter only assigns its field and returns this, so
         * calls can be chained in any order, and a later call to the same setter overwrites an
         * earlier one.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ObjFriendReq> {


            /**
             * These public fields mirror the twelve entry fields. The private ObjFriendReq
             * constructor reads them directly, so assigning them without the setters has the same
             * effect.
             */
            public Long fromUserId;
            public String fromNickname;
            public String fromAvatar;
            public Long fromLevel;
            public Long toUserId;
            public String toNickname;
            public String toAvatar;
            public Long toLevel;
            public String msg;
            public Long createTime;
            public Long dealTime;
            public Long state;

            public Builder() {
            }

            /**
             * super(message) runs before any copying. For a non-null message, every field is then
             * assigned by reference from it. For a null message, all fields stay null.
             */
            public Builder(PullReqFriendResp.ObjFriendReq message) {
                super(message);
                if (message != null) {
                    this.fromUserId = message.fromUserId;
                    this.fromNickname = message.fromNickname;
                    this.fromAvatar = message.fromAvatar;
                    this.fromLevel = message.fromLevel;
                    this.toUserId = message.toUserId;
                    this.toNickname = message.toNickname;
                    this.toAvatar = message.toAvatar;
                    this.toLevel = message.toLevel;
                    this.msg = message.msg;
                    this.createTime = message.createTime;
                    this.dealTime = message.dealTime;
                    this.state = message.state;
                }

            }

            public Builder fromUserId(Long fromUserId) {
                this.fromUserId = fromUserId;
                return this;
            }

            public Builder fromNickname(String fromNickname) {
                this.fromNickname = fromNickname;
                return this;
            }

            public Builder fromAvatar(String fromAvatar) {
                this.fromAvatar = fromAvatar;
                return this;
            }

            public Builder fromLevel(Long fromLevel) {
                this.fromLevel = fromLevel;
                return this;
            }

            public Builder toUserId(Long toUserId) {
                this.toUserId = toUserId;
                return this;
            }

            public Builder toNickname(String toNickname) {
                this.toNickname = toNickname;
                return this;
            }

            public Builder toAvatar(String toAvatar) {
                this.toAvatar = toAvatar;
                return this;
            }

            public Builder toLevel(Long toLevel) {
                this.toLevel = toLevel;
                return this;
            }

            public Builder msg(String msg) {
                this.msg = msg;
                return this;
            }

            public Builder createTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public Builder dealTime(Long dealTime) {
                this.dealTime = dealTime;
                return this;
            }

            public Builder state(Long state) {
                this.state = state;
                return this;
            }

            /**
             * checkRequiredFields runs before the private constructor, so if that check throws, no
             * entry is produced.
             */
            public ObjFriendReq build() {
                this.checkRequiredFields();
                return new ObjFriendReq(this);
            }
        }

    }


    //************************************************************************************
    //                  对象列表
    //************************************************************************************
    @ProtoField(tag = 4, messageType = ObjFriendReq.class, label = Message.Label.REPEATED)
    public final List<PullReqFriendResp.ObjFriendReq> objFriendReq;

    /**
     * Scalars are stored as given. The entry list, which is tag 4 although it is declared after
     * the nested class, goes through immutableCopyOf before it is stored.
     */
    public PullReqFriendResp(Long state, String msg, Long thisReqTime, List<ObjFriendReq> objFriendReq) {
        this.state = state;
        this.msg = msg;
        this.thisReqTime = thisReqTime;
        this.objFriendReq = immutableCopyOf(objFriendReq);
    }

    /**
     * The private builder path: the public constructor assigns the fields and converts the list,
     * then setBuilder hands the builder to the base class.
     */
    private PullReqFriendResp(Builder builder) {
        this(builder.state, builder.msg, builder.thisReqTime, builder.objFriendReq);
        this.setBuilder(builder);
    }

    /**
     * Checks identity first, then type, then compares state, msg, thisReqTime and the entry list
     * in that order through the inherited helper, stopping at the first mismatch.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PullReqFriendResp)) {
            return false;
        } else {
            PullReqFriendResp o = (PullReqFriendResp) other;
            return this.equals(this.state, o.state) && this.equals(this.msg, o.msg) && this.equals(this.thisReqTime, o.thisReqTime) && this.equals(this.objFriendReq, o.objFriendReq);
        }
    }

    /**
     * Uses the same cached 37-multiplier scheme as the entries, except that a null list adds 1. An
     * empty List also hashes to 1, so null and empty lists contribute the same. Example: state=1,
     * msg="", thisReqTime=0 and list null gives 1, then 37, then 1369, then 1369*37+1=50654.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.state != null ? this.state.hashCode() : 0;
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result = result * 37 + (this.thisReqTime != null ? this.thisReqTime.hashCode() : 0);
            result = result * 37 + (this.objFriendReq != null ? this.objFriendReq.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * A mutable builder for the outer message. Setters assign and return this for chaining, and
     * build() is the only way to reach the private constructor.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PullReqFriendResp> {


        public Long state;
        public String msg;
        public Long thisReqTime;
        public List<PullReqFriendResp.ObjFriendReq> objFriendReq;

        public Builder() {
        }

        /**
         * Scalars are copied by reference from a non-null message, while the entry list goes
         * through copyOf instead of being assigned directly.
         */
        public Builder(PullReqFriendResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.thisReqTime = message.thisReqTime;
                this.objFriendReq = copyOf(message.objFriendReq);
            }

        }

        public PullReqFriendResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public PullReqFriendResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public PullReqFriendResp.Builder thisReqTime(Long thisReqTime) {
            this.thisReqTime = thisReqTime;
            return this;
        }

        /**
         * Unlike the scalar setters, which assign directly, this one passes the list through
         * checkForNulls before storing it.
         */
        public PullReqFriendResp.Builder objFriendReq(List<PullReqFriendResp.ObjFriendReq> objFriendReq) {
            this.objFriendReq = checkForNulls(objFriendReq);
            return this;
        }

        /**
         * state, msg and thisReqTime carry the REQUIRED label, while the list carries REPEATED.
         * checkRequiredFields runs first, so if it throws, no message is built.
         */
        public PullReqFriendResp build() {
            this.checkRequiredFields();
            return new PullReqFriendResp(this);
        }
    }

}
