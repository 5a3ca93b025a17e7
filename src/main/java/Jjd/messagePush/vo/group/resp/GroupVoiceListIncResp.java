/*
 * Wire protocol-buffer message classes for a reply carrying a state code, a text message and a
 * Result that holds a repeated list of voice ids and a lastReqTime value. The messages are
 * immutable and are assembled through nested Builders, whose build() checks REQUIRED fields before
 * calling the private constructor. equals compares fields pairwise, and hashCode is computed once
 * and cached.
 */
package Jjd.messagePush.vo.group.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupVoiceListIncResp extends Message {

    public static final Long DEFAULT_STATE = 0L;

    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * This field is not labeled REQUIRED, so build() accepts a response whose result is null.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * The public constructor performs no required-field check, unlike the builder path.
     */
    public GroupVoiceListIncResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private GroupVoiceListIncResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupVoiceListIncResp)) return false;
        GroupVoiceListIncResp o = (GroupVoiceListIncResp) other;
        return equals(state, o.state) && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // For example, state 1 with msg and result null gives 37, then 1369.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = (state != null ? state.hashCode() : 0) * 37
                    + (msg != null ? msg.hashCode() : 0);
            hashCode = hashCode * 37 + (result != null ? result.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<GroupVoiceListIncResp> {

        public Long state;

        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise its fields point at the same objects
         * as the message's fields.
         */
        public Builder(GroupVoiceListIncResp message) {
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
        public GroupVoiceListIncResp build() {
            // This check fails if state or msg is missing.
            checkRequiredFields();
            return new GroupVoiceListIncResp(this);
        }
    }

    /**
     * Result pairs a repeated int64 id list, which may be empty, with the required lastReqTime.
     */
    public static final class Result extends Message {

        public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();

        public static final Long DEFAULT_LASTREQTIME = 0L;

        private static final long serialVersionUID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
        public final List<Long> voiceIdArray;

        @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long lastReqTime;

        public Result(List<Long> voiceIdArray, Long lastReqTime) {
            // immutableCopyOf gives the message its own unmodifiable list of ids.
            this.voiceIdArray = immutableCopyOf(voiceIdArray);
            this.lastReqTime = lastReqTime;
        }

        private Result(Builder builder) {
            this(builder.voiceIdArray, builder.lastReqTime);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(voiceIdArray, o.voiceIdArray) && equals(lastReqTime, o.lastReqTime);
        }

        @Override
        public int hashCode() {
            int hashCode = this.hashCode;
            if (hashCode == 0) {
                // The list hash is multiplied by 37 and lastReqTime's hash is added. For example,
                // the list [5] hashes to 31*1+5=36, so the result is 36*37=1332, plus 0 for
                // lastReqTime 0, giving 1332. A null list counts as 1, giving 37.
                hashCode = (voiceIdArray != null ? voiceIdArray.hashCode() : 1) * 37;
                hashCode = hashCode + (lastReqTime != null ? lastReqTime.hashCode() : 0);
                this.hashCode = hashCode;
            }
            return hashCode;
        }

        public static final class Builder extends Message.Builder<Result> {
            public List<Long> voiceIdArray;

            public Long lastReqTime;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null)
                    return;
                // copyOf gives the builder a separate list, so edits there do not change the
                // source message.
                this.voiceIdArray = copyOf(message.voiceIdArray);
                this.lastReqTime = message.lastReqTime;
            }

            public Builder voiceIdArray(List<Long> voiceIdArray) {
                // checkForNulls rejects a list that contains a null id.
                this.voiceIdArray = checkForNulls(voiceIdArray);
                return this;
            }

            public Builder lastReqTime(Long lastReqTime) {
                this.lastReqTime = lastReqTime;
                return this;
            }

            @Override
            public Result build() {
                // Only lastReqTime is required; an unset voiceIdArray still builds.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
