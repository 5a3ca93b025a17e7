/*
 * Models a Wire protobuf response that lists favorite folders. It has a required status code and
 * message, plus an optional Result. The Result carries a required total count and repeated
 * ObjFavorites entries. Each entry holds the list of voice ids in a folder, its update timestamp,
 * its name and its id. Every class is immutable and is built through its nested Builder, whose
 * build() checks REQUIRED fields before the private constructor runs. equals compares all fields,
 * and hashCode is computed once and cached.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 获取收藏列表通过语音id
 */
public final class FavoritesListForIdResp extends Message {

    private static final long serialVersionUID = 0L;

    /** 状态码 */
    public static final Long DEFAULT_STATE = 0L;
    /** 状态码消息 */
    public static final String DEFAULT_MSG = "";

    /** 状态码 */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    /** 状态码消息 */
    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String msg;

    /**
     * The field type Result gives Wire the message type; with no label it is optional and may be
     * null after build().
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Stores the values as given; REQUIRED labels are enforced only by Builder.build().
     */
    public FavoritesListForIdResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * setBuilder lets the Wire base class take over the builder's extra state when the message is
     * created.
     */
    private FavoritesListForIdResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FavoritesListForIdResp)) return false;
        FavoritesListForIdResp o = (FavoritesListForIdResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // The local result shadows the field, hence this.result.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }


    /**
     * One favorite folder; voiceIdArray is repeated, and tags 2 to 4 are REQUIRED.
     */
    public static final class ObjFavorites extends Message {

        private static final long serialVersionUID = 0L;

        /** 收藏夹下的语音id集合 */
        public static final List<Long> DEFAULT_VOICEIDARRAY = Collections.emptyList();
        /** 收藏夹更新时间戳 */
        public static final Long DEFAULT_FAVORITEUPDTIME = 0L;
        /** 收藏夹名称 */
        public static final String DEFAULT_FAVORITENAME = "";
        /** 收藏夹id */
        public static final Long DEFAULT_FAVORITEID = 0L;

        /** 收藏夹下的语音id集合 */
        @ProtoField(tag = 1, type = INT64, label = REPEATED)
        public final List<Long> voiceIdArray;

        /** 收藏夹更新时间戳 */
        @ProtoField(tag = 2, type = INT64, label = REQUIRED)
        public final Long favoriteUpdTime;

        /** 收藏夹名称 */
        @ProtoField(tag = 3, type = STRING, label = REQUIRED)
        public final String favoriteName;

        /** 收藏夹id */
        @ProtoField(tag = 4, type = INT64, label = REQUIRED)
        public final Long favoriteId;

        /**
         * Only voiceIdArray passes through immutableCopyOf, so the message keeps its own
         * unmodifiable id list.
         */
        public ObjFavorites(List<Long> voiceIdArray, Long favoriteUpdTime, String favoriteName, Long favoriteId) {
            this.voiceIdArray = immutableCopyOf(voiceIdArray);
            this.favoriteUpdTime = favoriteUpdTime;
            this.favoriteName = favoriteName;
            this.favoriteId = favoriteId;
        }

        private ObjFavorites(Builder builder) {
            this(builder.voiceIdArray, builder.favoriteUpdTime, builder.favoriteName, builder.favoriteId);
            setBuilder(builder);
        }

        @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ObjFavorites)) return false;
            ObjFavorites o = (ObjFavorites) other;
            // Voice ids are compared in order, so the same ids in a different sequence give
            // unequal folders.
            return equals(voiceIdArray, o.voiceIdArray)
                    && equals(favoriteUpdTime, o.favoriteUpdTime)
                    && equals(favoriteName, o.favoriteName)
                    && equals(favoriteId, o.favoriteId);
        }

        /**
         * This hash starts from the repeated field, so a null voiceIdArray seeds it with 1. For
         * example, with an empty list (hashCode 1) and favoriteUpdTime=3L: 1*37+3=40 before the
         * name and id are mixed in.
         */
        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = voiceIdArray != null ? voiceIdArray.hashCode() : 1;
                result = result * 37 + (favoriteUpdTime != null ? favoriteUpdTime.hashCode() : 0);
                result = result * 37 + (favoriteName != null ? favoriteName.hashCode() : 0);
                result = result * 37 + (favoriteId != null ? favoriteId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjFavorites> {

            /** 收藏夹下的语音id集合 */
            public List<Long> voiceIdArray;

            /** 收藏夹更新时间戳 */
            public Long favoriteUpdTime;

            /** 收藏夹名称 */
            public String favoriteName;

            /** 收藏夹id */
            public Long favoriteId;

            public Builder() {
            }

            public Builder(ObjFavorites message) {
                super(message);
                if (message == null) return;
                // copyOf gives the builder a separate id list that can be changed without touching
                // the message.
                this.voiceIdArray = copyOf(message.voiceIdArray);
                this.favoriteUpdTime = message.favoriteUpdTime;
                this.favoriteName = message.favoriteName;
                this.favoriteId = message.favoriteId;
            }

            /** 收藏夹下的语音id集合 */
            public Builder voiceIdArray(List<Long> voiceIdArray) {
                // checkForNulls rejects an id list with null elements.
                this.voiceIdArray = checkForNulls(voiceIdArray);
                return this;
            }

            /** 收藏夹更新时间戳 */
            public Builder favoriteUpdTime(Long favoriteUpdTime) {
                this.favoriteUpdTime = favoriteUpdTime;
                return this;
            }

            /** 收藏夹名称 */
            public Builder favoriteName(String favoriteName) {
                this.favoriteName = favoriteName;
                return this;
            }

            /** 收藏夹id */
            public Builder favoriteId(Long favoriteId) {
                this.favoriteId = favoriteId;
                return this;
            }

            /**
             * Fails if favoriteUpdTime, favoriteName or favoriteId is null; voiceIdArray may be
             * left unset.
             */
            @Override public ObjFavorites build() {
                checkRequiredFields();
                return new ObjFavorites(this);
            }
        }
    }

    /**
     * Payload holding the required total count and the repeated folder entries.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /** 总条数 */
        public static final Long DEFAULT_TOTALCOUNT = 0L;
        public static final List<ObjFavorites> DEFAULT_OBJFAVORITES = Collections.emptyList();

        /** 总条数 */
        @ProtoField(tag = 1, type = INT64, label = REQUIRED)
        public final Long totalCount;

        /**
         * messageType names ObjFavorites for Wire, since the List's element type is erased at
         * runtime.
         */
        @ProtoField(tag = 2, label = REPEATED, messageType = ObjFavorites.class)
        public final List<ObjFavorites> objFavorites;

        public Result(Long totalCount, List<ObjFavorites> objFavorites) {
            this.totalCount = totalCount;
            this.objFavorites = immutableCopyOf(objFavorites);
        }

        private Result(Builder builder) {
            this(builder.totalCount, builder.objFavorites);
            setBuilder(builder);
        }

        @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(totalCount, o.totalCount)
                    && equals(objFavorites, o.objFavorites);
        }

        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = totalCount != null ? totalCount.hashCode() : 0;
                // A null objFavorites adds 1 rather than 0, matching the other repeated fields.
                result = result * 37 + (objFavorites != null ? objFavorites.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {

            /** 总条数 */
            public Long totalCount;

            public List<ObjFavorites> objFavorites;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.totalCount = message.totalCount;
                // The builder's list is a copy; the ObjFavorites entries in it are the same
                // immutable objects.
                this.objFavorites = copyOf(message.objFavorites);
            }

            /** 总条数 */
            public Builder totalCount(Long totalCount) {
                this.totalCount = totalCount;
                return this;
            }

            public Builder objFavorites(List<ObjFavorites> objFavorites) {
                this.objFavorites = checkForNulls(objFavorites);
                return this;
            }

            /**
             * Only totalCount is REQUIRED here.
             */
            @Override public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<FavoritesListForIdResp> {

        /** 状态码 */
        public Long state;

        /** 状态码消息 */
        public String msg;

        public Result result;

        public Builder() {
        }

        public Builder(FavoritesListForIdResp message) {
            super(message);
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            // The Result reference is shared rather than copied, which is safe to reuse because
            // Result is immutable.
            this.result = message.result;
        }

        /** 状态码 */
        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        /** 状态码消息 */
        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        /**
         * Checks state and msg; result may stay null.
         */
        @Override public FavoritesListForIdResp build() {
            checkRequiredFields();
            return new FavoritesListForIdResp(this);
        }
    }
}
