/*
 * Wire protocol-buffer messages for a paged list of voice entries under one topic. The outer reply
 * carries a numeric state, a message string and an optional Result. Result combines three paging
 * counters, the repeated ObjVoice list and five topic fields, and ObjVoice holds five required
 * scalars and a repeated list of strings. Every class is immutable and built through a nested
 * Builder, whose build() runs Wire's required-field check before a private constructor copies the
 * builder's values and passes the builder to setBuilder. equals compares all fields with Message's
 * null-aware helper, and hashCode caches a 37-multiplier combination in the inherited hashCode
 * field.
 */
package Jjd.messagePush.vo.topic.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.MESSAGE;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Top-level reply; state and msg are REQUIRED, while result may be absent.
 */
public final class TopicVoiceListResp extends Message {

	private static final long serialVersionUID = 0L;

        /**
         * Mutable, chainable holder for state, msg and result; values are only checked when
         * build() is called.
         */
        public static final class Builder extends Message.Builder<TopicVoiceListResp> {

        public Long state;

        public String msg;

        public Result result;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing reply; the Result instance is shared with the source,
         * not copied, and a null source leaves all three fields null.
         */
        public Builder(TopicVoiceListResp topicVoiceListResp) {
            super(topicVoiceListResp);
            if(topicVoiceListResp == null) {
                return;
            }

            this.state = topicVoiceListResp.state;
            this.msg = topicVoiceListResp.msg;
            this.result = topicVoiceListResp.result;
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
        public TopicVoiceListResp build() {
            // Fails with an exception if state or msg is null; result can be omitted because its
            // annotation carries no REQUIRED label.
            checkRequiredFields();
            return new TopicVoiceListResp(this);
        }
    }


    /**
     * Published defaults for the two scalar fields; neither constructor substitutes them, so an
     * unset field remains null.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = STRING, label = Message.Label.REQUIRED)
    public final String msg;

	/**
	 * No label means optional in Wire, so a reply with no Result still passes build().
	 */
	@ProtoField(tag = 3)
    public final Result result;

    /**
     * This public constructor bypasses checkRequiredFields and accepts null for any field.
     */
    public TopicVoiceListResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    /**
     * setBuilder runs after the field copy so the builder's unknown fields are attached to the new
     * message.
     */
    private TopicVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        setBuilder(builder);
    }

    
    @Override
    public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TopicVoiceListResp)) {
			return false;
		}
		TopicVoiceListResp other = (TopicVoiceListResp) o;
		// Equal only to another TopicVoiceListResp whose three fields match pairwise; the static
		// equals helper treats two nulls as equal.
		return equals(state, other.state) && equals(msg, other.msg) && equals(result, other.result);
    }

    @Override
    public int hashCode() {
		// The value 0 doubles as "not computed yet", so an instance that hashes to exactly 0
		// recomputes on each call instead of using the cache.
		int result = hashCode;
		if (result == 0) {
			result= state != null ? state.hashCode() : 0;
			result= result * 37 + (msg != null ? msg.hashCode() : 0);
			// Example: state 2, msg "" and result null give 2, then 2*37+0 = 74, then 74*37+0 =
			// 2738.
			result= result * 37 + (this.result != null ? this.result.hashCode() : 0);
	        hashCode = result;
		}
		return result;
    }

    
    /**
     * Page body made of three paging counters, the voice list and topic metadata; eight of the
     * nine fields are REQUIRED, and only objVoice is not.
     */
    public static final class Result extends Message {

		private static final long serialVersionUID = 0L;

    	public static final class Builder extends Message.Builder<Result> {

        public Long totalCount;

        public Long pageCount;

        public Long lastReqTime;

        public java.util.List<ObjVoice> objVoice;

        public Long createTime;

        public Long discussCount;

        public String topicDesc;

        public String topicPic;

        public String topicName;

        public Builder() {
        }

        public Builder(Result result) {
            super(result);
            if(result == null) {
                return;
            }

            this.totalCount = result.totalCount;
            this.pageCount = result.pageCount;
            this.lastReqTime = result.lastReqTime;
            // The voice list is copied into a fresh list so changes through this builder leave the
            // source Result untouched; the other eight fields are plain reference copies.
            this.objVoice = copyOf(result.objVoice);
            this.createTime = result.createTime;
            this.discussCount = result.discussCount;
            this.topicDesc = result.topicDesc;
            this.topicPic = result.topicPic;
            this.topicName = result.topicName;
        }


        public Builder totalCount(Long totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder pageCount(Long pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        public Builder lastReqTime(Long lastReqTime) {
            this.lastReqTime = lastReqTime;
            return this;
        }

        public Builder objVoice(java.util.List<ObjVoice> objVoice) {
            // checkForNulls throws if any element is null, so a list set through this method holds
            // no null voices.
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        public Builder createTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder discussCount(Long discussCount) {
            this.discussCount = discussCount;
            return this;
        }

        public Builder topicDesc(String topicDesc) {
            this.topicDesc = topicDesc;
            return this;
        }

        public Builder topicPic(String topicPic) {
            this.topicPic = topicPic;
            return this;
        }

        public Builder topicName(String topicName) {
            this.topicName = topicName;
            return this;
        }

        @Override
        public Result build() {
            // Throws unless totalCount, pageCount, lastReqTime, createTime, discussCount,
            // topicDesc, topicPic and topicName are all non-null; an empty or absent objVoice list
            // is accepted.
            checkRequiredFields();
            return new Result(this);
        }
    }


    public static final Long DEFAULT_TOTALCOUNT = 0L;
    public static final Long DEFAULT_PAGECOUNT = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    /**
     * The repeated field's default is the shared immutable empty list rather than null.
     */
    public static final java.util.List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final Long DEFAULT_DISCUSSCOUNT = 0L;
    public static final String DEFAULT_TOPICDESC = "";
    public static final String DEFAULT_TOPICPIC = "";
    public static final String DEFAULT_TOPICNAME = "";

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long totalCount;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long pageCount;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long lastReqTime;

    /**
     * Repeated message field: each list element is an ObjVoice under tag 4.
     */
    @ProtoField(tag = 4, type = MESSAGE, label = REPEATED, messageType = ObjVoice.class)
    public final java.util.List<ObjVoice> objVoice;

    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long createTime;

    @ProtoField(tag = 6, type = INT64, label = REQUIRED)
    public final Long discussCount;

    @ProtoField(tag = 7, type = STRING, label = REQUIRED)
    public final String topicDesc;

    @ProtoField(tag = 8, type = STRING, label = REQUIRED)
    public final String topicPic;

    @ProtoField(tag = 9, type = STRING, label = REQUIRED)
    public final String topicName;

    public Result(Long totalCount, Long pageCount, Long lastReqTime, java.util.List<ObjVoice> objVoice, Long createTime, Long discussCount, String topicDesc, String topicPic, String topicName) {
        this.totalCount = totalCount;
        this.pageCount = pageCount;
        this.lastReqTime = lastReqTime;
        // Stored as an immutable copy, so neither the caller's list nor the builder's list can
        // change this message afterwards.
        this.objVoice = immutableCopyOf(objVoice);
        this.createTime = createTime;
        this.discussCount = discussCount;
        this.topicDesc = topicDesc;
        this.topicPic = topicPic;
        this.topicName = topicName;
    }

    private Result(Builder builder) {
        // Arguments follow the public constructor's order, with objVoice fourth between
        // lastReqTime and createTime; swapping two Long arguments here would still compile and
        // would mix up fields.
        this(builder.totalCount, builder.pageCount, builder.lastReqTime, builder.objVoice, builder.createTime, builder.discussCount, builder.topicDesc, builder.topicPic, builder.topicName);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Result)) {
			return false;
		}
		Result other = (Result) o;
		return equals(totalCount, other.totalCount) && equals(pageCount, other.pageCount) && equals(lastReqTime, other.lastReqTime) && equals(objVoice, other.objVoice) && equals(createTime, other.createTime) && equals(discussCount, other.discussCount) && equals(topicDesc, other.topicDesc) && equals(topicPic, other.topicPic) && equals(topicName, other.topicName);
    }

    @Override
    public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result= totalCount != null ? totalCount.hashCode() : 0;
			result= result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
			result= result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
			// A null voice list contributes 1, the same as an empty List's hashCode, so null and
			// empty lists yield the same hash here.
			result= result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
			result= result * 37 + (createTime != null ? createTime.hashCode() : 0);
			result= result * 37 + (discussCount != null ? discussCount.hashCode() : 0);
			result= result * 37 + (topicDesc != null ? topicDesc.hashCode() : 0);
			result= result * 37 + (topicPic != null ? topicPic.hashCode() : 0);
			result= result * 37 + (topicName != null ? topicName.hashCode() : 0);
	        hashCode = result;
		}
		return result;
    }

    }


    /**
     * One voice entry: five REQUIRED scalar fields plus a repeated list of strings that may be
     * empty.
     */
    public static final class ObjVoice extends Message {

	private static final long serialVersionUID = 0L;

        public static final class Builder extends Message.Builder<ObjVoice> {

        public Long voiceId;

        public String voiceName;

        public Long voiceLength;

        public String voicePath;

        public Long voiceSize;

        public java.util.List<String> voicePic;

        public Builder() {
        }

        /**
         * Copies an existing entry so it can be modified; voicePic is copied into a new list, and
         * the scalars are copied directly.
         */
        public Builder(ObjVoice objVoice) {
            super(objVoice);
            if(objVoice == null) {
                return;
            }

            this.voiceId = objVoice.voiceId;
            this.voiceName = objVoice.voiceName;
            this.voiceLength = objVoice.voiceLength;
            this.voicePath = objVoice.voicePath;
            this.voiceSize = objVoice.voiceSize;
            this.voicePic = copyOf(objVoice.voicePic);
        }


        public Builder voiceId(Long voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public Builder voiceName(String voiceName) {
            this.voiceName = voiceName;
            return this;
        }

        public Builder voiceLength(Long voiceLength) {
            this.voiceLength = voiceLength;
            return this;
        }

        public Builder voicePath(String voicePath) {
            this.voicePath = voicePath;
            return this;
        }

        public Builder voiceSize(Long voiceSize) {
            this.voiceSize = voiceSize;
            return this;
        }

        public Builder voicePic(java.util.List<String> voicePic) {
            // Rejects a list containing a null string with an exception before storing it.
            this.voicePic = checkForNulls(voicePic);
            return this;
        }

        @Override
        public ObjVoice build() {
            // Throws unless voiceId, voiceName, voiceLength, voicePath and voiceSize are all set;
            // voicePic is not checked.
            checkRequiredFields();
            return new ObjVoice(this);
        }
    }


    public static final Long DEFAULT_VOICEID = 0L;
    public static final String DEFAULT_VOICENAME = "";
    public static final Long DEFAULT_VOICELENGTH = 0L;
    public static final String DEFAULT_VOICEPATH = "";
    public static final Long DEFAULT_VOICESIZE = 0L;
    public static final java.util.List<String> DEFAULT_VOICEPIC = Collections.emptyList();

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long voiceId;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String voiceName;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long voiceLength;

    @ProtoField(tag = 4, type = STRING, label = REQUIRED)
    public final String voicePath;

    @ProtoField(tag = 5, type = INT64, label = REQUIRED)
    public final Long voiceSize;

    /**
     * Repeated STRING field: each list element becomes one tag-6 entry.
     */
    @ProtoField(tag = 6, type = STRING, label = REPEATED)
    public final java.util.List<String> voicePic;

    public ObjVoice(Long voiceId, String voiceName, Long voiceLength, String voicePath, Long voiceSize, java.util.List<String> voicePic) {
        this.voiceId = voiceId;
        this.voiceName = voiceName;
        this.voiceLength = voiceLength;
        this.voicePath = voicePath;
        this.voiceSize = voiceSize;
        // immutableCopyOf detaches the stored list from the argument, so the message cannot be
        // changed through the caller's list.
        this.voicePic = immutableCopyOf(voicePic);
    }

    private ObjVoice(Builder builder) {
        // setBuilder follows the field copy so the builder's unknown fields move to the new entry.
        this(builder.voiceId, builder.voiceName, builder.voiceLength, builder.voicePath, builder.voiceSize, builder.voicePic);
        setBuilder(builder);
    }

        @Override
    public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ObjVoice)) {
			return false;
		}
		ObjVoice other = (ObjVoice) o;
		// All six fields must match pairwise through Message's equals helper; an argument of any
		// other class returns false.
		return equals(voiceId, other.voiceId) && equals(voiceName, other.voiceName) && equals(voiceLength, other.voiceLength) && equals(voicePath, other.voicePath) && equals(voiceSize, other.voiceSize) && equals(voicePic, other.voicePic);
    }

        @Override
    public int hashCode() {
		// Lazily computed and cached; the six fields are folded left to right with multiplier 37,
		// and null scalars add 0.
		int result = hashCode;
		if (result == 0) {
			result= voiceId != null ? voiceId.hashCode() : 0;
			result= result * 37 + (voiceName != null ? voiceName.hashCode() : 0);
			result= result * 37 + (voiceLength != null ? voiceLength.hashCode() : 0);
			result= result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
			result= result * 37 + (voiceSize != null ? voiceSize.hashCode() : 0);
			// A null voicePic adds 1, which equals an empty List's hashCode, so both cases hash
			// alike.
			result= result * 37 + (voicePic != null ? voicePic.hashCode() : 1);
	        hashCode = result;
		}
		return result;
    }

    }

}
