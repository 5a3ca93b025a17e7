/*
 * Defines the login reply as an immutable Wire protobuf message. It holds a required status code,
 * an optional uuid and authority, and an optional nested Result with the account profile. Callers
 * fill a LoginResp.Builder, and a Result.Builder for the nested part, then call build(), which
 * checks the REQUIRED fields before handing the values to a private constructor. Both message
 * classes compare field by field and cache their hash code in the inherited hashCode field. The
 * public constructors skip the required-field check, so only the builder path enforces it.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginResp extends Message {
    /**
     * Fixed serial version, so Java serialization does not derive one from the class layout.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Defaults for state, uuid and authority. Neither constructor substitutes them, so a field
     * left unset stays null in the built message.
     */
    public static final Long DEFAULT_STATE = (long) 0;
    public static final String DEFAULT_UUID = "";
    public static final Long DEFAULT_AUTHORITY = (long) 0;
    /**
     * Tag 1 is the only REQUIRED field of LoginResp, so build() rejects a builder whose state is
     * null.
     */
    @ProtoField(tag = 1, type = Datatype.INT64,label = Label.REQUIRED)
    public final Long state;
    /**
     * Tag 2 has no label, which makes it OPTIONAL, so a null uuid still passes build().
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String uuid;
    @ProtoField(tag = 3, type = Datatype.INT64)
    public final Long authority;
    /**
     * Nested profile message; equals() and hashCode() below reach Result's own equals() and
     * hashCode() for it.
     */
    @ProtoField(tag = 4, type = Datatype.MESSAGE)
    public final Result result;

    /**
     * Assigns the four values as given, with no null or required-field check; only Builder.build()
     * validates.
     */
    public LoginResp(Long state,String uuid,Long authority,Result result){
        this.state=state;
        this.uuid=uuid;
        this.authority=authority;
        this.result=result;
    }
    /**
     * Only reachable from Builder.build(), so every message made this way has already passed the
     * required check.
     */
    private LoginResp(Builder builder) {
        // Reuses the public constructor for the four fields, then setBuilder() lets the base class
        // take over what else the builder carries, such as unknown fields read off the wire.
        this(builder.state, builder.uuid, builder.authority, builder.result);
        this.setBuilder(builder);
    }
    /**
     * Checks identity first, then any argument that is not a LoginResp (null included, since
     * instanceof is false for null) is unequal. Otherwise all four fields are compared pairwise
     * with the inherited two-argument equals helper.
     */
    public boolean equals(Object obj){
        if (obj == this) {
            return true;
        }else if(!(obj instanceof LoginResp)){
            return false;
        }else {
            LoginResp accountInfo=(LoginResp)obj;
            // The nested result is compared through Result.equals, so two replies match only when
            // every profile field inside them matches too.
            return equals(this.state,accountInfo.state)&&equals(this.uuid,accountInfo.uuid)
                    &&equals(this.authority,accountInfo.authority)&&equals(this.result,accountInfo.result);
        }
    }
    public int hashCode(){
        // The inherited hashCode field acts as a cache in which 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on every call, which gives the same value
        // each time since the fields are final.
        int hashCode=this.hashCode;
        if(hashCode==0){
            // Fields fold in tag order as h = 37*h + fieldHash, with null counting as 0. For
            // example, state=1L with everything else null gives 1, then 37, 1369, 50653.
            hashCode=this.state!=null ? this.state.hashCode() : 0;
            hashCode=37*hashCode+(uuid!=null?uuid.hashCode():0);
            hashCode=37*hashCode+(authority!=null?authority.hashCode():0);
            hashCode=37*hashCode+(result!=null?result.hashCode():0);
            this.hashCode=hashCode;
        }
        return hashCode;
    }
    /**
     * Mutable holder for the four values. Setters return the builder for chaining, and nothing is
     * validated until build().
     */
    public static final class Builder extends
            com.squareup.wire.Message.Builder<LoginResp> {
        public Long state;
        public String uuid;
        public Long authority;
        public Result result;

        public Builder() {}
        /**
         * Starts a builder from an existing reply, for example to change one field and rebuild;
         * the base constructor runs first with the same message.
         */
        public Builder(LoginResp message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) {
                return;
            }
            this.state=message.state;
            this.uuid=message.uuid;
            this.authority=message.authority;
            this.result=message.result;
        }

        /**
         * Passing null clears the field; for state, that makes the next build() fail the required
         * check.
         */
        public Builder state(Long state){
            this.state=state;
            return this;
        }
        public Builder uuid(String uuid){
            this.uuid=uuid;
            return this;
        }
        public Builder authority(Long authority){
            this.authority=authority;
            return this;
        }
        /**
         * Takes an already built Result and keeps that reference; Result's own required fields are
         * checked only when its builder's build() produced it.
         */
        public Builder result(Result result){
            this.result=result;
            return this;
        }
        public LoginResp build(){
            // The required check runs before construction, so an invalid builder never yields a
            // message. The builder is not reset afterwards and can be reused.
            this.checkRequiredFields();
            return new LoginResp(this);
        }
    }
    /**
     * 这是实际传输的消息体，包含了用户信息的各个成员
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;
        //用户的ID
        public static final Long DEFAULT_USERID = (long) 0;
        //用户的昵称
        public static final String DEFAULT_NICKNAME = "";
        //用户头像
        public static final String DEFAULT_AVATAR="";
        //声音数量
        public static final Long DEFAULT_VOICECOUNT=(long)0;
        //专辑数量
        public static final Long DEFAULT_ALBUMCOUNT=(long)0;
        //关注数
        public static final Long DEFAULT_FOLLOWCOUNT=(long)0;
        //好友数
        public static final Long DEFAULT_FRIENDCOUNT=(long)0;
        //粉丝数
        public static final Long DEFAULT_FOLLOWERCOUNT=(long)0;
        //签名
        public static final String DEFAULT_SIGNATURE = "";
        //绑定邮箱
        public static final String DEFAULT_BINDEMAIL = "";
        //绑定手机
        public static final String DEFAULT_BINDMOBILE = "";
        //等级
        public static final Long DEFAULT_LEVEL = (long) 0;
        //最新版本号
        public static final Long DEFAULT_LATESTVERSION = (long) 0;
        //是否是第三方注册
        public static final Boolean DEFAULT_ISTHIRDPARTREGIST = false;
        //是否是版权拥有者
        public static final Long DEFAULT_ISCOPYRIGHTOWNER = (long) 0;
        //性别
        public static final Long DEFAULT_SEX = (long) 0;
        //省份
        public static final String DEFAULT_PROVINCE = "";
        //城市
        public static final String DEFAULT_CITY = "";
        //区/县
        public static final String DEFAULT_COUNTY = "";
        //生日
        public static final Long DEFAULT_BIRTHDAY = (long) 0;
        //账户金额
        public static final Double DEFAULT_ACCOUNTMONEY = 0.0;

        //用户的ID
        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;
        //用户的昵称
        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String nickname;
        //头像
        @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
        public final String avatar;
        //声音的数量
        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceCount;
        //专辑的数量
        @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long albumCount;
        //关注数
        @ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long followCount;
        //好友数
        @ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long friendCount;
        //粉丝数
        @ProtoField(tag = 8, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long followerCount;
        //签名
        @ProtoField(tag = 9, type = Datatype.STRING, label = Label.REQUIRED)
        public final String signature;
        //绑定的邮箱
        @ProtoField(tag = 10, type = Datatype.STRING, label = Label.REQUIRED)
        public final String bindEmail;
        //绑定的手机
        @ProtoField(tag = 11, type = Datatype.STRING, label = Label.REQUIRED)
        public final String bindMobile;
        //等级
        @ProtoField(tag = 12, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long level;
        //最新的版本号
        @ProtoField(tag = 13, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long latestVersion;
        //是否是第三方方式注册的用户，默认值为false
        @ProtoField(tag = 14, type = Datatype.BOOL)
        public final Boolean isThirdPartRegist;
        //是否是版权拥有者
        @ProtoField(tag = 15, type = Datatype.INT64)
        public final Long isCopyrightOwner;
        //性别
        @ProtoField(tag = 16, type = Datatype.INT64)
        public final Long sex;
        //省份
        @ProtoField(tag = 17, type = Datatype.STRING)
        public final String province;
        //城市
        @ProtoField(tag = 18, type = Datatype.STRING)
        public final String city;
        //区/县
        @ProtoField(tag = 19, type = Datatype.STRING)
        public final String county;
        //生日
        @ProtoField(tag = 20, type = Datatype.INT64)
        public final Long birthday;
        //账户金额
        @ProtoField(tag = 21, type = Datatype.DOUBLE)
        public final Double accountMoney;


        /**
         * Takes all 21 profile values in tag order 1 to 21 and stores them as given. Tags 1 to 13
         * are REQUIRED on the builder path, while isThirdPartRegist through accountMoney (tags 14
         * to 21) may stay null. The DEFAULT_ constants above are not applied here.
         */
        public Result(Long userId,String nickname,String avatar,Long voiceCount,Long albumCount, Long followCount, Long friendCount,Long followerCount,
                      String signature,String bindEmail,String bindMobile,Long level,Long latestVersion,Boolean isThirdPartRegist,Long isCopyrightOwner,
                      Long sex,String province,String city,String county,Long birthday,Double accountMoney){
            this.userId=userId;
            this.nickname=nickname;
            this.avatar=avatar;
            this.voiceCount=voiceCount;
            this.albumCount=albumCount;
            this.followCount=followCount;
            this.friendCount=friendCount;
            this.followerCount=followerCount;
            this.signature=signature;
            this.bindEmail=bindEmail;
            this.bindMobile=bindMobile;
            this.level=level;
            this.latestVersion=latestVersion;
            this.isThirdPartRegist=isThirdPartRegist;
            this.isCopyrightOwner=isCopyrightOwner;
            this.sex=sex;
            this.province=province;
            this.city=city;
            this.county=county;
            this.birthday=birthday;
            this.accountMoney=accountMoney;
        }
        /**
         * Only Builder.build() calls this, after the required check has passed.
         */
        private Result(Builder builder){
            // Argument order must match the public constructor's tag order exactly. Several
            // neighbours share a type, such as the five Long counts, so a swap would compile and
            // silently mix values up.
            this(builder.userId, builder.nickname, builder.avatar, builder.voiceCount,
                    builder.albumCount, builder.followCount, builder.friendCount,
                    builder.followerCount, builder.signature, builder.bindEmail, builder.bindMobile, builder.level,
                    builder.latestVersion, builder.isThirdPartRegist, builder.isCopyrightOwner, builder.sex, builder.province, builder.city,
                    builder.county, builder.birthday, builder.accountMoney);
            // Lets the base class take over what the builder carries beyond these 21 fields.
            this.setBuilder(builder);
        }
        /**
         * Starts as equal and only flips to false for an argument that is not a Result, null
         * included. For a Result it returns false at the first mismatching field, checked in tag
         * order from userId to accountMoney.
         */
        public boolean equals(Object other) {
            boolean isEqual = true;
            if (other != this) {
                if (!(other instanceof Result)) {
                    isEqual = false;
                } else {
                    Result it = (Result)other;
                    if (!equals(this.userId, it.userId)){
                        return false;
                    }
                    if (!equals(this.nickname, it.nickname)){
                        return false;
                    }
                    if (!equals(this.avatar, it.avatar)){
                        return false;
                    }
                    if (!equals(this.voiceCount, it.voiceCount)){
                        return false;
                    }
                    if (!equals(this.albumCount, it.albumCount)){
                        return false;
                    }
                    if (!equals(this.followCount, it.followCount)){
                        return false;
                    }
                    if (!equals(this.friendCount, it.friendCount)){
                        return false;
                    }
                    if (!equals(this.followerCount, it.followerCount)){
                        return false;
                    }
                    if (!equals(this.signature, it.signature)){
                        return false;
                    }
                    if (!equals(this.bindEmail, it.bindEmail)){
                        return false;
                    }
                    if (!equals(this.bindMobile, it.bindMobile)){
                        return false;
                    }
                    if (!equals(this.level, it.level)){
                        return false;
                    }
                    if (!equals(this.latestVersion, it.latestVersion)){
                        return false;
                    }
                    if (!equals(this.isThirdPartRegist, it.isThirdPartRegist)){
                        return false;
                    }
                    if (!equals(this.isCopyrightOwner, it.isCopyrightOwner)){
                        return false;
                    }
                    if (!equals(this.sex, it.sex)){
                        return false;
                    }
                    if(!equals(this.province,it.province)){
                        return false;
                    }
                    if(!equals(this.city,it.city)){
                        return false;
                    }
                    if(!equals(this.county,it.county)){
                        return false;
                    }
                    if (!equals(this.birthday, it.birthday)){
                        return false;
                    }
                    if (!equals(this.accountMoney, it.accountMoney)){
                        return false;
                    }
                }
            }

            // Reached for the same instance (true), for a non-Result (false), or after all 21
            // comparisons matched (true).
            return isEqual;
        }
        public int hashCode(){
            // Same caching as LoginResp.hashCode(): 0 in the inherited field means not computed
            // yet.
            int result = this.hashCode;
            if(result==0){
                // Each of the 21 fields folds in as h = 37*h + fieldHash in tag order, with null
                // as 0. For example, userId=2 gives 2, and with nickname null the second step
                // gives 74.
                result = this.userId != null ? this.userId.hashCode() : 0;
                result = 37 * result + (nickname != null ? nickname.hashCode() : 0);
                result = 37 * result + (avatar!=null ? avatar.hashCode() : 0);
                result = 37 * result + (this.voiceCount != null ? this.voiceCount.hashCode() : 0);
                result = 37 * result + (this.albumCount != null ? this.albumCount.hashCode() : 0);
                result = 37 * result + (this.followCount != null ? this.followCount.hashCode() : 0);
                result = 37 * result + (this.friendCount != null ? this.friendCount.hashCode() : 0);
                result = 37 * result + (this.followerCount != null ? this.followerCount.hashCode() : 0);
                result = 37 * result + (this.signature != null ? this.signature.hashCode() : 0);
                result = 37 * result + (this.bindEmail != null ? this.bindEmail.hashCode() : 0);
                result = 37 * result + (this.bindMobile != null ? this.bindMobile.hashCode() : 0);
                result = 37 * result + (this.level != null ? this.level.hashCode() : 0);
                result = 37 * result + (this.latestVersion != null ? this.latestVersion.hashCode() : 0);
                result = 37 * result + (this.isThirdPartRegist != null ? this.isThirdPartRegist.hashCode() : 0);
                result = 37 * result + (this.isCopyrightOwner != null ? this.isCopyrightOwner.hashCode() : 0);
                result = 37 * result + (this.sex != null ? this.sex.hashCode() : 0);
                result = 37 * result+(this.province!=null?this.province.hashCode():0);
                result = 37 * result+(this.city!=null?this.city.hashCode():0);
                result = 37 * result+(this.county!=null?this.county.hashCode():0);
                result = 37 * result + (this.birthday != null ? this.birthday.hashCode() : 0);
                // The repeated 37*h products overflow int and wrap under Java arithmetic; the
                // result stays deterministic, which is all the hash needs.
                result = 37 * result + (this.accountMoney != null ? this.accountMoney.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }
        /**
         * Mutable holder for the 21 profile values; LoginResp.Builder.result() takes the Result
         * this builder produces.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<Result> {
            public Long userId;
            public String nickname;
            public String avatar;
            public Long voiceCount;
            public Long albumCount;
            public Long followCount;
            public Long friendCount;
            public Long followerCount;
            public String signature;
            public String bindEmail;
            public String bindMobile;
            public Long level;
            public Long latestVersion;
            public Boolean isThirdPartRegist;
            public Long isCopyrightOwner;
            public Long sex;
            public String province;
            public String city;
            public String county;
            public Long birthday;
            public Double accountMoney;

            public Builder() {
            }

            /**
             * Copies every profile field from an existing Result after the base constructor has
             * run on it; a null message leaves all 21 fields null.
             */
            public Builder(Result message) {
                super(message);
                if (message != null) {
                    this.userId = message.userId;
                    this.nickname = message.nickname;
                    this.avatar=message.avatar;
                    this.voiceCount=message.voiceCount;
                    this.albumCount=message.albumCount;
                    this.followCount=message.followCount;
                    this.friendCount=message.friendCount;
                    this.followerCount=message.followerCount;
                    this.signature = message.signature;
                    this.bindEmail = message.bindEmail;
                    this.bindMobile = message.bindMobile;
                    this.level = message.level;
                    this.latestVersion = message.latestVersion;
                    this.isThirdPartRegist = message.isThirdPartRegist;
                    this.isCopyrightOwner = message.isCopyrightOwner;
                    this.sex = message.sex;
                    this.province=message.province;
                    this.city=message.city;
                    this.county=message.county;
                    this.birthday = message.birthday;
                    this.accountMoney = message.accountMoney;
                }

            }

            /**
             * Setters accept null, which clears the field; for tags 1 to 13 that makes the next
             * build() fail.
             */
            public Builder userId(Long uid) {
                this.userId = uid;
                return this;
            }

            public Builder nickname(String name) {
                this.nickname = name;
                return this;
            }

            public Builder avatar(String avatar){
                this.avatar=avatar;
                return this;
            }

            public Builder voiceCount(Long voiceCount){
                this.voiceCount=voiceCount;
                return this;
            }

            public Builder albumCount(Long albumCount){
                this.albumCount=albumCount;
                return this;
            }

            public Builder followCount(Long followCount){
                this.followCount=followCount;
                return this;
            }

            public Builder friendCount(Long friendCount){
                this.friendCount=friendCount;
                return this;
            }

            public Builder followerCount(Long followerCount){
                this.followerCount=followerCount;
                return this;
            }

            public Builder signature(String sign) {
                this.signature = sign;
                return this;
            }

            public Builder bindEmail(String bindEmail) {
                this.bindEmail = bindEmail;
                return this;
            }

            public Builder bindMobile(String bindMobile) {
                this.bindMobile = bindMobile;
                return this;
            }

            public Builder level(Long level) {
                this.level = level;
                return this;
            }

            public Builder latestVersion(Long lv) {
                this.latestVersion = lv;
                return this;
            }

            /**
             * Boxed Boolean, so null (unset) stays distinct from false in the built message.
             */
            public Builder isThirdPartRegist(Boolean isThirdPartRegist) {
                this.isThirdPartRegist = isThirdPartRegist;
                return this;
            }

            public Builder isCopyrightOwner(Long isCopyrightOwner) {
                this.isCopyrightOwner = isCopyrightOwner;
                return this;
            }

            public Builder sex(Long sex) {
                this.sex = sex;
                return this;
            }

            public Builder province(String province){
                this.province=province;
                return this;
            }

            public Builder city(String city){
                this.city=city;
                return this;
            }

            public Builder county(String county){
                this.county=county;
                return this;
            }

            public Builder birthday(Long birthday) {
                this.birthday = birthday;
                return this;
            }

            /**
             * Stored as a Double and sent as a protobuf double, so amounts keep binary
             * floating-point rounding.
             */
            public Builder accountMoney(Double money) {
                this.accountMoney = money;
                return this;
            }

            public Result build() {
                // Runs before construction, so a builder missing any of tags 1 to 13 never yields
                // a Result; the optional tags 14 to 21 are not checked.
                this.checkRequiredFields();
                return new Result(this);
            }
        }
    }
}
