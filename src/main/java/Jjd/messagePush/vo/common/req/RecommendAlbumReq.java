/*
 * Immutable Wire protobuf request with a required int32 reqNum and a required int64 user id, in
 * that tag order. It is made from both values directly or through the Builder, whose build checks
 * them before the private constructor copies them. equals and the cached hashCode use only these
 * two values, reqNum first.
 */
package Jjd.messagePush.vo.common.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendAlbumReq extends Message {

	  private static final long serialVersionUID = 0L;

	  /**
	   * These are declared defaults; the constructors and builder do not apply them, so unset
	   * fields stay null.
	   */
	  public static final Integer DEFAULT_REQNUM = 0;
	  public static final Long DEFAULT_USERID = 0L;

	  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	  public final Integer reqNum;  //请求推荐专辑数

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;	//用户id

	  /**
	   * Parameter order follows the tag order, reqNum before userId; there is no null check here.
	   */
	  public RecommendAlbumReq(Integer reqNum, Long userId) {
	    this.reqNum = reqNum;
	    this.userId = userId;
	  }

	  private RecommendAlbumReq(Builder builder) {
	    this(builder.reqNum, builder.userId);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof RecommendAlbumReq)) return false;
	    RecommendAlbumReq o = (RecommendAlbumReq) other;
	    return equals(reqNum, o.reqNum)
	        && equals(userId, o.userId);
	  }

	  @Override
	  public int hashCode() {
	    int result = hashCode;
	    if (result == 0) {
	      result = reqNum != null ? reqNum.hashCode() : 0;
	      // reqNum leads the mix: reqNum 4 and userId 9 give 4 * 37 + 9 = 157.
	      result = result * 37 + (userId != null ? userId.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }

	  public static final class Builder extends Message.Builder<RecommendAlbumReq> {

	    public Integer reqNum;
	    public Long userId;

	    public Builder() {
	    }

	    public Builder(RecommendAlbumReq message) {
	      super(message);
	      if (message == null) return;
	      this.reqNum = message.reqNum;
	      this.userId = message.userId;
	    }

	    public Builder reqNum(Integer reqNum) {
	      this.reqNum = reqNum;
	      return this;
	    }

	    public Builder userId(Long userId) {
	      this.userId = userId;
	      return this;
	    }

	    @Override
	    public RecommendAlbumReq build() {
	      // Fails while reqNum or userId is null.
	      checkRequiredFields();
	      return new RecommendAlbumReq(this);
	    }
	  }
}
