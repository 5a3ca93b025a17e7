/*
 * Holds a Wire protobuf response made of a required int64 state, a required string msg and an
 * optional nested Result. Result carries three repeated fields: a list of Long ids and two lists
 * of ObjVoice entries, and each entry holds a required voiceId, netPath and localPath. Values are
 * assembled innermost first. ObjVoice builders supply the lists for Result.Builder, and the built
 * Result goes into the outer Builder. Each build() hands its builder to a private constructor,
 * every built message has only final fields, and equals and hashCode work field by field with the
 * hash cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.hardware.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class HwDLLocalStatusResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * Protobuf defaults for state and msg. Neither constructor applies them, so a field left unset
     * stays null instead of taking these values.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";

    /**
     * Tags 1 to 3 fix the field numbers on the wire, so renumbering them breaks decoding of bytes
     * written with the old numbers. The REQUIRED label marks the fields that build() checks.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 3)
    public final Result result;

    /**
     * The public constructor does no required-field check, so it can produce a message with a null
     * state or msg that build() would refuse.
     */
    public HwDLLocalStatusResp(Long state, String msg, Result result) {
        this.state = state;
        this.msg = msg;
        this.result = result;
    }

    private HwDLLocalStatusResp(Builder builder) {
        this(builder.state, builder.msg, builder.result);
        // The builder is only read here. Setting its fields afterwards does not change the final
        // fields already assigned from it.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HwDLLocalStatusResp)) return false;
        HwDLLocalStatusResp o = (HwDLLocalStatusResp) other;
        return equals(state, o.state)
                && equals(msg, o.msg)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the value, and 0 means not yet computed. For
        // example, state 1L with msg and result null gives 1, then 1*37+0=37, then 37*37+0=1369. A
        // message whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = state != null ? state.hashCode() : 0;
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;
        /**
         * Empty-list defaults for the three repeated fields. Like the outer defaults, the
         * constructor does not apply them.
         */
        public static final List<Long> DEFAULT_DLEDVOICEID = Collections.emptyList();
        public static final List<ObjVoice> DEFAULT_DLINGVOICE = Collections.emptyList();
        public static final List<ObjVoice> DEFAULT_PAUSEVOICE = Collections.emptyList();

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REPEATED)
        public final List<Long> dledVoiceId;

        @ProtoField(tag = 2, messageType = ObjVoice.class, label = Label.REPEATED)
        public final List<ObjVoice> dlingVoice;

        @ProtoField(tag = 3, messageType = ObjVoice.class, label = Label.REPEATED)
        public final List<ObjVoice> pauseVoice;

        /**
         * Each list goes through the Wire base class's immutableCopyOf, so the message does not
         * hold the caller's list object.
         */
        public Result(List<Long> dledVoiceId, List<ObjVoice> dlingVoice, List<ObjVoice> pauseVoice) {
            this.dledVoiceId = immutableCopyOf(dledVoiceId);
            this.dlingVoice = immutableCopyOf(dlingVoice);
            this.pauseVoice = immutableCopyOf(pauseVoice);
        }

        private Result(Builder builder) {
            this(builder.dledVoiceId, builder.dlingVoice, builder.pauseVoice);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(dledVoiceId, o.dledVoiceId)
                    && equals(dlingVoice, o.dlingVoice)
                    && equals(pauseVoice, o.pauseVoice);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Unlike the outer class, a null list counts as 1 here rather than 0. Three empty
                // lists, each with the List hash of 1, give 1, then 1*37+1=38, then 38*37+1=1407.
                result = dledVoiceId != null ? dledVoiceId.hashCode() : 1;
                result = result * 37 + (dlingVoice != null ? dlingVoice.hashCode() : 1);
                result = result * 37 + (pauseVoice != null ? pauseVoice.hashCode() : 1);
                hashCode = result;
            }
            return result;
        }

        /**
         * One voice entry with three required fields. Going through ObjVoice.Builder means build()
         * fails while any of voiceId, netPath or localPath is unset.
         */
        public static final class ObjVoice extends Message {

            private static final long serialVersionUID = 0L;
            public static final Long DEFAULT_VOICEID = 0L;
            public static final String DEFAULT_NETPATH = "";
            public static final String DEFAULT_LOCALPATH = "";

            @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
            public final Long voiceId;

            @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
            public final String netPath;

            @ProtoField(tag = 3, type = Datatype.STRING, label = Label.REQUIRED)
            public final String localPath;

            public ObjVoice(Long voiceId, String netPath, String localPath) {
                this.voiceId = voiceId;
                this.netPath = netPath;
                this.localPath = localPath;
            }

            private ObjVoice(Builder builder) {
                this(builder.voiceId, builder.netPath, builder.localPath);
                setBuilder(builder);
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof ObjVoice)) return false;
                ObjVoice o = (ObjVoice) other;
                return equals(voiceId, o.voiceId)
                        && equals(netPath, o.netPath)
                        && equals(localPath, o.localPath);
            }

            @Override
            public int hashCode() {
                int result = hashCode;
                if (result == 0) {
                    result = voiceId != null ? voiceId.hashCode() : 0;
                    result = result * 37 + (netPath != null ? netPath.hashCode() : 0);
                    result = result * 37 + (localPath != null ? localPath.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            public static final class Builder extends Message.Builder<ObjVoice> {

                public Long voiceId;
                public String netPath;
                public String localPath;

                public Builder() {
                }

                /**
                 * A null message returns right after super, leaving all three fields null, so
                 * build() fails its required-field check until they are set.
                 */
                public Builder(ObjVoice message) {
                    super(message);
                    if (message == null) return;
                    this.voiceId = message.voiceId;
                    this.netPath = message.netPath;
                    this.localPath = message.localPath;
                }

                public Builder voiceId(Long voiceId) {
                    this.voiceId = voiceId;
                    return this;
                }

                public Builder netPath(String netPath) {
                    this.netPath = netPath;
                    return this;
                }

                public Builder localPath(String localPath) {
                    this.localPath = localPath;
                    return this;
                }

                @Override
                public ObjVoice build() {
                    // Runs before construction, so an ObjVoice made through the builder never
                    // lacks a required field.
                    checkRequiredFields();
                    return new ObjVoice(this);
                }
            }
        }

        public static final class Builder extends Message.Builder<Result> {

            public List<Long> dledVoiceId;
            public List<ObjVoice> dlingVoice;
            public List<ObjVoice> pauseVoice;

            public Builder() {
            }

            /**
             * copyOf gives the builder its own list, so later edits to the builder's lists do not
             * touch the message it was copied from.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.dledVoiceId = copyOf(message.dledVoiceId);
                this.dlingVoice = copyOf(message.dlingVoice);
                this.pauseVoice = copyOf(message.pauseVoice);
            }

            public Builder dledVoiceId(List<Long> dledVoiceId) {
                // checkForNulls vets the list before it is stored, so a list holding a null
                // element is refused at the setter.
                this.dledVoiceId = checkForNulls(dledVoiceId);
                return this;
            }

            public Builder dlingVoice(List<ObjVoice> dlingVoice) {
                this.dlingVoice = checkForNulls(dlingVoice);
                return this;
            }

            public Builder pauseVoice(List<ObjVoice> pauseVoice) {
                this.pauseVoice = checkForNulls(pauseVoice);
                return this;
            }

            @Override
            public Result build() {
                // There is no checkRequiredFields call because all three fields are repeated. None
                // is required, and a Result with every list empty is valid.
                return new Result(this);
            }
        }
    }

    public static final class Builder extends Message.Builder<HwDLLocalStatusResp> {

        public Long state;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * A null message leaves state, msg and result null. result is not REQUIRED, so only state
         * and msg must be set before build().
         */
        public Builder(HwDLLocalStatusResp message) {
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

        /**
         * Stores the given Result by reference without copying it.
         */
        public Builder result(Result result) {
            this.result = result;
            return this;
        }

        @Override
        public HwDLLocalStatusResp build() {
            // Fails before construction when state or msg is null, so a built response always
            // carries both, while result may stay null.
            checkRequiredFields();
            return new HwDLLocalStatusResp(this);
        }
    }
}
