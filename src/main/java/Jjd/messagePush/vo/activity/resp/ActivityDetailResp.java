/*
 * Defines the immutable protobuf message that the activity detail API returns, built on the Wire
 * library. An outer message carries a status number, a text message and an optional Result; Result
 * holds the activity's own fields plus repeated ObjAward and ObjVoice entries. Each message type
 * has a nested mutable Builder: callers set fields through chained setters and call build(), which
 * runs the library's required-field check and then passes the builder to a private constructor.
 * Fields are identified on the wire by their @ProtoField tag numbers, not their Java names. Each
 * type caches its hash in the base class field once it has been computed.
 */
package Jjd.messagePush.vo.activity.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 内部活动API返回结果VO对象
 */
public final class ActivityDetailResp extends Message {

    /**
     * Per-field defaults. No constructor in this file applies them, so a field that is never set
     * stays null rather than taking these values.
     */
    public static final String DEFAULT_MSG = "";
      private static final long serialVersionUID = 0L;
    /**
     * Numeric default for state. It is stored boxed as Long to match the nullable field type.
     */
    public static final Long DEFAULT_STATE = 0L;

    /**
     * API返回状态标识
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;
    /**
     * 返回文本信息
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;
    /**
     * 活动结果信息对象
     */
    @ProtoField(tag = 3)
    public final Result result;


    /**
     * Direct constructor that stores the three values exactly as given. It skips
     * checkRequiredFields, so it can create a message whose REQUIRED state or msg is null; only
     * the Builder path enforces those labels.
     */
    public ActivityDetailResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(), after the required-field check has passed. It delegates
     * to the public constructor so that field assignment stays in one place.
     */
    private ActivityDetailResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // Runs after the fields are assigned and gives the builder to the base Message, so any
        // state the base class tracks on the builder goes with this instance.
        setBuilder(builder);
    }


    /**
     * Two messages are equal only when both are ActivityDetailResp and all three fields match
     * under the base class equals helper. The nested result is compared with Result.equals, which
     * compares every activity field in turn.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof ActivityDetailResp)) {
            return false;
        } else {
            // The instanceof check above guarantees this cast cannot fail.
            ActivityDetailResp thisDelFriend = (ActivityDetailResp) obj;
            return equals(this.state, thisDelFriend.state) &&
                    equals(this.msg, thisDelFriend.msg)&&
                    equals(this.result, thisDelFriend.result);
        }
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field. Because equal messages
     * have equal fields, the hash stays consistent with equals above.
     */
    @Override
    public int hashCode() {
        int result1 = this.hashCode;
        // Zero means the hash has not been computed yet. A message whose fields really hash to 0
        // is therefore recomputed on every call, which is still correct, only slower.
        if(result1 == 0) {
            // Fields are folded in declaration order with multiplier 37, and a null field counts
            // as 0. For example, state=1L, msg="" and result=null give 1, then 1*37+0=37, then
            // 37*37+0=1369.
            result1 = this.state != null?this.state.hashCode():0;
            result1 = result1 * 37 + (this.msg != null ?this.msg.hashCode():0);
            result1 = result1 * 37 + (this.result != null?this.result.hashCode():0);
            // Fields are final, so the cached value cannot go stale after construction.
            this.hashCode = result1;
        }
        return result1;
    }

    /**
     * 活动结果信息对象
     */
    public static final class Result extends Message {

        /**
         * String defaults for Result's text fields. The constructor does not read them, so they
         * only document the intended empty values.
         */
        public static final String DEFAULT_ACTIVITYBRIEF = "";
        public static final String DEFAULT_ACTIVITYDESC = "";
        public static final String DEFAULT_ACTIVITYFLOW = "";
        public static final String DEFAULT_ACTIVITYNAME = "";
        public static final String DEFAULT_ACTIVITYPIC = "";
        public static final String DEFAULT_AWARDS = "";
        public static final String DEFAULT_PARTICIPATIONWAY = "";
        private static final long serialVersionUID = 0L;
        /**
         * Defaults for the numeric fields. Start and end times default to 0; no time unit is fixed
         * anywhere in this file.
         */
        public static final Long DEFAULT_ACTIVITYID = 0L;
        public static final Long DEFAULT_STARTTIME = 0L;
        public static final Long DEFAULT_ENDTIME = 0L;
        public static final Long DEFAULT_ACTIVITYTYPE = 0L;
        /**
         * Default for the optional isExpired flag, which is the only BOOL field in Result.
         */
        public static final Boolean DEFAULT_ISEXPIRED = false;
        /**
         * Empty-list defaults for the two REPEATED message fields, matching how protobuf treats a
         * repeated field with no entries.
         */
        public static final List<ObjAward> DEFAULT_OBJAWARD = Collections.emptyList();
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        /**
         * Defaults for the two optional INT64 status fields, tags 15 and 16.
         */
        public static final Long DEFAULT_VOTSTATUS = 0L;
        public static final Long DEFAULT_VOICEUPLSTATUS = 0L;

        /**
         * 活动ID
         */
        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long activityId;
        /**
         * 活动照片
         */
        @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String activityPic;
        /**
         * 活动名称
         */
        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String activityName;
        /**
         * 活动描述
         */
        @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String activityBrief;
        /**
         * 活动开始时间
         */
        @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long startTime;
        /**
         * 活动结束时间
         */
        @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long endTime;
        /**
         * 活动类型
         */
        @ProtoField(tag = 7, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long activityType;
        /**
         * 活动详情
         */
        @ProtoField(tag = 8, type = Message.Datatype.STRING,  label = Message.Label.REQUIRED)
        public final String activityDesc;
        /**
         * 活动参与方式
         */
        @ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String participationWay;
        /**
         * 活动奖项设置
         */
        @ProtoField(tag = 10, type = Message.Datatype.STRING,label = Message.Label.REQUIRED)
        public final String awards;
        /**
         * 是否已过期
         *        false:活动未过期、true:活动已过期
         */
        @ProtoField(tag = 11, type = Message.Datatype.BOOL)
        public final Boolean isExpired;
        /**
         * 活动流程说明
         */
        @ProtoField(tag = 12, type = Message.Datatype.STRING)
        public final String activityFlow;


        /**
         * 奖品集合
         */
        @ProtoField(tag = 13, messageType = ObjAward.class, label = Message.Label.REPEATED)
        public final List<ObjAward> objaward;

        /**
         * 声音集合
         */
        @ProtoField(tag = 14, messageType = ObjVoice.class, label = Message.Label.REPEATED)
        public final List<ObjVoice> objVoice;
        /**
         * 投票状态
         */
        @ProtoField(tag = 15, type = Message.Datatype.INT64)
        public final Long votStatus;

        /**
         * 声音上传权限
        */
        @ProtoField(tag = 16, type = Message.Datatype.INT64)
        public final Long voiceUplStatus;


        /**
         * Direct constructor that takes all sixteen fields in tag order. Scalars are stored as
         * given. The two lists go through the library's immutableCopyOf, so the message never
         * holds the caller's mutable list directly. Like the outer class, it does not enforce the
         * REQUIRED labels.
         */
        public Result(Long activityId, String activityPic, String activityName, String activityBrief, Long startTime, Long endTime, Long activityType, String activityDesc, String participationWay, String awards, Boolean isExpired, String activityFlow, List<ObjAward> objaward, List<ObjVoice> objVoice, Long votStatus, Long voiceUplStatus) {
            this.activityId = activityId;
            this.activityPic = activityPic;
            this.activityName = activityName;
            this.activityBrief = activityBrief;
            this.startTime = startTime;
            this.endTime = endTime;
            this.activityType = activityType;
            this.activityDesc = activityDesc;
            this.participationWay = participationWay;
            this.awards = awards;
            this.isExpired = isExpired;
            this.activityFlow = activityFlow;
            // Both repeated fields are wrapped the same way, so later changes to the caller's list
            // do not show through this message's fields.
            this.objaward = Result.immutableCopyOf(objaward);
            this.objVoice = Result.immutableCopyOf(objVoice);
            this.votStatus = votStatus;
            this.voiceUplStatus = voiceUplStatus;
        }

        /**
         * Called only from Result.Builder.build(). The builder's lists pass through the public
         * constructor and are wrapped there.
         */
        private Result(Builder builder) {
            this(builder.activityId, builder.activityPic, builder.activityName, builder.activityBrief, builder.startTime, builder.endTime, builder.activityType, builder.activityDesc, builder.participationWay, builder.awards, builder.isExpired, builder.activityFlow, builder.objaward, builder.objVoice, builder.votStatus, builder.voiceUplStatus);
            // Gives the builder to the base Message after every field has been set, in the same
            // order as the outer type.
            setBuilder(builder);
        }

        /**
         * Compares all sixteen fields, including both lists, so two Results differ when their
         * award or voice entries differ in content or order.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof Result)) {
                return false;
            } else {
                // The instanceof check above makes this cast safe.
                Result thisThen = (Result) obj;
                return equals(this.activityId, thisThen.activityId) &&
                        equals(this.activityPic, thisThen.activityPic)&&
                        equals(this.activityName, thisThen.activityName)&&
                        equals(this.activityBrief, thisThen.activityBrief)&&
                        equals(this.startTime, thisThen.startTime)&&
                        equals(this.endTime, thisThen.endTime)&&
                        equals(this.activityType, thisThen.activityType)&&
                        equals(this.activityDesc, thisThen.activityDesc)&&
                        equals(this.participationWay, thisThen.participationWay)&&
                        equals(this.awards, thisThen.awards)&&
                        equals(this.isExpired, thisThen.isExpired)&&
                        equals(this.activityFlow, thisThen.activityFlow)&&
                        equals(this.objaward, thisThen.objaward) &&
                        equals(this.objVoice, thisThen.objVoice)&&
                        equals(this.votStatus, thisThen.votStatus)&&
                        equals(this.voiceUplStatus, thisThen.voiceUplStatus);
            }
        }

        /**
         * Uses the same cached, multiply-by-37 scheme as the outer hashCode, folding the fields in
         * tag order from activityId to voiceUplStatus.
         */
        @Override
        public int hashCode() {
            int result = this.hashCode;
            if(result == 0) {
                // activityId seeds the hash. Every later field multiplies the running value by 37
                // before adding its own hash, so swapping two field values usually changes the
                // result.
                result = this.activityId != null?this.activityId.hashCode():0;
                result = result * 37 + (this.activityPic != null ?this.activityPic.hashCode():0);
                result = result * 37 + (this.activityName != null ?this.activityName.hashCode():0);
                result = result * 37 + (this.activityBrief != null ?this.activityBrief.hashCode():0);
                result = result * 37 + (this.startTime != null ?this.startTime.hashCode():0);
                result = result * 37 + (this.endTime != null ?this.endTime.hashCode():0);
                result = result * 37 + (this.activityType != null ?this.activityType.hashCode():0);
                result = result * 37 + (this.activityDesc != null ?this.activityDesc.hashCode():0);
                result = result * 37 + (this.participationWay != null ?this.participationWay.hashCode():0);
                result = result * 37 + (this.awards != null ?this.awards.hashCode():0);
                result = result * 37 + (this.isExpired != null ?this.isExpired.hashCode():0);
                result = result * 37 + (this.activityFlow != null ?this.activityFlow.hashCode():0);
                // A null list contributes 1 rather than 0, unlike the scalar fields. This keeps a
                // null list distinguishable from a list whose hash is 0.
                result = result * 37 + (this.objaward != null?this.objaward.hashCode():1);
                result = result * 37 + (this.objVoice != null?this.objVoice.hashCode():1);
                result = result * 37 + (this.votStatus != null?this.votStatus.hashCode():0);
                result = result * 37 + (this.voiceUplStatus != null?this.voiceUplStatus.hashCode():0);
                // The cached value is written once. Since every field is final, it stays valid for
                // the life of the object.
                this.hashCode = result;
            }
            return result;
        }

        /**
         * 奖品集合
         */
        public static final class ObjAward extends Message{

            /**
             * Defaults for an award's two string fields. They are not applied automatically.
             */
            public static final String DEFAULT_AWARDSNAME = "";
            public static final String DEFAULT_AWARDSPIC = "";
            private static final long serialVersionUID = 0L;

            /**
             * 奖品名称
             */
            @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String awardsName;
            /**
             * 奖品图片ID
             */
            @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String awardsPic;

            /**
             * Stores the name and picture id as given, without the required-field check that the
             * builder performs.
             */
            public ObjAward(String awardsName, String awardsPic) {
                this.awardsName = awardsName;
                this.awardsPic = awardsPic;
            }

            /**
             * Used only by ObjAward.Builder.build(). The builder is handed to the base class after
             * both fields are set.
             */
            private ObjAward(Builder builder) {
                this(builder.awardsName,builder.awardsPic);
                setBuilder(builder);
            }

            /**
             * Awards are equal when both awardsName and awardsPic match. Result.equals relies on
             * this when it compares objaward lists element by element.
             */
            @Override
            public boolean equals(Object obj) {
                if(obj == this) {
                    return true;
                } else if(!(obj instanceof ObjAward)) {
                    return false;
                } else {
                    ObjAward thisZan = (ObjAward) obj;
                    return equals(this.awardsName, thisZan.awardsName) &&
                            equals(this.awardsPic, thisZan.awardsPic);
                }
            }

            /**
             * Cached two-field hash. For example, awardsName "a" (hash 97) and awardsPic "b" (hash
             * 98) give 97*37+98 = 3687.
             */
            @Override
            public int hashCode() {
                int result = this.hashCode;
                if(result == 0) {
                    result = this.awardsName != null?this.awardsName.hashCode():0;
                    result = result * 37 + (this.awardsPic != null?this.awardsPic.hashCode():0);
                    this.hashCode = result;
                }
                return result;
            }
            /**
             * Mutable builder for ObjAward. Its public fields can be set directly or through the
             * chained setters before build().
             */
            public static final class Builder extends Message.Builder<ObjAward>{

                public String awardsName;
                public String awardsPic;

                /**
                 * Starts with both fields null, so both must be set before build() passes the
                 * required-field check.
                 */
                public Builder(){

                }

                /**
                 * Seeds a builder from an existing award so that one field can be changed and the
                 * award rebuilt.
                 */
                public Builder(ObjAward message){
                    super(message);
                    // A null message leaves both fields null, the same as the no-argument
                    // constructor.
                    if(message != null){
                        this.awardsName = message.awardsName;
                        this.awardsPic = message.awardsPic;
                    }
                }

                /**
                 * 奖品名称
                 * @param awardsName
                 * @return
                 */
                public Builder awardsName(String awardsName){
                    // Returns this builder so that setter calls can be chained.
                    this.awardsName = awardsName;
                    return this;
                }

                /**
                 * 奖品图片ID
                 * @param awardsPic
                 * @return
                 */
                public Builder awardsPic(String awardsPic){
                    // Like awardsName(), it stores the value without checking it. Null is only
                    // caught later, by build().
                    this.awardsPic = awardsPic;
                    return this;
                }

                @Override
                public ObjAward build() {
                    // Both fields are REQUIRED, so this check stops a builder with a null name or
                    // picture id from producing an award.
                    checkRequiredFields();
                    return new ObjAward(this);
                }
            }
        }


        /**
         * 声音集合
         */
        public static final class ObjVoice extends Message{

            /**
             * Defaults for the fields of a voice entry. voicePic defaults to an empty list because
             * it is the only repeated field here.
             */
            public static final String DEFAULT_AVATAR = "";
            public static final String DEFAULT_NICKNAME = "";
            public static final String DEFAULT_VOICENAME = "";
            public static final String DEFAULT_VOICEPATH = "";
            private static final long serialVersionUID = 0L;
            public static final Long DEFAULT_USERID = 0L;
            public static final Long DEFAULT_LEVEL = 0L;
            public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
            public static final Long DEFAULT_VOICEID = 0L;
            public static final Long DEFAULT_VOICELENGTH = 0L;

            /**
             * 用户头像
             */
            @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String avatar;
            /**
             * 用户ID
             */
            @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long userId;
            /**
             * 用户昵称
             */
            @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String nickname;
            /**
             * 用户等级
             */
            @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long level;
            /**
             * 声音展示图片集合
             */
            @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
            public final List<String> voicePic;
            /**
             * 声音Id
             */
            @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long voiceId;
            /**
             * 声音文件名称
             */
            @ProtoField(tag = 7, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String voiceName;
            /**
             * 声音文件时长
             */
            @ProtoField(tag = 8, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
            public final Long voiceLength;
            /**
             * 声音文件地址
             */
            @ProtoField(tag = 9, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
            public final String voicePath;

            /**
             * Stores the nine fields in tag order. voicePic is wrapped with immutableCopyOf, and
             * the rest are assigned as given with no required-field check.
             */
            public ObjVoice(String avatar, Long userId, String nickname, Long level, List<String> voicePic, Long voiceId, String voiceName, Long voiceLength, String voicePath) {
                this.avatar = avatar;
                this.userId = userId;
                this.nickname = nickname;
                this.level = level;
                // Keeps the picture list independent of the caller's list, as Result does for its
                // two lists.
                this.voicePic = ObjVoice.immutableCopyOf(voicePic);
                this.voiceId = voiceId;
                this.voiceName = voiceName;
                this.voiceLength = voiceLength;
                this.voicePath = voicePath;
            }

            /**
             * Builder-only path. It runs after ObjVoice.Builder.build() has checked the eight
             * REQUIRED fields.
             */
            private ObjVoice(Builder builder) {
                this(builder.avatar,builder.userId, builder.nickname, builder.level, builder.voicePic, builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePath);
                setBuilder(builder);
            }

            /**
             * Compares all nine fields. voicePic is compared as a list, so order matters.
             */
            @Override
            public boolean equals(Object obj) {
                if(obj == this) {
                    return true;
                } else if(!(obj instanceof ObjVoice)) {
                    return false;
                } else {
                    ObjVoice thisObjAward = (ObjVoice) obj;
                    return equals(this.avatar, thisObjAward.avatar) &&
                            equals(this.userId, thisObjAward.userId) &&
                            equals(this.nickname, thisObjAward.nickname) &&
                            equals(this.level, thisObjAward.level) &&
                            equals(this.voicePic, thisObjAward.voicePic) &&
                            equals(this.voiceId, thisObjAward.voiceId) &&
                            equals(this.voiceName, thisObjAward.voiceName) &&
                            equals(this.voiceLength, thisObjAward.voiceLength) &&
                            equals(this.voicePath, thisObjAward.voicePath);
                }
            }

            /**
             * Cached hash using the same scheme as the enclosing types, over the nine fields in
             * tag order.
             */
            @Override
            public int hashCode() {
                int result = this.hashCode;
                if(result == 0) {
                    result = this.avatar != null?this.avatar.hashCode():0;
                    result = result * 37 + (this.userId != null?this.userId.hashCode():0);
                    result = result * 37 + (this.nickname != null?this.nickname.hashCode():0);
                    result = result * 37 + (this.level != null?this.level.hashCode():0);
                    // As in Result.hashCode, the repeated field counts as 1 when null, while
                    // scalar fields count as 0.
                    result = result * 37 + (this.voicePic != null?this.voicePic.hashCode():1);
                    result = result * 37 + (this.voiceId != null?this.voiceId.hashCode():0);
                    result = result * 37 + (this.voiceName != null?this.voiceName.hashCode():0);
                    result = result * 37 + (this.voiceLength != null?this.voiceLength.hashCode():0);
                    result = result * 37 + (this.voicePath != null?this.voicePath.hashCode():0);
                    this.hashCode = result;
                }
                return result;
            }

            /**
             * Mutable builder for ObjVoice, with one public field per message field.
             */
            public static final class Builder extends Message.Builder<ObjVoice>{

                public String avatar;
                public Long userId;
                public String nickname;
                public Long level;
                public List<String> voicePic;
                public Long voiceId;
                public String voiceName;
                public Long voiceLength;
                public String voicePath;

                /**
                 * Starts with every field null. Eight of them are REQUIRED and must be set before
                 * build().
                 */
                public Builder(){

                }

                /**
                 * Copies an existing voice entry into the builder. The scalar fields are assigned
                 * directly, and the list goes through copyOf.
                 */
                public Builder(ObjVoice message){
                    super(message);
                    if(message != null){
                        this.avatar = message.avatar;
                        this.userId = message.userId;
                        this.nickname = message.nickname;
                        this.level = message.level;
                        // The list goes through the library's copyOf, not plain assignment, so
                        // that a setter call can give the builder its own list without touching
                        // the source message's list.
                        this.voicePic = ObjVoice.copyOf(message.voicePic);
                        this.voiceId = message.voiceId;
                        this.voiceName = message.voiceName;
                        this.voiceLength = message.voiceLength;
                        this.voicePath = message.voicePath;
                    }
                }

                /**
                 * 用户头像
                 * @param avatar
                 * @return
                 */
                public Builder avatar(String avatar){
                    // Chained setter, like the others in this builder. It stores the value as
                    // given, and validation waits for build().
                    this.avatar = avatar;
                    return this;
                }


                /**
                 * 用户ID
                 * @param userId
                 * @return
                 */
                public Builder userId(Long userId){
                    this.userId = userId;
                    return this;
                }
                /**
                 * 用户昵称
                 * @param nickname
                 * @return
                 */
                public Builder nickname(String nickname){
                    this.nickname = nickname;
                    return this;
                }

                /**
                 * 用户等级
                 * @param level
                 * @return
                 */
                public Builder level(Long level){
                    this.level = level;
                    return this;
                }
                /**
                 * 声音展示图片集合
                 * @param voicePic
                 * @return
                 */
                public Builder voicePic(List<String> voicePic){
                    // The list passes through the library's checkForNulls before it is stored, so
                    // element problems surface here at the setter rather than at build().
                    this.voicePic = checkForNulls(voicePic);
                    return this;
                }
                /**
                 * 声音Id
                 * @param voiceId
                 * @return
                 */
                public Builder voiceId(Long voiceId){
                    this.voiceId = voiceId;
                    return this;
                }
                /**
                 * 声音文件名称
                 * @param voiceName
                 * @return
                 */
                public Builder voiceName(String voiceName){
                    this.voiceName = voiceName;
                    return this;
                }
                /**
                 * 声音文件时长
                 * @param voiceLength
                 * @return
                 */
                public Builder voiceLength(Long voiceLength){
                    this.voiceLength = voiceLength;
                    return this;
                }
                /**
                 * 声音文件地址
                 * @param voicePath
                 * @return
                 */
                public Builder voicePath(String voicePath){
                    this.voicePath = voicePath;
                    return this;
                }

                @Override
                public ObjVoice build() {
                    // Checks that avatar, userId, nickname, level, voiceId, voiceName, voiceLength
                    // and voicePath are set. voicePic is REPEATED and is not among the required
                    // fields.
                    checkRequiredFields();
                    return new ObjVoice(this);
                }
            }
        }

        /**
         * Mutable builder for Result. Nested ObjAward and ObjVoice values must already be built
         * messages before they are added to its lists.
         */
        public static final class Builder extends Message.Builder<Result>{

            public Long activityId;
            public String activityPic;
            public String activityName;
            public String activityBrief;
            public Long startTime;
            public Long endTime;
            public Long activityType;
            public String activityDesc;
            public String participationWay;
            public String awards;
            public Boolean isExpired;
            public String activityFlow;
            public List<ObjAward> objaward;
            public List<ObjVoice> objVoice;
            public Long votStatus;
            public Long voiceUplStatus;


            /**
             * Starts with all sixteen fields null. The ten fields labelled REQUIRED must be set
             * before build() succeeds.
             */
            public Builder(){

            }

            /**
             * Seeds the builder from an existing Result, so a caller can change a few fields and
             * rebuild.
             */
            public Builder(Result message){
                super(message);
                // A null source leaves the builder empty rather than throwing.
                if(message != null){
                    this.activityId = message.activityId;
                    this.activityPic = message.activityPic;
                    this.activityName = message.activityName;
                    this.activityBrief = message.activityBrief;
                    this.startTime = message.startTime;
                    this.endTime = message.endTime;
                    this.activityType = message.activityType;
                    this.activityDesc = message.activityDesc;
                    this.participationWay = message.participationWay;
                    this.awards = message.awards;
                    this.isExpired = message.isExpired;
                    this.activityFlow = message.activityFlow;
                    // The two repeated fields go through copyOf, and the scalar fields are
                    // assigned directly.
                    this.objaward = Result.copyOf(message.objaward);
                    this.objVoice = Result.copyOf(message.objVoice);
                    this.votStatus = message.votStatus;
                    this.voiceUplStatus = message.voiceUplStatus;
                }
            }


            /**
             * 活动ID
             * @param activityId
             * @return
             */
            public Builder activityId(Long activityId){
                // Each setter stores its argument and returns this builder for chaining. None of
                // them validates the value, and the REQUIRED fields are checked only in build().
                this.activityId = activityId;
                return this;
            }
            /**
             * 活动照片
             * @param activityPic
             * @return
             */
            public Builder activityPic(String activityPic){
                this.activityPic = activityPic;
                return this;
            }
            /**
             * 活动名称
             * @param activityName
             * @return
             */
            public Builder activityName(String activityName){
                this.activityName = activityName;
                return this;
            }
            /**
             * 活动描述
             * @param activityBrief
             * @return
             */
            public Builder activityBrief(String activityBrief){
                this.activityBrief = activityBrief;
                return this;
            }
            /**
             * 活动开始时间
             * @param startTime
             * @return
             */
            public Builder startTime(Long startTime){
                // No ordering between startTime and endTime is enforced anywhere in this builder.
                this.startTime = startTime;
                return this;
            }
            /**
             * 活动结束时间
             * @param endTime
             * @return
             */
            public Builder endTime(Long endTime){
                this.endTime = endTime;
                return this;
            }
            /**
             * 活动类型
             * @param activityType
             * @return
             */
            public Builder activityType(Long activityType){
                this.activityType = activityType;
                return this;
            }

            /**
             * 活动详情
             * @param activityDesc
             * @return
             */
            public Builder activityDesc(String activityDesc){
                this.activityDesc = activityDesc;
                return this;
            }



            /**
             * 活动参与方式
             * @param participationWay
             * @return
             */
            public Builder participationWay(String participationWay){
                this.participationWay = participationWay;
                return this;
            }
            /**
             * 活动奖项设置
             * @param awards
             * @return
             */
            public Builder awards(String awards){
                this.awards = awards;
                return this;
            }
            /**
             * 是否已过期
             *        false:活动未过期、true:活动已过期
             * @param isExpired
             * @return
             */
            public Builder isExpired(Boolean isExpired){
                // isExpired is optional (no REQUIRED label), so leaving it null does not block
                // build().
                this.isExpired = isExpired;
                return this;
            }

            /**
             * 活动流程说明
             * @param activityFlow
             * @return
             */
            public Builder activityFlow(String activityFlow){
                // activityFlow is optional, unlike the other descriptive strings in Result.
                this.activityFlow = activityFlow;
                return this;
            }



            /**
             * 奖品集合
             * @param objaward
             * @return
             */
            public Builder objaward(List<ObjAward> objaward){
                // Like voicePic(), it routes the list through checkForNulls before storing it.
                this.objaward = checkForNulls(objaward);
                return this;
            }

            /**
             * 声音集合
             * @param objVoice
             * @return
             */
            public Builder objVoice(List<ObjVoice> objVoice){
                // Same treatment as objaward(): the list is checked by the library before it is
                // stored.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            /**
             * 投票状态
             * @param votStatus
             * @return
             */
            public Builder votStatus(Long votStatus){
                // votStatus and voiceUplStatus are optional INT64 fields with no fixed range of
                // values here.
                this.votStatus = votStatus;
                return this;
            }

            /**
             * 声音上传权限
             * @param voiceUplStatus
             * @return
             */
            public Builder voiceUplStatus(Long voiceUplStatus){
                this.voiceUplStatus = voiceUplStatus;
                return this;
            }

            @Override
            public Result build() {
                // Enforces the REQUIRED labels on tags 1 to 10 before the private constructor
                // wraps the lists into the finished Result.
                checkRequiredFields();
                return new Result(this);
            }
        }
    }
    /**
     * Builder for the outer response. It must be given an already-built Result, because this class
     * does not build nested messages itself.
     */
    public static final class Builder extends Message.Builder<ActivityDetailResp>{

        public Long state;
        public String msg;
        public Result result;
        /**
         * Starts with state, msg and result all null. state and msg are REQUIRED; result may stay
         * null.
         */
        public Builder() {

        }

        /**
         * Copies the three fields from an existing response. The nested Result is assigned by
         * reference, so the new builder and the source share the same immutable Result instance.
         */
        public Builder(ActivityDetailResp message) {
            super(message);
            // A null message gives an empty builder, matching the no-argument constructor.
            if(message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.result = message.result;
            }
        }

        /**
         * API返回状态标识
         * @param state
         * @return
         */
        public Builder state(Long state){
            // Stores the status number as given. No set of allowed values is defined in this file.
            this.state = state;
            return this;
        }

        /**
         * 返回文本信息
         * @param msg
         * @return
         */
        public Builder msg(String msg) {
            // Chained setter for the text message. It is REQUIRED, so null is rejected only at
            // build().
            this.msg = msg;
            return this;
        }


        /**
         * 活动结果信息对象
         * @param result
         * @return
         */
        public Builder result(Result result){
            // Takes a finished Result; passing null leaves the optional tag 3 field unset.
            this.result = result;
            return this;
        }

        @Override
        public ActivityDetailResp build() {
            // Fails the build if state or msg is null; a missing result does not.
            checkRequiredFields();
            return new ActivityDetailResp(this);
        }

    }
}
