/*
 * Holds a reconnect reply as a Wire protobuf message with one optional boolean; its build() runs
 * no required-field check, so an empty builder yields a message whose isSucceed is null.
 */
package Jjd.messagePush.vo.common.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReconnectResp extends Message {

    private static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_ISSUCCEED = false;
    /**
     * 是否成功
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean isSucceed;

    public ReconnectResp(Boolean isSucceed) {
        this.isSucceed = isSucceed;
    }

    private ReconnectResp(Builder builder) {
        this(builder.isSucceed);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ReconnectResp) && equals(isSucceed, ((ReconnectResp) o).isSucceed);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A null isSucceed hashes to 0 and is never cached, while Boolean.hashCode gives 1237 for
        // false and 1231 for true, and those are cached.
        return result != 0 ? result : (hashCode = (isSucceed != null ? isSucceed.hashCode() : 0));
    }

    public static final class Builder extends Message.Builder<ReconnectResp> {

        public Boolean isSucceed;

        public Builder() {
        }

        public Builder(ReconnectResp message) {
            super(message);
            if (message == null) {
                return;
            }
            this.isSucceed = message.isSucceed;
        }

        public Builder isSucceed(Boolean isSucceed) {
            this.isSucceed = isSucceed;
            return this;
        }

        @Override
        public ReconnectResp build() {
            return new ReconnectResp(this);
        }
    }
}
