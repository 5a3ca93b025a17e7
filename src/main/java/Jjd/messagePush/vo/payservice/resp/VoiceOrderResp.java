/*
 * Wire protocol-buffer message types for a response made of a required numeric state, a required
 * msg string and an optional Result, where Result holds a required thisReqTime and a repeated list
 * of ObjVoice entries. Each type is immutable and is made either through its public constructor or
 * through its nested Builder, whose build() checks the required fields before calling the private
 * constructor, which also passes the builder to setBuilder. Result nests inside VoiceOrderResp and
 * ObjVoice inside Result, so equality and hashing of the outer message descend through Result's
 * list into every ObjVoice. Hash codes are computed on first use and cached in the inherited
 * hashCode field.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class VoiceOrderResp extends Message {

    /**
     * Default values for the scalar fields; neither constructor applies them, so a state or msg
     * that was never given stays null in the message.
     */
    public static final String DEFAULT_MSG = "";
    public static final Long   DEFAULT_STATE = 0L;
    private static final long  serialVersionUID = 0L;

    /**
     * Tag numbers, not declaration order, identify fields on the wire; result is tag 3 and has no
     * label, so it is optional and build() accepts it as null.
     */
    @ProtoField(tag = 3)
    public final Result        result;
    /**
     * Required field: build() fails through checkRequiredFields if state was never set on the
     * builder, although the public constructor accepts null.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long          state;
    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String        msg;

    /**
     * Stores the values as given with no required-field check; only the Builder path enforces the
     * REQUIRED labels.
     */
    public VoiceOrderResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Builder path: after the fields are stored, setBuilder hands the builder to the Message base
     * so it can carry over data the builder holds beyond these three fields.
     */
    private VoiceOrderResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Starts true so the identity case returns at once; otherwise the type must match and
        // every field must compare equal through the equals helper inherited from Message.
        boolean result = true;
        if (obj != this) {
            if (!(obj instanceof VoiceOrderResp)) result = false;
            else {
                VoiceOrderResp tmp = (VoiceOrderResp) obj;
                // this.result is qualified because the local boolean named result shadows the
                // field; comparing it descends into Result.equals and from there into each
                // ObjVoice.
                if (!equals(state, tmp.state) || !equals(msg, tmp.msg)
                    || !equals(this.result, tmp.result)) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Reuses the value cached in the inherited hashCode field; 0 means not yet computed, so a
        // message whose hash really is 0 recomputes on every call, which gives the same answer
        // each time because the fields are final.
        int result1 = hashCode;
        if (result1 == 0) {
            // Folds state, msg and result in that order with multiplier 37, nulls counting 0; e.g.
            // state 2, msg "a" (hash 97) and result null give (2*37 + 97)*37 + 0 = 6327.
            result1 = (state != null ? state.hashCode() : 0) * 37;
            result1 = (result1 + (msg != null ? msg.hashCode() : 0)) * 37;
            result1 += (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    /**
     * Mutable accumulator for the three fields; setters return this for chaining, and the fields
     * are public so they can also be assigned directly.
     */
    public static final class Builder extends Message.Builder<VoiceOrderResp> {

        public Result result;
        public Long   state;
        public String msg;

        public Builder() {}

        /**
         * Copy constructor: super(message) lets the base builder take what it keeps from the
         * message, and the null guard leaves all three fields unset when no message is given.
         */
        public Builder(VoiceOrderResp message) {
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
        public VoiceOrderResp build() {
            // Fails if state or msg is still null; result may stay unset.
            checkRequiredFields();
            return new VoiceOrderResp(this);
        }
    }

    /**
     * Payload of the response: a required thisReqTime and a repeated list of ObjVoice entries.
     */
    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * Empty-list and zero defaults; the constructor does not apply them.
         */
        public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
        public static final Long DEFAULT_THISREQTIME = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long thisReqTime;
        @ProtoField(tag = 2, label = Label.REPEATED, messageType = ObjVoice.class)
        public final List<ObjVoice> objVoice;

        public Result(Long thisReqTime, List<ObjVoice> objVoice) {
            this.thisReqTime = thisReqTime;
            // The list is passed through immutableCopyOf, so it cannot be modified through this
            // field even if the caller keeps editing its own list.
            this.objVoice = immutableCopyOf(objVoice);
        }

        private Result(Builder builder) {
            this(builder.thisReqTime, builder.objVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj != this) {
                if (!(obj instanceof Result)) result = false;
                else {
                    Result tmp = (Result) obj;
                    if (!equals(thisReqTime, tmp.thisReqTime)
                        || !equals(objVoice, tmp.objVoice)) {
                        result = false;
                    }
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            int result1 = hashCode;
            if (result1 == 0) {
                result1 = (thisReqTime != null ? thisReqTime.hashCode() : 0) * 37;
                // A null list adds 1 rather than 0, the same as an empty list's hashCode under the
                // List contract, so both hash alike; e.g. thisReqTime 5 with an empty list gives
                // 5*37 + 1 = 186.
                result1 += (objVoice != null ? objVoice.hashCode() : 1);
                hashCode = result1;
            }
            return result1;
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<ObjVoice> objVoice;
            public Long           thisReqTime;

            public Builder() {}

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.thisReqTime = message.thisReqTime;
                // copyOf gives the builder its own list, so edits made before the next build() do
                // not reach the source message's list.
                this.objVoice = copyOf(message.objVoice);
            }

            public Builder thisReqTime(Long thisReqTime) {
                this.thisReqTime = thisReqTime;
                return this;
            }

            public Builder objVoice(List<ObjVoice> objVoice) {
                // checkForNulls rejects a list containing a null element, so every stored entry is
                // an actual ObjVoice.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            @Override
            public Result build() {
                // Fails if thisReqTime is null; objVoice is repeated, not required, and is not
                // checked here.
                checkRequiredFields();
                return new Result(this);
            }
        }

        /**
         * One list entry: six required fields, plus createTime at tag 7 with no label, which makes
         * it optional.
         */
        public static final class ObjVoice extends Message {

            private static final long serialVersionUID = 0L;

            public static final Long DEFAULT_PLAYCOUNT = 0L;
            public static final String DEFAULT_VOICENAME = "";
            public static final Long DEFAULT_VOICELENGTH = 0L;
            public static final String DEFAULT_VOICEPATH = "";
            public static final String DEFAULT_ALBUMPIC = "";
            public static final Long DEFAULT_VOICEID = 0L;
            public static final Long DEFAULT_CREATETIME = 0L;

            @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long voiceId;
            @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
            public final String voiceName;
            @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
            public final String voicePath;
            @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long voiceLength;
            @ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long playCount;
            @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
            public final String albumPic;
            @ProtoField(tag = 7, type = Datatype.INT64)
            public final Long createTime;

            public ObjVoice(Long voiceId, String voiceName, String voicePath, Long voiceLength,
                            Long playCount, String albumPic, Long createTime) {
                this.voiceId = voiceId;
                this.voiceName = voiceName;
                this.voicePath = voicePath;
                this.voiceLength = voiceLength;
                this.playCount = playCount;
                this.albumPic = albumPic;
                this.createTime = createTime;
            }

            /**
             * Argument order must match the public constructor's parameter order; swapping two
             * String or two Long arguments would still compile but put values in the wrong fields.
             */
            private ObjVoice(Builder builder) {
                this(	builder.voiceId, builder.voiceName, builder.voicePath,
                    	builder.voiceLength, builder.playCount, builder.albumPic,builder.createTime);
                setBuilder(builder);
            }

            @Override
            public boolean equals(Object obj) {
                boolean result = true;
                if (obj != this) {
                    if (!(obj instanceof ObjVoice)) result = false;
                    else {
                        ObjVoice tmp = (ObjVoice) obj;
                        // Every one of the seven fields must match, including the optional
                        // createTime, so two entries that differ only in createTime are unequal.
                        if (!equals(voiceId, tmp.voiceId) || !equals(voiceName, tmp.voiceName)
                            || !equals(voicePath, tmp.voicePath)
                            || !equals(voiceLength, tmp.voiceLength)
                            || !equals(playCount, tmp.playCount) || !equals(albumPic, tmp.albumPic)
                            || !equals(createTime, tmp.createTime)) {
                            result = false;
                        }
                    }
                }
                return result;
            }

            @Override
            public int hashCode() {
                int result = hashCode;
                if (result == 0) {
                    // Folds the seven fields in declaration order with multiplier 37, nulls
                    // counting 0; createTime is added last without a further multiply.
                    result = (voiceId != null ? voiceId.hashCode() : 0) * 37;
                    result = (result + (voiceName != null ? voiceName.hashCode() : 0)) * 37;
                    result = (result + (voicePath != null ? voicePath.hashCode() : 0)) * 37;
                    result = (result + (voiceLength != null ? voiceLength.hashCode() : 0)) * 37;
                    result = (result + (playCount != null ? playCount.hashCode() : 0)) * 37;
                    result = (result + (albumPic != null ? albumPic.hashCode() : 0)) * 37;
                    result += (createTime != null ? createTime.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            public static final class Builder extends Message.Builder<ObjVoice> {

                public Long   voiceId;
                public String voiceName;
                public String voicePath;
                public Long   voiceLength;
                public Long   playCount;
                public String albumPic;
                public Long   createTime;

                public Builder() {}

                /**
                 * A null message leaves all seven fields unset; otherwise each field is taken over
                 * unchanged.
                 */
                public Builder(ObjVoice message) {
                    super(message);
                    if (message == null) return;
                    this.voiceId = message.voiceId;
                    this.voiceName = message.voiceName;
                    this.voicePath = message.voicePath;
                    this.voiceLength = message.voiceLength;
                    this.playCount = message.playCount;
                    this.albumPic = message.albumPic;
                    this.createTime = message.createTime;
                }

                public Builder voiceId(Long voiceId) {
                    this.voiceId = voiceId;
                    return this;
                }

                public Builder voiceName(String voiceName) {
                    this.voiceName = voiceName;
                    return this;
                }

                public Builder voicePath(String voicePath) {
                    this.voicePath = voicePath;
                    return this;
                }

                public Builder voiceLength(Long voiceLength) {
                    this.voiceLength = voiceLength;
                    return this;
                }

                public Builder playCount(Long playCount) {
                    this.playCount = playCount;
                    return this;
                }

                public Builder albumPic(String albumPic) {
                    this.albumPic = albumPic;
                    return this;
                }

                public Builder createTime(Long createTime) {
                    this.createTime = createTime;
                    return this;
                }

                @Override
                public ObjVoice build() {
                    // Fails if any of voiceId, voiceName, voicePath, voiceLength, playCount or
                    // albumPic is null; createTime may stay unset.
                    checkRequiredFields();
                    return new ObjVoice(this);
                }
            }
        }
    }
}
