/*
 * Defines an immutable Wire protobuf message with six tags: a required user id, three repeated
 * int64 id lists (albums, voices, promos), and two optional int64 values, loginType and payType.
 * The nested Builder gathers values through chained setters, and build() checks that userId is
 * present before passing everything to the private constructor. The public constructor skips that
 * check. equals compares all six fields, and hashCode caches its result in the field inherited
 * from Message.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class PayAlbumByWeixinReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these defaults; they are only constants that a reader of an
     * unset field can fall back to.
     */
    public static final Long DEFAULT_USERID = Long.valueOf(0L);
    public static final List<Long> DEFAULT_ALBUMIDLIST = Collections.emptyList();
    public static final List<Long> DEFAULT_VOICEIDLIST = Collections.emptyList();
    public static final Long DEFAULT_LOGINTYPE = Long.valueOf(0L);
    public static final List<Long> DEFAULT_PROMOIDLIST = Collections.emptyList();
    public static final Long DEFAULT_PAYTYPE = Long.valueOf(0L);

    /**
     * Only tag 1 is REQUIRED here. Tags 4 and 6 carry no label, so build() accepts a null
     * loginType or payType.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 2, type = INT64, label = REPEATED)
    public final List<Long> albumIdList;

    @ProtoField(tag = 3, type = INT64, label = REPEATED)
    public final List<Long> voiceIdList;

    @ProtoField(tag = 4, type = INT64)
    public final Long loginType;

    @ProtoField(tag = 5, type = INT64, label = REPEATED)
    public final List<Long> promoIdList;

    @ProtoField(tag = 6, type = INT64)
    public final Long payType;

    /**
     * Stores the scalars as given and passes each list through immutableCopyOf. Because no
     * required-field check runs on this path, userId may end up null.
     */
    public PayAlbumByWeixinReq(Long userId, List<Long> albumIdList, List<Long> voiceIdList, Long loginType, List<Long> promoIdList, Long payType) {
        this.userId = userId;
        this.albumIdList = immutableCopyOf(albumIdList);
        this.voiceIdList = immutableCopyOf(voiceIdList);
        this.loginType = loginType;
        this.promoIdList = immutableCopyOf(promoIdList);
        this.payType = payType;
    }

    /**
     * Called only by build(), after checkRequiredFields; setBuilder comes after the field
     * assignments.
     */
    private PayAlbumByWeixinReq(Builder builder) {
        this(builder.userId, builder.albumIdList, builder.voiceIdList, builder.loginType, builder.promoIdList, builder.payType);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PayAlbumByWeixinReq)) return false;
        PayAlbumByWeixinReq o = (PayAlbumByWeixinReq) other;
        // Compares field by field in tag order through the Message helper equals(a, b); two
        // messages must agree on all six fields to be equal.
        return equals(userId, o.userId)
                && equals(albumIdList, o.albumIdList)
                && equals(voiceIdList, o.voiceIdList)
                && equals(loginType, o.loginType)
                && equals(promoIdList, o.promoIdList)
                && equals(payType, o.payType);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not yet computed, so a true hash of 0 is recomputed on
        // every call. Null lists contribute 1, the same as an empty List's hashCode, while null
        // scalars contribute 0. For example, userId 5 with every other field null goes 5, 186,
        // 6883, 254671, 9422828, 348644636.
        int result = hashCode;
        if (result == 0) {
            result = userId != null ? userId.hashCode() : 0;
            result = result * 37 + (albumIdList != null ? albumIdList.hashCode() : 1);
            result = result * 37 + (voiceIdList != null ? voiceIdList.hashCode() : 1);
            result = result * 37 + (loginType != null ? loginType.hashCode() : 0);
            result = result * 37 + (promoIdList != null ? promoIdList.hashCode() : 1);
            result = result * 37 + (payType != null ? payType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * A mutable holder; its public fields can be written directly, which skips the checkForNulls
     * done by the list setters.
     */
    public static final class Builder extends Message.Builder<PayAlbumByWeixinReq> {

        public Long userId;
        public List<Long> albumIdList;
        public List<Long> voiceIdList;
        public Long loginType;
        public List<Long> promoIdList;
        public Long payType;

        public Builder() {
        }

        /**
         * Copies every field from the given message; a null message gives an empty builder. Lists
         * pass through copyOf, and the Long values are immutable, so sharing them is harmless.
         */
        public Builder(PayAlbumByWeixinReq message) {
            super(message);
            if (message == null) return;
            this.userId = message.userId;
            this.albumIdList = PayAlbumByWeixinReq.copyOf(message.albumIdList);
            this.voiceIdList = PayAlbumByWeixinReq.copyOf(message.voiceIdList);
            this.loginType = message.loginType;
            this.promoIdList = PayAlbumByWeixinReq.copyOf(message.promoIdList);
            this.payType = message.payType;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Each list setter goes through checkForNulls, whereas the scalar setters such as payType
         * store their argument unchanged.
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

        public Builder payType(Long payType) {
            this.payType = payType;
            return this;
        }

        @Override
        public PayAlbumByWeixinReq build() {
            // Rejects a builder whose userId is unset; loginType and payType may stay null.
            checkRequiredFields();
            return new PayAlbumByWeixinReq(this);
        }
    }
}
