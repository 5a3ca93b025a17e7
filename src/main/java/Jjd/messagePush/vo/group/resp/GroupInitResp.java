/*
 * Models the reply to a group initialization request as a Wire protobuf message: a required status
 * and text, plus an optional nested Result. Result carries three repeated INT64 id lists for
 * members, voice groups and discussions, a required update timestamp and an optional isMyself
 * flag. The lists are copied into immutable form when a Result is constructed. Builder(Result)
 * copies them back out, so a caller can edit a builder without touching the original message.
 * Messages are built inside out: first the Result via its Builder, then the outer reply, with each
 * build() checking only its own required fields.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 群初始化
 */
public final class GroupInitResp extends Message {

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    private static final long serialVersionUID = 0L;
    //状态
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    //api请求反馈的消息描述
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    //返回值
    @ProtoField(tag = 3)
    public final Result result;

    public GroupInitResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private GroupInitResp(GroupInitResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupInitResp)) return false;
        GroupInitResp o = (GroupInitResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Combines state, msg and the nested Result's own cached hash with multiplier 37, then
            // caches the total in the inherited hashCode field.
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Result extends Message {

        /**
         * Empty lists serve as the proto defaults for the repeated fields, with 0 for the scalar
         * fields.
         */
        public static final List<Long> DEFAULT_MEMBERIDARRAY = Collections.emptyList();
        public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
        public static final List<Long> DEFAULT_DISCUSSIDARRAY = Collections.emptyList();
        public static final Long DEFAULT_THISUDPTIME = 0L;
        public static final Long DEFAULT_ISMYSELF = 0L;
        private static final long serialVersionUID = 0L;
        //群成员id组
        @ProtoField(tag = 1, type = INT64, label = REPEATED)
        public final List<Long> memberIdArray;
        //群麦组id组
        @ProtoField(tag = 2, type = INT64, label = REPEATED)
        public final List<Long> voiceIdArray;
        //群话题id组
        @ProtoField(tag = 3, type = INT64, label = REPEATED)
        public final List<Long> discussIdArray;
        //最新更新时间点
        @ProtoField(tag = 4, type = INT64, label = REQUIRED)
        public final Long thisUdpTime;
        //是否为自己
        @ProtoField(tag = 5, type = INT64)
        public final Long isMyself;

        public Result(List<Long> memberIdArray, List<Long> voiceIdArray, List<Long> discussIdArray, Long thisUdpTime, Long isMyself) {
            // Each list is stored through immutableCopyOf, so later changes to the caller's list
            // do not show in the message.
            this.memberIdArray = immutableCopyOf(memberIdArray);
            this.voiceIdArray = immutableCopyOf(voiceIdArray);
            this.discussIdArray = immutableCopyOf(discussIdArray);
            this.thisUdpTime = thisUdpTime;
            this.isMyself = isMyself;
        }

        private Result(Builder builder) {
            // Routes through the public constructor so the builder's lists get the same immutable
            // copy. setBuilder then keeps any unknown fields from the builder.
            this(builder.memberIdArray, builder.voiceIdArray, builder.discussIdArray, builder.thisUdpTime, builder.isMyself);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            // List fields compare by List.equals, so the same ids in a different order make two
            // Results unequal.
            return equals(memberIdArray, o.memberIdArray)
                    && equals(voiceIdArray, o.voiceIdArray)
                    && equals(discussIdArray, o.discussIdArray)
                    && equals(thisUdpTime, o.thisUdpTime)
                    && equals(isMyself, o.isMyself);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list contributes 1, which matches the hash of an empty list, while null
                // scalars contribute 0. For example, memberIdArray [5] hashes as 31*1+5 = 36
                // before being multiplied by 37 for the next field.
                result = memberIdArray != null ? memberIdArray.hashCode() : 1;
                result = result * 37 + (voiceIdArray != null ? voiceIdArray.hashCode() : 1);
                result = result * 37 + (discussIdArray != null ? discussIdArray.hashCode() : 1);
                result = result * 37 + (thisUdpTime != null ? thisUdpTime.hashCode() : 0);
                result = result * 37 + (isMyself != null ? isMyself.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<Result> {

            public List<Long> memberIdArray;
            public List<Long> voiceIdArray;
            public List<Long> discussIdArray;
            public Long thisUdpTime;
            public Long isMyself;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                // copyOf gives the builder its own list, so adding ids here leaves the source
                // message's immutable list untouched.
                this.memberIdArray = copyOf(message.memberIdArray);
                this.voiceIdArray = copyOf(message.voiceIdArray);
                this.discussIdArray = copyOf(message.discussIdArray);
                this.thisUdpTime = message.thisUdpTime;
                this.isMyself = message.isMyself;
            }

            public Builder memberIdArray(List<Long> memberIdArray) {
                // checkForNulls checks the list for null elements, since an INT64 repeated field
                // cannot encode a null id. The copy into immutable form happens later, in the
                // Result constructor.
                this.memberIdArray = checkForNulls(memberIdArray);
                return this;
            }

            public Builder voiceIdArray(List<Long> voiceIdArray) {
                this.voiceIdArray = checkForNulls(voiceIdArray);
                return this;
            }

            public Builder discussIdArray(List<Long> discussIdArray) {
                this.discussIdArray = checkForNulls(discussIdArray);
                return this;
            }

            public Builder thisUdpTime(Long thisUdpTime) {
                this.thisUdpTime = thisUdpTime;
                return this;
            }

            public Builder isMyself(Long isMyself) {
                this.isMyself = isMyself;
                return this;
            }

            @Override
            public Result build() {
                // Throws when thisUdpTime is null, since it is the only required field of Result;
                // empty id lists and a missing isMyself are accepted.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GroupInitResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(GroupInitResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // The Result reference is reused; to change its lists, build a new Result through
            // Result.Builder(message).
            this.result = message.result;
        }

        public GroupInitResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public GroupInitResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public GroupInitResp.Builder result(GroupInitResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public GroupInitResp build() {
            // Fails if state or msg is missing; result is optional and may be null.
            checkRequiredFields();
            return new GroupInitResp(this);
        }
    }
}
