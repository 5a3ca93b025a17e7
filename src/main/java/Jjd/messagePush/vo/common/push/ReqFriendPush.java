/*
 * Immutable Wire protobuf message carrying a friend-relationship request: sender id, nickname, an
 * optional note, request time, avatar and level. Values come in either through the public
 * constructor or through the nested Builder, whose build() runs the required-field check before
 * handing its fields to the private constructor. equals and hashCode work on all six fields, and
 * the hash is cached in the inherited hashCode field after its first use.
 */
package Jjd.messagePush.vo.common.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 请求创建好友关系
 */
public final class ReqFriendPush extends Message {
    private static final long serialVersionUID = 0L;

    /**
     * Per-field defaults named after each field, each with its field's boxed type, so the INT32
     * fields get Integer zeros and the INT64 field gets a Long zero.
     */
    public static final Long DEFAULT_FROMUSERID = 0L;
    public static final String DEFAULT_FROMNICKNAME = "";
    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_REQTIME = 0;
    public static final String DEFAULT_FROMAVATAR = "";
    public static final Integer DEFAULT_FROMLEVER = 0;

    @ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
    public final Long fromUserId;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String fromNickname;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    @ProtoField(tag = 4, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer reqTime;

    /**
     * Tags run 1 to 4 and then 6 and 7, so no field uses tag 5; the wire format matches fields by
     * tag, so existing tags must not be renumbered.
     */
    @ProtoField(tag = 6, type = Datatype.STRING, label = Label.REQUIRED)
    public final String fromAvatar;

    @ProtoField(tag = 7, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer fromLever;

    /**
     * Stores the arguments as given, with no required-field check, so a message built here can
     * hold null in a REQUIRED field.
     */
    public ReqFriendPush(Long fromUserId, String fromNickname, String msg, Integer reqTime, String fromAvatar,
                         Integer fromLever) {
        this.fromUserId = fromUserId;
        this.fromNickname = fromNickname;
        this.msg = msg;
        this.reqTime = reqTime;
        this.fromAvatar = fromAvatar;
        this.fromLever = fromLever;
    }

    private ReqFriendPush(Builder builder) {
        this(builder.fromUserId, builder.fromNickname, builder.msg, builder.reqTime, builder.fromAvatar,
                builder.fromLever);
        // setBuilder carries the builder's unknown fields into the message after the field values
        // have been copied.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ReqFriendPush))
            return false;
        ReqFriendPush other = (ReqFriendPush) o;
        return equals(fromUserId, other.fromUserId)
                && equals(fromNickname, other.fromNickname)
                && equals(msg, other.msg)
                && equals(reqTime, other.reqTime)
                && equals(fromAvatar, other.fromAvatar)
                && equals(fromLever, other.fromLever);
    }

    @Override
    public int hashCode() {
        // Zero in the cached field means the hash is not yet computed, so a message whose real
        // hash is 0 is recomputed on every call. Example: fromUserId 1 with every other field null
        // gives 1, then 37, 1369, 50653, 1874161 and 69343957.
        int result = hashCode;
        if (result == 0) {
            result = fromUserId != null ? fromUserId.hashCode() : 0;
            result = result * 37 + (fromNickname != null ? fromNickname.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (reqTime != null ? reqTime.hashCode() : 0);
            result = result * 37 + (fromAvatar != null ? fromAvatar.hashCode() : 0);
            result = result * 37 + (fromLever != null ? fromLever.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReqFriendPush> {

        public Long fromUserId;
        public String fromNickname;
        public String msg;
        public Integer reqTime;
        public String fromAvatar;
        public Integer fromLever;

        public Builder() {
        }

        /**
         * Copies the message's fields, and through super its unknown fields, so that one field can
         * be changed and a new message built; a null message leaves an empty builder.
         */
        public Builder(ReqFriendPush message) {
            super(message);
            if (message == null)
                return;
            this.fromUserId = message.fromUserId;
            this.fromNickname = message.fromNickname;
            this.msg = message.msg;
            this.reqTime = message.reqTime;
            this.fromAvatar = message.fromAvatar;
            this.fromLever = message.fromLever;
        }

        public Builder fromUserId(Long fromUserId) {
            this.fromUserId = fromUserId;
            return this;
        }

        public Builder fromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder reqTime(Integer reqTime) {
            this.reqTime = reqTime;
            return this;
        }

        public Builder fromAvatar(String fromAvatar) {
            this.fromAvatar = fromAvatar;
            return this;
        }

        public Builder fromLever(Integer fromLever) {
            this.fromLever = fromLever;
            return this;
        }

        @Override
        public ReqFriendPush build() {
            // Fails the build if fromUserId, fromNickname, reqTime, fromAvatar or fromLever is
            // still null; msg is the only field that may stay null.
            checkRequiredFields();
            return new ReqFriendPush(this);
        }
    }

}
