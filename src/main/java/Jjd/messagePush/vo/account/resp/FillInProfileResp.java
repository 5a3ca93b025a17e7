/*
 * Immutable Wire protobuf response with a required state and msg and an optional nested Result
 * describing a user. Result has ten REQUIRED fields, tags 1 to 10, and four optional ones: county,
 * birthday, avatarL and avatarS. Both classes are filled through a Builder whose build() checks
 * required fields before a private constructor copies every builder field and passes the builder
 * to setBuilder. A Result is built first and then handed to the outer builder's result setter.
 * equals and hashCode walk the fields in declaration order, and the hash is cached in the
 * inherited hashCode field.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 完善个人资料接口
 */
public final class FillInProfileResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for state and msg. Nothing in this class substitutes them for nulls, so a missing
     * value still fails build().
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 返回状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    /**
     * 返回信息
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * 返回用户信息
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Assigns the arguments with no required-field check; only the builder path rejects a null
     * state or msg.
     */
    public FillInProfileResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private FillInProfileResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Runs after the fields are set so the base Message keeps the builder's unknown fields
        // together with the values.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<FillInProfileResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        public Builder(FillInProfileResp message) {
            super(message);
            // Copies references: the new builder shares the same Result instance, whose fields are
            // final, so later setter calls replace it rather than change it.
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.result = message.result;
        }

        /**
         * 返回状态
         */
        public FillInProfileResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        /**
         * 返回信息
         */
        public FillInProfileResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * 返回用户信息
         */
        public FillInProfileResp.Builder result(Result result) {
            // Null is accepted and build() still succeeds, since result has no REQUIRED label;
            // code that reads result must expect null.
            this.result = result;
            return this;
        }

        @Override
        public FillInProfileResp build() {
            // Throws if state or msg is null; it does not require a result.
            checkRequiredFields();
            return new FillInProfileResp(this);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof FillInProfileResp)) return false;
        FillInProfileResp o = (FillInProfileResp) other;
        // The nested comparison uses Result.equals, so two responses match only when both results
        // are null or all fourteen user fields match.
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // Zero in the inherited cache means not yet computed; all fields are final, so a stored
        // value stays valid. Example: state 0, msg "" and no result give 0, then 0*37+0 = 0, then
        // 0 again, so such a message is rehashed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result names the field because the local result shadows it.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * 返回用户信息
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Defaults matching each Result field's type. The constructors never put them in place of
         * nulls, so an unset optional field stays null rather than taking, for example,
         * DEFAULT_COUNTY.
         */
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_NICKNAME = "";
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_VOICECOUNT = 0L;
        public static final Long DEFAULT_FOLLOWCOUNT = 0L;
        public static final Long DEFAULT_FOLLOWERCOUNT = 0L;
        public static final String DEFAULT_SIGNATURE = "";
        public static final Long DEFAULT_SEX = 0L;
        public static final String DEFAULT_PROVINCE = "";
        public static final String DEFAULT_CITY = "";
        public static final String DEFAULT_COUNTY = "";
        public static final Long DEFAULT_BIRTHDAY = 0L;
        public static final String DEFAULT_AVATARL = "";
        public static final String DEFAULT_AVATARS = "";

        /**
         * 用户ID
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;

        /**
         * 用户昵称
         */
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;

        /**
         * 头像URL
         */
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;

        /**
         * 用户录音数量
         */
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceCount;

        /**
         * 用户关注人数量
         */
        @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long followCount;

        /**
         * 用户粉丝数量
         */
        @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long followerCount;

        /**
         * 个性签名
         */
        @ProtoField(tag = 7, type = Datatype.STRING, label = Label.REQUIRED)
        public final String signature;

        /**
         * 性别
         */
        @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long sex;

        /**
         * 省份
         */
        @ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
        public final String province;

        /**
         * 城市
         */
        @ProtoField(tag = 10, type = Datatype.STRING, label = Label.REQUIRED)
        public final String city;

        /**
         * 区县
         */
        @ProtoField(tag = 11, type = Datatype.STRING)
        public final String county;

        /**
         * 生日
         */
        @ProtoField(tag = 12, type = Datatype.INT64)
        public final Long birthday;

        /**
         * 大尺寸头像
         */
        @ProtoField(tag = 13, type = Datatype.STRING)
        public final String avatarL;

        /**
         * 小尺寸头像
         */
        @ProtoField(tag = 14, type = Datatype.STRING)
        public final String avatarS;

        /**
         * Arguments are positional in tag order 1 to 14. Swapping two of the same type, such as
         * followCount and followerCount, still compiles but stores each value in the other's
         * field. No required-field check runs here.
         */
        public Result(Long userId, String nickname, String avatar, Long voiceCount, Long followCount, Long followerCount, String signature, Long sex, String province, String city, String county, Long birthday, String avatarL, String avatarS) {
            this.userId = userId;
            this.nickname = nickname;
            this.avatar = avatar;
            this.voiceCount = voiceCount;
            this.followCount = followCount;
            this.followerCount = followerCount;
            this.signature = signature;
            this.sex = sex;
            this.province = province;
            this.city = city;
            this.county = county;
            this.birthday = birthday;
            this.avatarL = avatarL;
            this.avatarS = avatarS;
        }

        private Result(Builder builder) {
            // Passes the builder fields in the same tag order as the public constructor's
            // parameters; adding a field means updating both lists as well as equals and hashCode.
            this(builder.userId, builder.nickname, builder.avatar, builder.voiceCount, builder.followCount, builder.followerCount, builder.signature, builder.sex, builder.province, builder.city, builder.county, builder.birthday, builder.avatarL, builder.avatarS);
            setBuilder(builder);
        }

        /**
         * Fields are public, so callers may assign them directly instead of using the chained
         * setters; build() checks them either way.
         */
        public static final class Builder extends Message.Builder<Result> {

            public Long userId;
            public String nickname;
            public String avatar;
            public Long voiceCount;
            public Long followCount;
            public Long followerCount;
            public String signature;
            public Long sex;
            public String province;
            public String city;
            public String county;
            public Long birthday;
            public String avatarL;
            public String avatarS;

            public Builder() {
            }

            /**
             * super(message) runs before the null check, so the base builder receives the source
             * first.
             */
            public Builder(Result message) {
                super(message);
                // With a null source every field stays null, so build() on this builder fails
                // until the ten required fields are set.
                if (message == null) return;
                this.userId = message.userId;
                this.nickname = message.nickname;
                this.avatar = message.avatar;
                this.voiceCount = message.voiceCount;
                this.followCount = message.followCount;
                this.followerCount = message.followerCount;
                this.signature = message.signature;
                this.sex = message.sex;
                this.province = message.province;
                this.city = message.city;
                this.county = message.county;
                this.birthday = message.birthday;
                this.avatarL = message.avatarL;
                this.avatarS = message.avatarS;
            }

            /**
             * 用户ID
             */
            public Result.Builder userId(Long userId) {
                // Setters store values as given with no range or format check, so negative counts,
                // any sex value or empty strings pass through.
                this.userId = userId;
                return this;
            }

            /**
             * 用户昵称
             */
            public Result.Builder nickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            /**
             * 头像URL
             */
            public Result.Builder avatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            /**
             * 用户录音数量
             */
            public Result.Builder voiceCount(Long voiceCount) {
                // The counts are Long objects, so null differs from 0 here: null fails build(),
                // while 0 passes.
                this.voiceCount = voiceCount;
                return this;
            }

            /**
             * 用户关注人数量
             */
            public Result.Builder followCount(Long followCount) {
                this.followCount = followCount;
                return this;
            }

            /**
             * 用户粉丝数量
             */
            public Result.Builder followerCount(Long followerCount) {
                this.followerCount = followerCount;
                return this;
            }

            /**
             * 个性签名
             */
            public Result.Builder signature(String signature) {
                this.signature = signature;
                return this;
            }

            /**
             * 性别
             */
            public Result.Builder sex(Long sex) {
                this.sex = sex;
                return this;
            }

            /**
             * 省份
             */
            public Result.Builder province(String province) {
                this.province = province;
                return this;
            }

            /**
             * 城市
             */
            public Result.Builder city(String city) {
                this.city = city;
                return this;
            }

            /**
             * 区县
             */
            public Result.Builder county(String county) {
                // county is optional (tag 11 has no REQUIRED label), so leaving it unset does not
                // stop build().
                this.county = county;
                return this;
            }

            /**
             * 生日
             */
            public Result.Builder birthday(Long birthday) {
                // Optional like county; a null stays null rather than becoming DEFAULT_BIRTHDAY.
                this.birthday = birthday;
                return this;
            }

            /**
             * 大尺寸头像
             */
            public Result.Builder avatarL(String avatarL) {
                // avatarL and avatarS are optional and separate from the required avatar; setting
                // them does not change avatar.
                this.avatarL = avatarL;
                return this;
            }

            /**
             * 小尺寸头像
             */
            public Result.Builder avatarS(String avatarS) {
                this.avatarS = avatarS;
                return this;
            }

            @Override
            public Result build() {
                // Throws when any of userId, nickname, avatar, voiceCount, followCount,
                // followerCount, signature, sex, province or city is null; county, birthday,
                // avatarL and avatarS may be left null.
                checkRequiredFields();
                return new Result(this);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            // Stops at the first differing field. Null equals only null, so a null county and an
            // empty-string county make two results unequal.
            return equals(userId, o.userId)
                    && equals(nickname, o.nickname)
                    && equals(avatar, o.avatar)
                    && equals(voiceCount, o.voiceCount)
                    && equals(followCount, o.followCount)
                    && equals(followerCount, o.followerCount)
                    && equals(signature, o.signature)
                    && equals(sex, o.sex)
                    && equals(province, o.province)
                    && equals(city, o.city)
                    && equals(county, o.county)
                    && equals(birthday, o.birthday)
                    && equals(avatarL, o.avatarL)
                    && equals(avatarS, o.avatarS);
        }

        @Override
        public int hashCode() {
            // Each field's hash is folded in with a factor of 37 in declaration order, and int
            // overflow wraps without error. Example: with only avatarS = "a" set, the value stays
            // 0 through tag 13, then becomes 0*37+97 = 97.
            int result = hashCode;
            if (result == 0) {
                result = userId != null ? userId.hashCode() : 0;
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (voiceCount != null ? voiceCount.hashCode() : 0);
                result = result * 37 + (followCount != null ? followCount.hashCode() : 0);
                result = result * 37 + (followerCount != null ? followerCount.hashCode() : 0);
                result = result * 37 + (signature != null ? signature.hashCode() : 0);
                // sex and the counts are Long, whose hashCode combines the high and low 32 bits,
                // so values beyond the int range still affect the hash.
                result = result * 37 + (sex != null ? sex.hashCode() : 0);
                result = result * 37 + (province != null ? province.hashCode() : 0);
                result = result * 37 + (city != null ? city.hashCode() : 0);
                result = result * 37 + (county != null ? county.hashCode() : 0);
                result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
                result = result * 37 + (avatarL != null ? avatarL.hashCode() : 0);
                result = result * 37 + (avatarS != null ? avatarS.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }
    }

}
