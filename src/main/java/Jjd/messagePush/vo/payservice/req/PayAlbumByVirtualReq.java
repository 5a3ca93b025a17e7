/*
 * Defines an immutable Wire protobuf message with a required user id and login type plus three
 * repeated int64 id lists (albums, voices, promos) under tags 1 to 5. Callers fill the nested
 * Builder, whose build() checks the required fields and then hands its values to the private
 * constructor. The public constructor can also be called directly, and it skips that check. equals
 * compares all five fields, and hashCode caches its result in the field inherited from Message.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumByVirtualReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor nor the builder reads these defaults, so code reading an unset field
     * must fall back to them itself.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    public static final List<Long> DEFAULT_ALBUMIDLIST = Collections.emptyList();
    public static final List<Long> DEFAULT_VOICEIDLIST = Collections.emptyList();
    public static final Long DEFAULT_LOGINTYPE = Long.valueOf(0L);
    public static final List<Long> DEFAULT_PROMOIDLIST = Collections.emptyList();

    /**
     * Tags 1 and 4 are REQUIRED, so build() refuses a builder that lacks them; tags 2, 3 and 5 are
     * REPEATED lists.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REPEATED)
    public final List<Long> albumIdList;

    @ProtoField(tag = 3, type = INT64, label = REPEATED)
    public final List<Long> voiceIdList;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long loginType;

    @ProtoField(tag = 5, type = INT64, label = REPEATED)
    public final List<Long> promoIdList;

    /**
     * Stores the two scalars as given and passes each list through immutableCopyOf. This path runs
     * no required-field check, so it can produce a message whose userId or loginType is null.
     */
    public PayAlbumByVirtualReq(Long userId, List<Long> albumIdList, List<Long> voiceIdList, Long loginType, List<Long> promoIdList) {
        this.userId = userId;
        this.albumIdList = immutableCopyOf(albumIdList);
        this.voiceIdList = immutableCopyOf(voiceIdList);
        this.loginType = loginType;
        this.promoIdList = immutableCopyOf(promoIdList);
    }

    /**
     * Reached only from build(), after checkRequiredFields has passed; setBuilder is called once
     * every field has been assigned.
     */
    private PayAlbumByVirtualReq(Builder builder) {
        this(builder.userId, builder.albumIdList, builder.voiceIdList, builder.loginType, builder.promoIdList);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PayAlbumByVirtualReq)) return false;
        PayAlbumByVirtualReq o = (PayAlbumByVirtualReq) other;
        // Compares field by field in tag order, using the Message helper equals(a, b) for each
        // pair.
        return equals(userId, o.userId)
                && equals(albumIdList, o.albumIdList)
                && equals(voiceIdList, o.voiceIdList)
                && equals(loginType, o.loginType)
                && equals(promoIdList, o.promoIdList);
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash is not yet computed, so a message whose hash really is 0
        // recomputes it on every call. A null list adds 1, which is also an empty List's hashCode,
        // so null and empty lists hash alike. For example, userId 5 with every other field null
        // goes 5, 186, 6883, 254671, 9422828.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumIdList != null ? albumIdList.hashCode() : 1);
            result = result * 37 + (voiceIdList != null ? voiceIdList.hashCode() : 1);
            result = result * 37 + (loginType != null ? loginType.hashCode() : 0);
            result = result * 37 + (promoIdList != null ? promoIdList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable staging object whose public fields can also be assigned directly, which bypasses
     * the list setters' checkForNulls.
     */
    public static final class Builder extends Message.Builder<PayAlbumByVirtualReq> {

        public Long userId;
        public List<Long> albumIdList;
        public List<Long> voiceIdList;
        public Long loginType;
        public List<Long> promoIdList;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing message; a null message leaves every field null.
         * Lists go through copyOf, while the immutable Long values are shared.
         */
        public Builder(PayAlbumByVirtualReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.albumIdList = PayAlbumByVirtualReq.copyOf(message.albumIdList);
            this.voiceIdList = PayAlbumByVirtualReq.copyOf(message.voiceIdList);
            this.loginType = message.loginType;
            this.promoIdList = PayAlbumByVirtualReq.copyOf(message.promoIdList);
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * List setters run their argument through checkForNulls; the scalar setters store whatever
         * they get, null included.
         */
        public Builder albumIdList(List<Long> albumIdList) {
            this.albumIdList = checkForNulls(albumIdList);
            return this;
        }

        public Builder voiceIdList(List<Long> voiceIdList) {
            this.voiceIdList = checkForNulls(voiceIdList);
            return this;
        }

        public Builder loginType(Long loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder promoIdList(List<Long> promoIdList) {
            this.promoIdList = checkForNulls(promoIdList);
            return this;
        }

        @Override
        public PayAlbumByVirtualReq build() {
            // Must run before construction, because a missing userId or loginType has to stop the
            // build here.
            checkRequiredFields();
            return new PayAlbumByVirtualReq(this);
        }
    }
}
