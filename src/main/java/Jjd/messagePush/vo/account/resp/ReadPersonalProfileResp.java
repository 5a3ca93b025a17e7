/*
 * A Wire protobuf response that pairs a REQUIRED numeric state and an optional msg with an
 * optional nested Result message, which holds fourteen REQUIRED profile fields: ids, texts and
 * counts. Each of the two message types has its own Builder, whose setters or copy constructor
 * fill public fields; build() runs the required-field check and then passes the builder to a
 * private constructor. The outer response can be built with result left null, but a Result made
 * through its own builder always has all fourteen fields set. equals and hashCode walk the fields
 * in tag order, and each instance caches its hash.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReadPersonalProfileResp extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * Defaults exist only for state and msg; result has none, and nothing in this class reads
     * these constants.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    /**
     * With no label this field is optional, so build() accepts msg as null, unlike state.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    /**
     * Neither type nor label is given, so the annotation's defaults make this an optional embedded
     * message of the Result type.
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * No required-field check runs here, so state may be passed as null.
     */
    public ReadPersonalProfileResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private ReadPersonalProfileResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // This runs after delegation so that the builder's unknown fields are carried into the new
        // message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReadPersonalProfileResp)) return false;
        ReadPersonalProfileResp o1 = (ReadPersonalProfileResp) o;
        // The Wire equals helper matches null with null, so two responses without a result are
        // equal when state and msg match; the nested results are compared by Result.equals.
        return equals(state, o1.state) && equals(msg, o1.msg) && equals(result, o1.result);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field of the same name, so the field is read below as
        // this.result. Example: state 2, msg null and result null give (2*37+0)*37+0 = 2738, which
        // is cached because it is nonzero.
        int result = hashCode;
        if (result == 0) {
	        result = state != null ? state.hashCode() : 0;
	        result = result * 37 + (msg != null ? msg.hashCode() : 0);
	        result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The profile payload nested in the response. All fourteen of its fields are REQUIRED, with
     * tags 1 through 14 following the constructor's argument order, so its builder refuses to
     * build unless every field is set.
     */
    public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

        /**
         * These are zero or empty-string defaults for each of the fourteen fields; nothing in
         * Result reads them.
         */
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final String DEFAULT_SIGNATURE = "";
        public static final String DEFAULT_PROFILE = "";
        public static final Long DEFAULT_SEX = 0L;
        public static final String DEFAULT_PROVINCE = "";
        public static final String DEFAULT_CITY = "";
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FOLLOWCOUNT = 0L;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        public static final Long DEFAULT_LEVEL = 0L;
        public static final Long DEFAULT_ALBUMCOUNT = 0L;
        public static final Long DEFAULT_LIKECOUNT = 0L;

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long userId;

        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String nickname;

        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String avatar;

        @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String signature;

        @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String profile;

        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long sex;

        @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String province;

        @ProtoField(tag = 8, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String city;

        @ProtoField(tag = 9, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceCount;

        @ProtoField(tag = 10, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long followCount;

        @ProtoField(tag = 11, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long followerCount;

        @ProtoField(tag = 12, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long level;

        @ProtoField(tag = 13, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long albumCount;

        @ProtoField(tag = 14, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long likeCount;

        /**
         * Takes the fields in tag order without any null check; swapping two adjacent Long or
         * String arguments compiles silently, which the named builder setters avoid.
         */
        public Result(Long userId, String nickname, String avatar, String signature, String profile, Long sex, String province, String city, Long voiceCount, Long followCount, Long followerCount, Long level, Long albumCount, Long likeCount) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.signature = signature;
            this.profile = profile;
            this.sex = sex;
            this.province = province;
            this.city = city;
            this.voiceCount = voiceCount;
            this.followCount = followCount;
            this.followerCount = followerCount;
            this.level = level;
            this.albumCount = albumCount;
            this.likeCount = likeCount;
        }

        /**
         * Delegation passes all fourteen builder fields in tag order, and then setBuilder copies
         * the builder's unknown fields.
         */
        private Result(Builder builder) {
            this(builder.userId, builder.nickname, builder.avatar, builder.signature, builder.profile, builder.sex, builder.province, builder.city, builder.voiceCount, builder.followCount, builder.followerCount, builder.level, builder.albumCount, builder.likeCount);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result o1 = (Result) o;
            // Compares the fields in tag order and stops at the first mismatch, so two profiles
            // are equal only when all fourteen values match, with null matching null.
            return equals(userId, o1.userId) && equals(nickname, o1.nickname) && equals(avatar, o1.avatar) && equals(signature, o1.signature) && equals(profile, o1.profile) && equals(sex, o1.sex) && equals(province, o1.province) && equals(city, o1.city) && equals(voiceCount, o1.voiceCount) && equals(followCount, o1.followCount) && equals(followerCount, o1.followerCount) && equals(level, o1.level) && equals(albumCount, o1.albumCount) && equals(likeCount, o1.likeCount);
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-37 fold as the outer message across fourteen fields; int
            // overflow simply wraps, which is harmless for a hash. A total that happens to be 0 is
            // recomputed on each call, since 0 marks an empty cache.
            int result = hashCode;
            if (result == 0) {
	            result = userId != null ? userId.hashCode() : 0;
	            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
	            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
	            result = result * 37 + (signature != null ? signature.hashCode() : 0);
	            result = result * 37 + (profile != null ? profile.hashCode() : 0);
	            result = result * 37 + (sex != null ? sex.hashCode() : 0);
	            result = result * 37 + (province != null ? province.hashCode() : 0);
	            result = result * 37 + (city != null ? city.hashCode() : 0);
	            result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
	            result = result * 37 + (followCount != null ? followCount.hashCode() : 0);
	            result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
	            result = result * 37 + (level != null ? level.hashCode() : 0);
	            result = result * 37 + (albumCount != null ? albumCount.hashCode() : 0);
	            result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * The mutable counterpart to Result: its public fields start null, and each setter returns
         * this for chaining.
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long userId;
            public String nickname;
            public String avatar;
            public String signature;
            public String profile;
            public Long sex;
            public String province;
            public String city;
            public Long voiceCount;
            public Long followCount;
            public Long followerCount;
            public Long level;
            public Long albumCount;
            public Long likeCount;

            public Builder() {
            }

            /**
             * Copies every field from an existing Result, so a caller can change one value and
             * rebuild; a null source gives an empty builder.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.signature = message.signature;
                this.profile = message.profile;
                this.sex = message.sex;
                this.province = message.province;
                this.city = message.city;
                this.voiceCount = message.voiceCount;
                this.followCount = message.followCount;
                this.followerCount = message.followerCount;
                this.level = message.level;
                this.albumCount = message.albumCount;
                this.likeCount = message.likeCount;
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

            public Builder signature(String signature) {
                this.signature = signature;
                return this;
            }

            public Builder profile(String profile) {
                this.profile = profile;
                return this;
            }

            public Builder sex(Long sex) {
                this.sex = sex;
                return this;
            }

            public Builder province(String province) {
                this.province = province;
                return this;
            }

            public Builder city(String city) {
                this.city = city;
                return this;
            }

            public Builder voiceCount(Long voiceCount) {
                this.voiceCount = voiceCount;
                return this;
            }

            public Builder followCount(Long followCount) {
                this.followCount = followCount;
                return this;
            }

            public Builder followerCount(Long followerCount) {
                this.followerCount = followerCount;
                return this;
            }

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            public Builder albumCount(Long albumCount) {
                this.albumCount = albumCount;
                return this;
            }

            public Builder likeCount(Long likeCount) {
                this.likeCount = likeCount;
                return this;
            }

            @Override
            public Result build() {
                // Throws when any of the fourteen fields is null; for example, a builder with only
                // userId and nickname set fails here.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }

    /**
     * The builder for the outer response; it takes result as an already built Result, so any
     * nested check has already run.
     */
    public static final class Builder extends Message.Builder<ReadPersonalProfileResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * The copied result is the same Result instance as the source's, which is harmless because
         * every Result field is final.
         */
        public Builder(ReadPersonalProfileResp message) {
            super(message);
            if (message == null) return;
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
        public ReadPersonalProfileResp build() {
            // Only state is required at this level, so a builder with state set and msg and result
            // null still builds.
            checkRequiredFields();
            return new ReadPersonalProfileResp(this);
        }
    }
}
