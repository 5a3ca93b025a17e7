/*
 * Carries a paged request for the audio items of one album, as a Wire protobuf message with six
 * required fields: user, last request time, page, page size, album and sort order. It is built
 * from the public constructor or from a Builder whose build first checks the required fields. The
 * field order here differs from PayAlbumReplyListReq, since lastReqTime is tag 2 and albumId is
 * tag 5, so the encodings of the two types are not interchangeable even where their field names
 * match.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 作品音频列表请求对象  
 * @类名:PayAlbumVoiceListReq
 */
public final class PayAlbumVoiceListReq extends Message {

    private static final long serialVersionUID = 0L;
	  
	  /**
	   * Default values, one per field, named in Wire's DEFAULT_ style.
	   */
	  public static final Long DEFAULT_USERID = 0L;
	  public static final Long DEFAULT_LASTREQTIME = 0L;
	  public static final Integer DEFAULT_PAGE = 0;
	  public static final Integer DEFAULT_PAGESIZE = 0;
	  public static final Long DEFAULT_ALBUMID = 0L;
	  public static final Long DEFAULT_ORDERBY = 0L;

	  /**
	   * The REQUIRED label on every field means build refuses a null in any of them, orderBy
	   * included.
	   */
	  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long userId;

	  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long lastReqTime;

	  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	  public final Integer page;

	  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	  public final Integer pageSize;

	  @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long albumId;

	  /**
	   * orderBy is a 64-bit integer on the wire, not an enum, so its allowed values are not
	   * restricted by this type.
	   */
	  @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	  public final Long orderBy;

	  /**
	   * Assigns each argument as given; a null here is not checked, so it reaches encoding instead
	   * of failing at build time.
	   */
	  public PayAlbumVoiceListReq(Long userId, Long lastReqTime, Integer page, Integer pageSize, Long albumId, Long orderBy) {
	    this.userId = userId;
	    this.lastReqTime = lastReqTime;
	    this.page = page;
	    this.pageSize = pageSize;
	    this.albumId = albumId;
	    this.orderBy = orderBy;
	  }

	  private PayAlbumVoiceListReq(Builder builder) {
	    // Passes the builder's values to the public constructor in tag order, then setBuilder
	    // attaches the builder's unknown fields to the message.
	    this(builder.userId, builder.lastReqTime, builder.page, builder.pageSize, builder.albumId, builder.orderBy);
	    setBuilder(builder);
	  }

	  @Override
	  public boolean equals(Object other) {
	    if (other == this) return true;
	    if (!(other instanceof PayAlbumVoiceListReq)) return false;
	    PayAlbumVoiceListReq o = (PayAlbumVoiceListReq) other;
	    // Fields are compared in tag order with Message's null-safe helper, so two requests are
	    // equal only when all six values match.
	    return equals(userId, o.userId)
	        && equals(lastReqTime, o.lastReqTime)
	        && equals(page, o.page)
	        && equals(pageSize, o.pageSize)
	        && equals(albumId, o.albumId)
	        && equals(orderBy, o.orderBy);
	  }

	  @Override
	  public int hashCode() {
	    // Computed once and cached in the inherited hashCode field, folding each field in as
	    // result * 37 plus that field's hash, with 0 for a null field; if the final value is 0 it
	    // is not cached and is recomputed on the next call.
	    int result = hashCode;
	    if (result == 0) {
	      result = userId != null ? userId.hashCode() : 0;
	      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
	      result = result * 37 + (page != null ? page.hashCode() : 0);
	      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
	      result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
	      result = result * 37 + (orderBy != null ? orderBy.hashCode() : 0);
	      hashCode = result;
	    }
	    return result;
	  }
	  
	  public static final class Builder extends Message.Builder<PayAlbumVoiceListReq> {
		  
		public Long userId;
		public Long lastReqTime;
		public Integer page;
		public Integer pageSize;
		public Long albumId;
		public Long orderBy;

	    public Builder() {
	    }

	    /**
	     * Fills the builder from an existing request, for example to ask for the next page by
	     * changing only page; a null request leaves every field null.
	     */
	    public Builder(PayAlbumVoiceListReq message) {
	      super(message);
	      if (message == null) return;
	      this.userId = message.userId;
	      this.lastReqTime = message.lastReqTime;
	      this.page = message.page;
	      this.pageSize = message.pageSize;
	      this.albumId = message.albumId;
	      this.orderBy = message.orderBy;
	    }

	    public Builder userId(Long userId) {
	      this.userId = userId;
	      return this;
	    }

	    public Builder lastReqTime(Long lastReqTime) {
	      this.lastReqTime = lastReqTime;
	      return this;
	    }

	    /**
	     * Stores the page number as given; nothing here checks its range, so 0 or a negative value
	     * passes through to the message.
	     */
	    public Builder page(Integer page) {
	      this.page = page;
	      return this;
	    }

	    public Builder pageSize(Integer pageSize) {
	      this.pageSize = pageSize;
	      return this;
	    }

	    public Builder albumId(Long albumId) {
	      this.albumId = albumId;
	      return this;
	    }

	    public Builder orderBy(Long orderBy) {
	      this.orderBy = orderBy;
	      return this;
	    }

	    @Override
	    public PayAlbumVoiceListReq build() {
	      // Throws if any of the six REQUIRED fields is unset, and only then creates the immutable
	      // request.
	      checkRequiredFields();
	      return new PayAlbumVoiceListReq(this);
	    }
	  }
	}
