/*
 * Carries a paged request for the replies under one comment of one album, as a Wire protobuf
 * message with six required fields. Callers either pass all six values to the public constructor
 * or fill a Builder and call build, which checks the required fields and then hands the builder to
 * the private constructor. A built instance is immutable, and equals and hashCode both compare the
 * same six fields in tag order.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** 作品音频评论列表请求对象  
 * @类名:PayAlbumReplyListReq
 */
public final class PayAlbumReplyListReq extends Message {

    private static final long serialVersionUID = 0L;
  
  
  /**
   * Default values for each field, named in Wire's DEFAULT_ style so a caller can substitute one
   * when a field is null.
   */
  public static final Long DEFAULT_USERID = 0L;
  public static final Long DEFAULT_ALBUMID = 0L;
  public static final Integer DEFAULT_PAGE = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;
  public static final Long DEFAULT_LASTREQTIME = 0L;
  public static final Long DEFAULT_COMMENTID = 0L;

  /**
   * Tags 1 to 6 decide how each field is encoded, so changing a tag stops older encoded messages
   * from decoding into the right field; REQUIRED is what makes checkRequiredFields refuse a null
   * value.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long userId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long albumId;

  @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer page;

  @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer pageSize;

  @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long lastReqTime;

  @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long commentId;

  /**
   * Stores the values as given, with no null check, so this path can create a message that build
   * would have rejected for a missing required field.
   */
  public PayAlbumReplyListReq(Long userId, Long albumId, Integer page, Integer pageSize, Long lastReqTime, Long commentId) {
    this.userId = userId;
    this.albumId = albumId;
    this.page = page;
    this.pageSize = pageSize;
    this.lastReqTime = lastReqTime;
    this.commentId = commentId;
  }

  private PayAlbumReplyListReq(Builder builder) {
    // Chains to the public constructor first, then setBuilder keeps any unknown fields the builder
    // carried.
    this(builder.userId, builder.albumId, builder.page, builder.pageSize, builder.lastReqTime, builder.commentId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PayAlbumReplyListReq)) return false;
    PayAlbumReplyListReq o = (PayAlbumReplyListReq) other;
    // The inherited equals(a, b) helper is null-safe, so two messages that both leave a field null
    // still match on that field.
    return equals(userId, o.userId)
        && equals(albumId, o.albumId)
        && equals(page, o.page)
        && equals(pageSize, o.pageSize)
        && equals(lastReqTime, o.lastReqTime)
        && equals(commentId, o.commentId);
  }

  @Override
  public int hashCode() {
    // The hash is cached in Message's hashCode field, and 0 counts as "not yet computed"; with
    // userId 1 and the rest null the steps give 1, 37, 1369, 50653, 1874161 and then 69343957.
    int result = hashCode;
    if (result == 0) {
      result = userId != null ? userId.hashCode() : 0;
      result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      result = result * 37 + (lastReqTime != null ? lastReqTime.hashCode() : 0);
      result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<PayAlbumReplyListReq> {
	  
	public Long userId;
	public Long albumId;
	public Integer page;
	public Integer pageSize;
	public Long lastReqTime;
	public Long commentId;

    public Builder() {
    }

    /**
     * Starts from an existing message so that a changed copy can be built; a null message leaves
     * every field null.
     */
    public Builder(PayAlbumReplyListReq message) {
      super(message);
      if (message == null) return;
      this.userId = message.userId;
      this.albumId = message.albumId;
      this.page = message.page;
      this.pageSize = message.pageSize;
      this.lastReqTime = message.lastReqTime;
      this.commentId = message.commentId;
    }

    /**
     * Each setter returns the same builder so that calls can be chained, and a null argument is
     * accepted here and only rejected later by build.
     */
    public Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public Builder albumId(Long albumId) {
      this.albumId = albumId;
      return this;
    }

    public Builder page(Integer page) {
      this.page = page;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    public Builder lastReqTime(Long lastReqTime) {
      this.lastReqTime = lastReqTime;
      return this;
    }

    public Builder commentId(Long commentId) {
      this.commentId = commentId;
      return this;
    }

    @Override
    public PayAlbumReplyListReq build() {
      // Must run before construction: it throws if any of the six REQUIRED fields is still null,
      // so build never returns a partly filled request.
      checkRequiredFields();
      return new PayAlbumReplyListReq(this);
    }
  }
}
