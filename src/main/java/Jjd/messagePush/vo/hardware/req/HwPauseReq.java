/*
 * Holds a pause request for one device, naming its serial number and a voice id, both tagged
 * REQUIRED. Going through Builder lets build check that both are set; the public constructor skips
 * that check. equals compares the two fields, and hashCode combines them and caches the result in
 * the inherited field.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 硬件暂停请求
 */

public final class HwPauseReq extends Message {
	
	public static final String DEFAULT_SERIALNUM = "";
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_VOICEID = 0L;

	//  序列号，必填
	  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	  public final String serialNum;

	  //  VoiceId，必填
	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long voiceId;

	  public HwPauseReq(String serialNum, Long voiceId) {
	    this.serialNum = serialNum;
	    this.voiceId = voiceId;
	  }

	  private HwPauseReq(Builder builder) {
	    this(builder.serialNum, builder.voiceId);
	    // Attaches any unknown fields gathered by the builder after serialNum and voiceId are set
	    // by the public constructor.
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof HwPauseReq)) return false;
	    HwPauseReq o = (HwPauseReq) other;
	    return equals(serialNum, o.serialNum)
	        && equals(voiceId, o.voiceId);
	  }

	  @Override
	  public int hashCode() {
	    // A cached 0 cannot be told apart from "not computed", so an all-null message rehashes on
	    // every call.
	    int result = hashCode;
	    if (result == 0) {
	      result = serialNum != null ? serialNum.hashCode() : 0;
	      // With serialNum null and voiceId 5L the hash is 0*37+5 = 5, which is then stored in the
	      // cache.
	      result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	public static final class Builder extends Message.Builder<HwPauseReq> {
		    public String serialNum;
		    public Long voiceId;

		    public Builder() {
		    }

		    /**
		     * A null message returns right after super, leaving both fields null.
		     */
		    public Builder(HwPauseReq message) {
			      super(message);
			      if (message == null) return;
			      this.serialNum = message.serialNum;
			      this.voiceId = message.voiceId;
		    }

		    public Builder serialNum(String serialNum) {
		    	this.serialNum = serialNum;
		    	return this;
		    }

		    public Builder voiceId(Long voiceId) {
		    	this.voiceId = voiceId;
		    	return this;
		    }

		    @Override
		    public HwPauseReq build() {
		      // Throws when either serialNum or voiceId is null, so a half-filled builder never
		      // yields a message.
		      checkRequiredFields();
		      return new HwPauseReq(this);
		    }
	  	}
}
