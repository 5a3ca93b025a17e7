/*
 * Wire protobuf message with a required numeric state, a required text msg and an optional nested
 * Result. Result holds twenty fields: longs, strings, booleans and a repeated list of ObjLikeRank
 * entries, each a required userId and avatar. Each of the three message types has a Builder whose
 * build() runs checkRequiredFields and then hands itself to a private constructor. Data therefore
 * moves in order: ObjLikeRank builders produce list entries, the list goes into Result.Builder,
 * and the built Result goes into the outer Builder. Fields are final. equals compares the declared
 * fields, and hashCode caches its value in the inherited hashCode field.
 */
package Jjd.messagePush.vo.live.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class LiveDetailResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * Message.Datatype and Message.Label are written out in full here. They mean the same as the
     * static imports used for the nested types.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Optional nested Result. It is null when absent, and build() does not require it.
     */
    @ProtoField(tag = 3)
    public final LiveDetailResp.Result result;

    /**
     * Stores the arguments as given with no required-field check. Only Builder.build() rejects a
     * null state or msg.
     */
    public LiveDetailResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private LiveDetailResp(LiveDetailResp.Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Must follow the this(...) delegation, which the language requires to come first. It
        // passes the builder to the Message base.
        this.setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof LiveDetailResp)) {
            return false;
        } else {
            LiveDetailResp o = (LiveDetailResp) obj;
            // Only state, msg and result decide equality. The Result comparison uses
            // Result.equals, which checks all twenty of its fields.
            return this.equals(this.state, o.state) && this.equals(this.msg, o.msg) && this.equals(this.result, o.result);
        }
    }

    @Override
    public int hashCode() {
        // A value of 0 means "not computed yet". Example: state=2 with msg and result null gives
        // 2, then 2*37=74, then 74*37=2738, which is cached.
        int result = this.hashCode;
        if (result == 0) {
            result = this.state != null ? this.state.hashCode() : 0;
            result = result * 37 + (this.msg != null ? this.msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Fifteen of its twenty fields are REQUIRED. Only address, objLikeRank, friendState,
     * followState and likeState may be left null. Tags run from 1 to 20 in field declaration
     * order, which differs from the order of the DEFAULT_ constants.
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_LIVEID = 0L;
        public static final String DEFAULT_ADDRESS = "";
        public static final String DEFAULT_LIVENAME = "";
        public static final Long DEFAULT_BEGINTIME = 0L;
        public static final Long DEFAULT_LIKECOUNT = 0L;
        public static final Long DEFAULT_JOINTIMES = 0L;
        public static final Long DEFAULT_LISTENUSERCOUNT = 0L;
        public static final Long DEFAULT_COMMENTCOUNT = 0L;
        public static final Long DEFAULT_LIVETIME = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_AVATAR = "";
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_STATUS = 0L;
        public static final String DEFAULT_TAGNAME = "";
        public static final Long DEFAULT_FRIENDSTATE = 0L;
        /**
         * The two boolean fallbacks are false. Nothing in this class substitutes them for a null
         * field.
         */
        public static final Boolean DEFAULT_FOLLOWSTATE = false;
        public static final Boolean DEFAULT_LIKESTATE = false;
        public static final String DEFAULT_LIVECOVER = "";
        /**
         * Blank final. Because the declaration has no initializer, the static block below must
         * assign it, and it sets the empty list.
         */
        public static final List<ObjLikeRank> DEFAULT_OBJLIKERANK;

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long liveId;

        /**
         * The only string field without REQUIRED, so a null address still passes build().
         */
        @ProtoField(tag = 2, type = STRING)
        public final String address;

        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String liveName;

        @ProtoField(tag = 4, type = STRING, label = REQUIRED)
        public final String tagName;

        @ProtoField(tag = 5, type = STRING, label = REQUIRED)
        public final String liveCover;

        @ProtoField(tag = 6, type = INT64, label = REQUIRED)
        public final Long beginTime;

        @ProtoField(tag = 7, type = INT64, label = REQUIRED)
        public final Long likeCount;

        @ProtoField(tag = 8, type = INT64, label = REQUIRED)
        public final Long joinTimes;

        @ProtoField(tag = 9, type = INT64, label = REQUIRED)
        public final Long listenUserCount;

        @ProtoField(tag = 10, type = INT64, label = REQUIRED)
        public final Long commentCount;

        @ProtoField(tag = 11, type = INT64, label = REQUIRED)
        public final Long liveTime;

        @ProtoField(tag = 12, type = INT64, label = REQUIRED)
        public final Long userId;

        @ProtoField(tag = 13, type = STRING, label = REQUIRED)
        public final String avatar;

        @ProtoField(tag = 14, type = STRING, label = REQUIRED)
        public final String nickname;

        @ProtoField(tag = 15, type = INT64, label = REQUIRED)
        public final Long level;

        @ProtoField(tag = 16, type = INT64, label = REQUIRED)
        public final Long status;

        /**
         * messageType names the element class of this repeated field. REPEATED fields are outside
         * the required check, so a null or empty list still passes build().
         */
        @ProtoField(tag = 17, label = REPEATED, messageType = ObjLikeRank.class)
        public final List<LiveDetailResp.ObjLikeRank> objLikeRank;

        /**
         * Tags 18 to 20 are optional. Each stays null unless set.
         */
        @ProtoField(tag = 18, type = INT64)
        public final Long friendState;

        @ProtoField(tag = 19, type = BOOL)
        public final Boolean followState;

        @ProtoField(tag = 20, type = BOOL)
        public final Boolean likeState;

        /**
         * Takes twenty positional arguments in tag order. Swapping two Long or two String
         * arguments still compiles, so a mistake here only shows up as wrong data.
         */
        public Result(Long liveId, String address, String liveName, String tagName, String liveCover, Long beginTime, Long likeCount, Long joinTimes, Long listenUserCount, Long commentCount, Long liveTime, Long userId, String avatar, String nickname, Long level, Long status, List<ObjLikeRank> objLikeRank, Long friendState, Boolean followState, Boolean likeState) {
            this.liveId = liveId;
            this.address = address;
            this.liveName = liveName;
            this.tagName = tagName;
            this.liveCover = liveCover;
            this.beginTime = beginTime;
            this.likeCount = likeCount;
            this.joinTimes = joinTimes;
            this.listenUserCount = listenUserCount;
            this.commentCount = commentCount;
            this.liveTime = liveTime;
            this.userId = userId;
            this.avatar = avatar;
            this.nickname = nickname;
            this.level = level;
            this.status = status;
            // The only field not stored exactly as passed. The list goes through
            // Message.immutableCopyOf, while the other nineteen are assigned directly.
            this.objLikeRank = Message.immutableCopyOf(objLikeRank);
            this.friendState = friendState;
            this.followState = followState;
            this.likeState = likeState;
        }

        private Result(LiveDetailResp.Result.Builder builder) {
            // The argument order must match the public constructor exactly. A new field must be
            // added here, in the constructor, in the Builder, in equals and in hashCode together.
            this(builder.liveId, builder.address, builder.liveName, builder.tagName, builder.liveCover, builder.beginTime, builder.likeCount, builder.joinTimes, builder.listenUserCount, builder.commentCount, builder.liveTime, builder.userId, builder.avatar, builder.nickname, builder.level, builder.status, builder.objLikeRank, builder.friendState, builder.followState, builder.likeState);
            this.setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof LiveDetailResp.Result)) {
                return false;
            } else {
                LiveDetailResp.Result o = (LiveDetailResp.Result) obj;
                // Compares all twenty fields in tag order and stops at the first difference. The
                // list comparison follows List.equals, so two Results with the same ObjLikeRank
                // entries in a different order are not equal.
                return this.equals(this.liveId, o.liveId) && this.equals(this.address, o.address) && this.equals(this.liveName, o.liveName) && this.equals(this.tagName, o.tagName) && this.equals(this.liveCover, o.liveCover) && this.equals(this.beginTime, o.beginTime) && this.equals(this.likeCount, o.likeCount) && this.equals(this.joinTimes, o.joinTimes) && this.equals(this.listenUserCount, o.listenUserCount) && this.equals(this.commentCount, o.commentCount) && this.equals(this.liveTime, o.liveTime) && this.equals(this.userId, o.userId) && this.equals(this.avatar, o.avatar) && this.equals(this.nickname, o.nickname) && this.equals(this.level, o.level) && this.equals(this.status, o.status) && this.equals(this.objLikeRank, o.objLikeRank) && this.equals(this.friendState, o.friendState) && this.equals(this.followState, o.followState) && this.equals(this.likeState, o.likeState);
            }
        }

        @Override
        public int hashCode() {
            // Same cached, multiply-by-37 scheme as the outer message, applied across all twenty
            // fields in tag order.
            int result = this.hashCode;
            if (result == 0) {
                result = this.liveId != null ? this.liveId.hashCode() : 0;
                result = result * 37 + (this.address != null ? this.address.hashCode() : 0);
                result = result * 37 + (this.liveName != null ? this.liveName.hashCode() : 0);
                result = result * 37 + (this.tagName != null ? this.tagName.hashCode() : 0);
                result = result * 37 + (this.liveCover != null ? this.liveCover.hashCode() : 0);
                result = result * 37 + (this.beginTime != null ? this.beginTime.hashCode() : 0);
                result = result * 37 + (this.likeCount != null ? this.likeCount.hashCode() : 0);
                result = result * 37 + (this.joinTimes != null ? this.joinTimes.hashCode() : 0);
                result = result * 37 + (this.listenUserCount != null ? this.listenUserCount.hashCode() : 0);
                result = result * 37 + (this.commentCount != null ? this.commentCount.hashCode() : 0);
                result = result * 37 + (this.liveTime != null ? this.liveTime.hashCode() : 0);
                result = result * 37 + (this.userId != null ? this.userId.hashCode() : 0);
                result = result * 37 + (this.avatar != null ? this.avatar.hashCode() : 0);
                result = result * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
                result = result * 37 + (this.level != null ? this.level.hashCode() : 0);
                result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
                // A null list adds 1 here instead of 0. An empty List also hashes to 1 by the List
                // contract, so a null list and an empty list give the same term.
                result = result * 37 + (this.objLikeRank != null ? this.objLikeRank.hashCode() : 1);
                result = result * 37 + (this.friendState != null ? this.friendState.hashCode() : 0);
                result = result * 37 + (this.followState != null ? this.followState.hashCode() : 0);
                result = result * 37 + (this.likeState != null ? this.likeState.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        static {
            // Runs once when the class is initialized and gives the blank final
            // DEFAULT_OBJLIKERANK its empty-list value.
            DEFAULT_OBJLIKERANK = Collections.emptyList();
        }

        /**
         * Mutable staging area for Result. Each public field mirrors a Result field and can be
         * written directly or through the chained setters; build() checks only the REQUIRED ones.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<Result> {
            public Long liveId;
            public String address;
            public String liveName;
            public String tagName;
            public String liveCover;
            public Long beginTime;
            public Long likeCount;
            public Long joinTimes;
            public Long listenUserCount;
            public Long commentCount;
            public Long liveTime;
            public Long userId;
            public String avatar;
            public String nickname;
            public Long level;
            public Long status;
            public List<ObjLikeRank> objLikeRank;
            public Long friendState;
            public Boolean followState;
            public Boolean likeState;

            public Builder() {
            }

            /**
             * A null message gives an empty builder. Otherwise all twenty fields are taken from
             * the message, and the list is the only one that goes through copyOf.
             */
            public Builder(Result message) {
                super(message);
                if (message != null) {
                    this.liveId = message.liveId;
                    this.address = message.address;
                    this.liveName = message.liveName;
                    this.tagName = message.tagName;
                    this.liveCover = message.liveCover;
                    this.beginTime = message.beginTime;
                    this.likeCount = message.likeCount;
                    this.joinTimes = message.joinTimes;
                    this.listenUserCount = message.listenUserCount;
                    this.commentCount = message.commentCount;
                    this.liveTime = message.liveTime;
                    this.userId = message.userId;
                    this.avatar = message.avatar;
                    this.nickname = message.nickname;
                    this.level = message.level;
                    this.status = message.status;
                    this.objLikeRank = copyOf(message.objLikeRank);
                    this.friendState = message.friendState;
                    this.followState = message.followState;
                    this.likeState = message.likeState;
                }

            }

            /**
             * This and the setters below store their argument unchanged, null included, and return
             * this so calls can be chained.
             */
            public LiveDetailResp.Result.Builder liveId(Long liveId) {
                this.liveId = liveId;
                return this;
            }

            public LiveDetailResp.Result.Builder address(String address) {
                this.address = address;
                return this;
            }

            public LiveDetailResp.Result.Builder liveName(String liveName) {
                this.liveName = liveName;
                return this;
            }

            public LiveDetailResp.Result.Builder tagName(String tagName) {
                this.tagName = tagName;
                return this;
            }

            public LiveDetailResp.Result.Builder liveCover(String liveCover) {
                this.liveCover = liveCover;
                return this;
            }

            public LiveDetailResp.Result.Builder beginTime(Long beginTime) {
                this.beginTime = beginTime;
                return this;
            }

            public LiveDetailResp.Result.Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            public LiveDetailResp.Result.Builder joinTimes(Long joinTimes) {
                this.joinTimes = joinTimes;
                return this;
            }

            public LiveDetailResp.Result.Builder listenUserCount(Long listenUserCount) {
                this.listenUserCount = listenUserCount;
                return this;
            }

            public LiveDetailResp.Result.Builder commentCount(Long commentCount) {
                this.commentCount = commentCount;
                return this;
            }

            public LiveDetailResp.Result.Builder liveTime(Long liveTime) {
                this.liveTime = liveTime;
                return this;
            }

            public LiveDetailResp.Result.Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public LiveDetailResp.Result.Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public LiveDetailResp.Result.Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public LiveDetailResp.Result.Builder level(Long level) {
                this.level = level;
                return this;
            }

            public LiveDetailResp.Result.Builder status(Long status) {
                this.status = status;
                return this;
            }

            /**
             * Unlike the other setters, this one passes the list through the base builder's
             * checkForNulls before storing it.
             */
            public LiveDetailResp.Result.Builder objLikeRank(List<ObjLikeRank> objLikeRank) {
                this.objLikeRank = checkForNulls(objLikeRank);
                return this;
            }

            public LiveDetailResp.Result.Builder friendState(Long friendState) {
                this.friendState = friendState;
                return this;
            }

            public LiveDetailResp.Result.Builder followState(Boolean followState) {
                this.followState = followState;
                return this;
            }

            public LiveDetailResp.Result.Builder likeState(Boolean likeState) {
                this.likeState = likeState;
                return this;
            }

            @Override
            public LiveDetailResp.Result build() {
                // Fails before construction if any of the fifteen REQUIRED fields is null. The
                // five optional fields, the list included, are not checked.
                this.checkRequiredFields();
                return new LiveDetailResp.Result(this);
            }
        }
    }

    /**
     * One entry of Result's repeated objLikeRank list. Both userId and avatar are REQUIRED.
     */
    public static final class ObjLikeRank extends Message {
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_AVATAR = "";

        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = STRING, label = REQUIRED)
        public final String avatar;

        /**
         * Public path with no required-field check. ObjLikeRank.Builder.build() enforces both
         * fields.
         */
        public ObjLikeRank(Long userId, String avatar) {
            this.userId = userId;
            this.avatar = avatar;
        }

        private ObjLikeRank(ObjLikeRank.Builder builder) {
            this(builder.userId, builder.avatar);
            this.setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof ObjLikeRank)) {
                return false;
            } else {
                ObjLikeRank o = (ObjLikeRank) obj;
                // Both userId and avatar must match. The Result list compares entries through this
                // method.
                return this.equals(this.userId, o.userId) && this.equals(this.avatar, o.avatar);
            }
        }

        @Override
        public int hashCode() {
            // Example: userId=4 with avatar null gives 4*37+0=148, which is cached after the first
            // call.
            int result = this.hashCode;
            if (result == 0) {
                result = this.userId != null ? this.userId.hashCode() : 0;
                result = result * 37 + (this.avatar != null ? this.avatar.hashCode() : 0);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<ObjLikeRank> {
            public Long userId;
            public String avatar;

            public Builder() {
            }

            /**
             * A null message leaves both fields null instead of failing.
             */
            public Builder(ObjLikeRank message) {
                super(message);
                if (message != null) {
                    this.userId = message.userId;
                    this.avatar = message.avatar;
                }

            }

            public ObjLikeRank.Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public ObjLikeRank.Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            @Override
            public ObjLikeRank build() {
                // Fails unless both userId and avatar are non-null.
                this.checkRequiredFields();
                return new ObjLikeRank(this);
            }
        }
    }

    /**
     * Builder for the outer message. The usual order is to build the ObjLikeRank entries, pass the
     * list to Result.Builder.objLikeRank, build the Result and then set it here.
     */
    public static final class Builder extends Message.Builder<LiveDetailResp> {
        public Long state;
        public String msg;
        public LiveDetailResp.Result result;

        public Builder() {
        }

        public Builder(LiveDetailResp message) {
            super(message);
            if (message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }

        }

        public LiveDetailResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public LiveDetailResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Stores an already built Result as it is. The value can be null, because the field is
         * optional.
         */
        public LiveDetailResp.Builder result(LiveDetailResp.Result result) {
            this.result = result;
            return this;
        }

        @Override
        public LiveDetailResp build() {
            // Checks only state and msg. result is optional and may be null.
            this.checkRequiredFields();
            return new LiveDetailResp(this);
        }
    }
}
