/*
 * Defines an immutable Wire protobuf response for pulling radio notifications. It holds a required
 * status code, message text and request time, plus a repeated list of ObjRadioNotif entries. Each
 * entry carries a voice id, a voice name, a release time and a user id. Callers fill a Builder
 * through its chained setters and call build, which checks the required fields before the private
 * constructor copies the builder's values. The outer and nested types each cache their hash code
 * in the inherited hashCode field.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PullRadioNotifResp extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These defaults follow the protobuf convention for an unset field. Neither constructor
     * substitutes them, so a field left unset stays null in the message itself.
     */
    public static final Long DEFAULT_STATE = 0L;
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_THISREQTIME = 0L;
    /**
     * The default for the repeated field is the shared, unmodifiable empty list from
     * Collections.emptyList.
     */
    public static final List<PullRadioNotifResp.ObjRadioNotif> DEFAULT_OBJRADIONOTIF = Collections.emptyList();

    /**
     * Tag numbers fix the wire encoding, so changing one breaks decoding by any peer that uses the
     * same schema.
     */
    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long state;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long thisReqTime;

    /**
     * The field is REPEATED rather than REQUIRED, so checkRequiredFields ignores it and an empty
     * or unset list still builds.
     */
    @ProtoField(tag = 4, messageType = PullRadioNotifResp.ObjRadioNotif.class, label = Label.REPEATED)
    public final List<PullRadioNotifResp.ObjRadioNotif> objRadioNotif;

    public PullRadioNotifResp(Long state, String msg, Long thisReqTime, List<PullRadioNotifResp.ObjRadioNotif> objRadioNotif) {
        this.state = state;
        this.msg = msg;
        this.thisReqTime = thisReqTime;
        // immutableCopyOf freezes the list, so later changes to the caller's or the builder's list
        // cannot alter this message.
        this.objRadioNotif = immutableCopyOf(objRadioNotif);
    }

    private PullRadioNotifResp(PullRadioNotifResp.Builder builder) {
        this(builder.state, builder.msg, builder.thisReqTime, builder.objRadioNotif);
        // This runs after the fields are assigned and hands the builder to Message, which carries
        // over any unknown fields the builder holds.
        setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PullRadioNotifResp)) {
            return false;
        } else {
            PullRadioNotifResp o = (PullRadioNotifResp)other;
            // Each field is compared through Message's null-safe equals helper. Because the class
            // is final, the instanceof check means the two objects have the same type.
            return equals(this.state, o.state) && equals(this.msg, o.msg) && equals(this.thisReqTime, o.thisReqTime) && equals(this.objRadioNotif, o.objRadioNotif);
        }
    }

    public int hashCode() {
        // The inherited hashCode field doubles as a cache, where 0 means not yet computed. A
        // message whose real hash is 0 is simply recomputed on each call, which gives the same
        // answer because the fields are final.
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.state != null?this.state.hashCode():0;
            result1 = result1 * 37 + (this.msg != null?this.msg.hashCode():0);
            result1 = result1 * 37 + (this.thisReqTime != null?this.thisReqTime.hashCode():0);
            // Example: state 1, msg "", thisReqTime 0 and an empty list give 1, then 1*37+0=37,
            // then 37*37+0=1369, then 1369*37+1=50654, since an empty list hashes to 1.
            result1 = result1 * 37 + (this.objRadioNotif != null?this.objRadioNotif.hashCode():1);
            this.hashCode = result = result1;
        }

        return result;
    }

    /**
     * This is a mutable staging area: its public fields may be set directly or through the
     * setters, and each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<PullRadioNotifResp> {
        public Long state;
        public String msg;
        public Long thisReqTime;
        public List<PullRadioNotifResp.ObjRadioNotif> objRadioNotif;

        public Builder() {
        }

        public Builder(PullRadioNotifResp message) {
            super(message);
            if(message != null) {
                this.state = message.state;
                this.msg = message.msg;
                this.thisReqTime = message.thisReqTime;
                // copyOf gives the builder its own mutable list, so edits made through the builder
                // never reach the source message's frozen list.
                this.objRadioNotif = copyOf(message.objRadioNotif);
            }

        }

        public PullRadioNotifResp.Builder state(Long state) {
            this.state = state;
            return this;
        }

        public PullRadioNotifResp.Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public PullRadioNotifResp.Builder thisReqTime(Long thisReqTime) {
            this.thisReqTime = thisReqTime;
            return this;
        }

        public PullRadioNotifResp.Builder objRadioNotif(List<PullRadioNotifResp.ObjRadioNotif> objRadioNotif) {
            // checkForNulls is Wire's guard against null elements, applied before the list is
            // stored.
            this.objRadioNotif = checkForNulls(objRadioNotif);
            return this;
        }

        public PullRadioNotifResp build() {
            // build throws if state, msg or thisReqTime is still null. objRadioNotif may be left
            // unset.
            this.checkRequiredFields();
            return new PullRadioNotifResp(this);
        }
    }

    /**
     * Represents one notification entry. All four fields are REQUIRED, so Builder.build rejects an
     * entry with any of them null, whereas the public constructor performs no such check.
     */
    public static final class ObjRadioNotif extends Message {

        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_VOICEID = 0L;
        public static final String DEFAULT_VOICENAME = "";
        public static final Long DEFAULT_RELEASETIME = 0L;
        public static final Long DEFAULT_USERID = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long voiceId;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String voiceName;

        @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long releaseTime;

        @ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
        public final Long userId;

        public ObjRadioNotif(Long voiceId, String voiceName, Long releaseTime, Long userId) {
            this.voiceId = voiceId;
            this.voiceName = voiceName;
            this.releaseTime = releaseTime;
            this.userId = userId;
        }

        private ObjRadioNotif(PullRadioNotifResp.ObjRadioNotif.Builder builder) {
            this(builder.voiceId, builder.voiceName, builder.releaseTime, builder.userId);
            setBuilder(builder);
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PullRadioNotifResp.ObjRadioNotif)) {
                return false;
            } else {
                PullRadioNotifResp.ObjRadioNotif o = (PullRadioNotifResp.ObjRadioNotif)other;
                return equals(this.voiceId, o.voiceId) && equals(this.voiceName, o.voiceName) && equals(this.releaseTime, o.releaseTime) && equals(this.userId, o.userId);
            }
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result == 0) {
                result = this.voiceId != null?this.voiceId.hashCode():0;
                result = result * 37 + (this.voiceName != null?this.voiceName.hashCode():0);
                result = result * 37 + (this.releaseTime != null?this.releaseTime.hashCode():0);
                // This uses the same cached 37-multiplier scheme as the outer class, with each
                // null field contributing 0. Example: voiceId 2, voiceName "", releaseTime 0 and
                // userId 1 give 2, then 74, then 2738, then 101307.
                result = result * 37 + (this.userId != null?this.userId.hashCode():0);
                this.hashCode = result;
            }

            return result;
        }

        public static final class Builder extends Message.Builder<PullRadioNotifResp.ObjRadioNotif> {
            public Long voiceId;
            public String voiceName;
            public Long releaseTime;
            public Long userId;

            public Builder() {
            }

            public Builder(PullRadioNotifResp.ObjRadioNotif message) {
                super(message);
                if(message != null) {
                    this.voiceId = message.voiceId;
                    this.voiceName = message.voiceName;
                    this.releaseTime = message.releaseTime;
                    this.userId = message.userId;
                }

            }

            public PullRadioNotifResp.ObjRadioNotif.Builder voiceId(Long voiceId) {
                this.voiceId = voiceId;
                return this;
            }

            public PullRadioNotifResp.ObjRadioNotif.Builder voiceName(String voiceName) {
                this.voiceName = voiceName;
                return this;
            }

            public PullRadioNotifResp.ObjRadioNotif.Builder releaseTime(Long releaseTime) {
                this.releaseTime = releaseTime;
                return this;
            }

            public PullRadioNotifResp.ObjRadioNotif.Builder userId(Long userId) {
                this.userId = userId;
                return this;
            }

            public PullRadioNotifResp.ObjRadioNotif build() {
                // Entries built here already satisfy the required-field rule before they are
                // placed in the outer list.
                this.checkRequiredFields();
                return new PullRadioNotifResp.ObjRadioNotif(this);
            }
        }
    }
}
