/*
 * Wire protobuf response with a required int64 state and string msg plus an optional nested Result
 * at tag 3. Result holds a repeated list of ObjMember records and a required total count; each
 * ObjMember has seven required fields, namely a user id, nickname, avatar, level and three int64
 * permission values. Every level has its own Builder whose build checks that level's required
 * fields, so nested messages are built inside out: members first, then Result, then the outer
 * response. equals and hashCode recurse through the nested messages.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwPermissionGetResp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label =REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label =REQUIRED)
    public final String msg;

    /**
     * No label means the field is optional and its type comes from the Result field type; it may
     * be null and build does not reject that.
     */
    @ProtoField(tag = 3)
    public final Result result;

    public HwPermissionGetResp(Long state,String msg,Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private HwPermissionGetResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwPermissionGetResp)) return false;
        HwPermissionGetResp other = (HwPermissionGetResp) o;
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override
    public int hashCode() {
        // The local result holds the hash, so the nested message field is reached as this.result.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // A null Result contributes 0; otherwise Result's own cached hash is mixed in.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * One member record inside Result; all seven fields are REQUIRED, so a built ObjMember has
     * every field non-null.
     */
    public static final class ObjMember extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Defaults Wire reports for absent fields; the constructor stores its arguments unchanged,
         * nulls included.
         */
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_PLAYPERMIS = 0L;
        public static final Long DEFAULT_MONITORPERMIS = 0L;
        public static final Long DEFAULT_TALKPERMIS = 0L;

        @ProtoField(tag = 1, type = INT64, label =REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = STRING, label =REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = STRING, label =REQUIRED)
        public final String avatar;

        @ProtoField(tag = 4, type = INT64, label =REQUIRED)
        public final Long level;

        @ProtoField(tag = 5, type = INT64, label =REQUIRED)
        public final Long playPermis;

        @ProtoField(tag = 6, type = INT64, label =REQUIRED)
        public final Long monitorPermis;

        @ProtoField(tag = 7, type = INT64, label =REQUIRED)
        public final Long talkPermis;

        public ObjMember(Long userId,String nickname,String avatar,Long level,Long playPermis,Long monitorPermis, Long talkPermis) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.level = level;
            this.playPermis = playPermis;
            this.monitorPermis = monitorPermis;
            this.talkPermis = talkPermis;
        }

        private ObjMember(Builder builder) {
            // Argument order must match the public constructor, which takes the three permission
            // values in play, monitor, talk order.
            this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.playPermis, builder.monitorPermis,builder.talkPermis);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjMember)) return false;
            ObjMember other = (ObjMember) o;
            // Uses the null-safe equals helper for each field, so two members are equal only when
            // all seven fields match.
            return equals(userId, other.userId)
                    && equals(nickname, other.nickname)
                    && equals(avatar, other.avatar)
                    && equals(level, other.level)
                    && equals(playPermis, other.playPermis)
                    && equals(monitorPermis, other.monitorPermis)
                    && equals(talkPermis, other.talkPermis);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Folds the seven fields in declaration order with multiplier 37, null counting as
                // 0; e.g. userId 1 with all others null gives 1 * 37^6 = 2565726409, which wraps
                // to -1729240887 as an int.
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (playPermis != null ? playPermis.hashCode() : 0);
                result = result * 37 + (monitorPermis != null ? monitorPermis.hashCode() : 0);
                result = result * 37 + (talkPermis != null ? talkPermis.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjMember> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long level;
            public Long playPermis;
            public Long monitorPermis;
            public Long talkPermis;

            public Builder() {
            }

            /**
             * Copies every field of an existing member so one value can be changed and rebuilt; a
             * null message leaves the builder empty.
             */
            public Builder(ObjMember message) {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.level = message.level;
                this.playPermis = message.playPermis;
                this.monitorPermis = message.monitorPermis;
                this.talkPermis = message.talkPermis;
            }

            public Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            public Builder playPermis(Long playPermis) {
                this.playPermis = playPermis;
                return this;
            }

            public Builder monitorPermis(Long monitorPermis) {
                this.monitorPermis = monitorPermis;
                return this;
            }

            public Builder talkPermis(Long talkPermis) {
                this.talkPermis = talkPermis;
                return this;
            }

            @Override
            public ObjMember build() {
                // Throws if any of the seven fields is still null.
                checkRequiredFields();
                return new ObjMember(this);
            }
        }
    }

    /**
     * Page of members plus a total count; totalCount is required, while objMember is a repeated
     * field of ObjMember messages.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Default for the repeated field is the shared immutable empty list.
         */
        public static final List<ObjMember> DEFAULT_OBJMEMBER = Collections.emptyList();
        public static final Long DEFAULT_TOTALCOUNT = 0L;

        @ProtoField(tag = 1, messageType = ObjMember.class, label = REPEATED)
        public final List<ObjMember> objMember;

        @ProtoField(tag = 2, type = INT64, label =REQUIRED)
        public final Long totalCount;

        public Result(List<ObjMember> objMember,Long totalCount) {
            // Stores an unmodifiable copy, so later changes to the caller's list do not reach this
            // message.
            this.objMember = immutableCopyOf(objMember);
            this.totalCount = totalCount;
        }

        private Result(Result.Builder builder) {
            this(builder.objMember, builder.totalCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            // List equality compares elements pairwise in order using ObjMember.equals, so the
            // same members in another order are not equal.
            return equals(objMember, other.objMember)
                    && equals(totalCount, other.totalCount);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list seeds the hash with 1 instead of 0; for example a null list and
                // totalCount 0 give 1 * 37 + 0 = 37.
                result = objMember != null ? objMember.hashCode() : 1;
                result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjMember> objMember;
            public Long totalCount;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                // Gives the builder its own copy of the list, so editing it before build leaves
                // the source message unchanged.
                this.objMember = copyOf(message.objMember);
                this.totalCount = message.totalCount;
            }

            public Result.Builder objMember(List<ObjMember> objMember) {
                // Rejects a list that contains a null element.
                this.objMember = checkForNulls(objMember);
                return this;
            }

            public Result.Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            @Override
            public Result build() {
                // Only totalCount is checked here; the repeated objMember field is not labelled
                // REQUIRED.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwPermissionGetResp> {

        public Long state;
        public String msg;
        public HwPermissionGetResp.Result result;

        public Builder() {
        }

        public Builder(HwPermissionGetResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // Shares the same immutable Result instance rather than rebuilding it.
            this.result = message.result;
        }

        public HwPermissionGetResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public HwPermissionGetResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public HwPermissionGetResp.Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public HwPermissionGetResp build() {
            // Checks state and msg only; result is optional and may be absent.
            checkRequiredFields();
            return new HwPermissionGetResp(this);
        }
    }
}
