/*
 * Immutable Wire protobuf payment request holding a REQUIRED user ID, three repeated lists of IDs
 * for albums, voices and promos, and an optional login type. The Builder checks each supplied list
 * for null elements, and build() checks only that userId is set. The constructor stores each list
 * through Wire's immutableCopyOf. equals compares all five fields, and hashCode caches a hash in
 * which a null list counts as 1 and a null loginType as 0.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("rawtypes")
public final class PayAlbumByAliPayReq extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long userId;

	/**
	 * Lists are compared with List.equals, which is order-sensitive, so the same IDs in another
	 * order make a different request.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> albumIdList;

	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> voiceIdList;

	/**
	 * No label means optional, so build() does not require loginType.
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long loginType;

	@ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
	public final List<Long> promoIdList;
	
    /**
     * Defaults that nothing in this class reads. A field left unset keeps whatever the constructor
     * stores.
     */
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final List<Long> DEFAULT_ALBUMIDLIST = Collections.emptyList();
    public static final List<Long> DEFAULT_VOICEIDLIST = Collections.emptyList();
    public static final Long DEFAULT_LOGINTYPE = 0L;
    public static final List<Long> DEFAULT_PROMOIDLIST = Collections.emptyList();

    /**
     * Public path with no required-field check, so userId may be null here.
     */
    public PayAlbumByAliPayReq(Long userId, List<Long> albumIdList, List<Long> voiceIdList, Long loginType, List<Long> promoIdList) {
        this.userId = userId;
        this.albumIdList = immutableCopyOf(albumIdList);
        this.voiceIdList = immutableCopyOf(voiceIdList);
        this.loginType = loginType;
        this.promoIdList = immutableCopyOf(promoIdList);
    }

    private PayAlbumByAliPayReq(Builder builder) {
        this(builder.userId, builder.albumIdList, builder.voiceIdList, builder.loginType, builder.promoIdList);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PayAlbumByAliPayReq)) return false;
        PayAlbumByAliPayReq o = (PayAlbumByAliPayReq) other;
        return equals(userId, o.userId)
                && equals(albumIdList, o.albumIdList)
                && equals(voiceIdList, o.voiceIdList)
                && equals(loginType, o.loginType)
                && equals(promoIdList, o.promoIdList);
    }

    @Override
    public int hashCode() {
        // Example: userId 1, three empty lists and loginType 2 give 1, then 1*37+1=38,
        // 38*37+1=1407, 1407*37+2=52061, and 52061*37+1=1926258. A null list adds the same 1 as an
        // empty one, so both hash alike.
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
    
    public static final class Builder extends Message.Builder<PayAlbumByAliPayReq> {

        public Long userId;
		public List<Long> albumIdList;
		public List<Long> voiceIdList;
		public Long loginType;
		public List<Long> promoIdList;
        
    	public Builder() {
    		super();
    	}
    	
        public Builder(PayAlbumByAliPayReq message) {
            super(message);
            // With a null message every field stays null; otherwise the three lists go through
            // copyOf while the scalars are assigned directly.
            if (message == null) return;
            this.userId = message.userId;
            this.albumIdList = copyOf(message.albumIdList);
            this.voiceIdList = copyOf(message.voiceIdList);
            this.loginType = message.loginType;
            this.promoIdList = copyOf(message.promoIdList);
        }
        
        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }
        
        public Builder albumIdList(List<Long> albumIdList) {
			// checkForNulls looks for null elements in the list. voiceIdList and promoIdList below
			// are handled the same way.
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
        public PayAlbumByAliPayReq build() {
            // Only userId is REQUIRED, so a request with all three lists empty still builds.
            checkRequiredFields();
            return new PayAlbumByAliPayReq(this);
        }
    	
    }
    
}
