/*
 * Immutable Wire protobuf message for a system notification: title, release time, message type,
 * link address, text and an optional related id. A Builder gathers the values, and build() checks
 * that the five REQUIRED fields are set before passing them to the private constructor, which also
 * takes over the builder's unknown fields. equals compares all six fields, and hashCode caches a
 * 37-based hash of them in the inherited hashCode field.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 系统通知
 *
 */
public final class SysNotifPush extends Message {
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TITLE = "";
    /**
     * releaseTime, msgType and relId are INT64 on the wire, so their defaults are Long zeros.
     */
    public static final Long DEFAULT_RELEASETIME = 0L;
    public static final Long DEFAULT_MSGTYPE = 0L;
    public static final String DEFAULT_LINKADDRESS = "";
    public static final String DEFAULT_MSG = "";
    public static final Long DEFAULT_RELID = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String title;

    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long releaseTime;

    @ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long msgType;

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String linkAddress;

    @ProtoField(tag = 5, type = Datatype.STRING, label = Label.REQUIRED)
    public final String msg;

    /**
     * The only optional field. A null relId and a relId of 0 both add 0 to the hash, but equals
     * treats them as different values.
     */
    @ProtoField(tag = 6, type = Datatype.INT64)
    public final Long relId;

    /**
     * Direct construction skips checkRequiredFields, so callers must supply title, releaseTime,
     * msgType, linkAddress and msg themselves.
     */
    public SysNotifPush(String title, Long releaseTime, Long msgType, String linkAddress, String msg,
                        Long relId) {
        this.title = title;
        this.releaseTime = releaseTime;
        this.msgType = msgType;
        this.linkAddress = linkAddress;
        this.msg = msg;
        this.relId = relId;
    }

    private SysNotifPush(Builder builder) {
        this(builder.title, builder.releaseTime, builder.msgType, builder.linkAddress, builder.msg, builder.relId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof SysNotifPush))
            return false;
        SysNotifPush other = (SysNotifPush) o;
        return equals(title, other.title)
                && equals(releaseTime, other.releaseTime)
                && equals(msgType, other.msgType)
                && equals(linkAddress, other.linkAddress)
                && equals(msg, other.msg)
                && equals(relId, other.relId);
    }

    @Override
    public int hashCode() {
        // The hash starts from title and folds in each later field as result*37 plus that field's
        // hash, and int overflow just wraps. Example: releaseTime 2 with every other field null
        // gives 0, then 2, 74, 2738, 101306 and 3748322.
        int result = hashCode;
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            result = result * 37 + (releaseTime != null ? releaseTime.hashCode() : 0);
            result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
            result = result * 37 + (linkAddress != null ? linkAddress.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (relId != null ? relId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SysNotifPush> {

        public String title;
        public Long releaseTime;
        public Long msgType;
        public String linkAddress;
        public String msg;
        public Long relId;

        public Builder() {
        }

        /**
         * Prefills the builder from an existing notification so a copy can be altered; a null
         * message gives an empty builder.
         */
        public Builder(SysNotifPush message) {
            super(message);
            if (message == null)
                return;
            this.title = message.title;
            this.releaseTime = message.releaseTime;
            this.msgType = message.msgType;
            this.linkAddress = message.linkAddress;
            this.msg = message.msg;
            this.relId = message.relId;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder releaseTime(Long releaseTime) {
            this.releaseTime = releaseTime;
            return this;
        }

        public Builder msgType(Long msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder linkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder relId(Long relId) {
            this.relId = relId;
            return this;
        }

        @Override
        public SysNotifPush build() {
            // Throws if any REQUIRED field is null, so relId is the only field that may be left
            // unset.
            checkRequiredFields();
            return new SysNotifPush(this);
        }
    }

}
