/*
 * An immutable Wire protobuf message that holds a REQUIRED boolean isSucceed and a REQUIRED string
 * uuid. Its Builder is filled by setters or by copying a message, and build() checks that both are
 * present before it creates the message through the private constructor. equals and hashCode
 * compare and hash exactly these two fields, with the hash cached in the inherited field.
 */
package Jjd.messagePush.vo.account.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SignAnonymousResp extends Message {

	private static final long serialVersionUID = 0L;

    /**
     * These defaults of false and empty are declared for callers; nothing here applies them.
     */
    public static final Boolean DEFAULT_ISSUCCEED = false;
    public static final String DEFAULT_UUID = "";

    @ProtoField(tag = 1, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean isSucceed;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String uuid;

    /**
     * Performs no required-field check, so isSucceed may be null here, and a null is different
     * from false under equals.
     */
    public SignAnonymousResp(Boolean isSucceed, String uuid) {
        this.isSucceed = isSucceed;
        this.uuid = uuid;
    }

    private SignAnonymousResp(Builder builder) {
        this(builder.isSucceed, builder.uuid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SignAnonymousResp)) return false;
        SignAnonymousResp o1 = (SignAnonymousResp) o;
        return equals(isSucceed, o1.isSucceed) && equals(uuid, o1.uuid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
	        // Boolean hashes are 1231 for true and 1237 for false; e.g. true with uuid null gives
	        // 1231*37+0 = 45547, which is then cached.
	        result = isSucceed != null ? isSucceed.hashCode() : 0;
	        result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SignAnonymousResp> {

        public Boolean isSucceed;
        public String uuid;

        public Builder() {
        }

        public Builder(SignAnonymousResp message) {
            super(message);
            // A null source yields an empty builder.
            if (message == null) return;
            this.isSucceed = message.isSucceed;
            this.uuid = message.uuid;
        }

        public Builder isSucceed(Boolean isSucceed) {
            this.isSucceed = isSucceed;
            return this;
        }

        public Builder uuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        @Override
        public SignAnonymousResp build() {
            // Throws when isSucceed or uuid is null; an explicit false counts as set, so it
            // passes.
            checkRequiredFields();
            return new SignAnonymousResp(this);
        }
    }
}
