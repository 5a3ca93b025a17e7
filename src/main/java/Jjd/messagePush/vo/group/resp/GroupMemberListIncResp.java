/*
 * Defines a Wire protobuf response made of a state code, a message string and an optional Result.
 * The Result holds a repeated list of user ids and a REQUIRED lastReqTime. Both messages are
 * immutable and are assembled through nested Builders whose build() checks REQUIRED fields first.
 * Equality and cached hashing recurse from the outer message into Result.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * @Description: 群组相关
 */
public final class GroupMemberListIncResp extends Message {

    /**
     * Zero default paired with state; the field stays null when unset, so callers fall back to
     * this constant.
     */
    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 3)
    public final Result result;

    /**
     * The public constructor skips the required-field check, so state or msg can end up null.
     */
    public GroupMemberListIncResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from build(), after the required check; setBuilder then passes the builder to
     * the Message base.
     */
    private GroupMemberListIncResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof GroupMemberListIncResp))
            return false;
        GroupMemberListIncResp other = (GroupMemberListIncResp) o;
        return equals(state, other.state) && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // The cached value starts at 0, so fields that hash to 0 are recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is needed because the local variable result shadows the field.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GroupMemberListIncResp> {

        public Long state;

        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty; otherwise the three fields are taken over.
         */
        public Builder(GroupMemberListIncResp message) {
            super(message);
            if (message == null)
                return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public GroupMemberListIncResp build() {
            // state and msg must be set or build() fails; result is optional.
            checkRequiredFields();
            return new GroupMemberListIncResp(this);
        }
    }

    public static final class Result extends Message {

        public static final List<Long> DEFAULT_USERIDARRAY = Collections.emptyList();

        public static final Long DEFAULT_LASTREQTIME = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
        public final List<Long> userIdArray;

        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;

        /**
         * Stores an unmodifiable copy, detached from the caller's list.
         */
        public Result(List<Long> userIdArray, Long lastReqTime) {
            this.userIdArray = immutableCopyOf(userIdArray);
            this.lastReqTime = lastReqTime;
        }

        private Result(Builder builder) {
            this(builder.userIdArray, builder.lastReqTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (!(o instanceof Result))
                return false;
            Result other = (Result) o;
            return equals(userIdArray, other.userIdArray)
                    && equals(lastReqTime, other.lastReqTime);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Example: userIdArray=[7L] hashes as 31*1+7=38, and with lastReqTime=0L the
                // result is 38*37+0=1406; a null or empty list gives 1 instead.
                result = userIdArray != null ? userIdArray.hashCode() : 1;
                result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<Long> userIdArray;

            public Long lastReqTime;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null)
                    return;
                // The builder gets its own list rather than the message's unmodifiable one.
                this.userIdArray = copyOf(message.userIdArray);
                this.lastReqTime = message.lastReqTime;
            }

            public Builder userIdArray(List<Long> userIdArray) {
                // checkForNulls rejects a list containing a null id.
                this.userIdArray = checkForNulls(userIdArray);
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            @Override
            public Result build() {
                // Only lastReqTime is required; userIdArray may be empty or unset.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
