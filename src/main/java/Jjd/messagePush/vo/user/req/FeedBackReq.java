/*
 * Immutable Wire protobuf message that submits a feedback entry: a required user id and content,
 * plus optional contact text and a numeric type. The nested Builder collects the values, and
 * build() checks that both required fields are set. It then hands them to the private constructor,
 * which delegates to the public one and attaches the builder. equals and hashCode cover the same
 * four fields, so messages that are equal by value hash alike.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FeedBackReq extends Message {
    public static final Long DEFAULT_USERID = 0L;
    /**
     * The empty-string and zero defaults are only published constants. A field left unset in the
     * builder is stored as null, not as these values.
     */
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_CONTACT = "";
    public static final Long DEFAULT_TYPE = 0L;
    private static final long serialVersionUID = 0L;
    @ProtoField(
            label = Label.REQUIRED,
            tag = 1,
            type = Datatype.INT64
    )
    public final Long userId;
    /**
     * As a second REQUIRED field, content must be non-null before build() succeeds. Any non-null
     * string passes that check, however short.
     */
    @ProtoField(
            label = Label.REQUIRED,
            tag = 2,
            type = Datatype.STRING
    )
    public final String content;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public final String contact;
    @ProtoField(
            tag = 4,
            type = Datatype.INT64
    )
    public final Long type;

    public FeedBackReq(Long userId, String content, String contact, Long type) {
        this.userId = userId;
        this.content = content;
        this.contact = contact;
        this.type = type;
    }

    private FeedBackReq(FeedBackReq.Builder builder) {
        this(builder.userId, builder.content, builder.contact, builder.type);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof FeedBackReq)) {
            return false;
        } else {
            FeedBackReq o = (FeedBackReq)other;
            // The order of the comparisons does not change the result. All four fields must stay
            // listed so that equals remains consistent with hashCode.
            return this.equals(this.userId, o.userId) && this.equals(this.content, o.content) && this.equals(this.contact, o.contact) && this.equals(this.type, o.type);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result1 = this.userId != null ? this.userId.hashCode() : 0;
            // A String hash depends only on its characters, so the same content always gives the
            // same hash, and null contributes 0. Example with userId 2 and all other fields null:
            // 2, 74, 2738, 101306.
            result1 = result1 * 37 + (this.content != null ? this.content.hashCode() : 0);
            result1 = result1 * 37 + (this.contact != null ? this.contact.hashCode() : 0);
            result1 = result1 * 37 + (this.type != null ? this.type.hashCode() : 0);
            this.hashCode = result = result1;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<FeedBackReq> {
        public Long userId;
        public String content;
        public String contact;
        public Long type;

        public Builder() {
        }

        /**
         * Starts the builder from an existing message's values. With null it behaves like the
         * no-argument constructor.
         */
        public Builder(FeedBackReq message) {
            super(message);
            if (message != null) {
                this.userId = message.userId;
                this.content = message.content;
                this.contact = message.contact;
                this.type = message.type;
            }

        }

        public FeedBackReq.Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public FeedBackReq.Builder content(String content) {
            this.content = content;
            return this;
        }

        public FeedBackReq.Builder contact(String contact) {
            this.contact = contact;
            return this;
        }

        public FeedBackReq.Builder type(Long type) {
            this.type = type;
            return this;
        }

        public FeedBackReq build() {
            // Throws when userId or content is still null.
            this.checkRequiredFields();
            return new FeedBackReq(this);
        }
    }
}
