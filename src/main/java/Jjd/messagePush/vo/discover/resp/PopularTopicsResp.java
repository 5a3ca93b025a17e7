/*
 * Defines the response for a list of popular topics as immutable Wire protobuf messages with
 * nested Builders. The outer message carries a status code, a message string and an optional
 * Result. Result holds a total count, a page count, a timestamp and a repeated list of ObjTopic
 * entries, each describing one topic. Values are staged in a Builder and turned into a message by
 * build(), which checks the REQUIRED fields first, while the public constructors skip that check.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * state and msg are REQUIRED, while result has no label and may be null, which equals and hashCode
 * both handle.
 */
public final class PopularTopicsResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;

    /**
     * 返回状态码
     */
    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long state;

    public static final String DEFAULT_MSG = "";

    /**
     * 返回信息
     */
    @ProtoField(label = REQUIRED, tag = 2, type = STRING)
    public final String msg;

    /**
     * 详细返回信息
     */
    @ProtoField(tag = 3)
    public final Result result;

    public PopularTopicsResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reuses the public constructor for assignment, then passes the builder to the Message base
     * through setBuilder.
     */
    private PopularTopicsResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PopularTopicsResp)) return false;
        PopularTopicsResp o = (PopularTopicsResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed. Example:
        // state=0L, msg="" and result null give 0, then 0*37+0=0, then 0 again, so this message
        // hashes to 0 and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result refers to the field, because the local int result shadows it.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * 详细返回信息
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_TOTALCOUNT = 0L;

        /**
         * 总个数
         */
        @ProtoField(label = REQUIRED, tag = 1, type = INT64)
        public final Long totalCount;

        public static final Long DEFAULT_PAGECOUNT = 0L;

        /**
         * 页面个数
         */
        @ProtoField(label = REQUIRED, tag = 2, type = INT64)
        public final Long pageCount;

        public static final Long DEFAULT_LASTREQTIME = 0L;

        /**
         * 返回时间戳
         */
        @ProtoField(label = REQUIRED, tag = 3, type = INT64)
        public final Long lastReqTime;

        public static final List<ObjTopic> DEFAULT_OBJTOPIC = Collections.emptyList();

        /**
         * REPEATED with no REQUIRED label, so an empty topic list is valid. messageType supplies
         * the element class that erasure hides from the List type.
         */
        @ProtoField(label = REPEATED, messageType = ObjTopic.class, tag = 4)
        public final List<ObjTopic> objTopic;

        /**
         * The tag order here is totalCount=1, pageCount=2, lastReqTime=3, which swaps tags 1 and 3
         * compared with the picked-voice Result. Code moving values between the two types must
         * therefore map them by name, not by position.
         */
        public Result(Long totalCount, Long pageCount, Long lastReqTime, List<ObjTopic> objTopic) {
            this.totalCount = totalCount;
            this.pageCount = pageCount;
            this.lastReqTime = lastReqTime;
            this.objTopic = immutableCopyOf(objTopic);
        }

        private Result(Builder builder) {
            this(builder.totalCount, builder.pageCount, builder.lastReqTime, builder.objTopic);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(totalCount, o.totalCount)
                    && equals(pageCount, o.pageCount)
                    && equals(lastReqTime, o.lastReqTime)
                    && equals(objTopic, o.objTopic);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = totalCount != null ? totalCount.hashCode() : 0;
                result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                // A null list contributes 1, the same as an empty list's hash. Example:
                // totalCount=10L, pageCount=20L, lastReqTime=0L and an empty list give 10, then
                // 10*37+20=390, then 390*37+0=14430, then 14430*37+1=533911.
                result = result * 37 + (objTopic != null ? objTopic.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public Long totalCount;

            public Long pageCount;

            public Long lastReqTime;

            public List<ObjTopic> objTopic;

            public Builder() {
            }

            /**
             * A null message leaves every field null. Otherwise the counts are copied as they are,
             * and objTopic goes through copyOf rather than sharing the message's list reference.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.totalCount = message.totalCount;
                this.pageCount = message.pageCount;
                this.lastReqTime = message.lastReqTime;
                this.objTopic = copyOf(message.objTopic);
            }

            /**
             * 总个数
             */
            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            /**
             * 页面个数
             */
            public Builder pageCount(Long pageCount) {
                this.pageCount = pageCount;
                return this;
            }

            /**
             * 返回时间戳
             */
            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder objTopic(List<ObjTopic> objTopic) {
                // checkForNulls screens the list for null elements before it is stored.
                this.objTopic = checkForNulls(objTopic);
                return this;
            }

            @Override
            public Result build() {
                // totalCount, pageCount and lastReqTime must be set, while objTopic is REPEATED
                // and outside the required check.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * One topic entry. All five fields are REQUIRED and none is repeated, so every field must be
     * set before build() succeeds.
     */
    public static final class ObjTopic extends Message {

        private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_TOPICID = 0L;

        /**
         * 话题id
         */
        @ProtoField(label = REQUIRED, tag = 1, type = INT64)
        public final Long topicId;

        public static final String DEFAULT_TOPICNAME = "";

        /**
         * 话题名称
         */
        @ProtoField(label = REQUIRED, tag = 2, type = STRING)
        public final String topicName;

        public static final String DEFAULT_TOPICPIC = "";

        /**
         * 话题图标
         */
        @ProtoField(label = REQUIRED, tag = 3, type = STRING)
        public final String topicPic;

        public static final String DEFAULT_TOPICDESC = "";

        /**
         * 话题介绍
         */
        @ProtoField(label = REQUIRED, tag = 4, type = STRING)
        public final String topicDesc;

        public static final Boolean DEFAULT_HEATSTATUS = false;

        /**
         * 是否是热点
         */
        @ProtoField(label = REQUIRED, tag = 5, type = BOOL)
        public final Boolean heatStatus;

        /**
         * The arguments follow tags 1 to 5. The three adjacent Strings mean a call that swaps
         * name, picture and description still compiles.
         */
        public ObjTopic(Long topicId, String topicName, String topicPic, String topicDesc, Boolean heatStatus) {
            this.topicId = topicId;
            this.topicName = topicName;
            this.topicPic = topicPic;
            this.topicDesc = topicDesc;
            this.heatStatus = heatStatus;
        }

        private ObjTopic(Builder builder) {
            this(builder.topicId, builder.topicName, builder.topicPic, builder.topicDesc, builder.heatStatus);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjTopic)) return false;
            ObjTopic o = (ObjTopic) other;
            // All five fields are compared, so two topics with the same topicId but a different
            // heatStatus are unequal.
            return equals(topicId, o.topicId)
                    && equals(topicName, o.topicName)
                    && equals(topicPic, o.topicPic)
                    && equals(topicDesc, o.topicDesc)
                    && equals(heatStatus, o.heatStatus);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: topicId=2L with every other field null gives 2, then 74, 2738, 101306
                // and finally 3748322 after the fifth term.
                result = topicId != null ? topicId.hashCode() : 0;
                result = result * 37 + (topicName != null ? topicName.hashCode() : 0);
                result = result * 37 + (topicPic != null ? topicPic.hashCode() : 0);
                result = result * 37 + (topicDesc != null ? topicDesc.hashCode() : 0);
                result = result * 37 + (heatStatus != null ? heatStatus.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjTopic> {

            public Long topicId;

            public String topicName;

            public String topicPic;

            public String topicDesc;

            public Boolean heatStatus;

            public Builder() {
            }

            /**
             * A null message leaves all fields null. Otherwise the Long, String and Boolean values
             * are immutable and copied by reference.
             */
            public Builder(ObjTopic message) {
                super(message);
                if (message == null) return;
                this.topicId = message.topicId;
                this.topicName = message.topicName;
                this.topicPic = message.topicPic;
                this.topicDesc = message.topicDesc;
                this.heatStatus = message.heatStatus;
            }

            /**
             * 话题id
             */
            public Builder topicId(Long topicId) {
                this.topicId = topicId;
                return this;
            }

            /**
             * 话题名称
             */
            public Builder topicName(String topicName) {
                this.topicName = topicName;
                return this;
            }

            /**
             * 话题图标
             */
            public Builder topicPic(String topicPic) {
                this.topicPic = topicPic;
                return this;
            }

            /**
             * 话题介绍
             */
            public Builder topicDesc(String topicDesc) {
                this.topicDesc = topicDesc;
                return this;
            }

            /**
             * 是否是热点
             */
            public Builder heatStatus(Boolean heatStatus) {
                this.heatStatus = heatStatus;
                return this;
            }

            @Override
            public ObjTopic build() {
                // Every field of ObjTopic is REQUIRED, so any unset field fails this check.
                checkRequiredFields();
                return new ObjTopic(this);
            }
        }
    }

    /**
     * Builder for the outer response. result is held by reference and is not copied.
     */
    public static final class Builder extends Message.Builder<PopularTopicsResp> {

        public Long state;

        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * A null message returns right after super(message), leaving state, msg and result null.
         */
        public Builder(PopularTopicsResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * 返回状态码
         */
        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        /**
         * 返回信息
         */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 详细返回信息
         */
        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public PopularTopicsResp build() {
            // Only state and msg fall under the required check, so a null result still builds.
            checkRequiredFields();
            return new PopularTopicsResp(this);
        }
    }
}
