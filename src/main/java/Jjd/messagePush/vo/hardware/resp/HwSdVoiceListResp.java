/*
 * Wire protocol-buffer message that answers a request for a list of voice recordings. It carries a
 * required numeric state and status text, plus an optional nested Result. Result holds a repeated
 * list of ObjVoice entries and a required total count. Each ObjVoice has a required id, name and
 * length, and an optional custom flag. All three message types are immutable once built and are
 * normally assembled through their nested Builder, whose build() runs the library's required-field
 * check before calling the private constructor. Equality compares every field, and each hash is
 * computed once and cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwSdVoiceListResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Fallback values a reader can use when a field is null; no constructor here applies them, so
     * an unset state or msg stays null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * 状态
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = REQUIRED)
    public final Long state;

    /**   状态说明
     */
    @ProtoField(tag = 2, type = Datatype.STRING, label = REQUIRED)
    public final String msg;

    /**   列表&总数
     */
    @ProtoField(tag = 3)
    public final Result result;

    /**
     * Assigns the arguments as given and skips the required-field check that Builder.build()
     * performs, so a direct caller can create an instance whose state or msg is null.
     */
    public HwSdVoiceListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Reached only from Builder.build(); setBuilder hands the builder to the base Message once the
     * three fields are set.
     */
    private HwSdVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HwSdVoiceListResp)) return false;
        HwSdVoiceListResp other = (HwSdVoiceListResp) o;
        // Compares field by field with the base class's null-tolerant equals helper, so two
        // replies that both lack a result are equal if state and msg match.
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(result, other.result);
    }

    @Override public int hashCode() {
        // The local is named result1 because the field result is read in the same expression. A
        // cached 0 means not yet computed, so a reply whose combined hash really is 0 is
        // recomputed on every call. Example: state 1 with msg and result null gives 1, then 1*37+0
        // = 37, then 37*37+0 = 1369.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = state != null ? state.hashCode() : 0;
            result1 = result1 * 37 + (msg != null ? msg.hashCode() : 0);
            result1 = result1 * 37 + (result != null ? result.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    /**
     * Mutable builder with public fields; each setter returns this for chaining, and build() turns
     * the current values into a new immutable reply.
     */
    public static final class Builder extends Message.Builder<HwSdVoiceListResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Starts an edit from an existing reply; a null request gives an empty builder with every
         * field null.
         */
        public Builder(HwSdVoiceListResp request) {
            super(request);
            if (request == null) return;
            this.state = request.state;
            this.msg = request.msg;
            this.result = request.result;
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

        /**
         * checkRequiredFields rejects a builder whose state or msg is still null; result is
         * optional and may stay unset.
         */
        @Override public HwSdVoiceListResp build() {
            checkRequiredFields();
            return new HwSdVoiceListResp(this);
        }
    }
	
	/**
	 * One recording entry in Result.objVoice. Tags 1 to 3 are required, but isCustom is optional,
	 * so a built entry can carry a null isCustom rather than DEFAULT_ISCUSTOM.
	 */
	public static final class ObjVoice extends Message {
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_VOICEID      = 0L;
		public static final String DEFAULT_VOICENAME      = "";
		public static final Long DEFAULT_VOICELENGTH      = 0L;
        public static final Boolean DEFAULT_ISCUSTOM      = false;

        /**   录音ID
         */
        @ProtoField(tag = 1, type = Datatype.INT64, label = REQUIRED)
        public final Long voiceId;

        /**   名称
         */
        @ProtoField(tag = 2, type = Datatype.STRING, label = REQUIRED)
        public final String voiceName;

        /**   时间
         */
        @ProtoField(tag = 3, type = Datatype.INT64, label = REQUIRED)
        public final Long voiceLength;

        /**   是否自定义
         */
        @ProtoField(tag = 4, type = Datatype.BOOL)
        public final Boolean isCustom;

        /**
         * Like the outer public constructor, this bypasses the required-field check, so it accepts
         * nulls for any of the four fields.
         */
        public ObjVoice(Long voiceId, String voiceName, Long voiceLength, Boolean isCustom) {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.voiceLength = voiceLength;
            this.isCustom = isCustom;
        }

        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.voiceName, builder.voiceLength, builder.isCustom);
            setBuilder(builder);
        }

        @Override public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ObjVoice)) return false;
            ObjVoice other = (ObjVoice) o;
            return equals(voiceId, other.voiceId)
                    && equals(voiceName, other.voiceName)
                    && equals(voiceLength, other.voiceLength)
                    && equals(isCustom, other.isCustom);
        }

        /**
         * Uses the same cached multiply-by-37 scheme over the four fields in tag order; reordering
         * the steps changes every hash. Example: voiceId 2 with the other fields null gives 2, 74,
         * 2738, 101306.
         */
        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
                result = result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
                result = result * 37 + (isCustom != null ? isCustom.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long voiceId;
            public String voiceName;
            public Long voiceLength;
            public Boolean isCustom;

            public Builder() {
            }

            /**
             * Copies all four fields from an existing entry; a null entry leaves them null.
             */
            public Builder(ObjVoice request) {
                super(request);
                if (request == null) return;
                this.voiceId = request.voiceId;
                this.voiceName = request.voiceName;
                this.voiceLength = request.voiceLength;
                this.isCustom = request.isCustom;
            }

            /**   录音ID
             */
            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            /**   名称
             */
            public Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            /**   时间
             */
            public Builder voiceLength(Long voiceLength) {
                this.voiceLength = voiceLength;
                return this;
            }

            /**   是否自定义
             */
            public Builder isCustom(Boolean isCustom) {
                this.isCustom = isCustom;
                return this;
            }

            /**
             * Fails when voiceId, voiceName or voiceLength is null; isCustom is not checked.
             */
            @Override public ObjVoice build() {
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
	}
	
	/**
	 * Wraps the entries together with a separate total. Nothing here ties allCount to
	 * objVoice.size(), so the two values can differ.
	 */
	public static final class Result extends Message {
		
		private static final long serialVersionUID = 0L;
		/**
		 * Empty-list default for readers of objVoice, alongside a zero default for allCount.
		 */
		public static final List<ObjVoice> DEFAULT_OBJVOICE   = Collections.emptyList();
        public static final Integer DEFAULT_ALLCOUNT  = 0;
		
		/**   集合
         */
        @ProtoField(tag = 1, messageType = ObjVoice.class, label = REPEATED)
        public final List<ObjVoice> objVoice;
		
		/**   总数
         */
        @ProtoField(tag = 2, type = Datatype.INT32, label = REQUIRED)
        public final Integer allCount;
		
        /**
         * The list goes through the library's immutableCopyOf before it is stored, rather than
         * being assigned as given.
         */
        public Result(List<ObjVoice> objVoice, Integer allCount) {
            this.objVoice = immutableCopyOf(objVoice);
            this.allCount = allCount;
        }

        private Result(Builder builder) {
            this(builder.objVoice, builder.allCount);
            setBuilder(builder);
        }

        @Override public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Result)) return false;
            Result other = (Result) o;
            return equals(objVoice, other.objVoice)
                    && equals(allCount, other.allCount);
        }

        @Override public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // A null list seeds the hash with 1, which is the same value an empty List
                // reports, so null and empty give the same hash. Example: empty list 1 with
                // allCount 5 gives 1*37+5 = 42.
                result = objVoice != null ? objVoice.hashCode() : 1;
                result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }
		
		public static final class Builder extends Message.Builder<Result> {

            public List<ObjVoice> objVoice;
            public Integer allCount;

            public Builder() {
            }

            /**
             * Takes the list through copyOf and the count as is; a null request leaves both null.
             */
            public Builder(Result request) {
                super(request);
                if (request == null) return;
                this.objVoice = copyOf(request.objVoice);
                this.allCount = request.allCount;
            }

            /**   集合
             */
            public Builder objVoice(List<ObjVoice> objVoice) {
                // checkForNulls rejects a list that contains null elements before it is stored.
                this.objVoice = checkForNulls(objVoice);
                return this;
            }

            /**   总数
             */
			public Builder allCount(Integer allCount) {
                this.allCount = allCount;
                return this;
            }

            /**
             * Only allCount is required here, so an unset objVoice still builds.
             */
            @Override public Result build() {
                checkRequiredFields();
                return new Result(this);
            }
        }
	}
}
