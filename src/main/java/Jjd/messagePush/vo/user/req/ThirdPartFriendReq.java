/*
 * Holds a request made of a user id, an integer type and a list of third-party id strings as an
 * immutable Wire protobuf message. The nested Builder gathers the values, and build() requires
 * userId and type before the private constructor stores them and passes the builder to the Message
 * base. The list goes through immutableCopyOf in the message constructor, copyOf when seeding a
 * builder from a message, and checkForNulls in the builder setter. equals and a cached hashCode
 * cover all three fields.
 */
package Jjd.messagePush.vo.user.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ThirdPartFriendReq extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final List<String> DEFAULT_THIRDID = Collections.emptyList();

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT32, label = REQUIRED)
    public final Integer type;

    /**
     * REPEATED rather than REQUIRED, so build() does not demand a thirdId list.
     */
    @ProtoField(tag = 3, type = STRING, label = REPEATED)
    public final List<String> thirdId;

    public ThirdPartFriendReq(Long userId, Integer type, List<String> thirdId) {
        this.userId = userId;
        this.type = type;
        // Passes the list through immutableCopyOf rather than keeping the caller's reference as
        // given.
        this.thirdId = immutableCopyOf(thirdId);
    }

    private ThirdPartFriendReq(Builder builder) {
        this(builder.userId, builder.type, builder.thirdId);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ThirdPartFriendReq)) return false;
        ThirdPartFriendReq o = (ThirdPartFriendReq) other;
        return equals(userId, o.userId)
                && equals(type, o.type)
                && equals(thirdId, o.thirdId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            // A null list adds 1, the same as an empty list's List.hashCode, so the two hash
            // alike. Example: userId 5, type 2, thirdId ["a"] gives 5, then 187, then 187*37 + 128
            // = 7047, since ["a"] hashes to 31 + 97.
            result = result * 37 + (thirdId != null ? thirdId.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ThirdPartFriendReq> {

        public Long userId;
        public Integer type;
        public List<String> thirdId;

        public Builder() {
        }

        public Builder(ThirdPartFriendReq message) {
            super(message);
            // A null message leaves all three fields null.
            if (message == null) return;
            this.userId = message.userId;
            this.type = message.type;
            this.thirdId = copyOf(message.thirdId);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder thirdId(List<String> thirdId) {
            // The list passes through checkForNulls before the builder keeps it.
            this.thirdId = checkForNulls(thirdId);
            return this;
        }

        @Override
        public ThirdPartFriendReq build() {
            checkRequiredFields();
            return new ThirdPartFriendReq(this);
        }
    }
}
