/*
 * Immutable protobuf messages, built on the Wire library, for a response that carries a state
 * code, a message string and an optional result holding a page of favorited voice entries. The
 * outer response nests one Result, and each Result holds a repeated list of ObjVoice records. Each
 * of the three message types follows the same pattern: a nested Builder collects the field values,
 * build() checks the REQUIRED fields and then calls a private constructor that copies them in.
 * equals and hashCode compare and hash the declared fields, and the hash is cached in the
 * Message's hashCode field after the first call.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response. The tag numbers in the ProtoField annotations fix the wire encoding, so
 * changing a tag or a label breaks decoding against any peer that uses the current schema.
 */
public final class FavoriteVoiceListInitForIdResp extends Message
{

    /**
     * These defaults are not applied by any constructor here, so a field left null in the builder
     * stays null on the built message.
     */
    public static final Long DEFAULT_STATE = Long.valueOf(0);
    public static final String DEFAULT_MSG = "";
    /**
     * state and msg are REQUIRED, so Builder.build() rejects a builder in which either of them is
     * still null.
     */
    @ProtoField(

            label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
    public final Long state;
    @ProtoField(


            label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
    public final String msg;
    /**
     * result has no label, which makes it optional. It may be null on a built message even though
     * it carries the actual payload.
     */
    @ProtoField(

            tag = 3)
    public final Result result;
    private static final long serialVersionUID = 0L;

    /**
     * This public constructor stores its arguments as given and checks nothing. Only the Builder
     * path enforces the required fields.
     */
    public FavoriteVoiceListInitForIdResp(Long state, String msg, Result result)
    {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * setBuilder hands the builder's state, such as unknown fields kept by Wire, to the new
     * message after the field values are copied.
     */
    private FavoriteVoiceListInitForIdResp(Builder builder)
    {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    /**
     * Only the three declared fields are compared, using Message's null-safe equals helper. Any
     * field added later must be added here and in hashCode together.
     */
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof FavoriteVoiceListInitForIdResp))
        {
            return false;
        }
        FavoriteVoiceListInitForIdResp other = (FavoriteVoiceListInitForIdResp) obj;
        return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
    }

    /**
     * The hash is computed as (hash(state)*37 + hash(msg))*37 + hash(result), with a null field
     * counting as 0. For example, state=1, msg="" and result=null give j=1*37=37, then
     * k=(0+37)*37=1369, and finally i=0+1369=1369.
     */
    public int hashCode()
    {
        int i = hashCode;
        // A cached value of 0 means the hash has not been computed yet, so an object whose real
        // hash is 0 recomputes it on every call.
        if (i == 0)
        {
            int j;
            if (state != null)
            {
                j = state.hashCode();
            } else
            {
                j = 0;
            }
            j *= 37;
            int k;
            if (msg != null)
            {
                k = msg.hashCode();
            } else
            {
                k = 0;
            }
            // The running value is folded in field order, so reordering these steps changes every
            // hash value even though equality stays the same.
            k = (k + j) * 37;
            if (result != null)
            {
                j = result.hashCode();
            } else
            {
                j = 0;
            }
            i = j + k;
            hashCode = i;
        }
        return i;
    }

    /**
     * The Builder has mutable public fields and chained setters. The same builder can be reused
     * after build(), because the built message copies the field values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<FavoriteVoiceListInitForIdResp>
    {

        public Long state;
        public String msg;
        public Result result;

        public Builder state(Long state)
        {
            this.state = state;
            return this;
        }

        /**
         * checkRequiredFields throws if state or msg is null, so a half-filled builder never
         * yields a message.
         */
        public FavoriteVoiceListInitForIdResp build()
        {
            checkRequiredFields();
            return new FavoriteVoiceListInitForIdResp(this);
        }

        public Builder msg(String msg)
        {
            this.msg = msg;
            return this;
        }

        public Builder result(Result result)
        {
            this.result = result;
            return this;
        }

        public Builder()
        {
        }

        /**
         * Starts from an existing response so a caller can change a few fields and rebuild. A null
         * argument leaves every field null. super(resp) carries over Wire's unknown-field data.
         */
        public Builder(FavoriteVoiceListInitForIdResp resp)
        {
            super(resp);
            if (resp != null)
            {
                state = resp.state;
                msg = resp.msg;
                result = resp.result;
            }
        }
    }

    /**
     * Payload of the response: the two required numbers lastReqTime and totalCount, plus the
     * repeated list of voice entries.
     */
    public static final class Result extends Message
    {

        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
        public final Long lastReqTime;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 2)
        public final Long totalCount;
        /**
         * The repeated field holds nested ObjVoice messages. It is decoded by messageType rather
         * than by a scalar Datatype.
         */
        @ProtoField(

                label = Label.REPEATED, messageType = ObjVoice.class, tag = 3)
        public final List<ObjVoice> objVoice;

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof Result))
            {
                return false;
            }
            Result other = (Result) obj;
            // The list comparison depends on List.equals, so two lists with the same entries in a
            // different order are not equal.
            return equals(lastReqTime, other.lastReqTime) && equals(totalCount, other.totalCount)
                    && equals(objVoice, other.objVoice);
        }

        /**
         * Same folding as the outer hash, but a null list counts as 1 instead of 0. For example,
         * lastReqTime=5, totalCount=2 and an empty list give k=5*37=185, then l=2+185=187, then
         * k=187*37=6919, and finally i=1+6919=6920, since the hash of an empty List is 1.
         */
        public int hashCode()
        {
            int i = hashCode;
            if (i == 0)
            {
                int j;
                int k;
                int l;
                if (lastReqTime != null)
                {
                    j = lastReqTime.hashCode();
                } else
                {
                    j = 0;
                }
                k = j * 37;
                if (totalCount != null)
                {
                    j = totalCount.hashCode();
                } else
                {
                    j = 0;
                }
                l = j + k;
                k = l * 37;
                if (objVoice != null)
                {
                    j = objVoice.hashCode();
                } else
                {
                    // A missing repeated field uses 1, which matches the hash of an empty list. As
                    // a result, a null list and an empty list hash the same way.
                    j = 1;
                }
                i = j + k;
                hashCode = i;
            }
            return i;
        }

        /**
         * The list goes through immutableCopyOf, so the message keeps its own unmodifiable list
         * that later changes to the caller's list cannot affect.
         */
        public Result(Long lastReqTime, Long totalCount, List<ObjVoice> objVoice)
        {
            this.lastReqTime = lastReqTime;
            this.totalCount = totalCount;
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder)
        {
            // Arguments are passed in constructor order (lastReqTime, totalCount, objVoice), not
            // in the builder's declaration order.
            this(builder.lastReqTime, builder.totalCount, builder.objVoice);
            setBuilder(builder);
        }

        public static final Long DEFAULT_LASTREQTIME = Long.valueOf(0);
        public static final Long DEFAULT_TOTALCOUNT = Long.valueOf(0);
        /**
         * An immutable empty list that is shared. Any code that uses it as a default must not try
         * to add to it.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        private static final long serialVersionUID = 0L;

        public static final class Builder extends com.squareup.wire.Message.Builder<Result>
        {

            public Long lastReqTime;
            public Long totalCount;
            public List<ObjVoice> objVoice;

            public Builder lastReqTime(Long lastReqTime)
            {
                this.lastReqTime = lastReqTime;
                return this;
            }

            public Builder totalCount(Long totalCount)
            {
                this.totalCount = totalCount;
                return this;
            }

            public Result build()
            {
                // This throws when lastReqTime or totalCount is null. An unset objVoice does not
                // fail, because repeated fields are not required.
                checkRequiredFields();
                return new Result(this);
            }

            /**
             * checkForNulls rejects a list that contains null elements, so the failure happens
             * when the setter is called rather than at encode time.
             */
            public Builder objVoice(List<ObjVoice> list)
            {
                objVoice = checkForNulls(list);
                return this;
            }

            public Builder()
            {
            }

            /**
             * copyOf gives the builder its own list, so editing the builder's objVoice does not
             * reach the source Result, whose list is immutable anyway.
             */
            public Builder(Result result)
            {
                super(result);
                if (result != null)
                {
                    lastReqTime = result.lastReqTime;
                    totalCount = result.totalCount;
                    objVoice = Result.copyOf(result.objVoice);
                }
            }
        }

    }

    /**
     * One favorited voice entry. Tags 1–7 and 9 are REQUIRED, tag 8 is a repeated list of strings,
     * and tags 10–17 are optional extra fields that may be null after a build.
     */
    public static final class ObjVoice extends Message
    {

        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 1)
        public final Long voiceId;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
        public final String voiceName;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 3)
        public final String voiceDesc;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 4)
        public final String voicePath;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 5)
        public final Long playCount;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 6)
        public final Long voiceLength;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 7)
        public final Long favoriteUpdTime;
        /**
         * voicePic is the only repeated field in ObjVoice and the only one stored through
         * immutableCopyOf.
         */
        @ProtoField(

                label = Label.REPEATED, type = Datatype.STRING, tag = 8)
        public final List<String> voicePic;
        @ProtoField(

                label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 9)
        public final String favoriteName;
        /**
         * From tag 10 onward there is no label, so these fields are optional and build() does not
         * check them.
         */
        @ProtoField(

                type = Message.Datatype.INT64, tag = 10)
        public final Long favoriteId;
        @ProtoField(

                type = Message.Datatype.INT64, tag = 11)
        public final Long userId;
        @ProtoField(

                type = Message.Datatype.STRING, tag = 12)
        public final String avatar;
        @ProtoField(

                type = Message.Datatype.INT64, tag = 13)
        public final Long level;
        @ProtoField(

                type = Message.Datatype.STRING, tag = 14)
        public final String nickname;
        @ProtoField(

                type = Message.Datatype.INT64, tag = 15)
        public final Long likeCount;
        @ProtoField(

                type = Message.Datatype.INT64, tag = 16)
        public final Long forwardCount;
        @ProtoField(

                type = Message.Datatype.INT64, tag = 17)
        public final Long voiceSize;

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof ObjVoice))
            {
                return false;
            }
            ObjVoice other = (ObjVoice) obj;
            // The fields are compared in tag order, the same order that hashCode uses, so adding a
            // field means extending both chains.
            return equals(voiceId, other.voiceId)
                    && equals(voiceName, other.voiceName)
                    && equals(voiceDesc, other.voiceDesc)
                    && equals(voicePath, other.voicePath)
                    && equals(playCount, other.playCount)
                    && equals(voiceLength, other.voiceLength)
                    && equals(favoriteUpdTime, other.favoriteUpdTime)
                    && equals(voicePic, other.voicePic)
                    && equals(favoriteName, other.favoriteName)
                    && equals(favoriteId, other.favoriteId)
                    && equals(userId, other.userId)
                    && equals(avatar, other.avatar)
                    && equals(level, other.level)
                    && equals(nickname, other.nickname)
                    && equals(likeCount, other.likeCount)
                    && equals(forwardCount, other.forwardCount)
                    && equals(voiceSize, other.voiceSize);
        }

        /**
         * Each step multiplies by 37 and adds the next field's hash in tag order, with 0 for a
         * null scalar. int overflow simply wraps, which is harmless for a hash.
         */
        public int hashCode()
        {
            int hash = hashCode;
            if (hash == 0)
            {
                hash = voiceId != null ? voiceId.hashCode() : 0;
                hash = hash * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                hash = hash * 37 + (voiceDesc != null ? voiceDesc.hashCode() : 0);
                hash = hash * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                hash = hash * 37 + (playCount != null ? playCount.hashCode() : 0);
                hash = hash * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                hash = hash * 37 + (favoriteUpdTime != null ? favoriteUpdTime.hashCode() : 0);
                // As in Result, a missing repeated list counts as 1 so that it matches the hash of
                // an empty list.
                hash = hash * 37 + (voicePic != null ? voicePic.hashCode() : 1);
                hash = hash * 37 + (favoriteName != null ? favoriteName.hashCode() : 0);
                hash = hash * 37 + (favoriteId != null ? favoriteId.hashCode() : 0);
                hash = hash * 37 + (userId != null ? userId.hashCode() : 0);
                hash = hash * 37 + (avatar != null ? avatar.hashCode() : 0);
                hash = hash * 37 + (level != null ? level.hashCode() : 0);
                hash = hash * 37 + (nickname != null ? nickname.hashCode() : 0);
                hash = hash * 37 + (likeCount != null ? likeCount.hashCode() : 0);
                hash = hash * 37 + (forwardCount != null ? forwardCount.hashCode() : 0);
                hash = hash * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
                hashCode = hash;
            }
            return hash;
        }

        /**
         * The parameters are positional and many of them share a type (Long or String), so
         * swapping two arguments compiles cleanly but silently mixes up the fields. The Builder's
         * named setters avoid this.
         */
        public ObjVoice(Long voiceId, String voiceName, String voiceDesc, String voicePath, Long playCount, Long voiceLength, Long favoriteUpdTime, 
                List<String> voicePic, String favoriteName, Long favoriteId, Long userId, String avatar, Long level, 
                String nickname, Long likeCount, Long forwardCount, Long voiceSize)
        {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceDesc = voiceDesc;
            this.voicePath = voicePath;
            this.playCount = playCount;
            this.voiceLength = voiceLength;
            this.favoriteUpdTime = favoriteUpdTime;
            this.voicePic = immutableCopyOf(voicePic);
            this.favoriteName = favoriteName;
            this.favoriteId = favoriteId;
            this.userId = userId;
            this.avatar = avatar;
            this.level = level;
            this.nickname = nickname;
            this.likeCount = likeCount;
            this.forwardCount = forwardCount;
            this.voiceSize = voiceSize;
        }

        private ObjVoice(Builder builder)
        {
            // The builder fields are passed in constructor parameter order, which follows the tag
            // order 1–17. The builder's own field declarations are in a different order.
            this(builder.voiceId, builder.voiceName, builder.voiceDesc, builder.voicePath, builder.playCount, builder.voiceLength, builder.favoriteUpdTime, builder.voicePic, builder.favoriteName, builder.favoriteId, builder.userId, builder.avatar, builder.level, builder.nickname, builder.likeCount, builder.forwardCount, builder.voiceSize);
            setBuilder(builder);
        }

        public static final Long DEFAULT_VOICEID = Long.valueOf(0);
        public static final String DEFAULT_VOICENAME = "";
        public static final String DEFAULT_VOICEDESC = "";
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_PLAYCOUNT = Long.valueOf(0);
        public static final Long DEFAULT_VOICELENGTH = Long.valueOf(0);
        public static final Long DEFAULT_FAVORITEUPDTIME = Long.valueOf(0);
        public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
        public static final String DEFAULT_FAVORITENAME = "";
        public static final Long DEFAULT_FAVORITEID = Long.valueOf(0);
        public static final Long DEFAULT_USERID = Long.valueOf(0);
        public static final String DEFAULT_AVATAR = "";
        public static final Long DEFAULT_LEVEL = Long.valueOf(0);
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_LIKECOUNT = Long.valueOf(0);
        public static final Long DEFAULT_FORWARDCOUNT = Long.valueOf(0);
        public static final Long DEFAULT_VOICESIZE = Long.valueOf(0);
        private static final long serialVersionUID = 0L;

        /**
         * The field declaration order here has no effect on encoding. The tags on ObjVoice's own
         * fields decide the encoding.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ObjVoice>
        {

            public String voicePath;
            public String avatar;
            public String favoriteName;
            public Long playCount;
            public List<String> voicePic;
            public Long level;
            public Long voiceSize;
            public Long voiceLength;
            public Long userId;
            public String nickname;
            public String voiceDesc;
            public Long forwardCount;
            public Long voiceId;
            public Long likeCount;
            public Long favoriteId;
            public Long favoriteUpdTime;
            public String voiceName;

            public Builder voiceId(Long voiceId)
            {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceName(String voiceName)
            {
                this.voiceName = voiceName;
                return this;
            }

            public Builder voiceDesc(String voiceDesc)
            {
                this.voiceDesc = voiceDesc;
                return this;
            }

            public Builder voicePath(String voicePath)
            {
                this.voicePath = voicePath;
                return this;
            }

            public Builder playCount(Long playCount)
            {
                this.playCount = playCount;
                return this;
            }

            public Builder voiceLength(Long voiceLength)
            {
                this.voiceLength = voiceLength;
                return this;
            }

            public Builder favoriteUpdTime(Long favoriteUpdTime)
            {
                this.favoriteUpdTime = favoriteUpdTime;
                return this;
            }

            public Builder voicePic(List<String> list)
            {
                // This fails as soon as the list contains a null element, before build() is ever
                // called.
                voicePic = checkForNulls(list);
                return this;
            }

            public Builder favoriteName(String favoriteName)
            {
                this.favoriteName = favoriteName;
                return this;
            }

            public Builder favoriteId(Long favoriteId)
            {
                this.favoriteId = favoriteId;
                return this;
            }

            public Builder userId(Long userId)
            {
                this.userId = userId;
                return this;
            }

            public Builder avatar(String avatar)
            {
                this.avatar = avatar;
                return this;
            }

            public Builder level(Long level)
            {
                this.level = level;
                return this;
            }

            public Builder nickname(String nickname)
            {
                this.nickname = nickname;
                return this;
            }

            public Builder likeCount(Long likeCount)
            {
                this.likeCount = likeCount;
                return this;
            }

            public Builder forwardCount(Long forwardCount)
            {
                this.forwardCount = forwardCount;
                return this;
            }

            public Builder voiceSize(Long voiceSize)
            {
                this.voiceSize = voiceSize;
                return this;
            }

            public ObjVoice build()
            {
                // The eight REQUIRED fields (voiceId, voiceName, voiceDesc, voicePath, playCount,
                // voiceLength, favoriteUpdTime and favoriteName) must be non-null. Otherwise this
                // throws before the private constructor runs.
                checkRequiredFields();
                return new ObjVoice(this);
            }

            public Builder()
            {
            }

            /**
             * Copies every field of an existing entry, giving the builder its own list for
             * voicePic. A null argument produces an empty builder, and the required fields must
             * then be set before build().
             */
            public Builder(ObjVoice voice)
            {
                super(voice);
                if (voice != null)
                {
                    voiceId = voice.voiceId;
                    voiceName = voice.voiceName;
                    voiceDesc = voice.voiceDesc;
                    voicePath = voice.voicePath;
                    playCount = voice.playCount;
                    voiceLength = voice.voiceLength;
                    favoriteUpdTime = voice.favoriteUpdTime;
                    voicePic = ObjVoice.copyOf(voice.voicePic);
                    favoriteName = voice.favoriteName;
                    favoriteId = voice.favoriteId;
                    userId = voice.userId;
                    avatar = voice.avatar;
                    level = voice.level;
                    nickname = voice.nickname;
                    likeCount = voice.likeCount;
                    forwardCount = voice.forwardCount;
                    voiceSize = voice.voiceSize;
                }
            }
        }

    }

}
