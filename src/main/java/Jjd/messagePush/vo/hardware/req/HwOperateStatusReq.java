/*
 * Carries a report of one user operation on a device. It holds the device serial, the user, the
 * operation type, whether the operation succeeded, and an optional voice id and extension string.
 * Instances are immutable Wire protobuf messages. They are made either through the public
 * constructor or through the nested Builder, whose build step checks the four REQUIRED fields
 * before calling the private constructor. equals and hashCode cover all six fields, and hashCode
 * caches its result in the hashCode field inherited from Message.
 */
package Jjd.messagePush.vo.hardware.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 用户在硬件操作的情况，是成功还是失败等
 */

public final class HwOperateStatusReq extends Message {

  /**
   * These are published default values for each field. The constructor never substitutes them, so
   * a field left unset stays null rather than taking its default.
   */
  public static final String DEFAULT_EXT = "";
  public static final String DEFAULT_SERIALNUM = "";
  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_OPERATETYPE = 0L;
  public static final Boolean DEFAULT_ISSUCCESS = false;
  public static final Long DEFAULT_VOICEID = 0L;

	//  序列号，必填
	  @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	  public final String serialNum;

	  //  用户ID，必填
	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;
	
	//  操作类型，必填
	  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long operateType;
	
	//  操作是否成功：成功：true，失败：false
	  @ProtoField(tag = 4, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
	  public final Boolean isSuccess;
	
	//  VoiceId
	  @ProtoField(tag = 5, type = Message.Datatype.INT64)
	  public final Long voiceId;
	
	//  消息扩展字段
	  @ProtoField(tag = 6, type = Message.Datatype.STRING)
	  public final String ext;

	  /**
	   * Assigns the values exactly as given with no required-field check, so unlike Builder.build
	   * it accepts null for serialNum, userId, operateType or isSuccess.
	   */
	  public HwOperateStatusReq(String serialNum, Long userId, Long operateType, Boolean isSuccess, Long voiceId, String ext) {
	    this.serialNum = serialNum;
	    this.userId = userId;
	    this.operateType = operateType;
	    this.isSuccess = isSuccess;
	    this.voiceId = voiceId;
	    this.ext = ext;
	  }

	  private HwOperateStatusReq(Builder builder) {
	    this(builder.serialNum, builder.userId, builder.operateType, builder.isSuccess, builder.voiceId, builder.ext);
	    // Runs after the six declared fields are assigned and carries the builder's unknown fields
	    // over to the message, so tags this class does not declare are kept.
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof HwOperateStatusReq)) return false;
	    HwOperateStatusReq o = (HwOperateStatusReq) other;
	    return equals(serialNum, o.serialNum)
	        && equals(userId, o.userId)
	    	&& equals(operateType, o.operateType)
	    	&& equals(isSuccess, o.isSuccess)
	    	&& equals(voiceId, o.voiceId)
	    	&& equals(ext, o.ext);
	  }

	  @Override
	  public int hashCode() {
	    // The inherited hashCode field holds 0 until first computed. A message whose fields all
	    // hash to 0, such as one with every field null, recomputes on each call because 0 is also
	    // the "not yet cached" marker.
	    int result = hashCode;
	    if (result == 0) {
	      result = serialNum != null ? serialNum.hashCode() : 0;
	      // Each step multiplies the running value by 37 and adds the next field's hash, or 0 for
	      // null. With serialNum null and userId 2L the value here is 0*37+2 = 2.
	      result = result * 37 + (userId != null ? userId.hashCode() : 0);
	      result = result * 37 + (operateType != null ? operateType.hashCode() : 0);
	      result = result * 37 + (isSuccess != null ? isSuccess.hashCode() : 0);
	      result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
	      result = result * 37 + (ext != null ? ext.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<HwOperateStatusReq> {
		    public String serialNum;
		    public Long userId;
		    public Long operateType;
		    public Boolean isSuccess;
		    public Long voiceId;
		    public String ext;

		    public Builder() {
		    }

		    /**
		     * Starts from an existing message: super copies its unknown fields, and a null message
		     * leaves an empty builder with every field null.
		     */
		    public Builder(HwOperateStatusReq message) {
			      super(message);
			      if (message == null) return;
			      this.serialNum = message.serialNum;
			      this.userId = message.userId;
			      this.operateType = message.operateType;
			      this.isSuccess = message.isSuccess;
			      this.voiceId = message.voiceId;
			      this.ext = message.ext;
		    }

		    public Builder serialNum(String serialNum) {
		    	this.serialNum = serialNum;
		    	return this;
		    }

		    public Builder userId(Long userId) {
		    	this.userId = userId;
		    	return this;
		    }

		    public Builder operateType(Long operateType) {
		    	this.operateType = operateType;
		    	return this;
		    }

		    public Builder isSuccess(Boolean isSuccess) {
		    	this.isSuccess = isSuccess;
		    	return this;
		    }

		    public Builder voiceId(Long voiceId) {
		    	this.voiceId = voiceId;
		    	return this;
		    }

		    public Builder ext(String ext) {
		    	this.ext = ext;
		    	return this;
		    }

		    @Override
		    public HwOperateStatusReq build() {
		      // checkRequiredFields fails when serialNum, userId, operateType or isSuccess is
		      // null, so no message is built. voiceId and ext may stay unset.
		      checkRequiredFields();
		      return new HwOperateStatusReq(this);
		    }
	  	}
}
