/*
 * Immutable Wire protobuf request with three required fields: an int32 reqNum and the int64 values
 * userLevel and userId. Callers pass all three to the public constructor or set them on the
 * Builder. The Builder's build verifies none is null before the private constructor copies them
 * and hands the builder to the base class. equals needs all three to match, and hashCode folds
 * them in tag order and caches the result.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendUserReq extends Message {

	  private static final long serialVersionUID = 0L;

	  /**
	   * None of these defaults is applied here, so an unset field remains null.
	   */
	  public static final Integer DEFAULT_REQNUM = 0;
	  public static final Long DEFAULT_USERLEVEL = 0L;
	  public static final Long DEFAULT_USERID = 0L;

	  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	  public final Integer reqNum;	//请求推荐用户数

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userLevel;	//用户等级

	  @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;	//用户id

	  /**
	   * Argument order matches the tags; swapping userLevel and userId still compiles, since both
	   * are Long.
	   */
	  public RecommendUserReq(Integer reqNum, Long userLevel, Long userId) {
	    this.reqNum = reqNum;
	    this.userLevel = userLevel;
	    this.userId = userId;
	  }

	  private RecommendUserReq(Builder builder) {
	    this(builder.reqNum, builder.userLevel, builder.userId);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof RecommendUserReq)) return false;
	    RecommendUserReq o = (RecommendUserReq) other;
	    return equals(reqNum, o.reqNum)
	        && equals(userLevel, o.userLevel)
	        && equals(userId, o.userId);
	  }

	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    if (result == 0) {
	      result = reqNum != null ? reqNum.hashCode() : 0;
	      result = result * 37 + (userLevel != null ? userLevel.hashCode() : 0);
	      // Example: reqNum 10, userLevel 2 and userId 3 give (10 * 37 + 2) * 37 + 3 = 13767.
	      result = result * 37 + (userId != null ? userId.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<RecommendUserReq> {

	    public Integer reqNum;
	    public Long userLevel;
	    public Long userId;

	    public Builder() {
	    }

	    /**
	     * A null message leaves all three fields null after the base constructor runs.
	     */
	    public Builder(RecommendUserReq message) {
	      super(message);
	      if (message == null) return;
	      this.reqNum = message.reqNum;
	      this.userLevel = message.userLevel;
	      this.userId = message.userId;
	    }

	    public Builder reqNum(Integer reqNum) {
	      this.reqNum = reqNum;
	      return this;
	    }

	    public Builder userLevel(Long userLevel) {
	      this.userLevel = userLevel;
	      return this;
	    }

	    public Builder userId(Long userId) {
	      this.userId = userId;
	      return this;
	    }

	    @Override
	    public RecommendUserReq build() {
	      // Fails when any of the three fields is still null.
	      checkRequiredFields();
	      return new RecommendUserReq(this);
	    }
	  }
}
