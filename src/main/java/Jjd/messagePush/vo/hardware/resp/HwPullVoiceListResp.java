/*
 * Immutable Wire response listing voice entries: a required state, msg and allCount, followed by a
 * repeated list of ObjVoice items. Each ObjVoice carries three required fields (voiceId,
 * voiceType, voicePath) and three optional ones (createTime, orderBy, netPath). A caller builds
 * the ObjVoice items first, hands them to the outer Builder's objVoice setter and calls build,
 * which validates only the outer required fields. Equality and the cached hash include every list
 * element.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwPullVoiceListResp extends Message {

	private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_ALLCOUNT = 0L;

    public static final List<ObjVoice> DEFAULT_OBJVOICE = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    /**
     * Required count held separately from the list; nothing here ties it to objVoice.size(), so it
     * can differ from the number of entries actually carried.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long allCount;

    /**
     * Repeated nested messages under tag 4; no entry is required, so the list may be empty.
     */
    @ProtoField(tag = 4, messageType = ObjVoice.class, label = Message.Label.REPEATED)
    public final List<ObjVoice> objVoice;

    public HwPullVoiceListResp(Long state, String msg, Long allCount, List<ObjVoice> objVoice) {
        this.state = state;
        this.msg = msg;
        this.allCount = allCount;
        this.objVoice = immutableCopyOf(objVoice);
    }

    private HwPullVoiceListResp(Builder builder) {
        this(builder.state, builder.msg, builder.allCount, builder.objVoice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwPullVoiceListResp)) return false;
        HwPullVoiceListResp other = (HwPullVoiceListResp) obj;
        // The list comparison follows List equality, so two responses with the same entries in a
        // different order are unequal.
        return equals(state, other.state)
                && equals(msg, other.msg)
                && equals(allCount, other.allCount)
                && equals(objVoice, other.objVoice);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (allCount != null ? allCount.hashCode() : 0);
            // A null list adds 1, matching the hash java.util.List defines for an empty list.
            // Example: state 0, msg "", allCount 0 and no entries give 0, 0, 0 and then 0 * 37 + 1
            // = 1.
            result = result * 37 + (objVoice != null ? objVoice.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * One voice entry; instances are built separately and then supplied in the outer list.
     */
    public static final class ObjVoice extends Message {

		private static final long serialVersionUID = 0L;

        public static final Long DEFAULT_VOICEID = 0L;
        public static final Long DEFAULT_VOICETYPE = 0L;
        public static final String DEFAULT_VOICEPATH = "";
        public static final Long DEFAULT_CREATETIME = 0L;
        public static final Long DEFAULT_ORDERBY = 0L;
        public static final String DEFAULT_NETPATH = "";

        @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceId;

        @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
        public final Long voiceType;

        @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
        public final String voicePath;

        /**
         * No label, so optional: createTime, orderBy and netPath may stay null and build still
         * succeeds.
         */
        @ProtoField(tag = 4, type = Message.Datatype.INT64)
        public final Long createTime;

        @ProtoField(tag = 5, type = Message.Datatype.INT64)
        public final Long orderBy;

        @ProtoField(tag = 6, type = Message.Datatype.STRING)
        public final String netPath;

        /**
         * Stores the values as given without checking the required fields; only Builder.build
         * validates them.
         */
        public ObjVoice(Long voiceId, Long voiceType, String voicePath, Long createTime, Long orderBy, String netPath) {
            this.voiceId = voiceId;
            this.voiceType = voiceType;
            this.voicePath = voicePath;
            this.createTime = createTime;
            this.orderBy = orderBy;
            this.netPath = netPath;
        }

        private ObjVoice(Builder builder) {
            this(builder.voiceId, builder.voiceType, builder.voicePath, builder.createTime, builder.orderBy, builder.netPath);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) return true;
            if (!(obj instanceof ObjVoice)) return false;
            ObjVoice other = (ObjVoice) obj;
            // All six fields take part, optional ones included, so an entry with netPath null
            // differs from one with netPath set.
            return equals(voiceId, other.voiceId)
                    && equals(voiceType, other.voiceType)
                    && equals(voicePath, other.voicePath)
                    && equals(createTime, other.createTime)
                    && equals(orderBy, other.orderBy)
                    && equals(netPath, other.netPath);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Folds the six field hashes in declaration order with multiplier 37, null
                // counting as 0; order matters, since voiceId 1 and voiceType 2 give 1 * 37 + 2 =
                // 39 but swapped give 2 * 37 + 1 = 75 before the remaining fields.
                result = voiceId != null ? voiceId.hashCode() : 0;
                result = result * 37 + (voiceType != null ? voiceType.hashCode() : 0);
                result = result * 37 + (voicePath != null ? voicePath.hashCode() : 0);
                result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
                result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
                result = result * 37 + (netPath != null ? netPath.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<ObjVoice> {

            public Long voiceId;
            public Long voiceType;
            public String voicePath;
            public Long createTime;
            public Long orderBy;
            public String netPath;

            public Builder() {
            }

            public Builder(ObjVoice message) {
                super(message);
                // With a null source every field stays null, including the three required ones.
                if (message == null) return;
                this.voiceId = message.voiceId;
                this.voiceType = message.voiceType;
                this.voicePath = message.voicePath;
                this.createTime = message.createTime;
                this.orderBy = message.orderBy;
                this.netPath = message.netPath;
            }

            public Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public Builder voiceType(Long voiceType) {
                this.voiceType = voiceType;
                return this;
            }

            public Builder voicePath(String voicePath) {
                this.voicePath = voicePath;
                return this;
            }

            public Builder createTime(Long createTime) {
                this.createTime = createTime;
                return this;
            }

            public Builder orderBy(Long orderBy) {
                this.orderBy = orderBy;
                return this;
            }

            public Builder netPath(String netPath) {
                this.netPath = netPath;
                return this;
            }

            @Override
            public ObjVoice build() {
                // Checks voiceId, voiceType and voicePath only; the three optional fields may be
                // null.
                checkRequiredFields();
                return new ObjVoice(this);
            }
        }
    }

    /**
     * Collects the outer fields; objVoice is set from ObjVoice instances that were already built.
     */
    public static final class Builder extends Message.Builder<HwPullVoiceListResp> {

        public Long state;
        public String msg;
        public Long allCount;
        public List<ObjVoice> objVoice;

        public Builder() {
        }

        public Builder(HwPullVoiceListResp message) {
            super(message);
            // A null source leaves all four fields null, like the no-argument constructor.
            if (message == null) return;
            this.state = message.state;
            this.msg = message.msg;
            this.allCount = message.allCount;
            this.objVoice = copyOf(message.objVoice);
        }

        public Builder state(Long state) {
            this.state = state;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder allCount(Long allCount) {
            this.allCount = allCount;
            return this;
        }

        public Builder objVoice(List<ObjVoice> objVoice) {
            // checkForNulls examines the list for null elements before it is stored for build.
            this.objVoice = checkForNulls(objVoice);
            return this;
        }

        @Override
        public HwPullVoiceListResp build() {
            // Rejects the build when state, msg or allCount is null; an unset objVoice list is
            // allowed because the field is repeated.
            checkRequiredFields();
            return new HwPullVoiceListResp(this);
        }
    }
}
