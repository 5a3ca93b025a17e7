/*
 * Holds a REQUIRED INT64 user id and two optional fields, a STRING nickname and a BOOL needReset,
 * as an immutable Wire message. Builder.build() insists only on userId, so nickname and needReset
 * may reach the message as null. DEFAULT_NICKNAME and DEFAULT_NEEDRESET are not applied here, so
 * readers must handle null themselves.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class HwRegisterPush extends Message {

    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final Boolean DEFAULT_NEEDRESET = false;
    private static final long serialVersionUID = 0L;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long userId;

    /**
     * Optional because it has no label, so build() accepts it as null.
     */
    @ProtoField(tag = 2, type = STRING)
    public final String nickname;

    @ProtoField(tag = 3, type = BOOL)
    public final Boolean needReset;

    public HwRegisterPush(Long userId, String nickname, Boolean needReset) {
        this.userId = userId;
        this.nickname = nickname;
        this.needReset = needReset;
    }

    private HwRegisterPush(Builder builder) {
        this(builder.userId, builder.nickname, builder.needReset);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HwRegisterPush)) return false;
        HwRegisterPush o = (HwRegisterPush) obj;
        // A null nickname equals only another null nickname, not an empty one.
        return equals(userId, o.userId) && equals(nickname, o.nickname)
               && equals(needReset, o.needReset);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example with userId 7, nickname null and needReset true, where Boolean.hashCode
            // gives 1231: 7, then 7*37+0=259, then 259*37+1231=10814.
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (needReset != null ? needReset.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HwRegisterPush> {

        public Long userId;

        public String nickname;

        public Boolean needReset;

        public Builder() {
        }

        public Builder(HwRegisterPush message) {
            super(message);
            // With a null message the builder starts blank, so userId must be set before build().
            if (message == null) return;
            this.userId = message.userId;
            this.nickname = message.nickname;
            this.needReset = message.needReset;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder needReset(Boolean needReset) {
            this.needReset = needReset;
            return this;
        }

        @Override
        public HwRegisterPush build() {
            // Throws only when userId is null; the optional fields are not checked.
            checkRequiredFields();
            return new HwRegisterPush(this);
        }
    }
}
