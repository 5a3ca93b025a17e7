/*
 * Defines an immutable Wire protobuf message holding the outcome of a group-join-request query: a
 * numeric state, a message text, a request time and a repeated list of ObjGroupReq entries.
 * ObjGroupReq is a nested message with seven fields linking an applying user to a group. Each type
 * is created through its public constructor or through a Builder, whose build() calls
 * checkRequiredFields before the private constructor copies the builder's fields. equals and
 * hashCode cover every field, and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The four outer fields use tags 1 to 4. The repeated list has tag 4 even though it is declared
 * after the nested class, because tag numbers, not source order, fix the encoding.
 */
public final class PullReqGroupResp extends Message {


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
     * Default values for the outer fields. None is referenced by the constructors or build()
     * shown, so fields unset on the Builder stay null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_THISREQTIME = 0L;
    public static final List<ObjGroupReq> DEFAULT_OBJGROUPREQ = Collections.emptyList();


    //********************************************************************************************
    //                                       群组请求的具体格式
    //********************************************************************************************

    public static final class ObjGroupReq extends Message {
        /**
         * One join request. The applicant's id and nickname, the group's id and name, the create
         * time and the state are REQUIRED. The note at tag 5 has no label.
         */
        private static final long serialVersionUID = 0L;
        //申请入群的用户ID
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long applyUserId;
        //用户昵称
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String applyNickname;
        //群ID
        @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long groupId;
        //群名称
        @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String groupName;
        //群申请的备注（若有）
        @ProtoField(tag = 5, type = Message.Datatype.STRING)
        public final String msg;
        //本次请求时间
        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long createTime;
        //处理结果
        @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long state;


        /**
         * Per-field defaults for the entry: zero for numbers and an empty string for text. Nothing
         * shown assigns them to fields.
         */
        public static final Long DEFAULT_APPLYUSERID = 0L;
        public static final String DEFAULT_APPLYNICKNAME = "";
        public static final Long DEFAULT_GROUPID = 0L;
        public static final String DEFAULT_GROUPNAME = "";
        public static final String DEFAULT_MSG = "";
        public static final Long DEFAULT_CREATETIME = 0L;
        public static final Long DEFAULT_STATE = 0L;

        /**
         * Assigns all seven arguments unchecked. Only the Builder route applies
         * checkRequiredFields.
         */
        public ObjGroupReq(Long applyUserId, String applyNickname, Long groupId, String groupName, String msg, Long createTime, Long state) {
            this.applyUserId = applyUserId;
            this.applyNickname = applyNickname;
            this.groupId = groupId;
            this.groupName = groupName;
            this.msg = msg;
            this.createTime = createTime;
            this.state = state;
        }

        /**
         * Private, so only Builder.build() reaches it. The fields are filled before setBuilder
         * passes the builder to the base class.
         */
        private ObjGroupReq(ObjGroupReq.Builder builder) {
            this(builder.applyUserId, builder.applyNickname, builder.groupId, builder.groupName, builder.msg, builder.createTime, builder.state);
            this.setBuilder(builder);
        }

        /**
         * Checks identity, then type (null fails instanceof), then the seven fields in declaration
         * order through the inherited helper, with && ending at the first difference.
         */
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof ObjGroupReq)) {
                return false;
            } else {
                ObjGroupReq o = (ObjGroupReq) other;
                return this.equals(this.applyUserId, o.applyUserId) && this.equals(this.applyNickname, o.applyNickname) && this.equals(this.groupId, o.groupId) && this.equals(this.groupName, o.groupName) && this.equals(this.msg, o.msg) && this.equals(this.createTime, o.createTime) && this.equals(this.state, o.state);
            }
        }

        /**
         * Computed once while the cached value is 0. Each field adds result*37 + its hash, with
         * null adding 0, and the int arithmetic wraps. Example: applyUserId=3 with the rest null
         * gives 3*37^6 = 7697179227, which wraps to -892755365.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.applyUserId != null ? this.applyUserId.hashCode() : 0;
                result = result * 37 + (this.applyNickname != null ? this.applyNickname.hashCode() : 0);
                result = result * 37 + (this.groupId != null ? this.groupId.hashCode() : 0);
                result = result * 37 + (this.groupName != null ? this.groupName.hashCode() : 0);
                result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
                result = result * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
                result = result * 37 + (this.state != null ? this.state.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        /**
         * A chainable builder for one entry. Setters only assign their field and return this, so
         * the last call for a field wins.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ObjGroupReq> {


            public Long applyUserId;
            public String applyNickname;
            public Long groupId;
            public String groupName;
            public String msg;
            public Long createTime;
            public Long state;

            public Builder() {
            }

            /**
             * Calls super(message) first, then copies each field by reference when message is
             * non-null. A null message leaves every field null.
             */
            public Builder(PullReqGroupResp.ObjGroupReq message) {
                super(message);
                if (message != null) {
                    this.applyUserId = message.applyUserId;
                    this.applyNickname = message.applyNickname;
                    this.groupId = message.groupId;
                    this.groupName = message.groupName;
                    this.msg = message.msg;
                    this.createTime = message.createTime;
                    this.state = message.state;
                }

            }

            public Builder applyUserId(Long applyUserId) {
                this.applyUserId = applyUserId;
                return this;
            }

            public Builder applyNickname(String applyNickname) {
                this.applyNickname = applyNickname;
                return this;
            }

            public Builder groupId(Long groupId) {
                this.groupId = groupId;
                return this;
            }

            public Builder groupName(String groupName) {
                this.groupName = groupName;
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

            public Builder state(Long state) {
                this.state = state;
                return this;
            }

            /**
             * If checkRequiredFields throws, the private constructor is never reached and no entry
             * exists.
             */
            public ObjGroupReq build() {
                this.checkRequiredFields();
                return new ObjGroupReq(this);
            }
        }
    }

    //************************************************************************************
    //                  对象列表
    //************************************************************************************
    @ProtoField(tag = 4, messageType = PullReqGroupResp.ObjGroupReq.class, label = Message.Label.REPEATED)
    public final List<PullReqGroupResp.ObjGroupReq> objGroupReq;

    /**
     * The three scalars are stored as passed, and the entry list is passed through immutableCopyOf
     * before it is assigned.
     */
    public PullReqGroupResp(Long state, String msg, Long thisReqTime, List<ObjGroupReq> objGroupReq) {
        this.state = state;
        this.msg = msg;
        this.thisReqTime = thisReqTime;
        this.objGroupReq = immutableCopyOf(objGroupReq);
    }

    /**
     * The builder route into the outer message, used only by build(). setBuilder runs after all
     * fields are set.
     */
    private PullReqGroupResp(Builder builder) {
        this(builder.state, builder.msg, builder.thisReqTime, builder.objGroupReq);
        this.setBuilder(builder);
    }

    /**
     * Compares state, msg, thisReqTime and then the entry list, returning false at the first
     * mismatch.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PullReqGroupResp)) {
            return false;
        } else {
            PullReqGroupResp o = (PullReqGroupResp) other;
            return this.equals(this.state, o.state) && this.equals(this.msg, o.msg) && this.equals(this.thisReqTime, o.thisReqTime) && this.equals(this.objGroupReq, o.objGroupReq);
        }
    }

    /**
     * A null list adds 1 rather than 0, matching the hash of an empty List. Example: state=0,
     * msg="" and thisReqTime=0 with an empty list gives 0, 0, 0, then 0*37+1=1.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.state != null ? this.state.hashCode() : 0;
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result = result * 37 + (this.thisReqTime != null ? this.thisReqTime.hashCode() : 0);
            result = result * 37 + (this.objGroupReq != null ? this.objGroupReq.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * The outer builder. The public fields are read directly by the private constructor, and the
     * setters return this.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<PullReqGroupResp> {


        public Long state;
        public String msg;
        public Long thisReqTime;
        public List<PullReqGroupResp.ObjGroupReq> objGroupReq;

        public Builder() {
        }

        /**
         * For a non-null message, the scalars are assigned by reference and the list is passed
         * through copyOf.
         */
        public Builder(PullReqGroupResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.thisReqTime = message.thisReqTime;
                this.objGroupReq = copyOf(message.objGroupReq);
            }

        }

        public PullReqGroupResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public PullReqGroupResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public PullReqGroupResp.Builder thisReqTime(Long thisReqTime) {
            this.thisReqTime = thisReqTime;
            return this;
        }

        /**
         * The list passes through checkForNulls before it is stored, while the scalar setters
         * assign directly.
         */
        public PullReqGroupResp.Builder objGroupReq(List<PullReqGroupResp.ObjGroupReq> objGroupReq) {
            this.objGroupReq = checkForNulls(objGroupReq);
            return this;
        }

        /**
         * Calls checkRequiredFields on the REQUIRED-labeled state, msg and thisReqTime before any
         * message is constructed.
         */
        public PullReqGroupResp build() {
            this.checkRequiredFields();
            return new PullReqGroupResp(this);
        }
    }


}
