/*
 * Carries a request to post a text reply as a Wire protobuf message, giving the sender, album,
 * content, last reply id, comment id and receiver as six required fields. A message is made either
 * through the public constructor or through a Builder whose build checks the required fields
 * before calling the private constructor. The fields are final, and equals and hashCode read the
 * same six values in the same order.
 */
package Jjd.messagePush.vo.payservice.req;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**  发表作品音频评论请求对象 
 * @类名:PayAlbumReplyReq
 */
public final class PayAlbumReplyReq extends Message {

    private static final long serialVersionUID = 0L;
  
  /**
   * Per-field default values, one for each field, in Wire's DEFAULT_ naming style.
   */
  public static final Long DEFAULT_FROMUSERID = 0L;
  public static final Long DEFAULT_ALBUMID = 0L;
  public static final String DEFAULT_CONTENT = "";
  public static final Long DEFAULT_LASTREPLYID = 0L;
  public static final Long DEFAULT_COMMENTID = 0L;
  public static final Long DEFAULT_TOUSERID = 0L;

  /**
   * The tag numbers and types fix the encoding, so fromUserId travels as tag 1 and toUserId as tag
   * 6; swapping the tags would mix up sender and receiver in messages already encoded.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long fromUserId;

  @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long albumId;

  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String content;

  @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long lastReplyId;

  @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long commentId;

  @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long toUserId;

  /**
   * Does not check for null, unlike build, so a message with a missing required field can only
   * come from this constructor.
   */
  public PayAlbumReplyReq(Long fromUserId, Long albumId, String content, Long lastReplyId, Long commentId, Long toUserId) {
    this.fromUserId = fromUserId;
    this.albumId = albumId;
    this.content = content;
    this.lastReplyId = lastReplyId;
    this.commentId = commentId;
    this.toUserId = toUserId;
  }

  private PayAlbumReplyReq(Builder builder) {
    // Copies the builder's six values through the public constructor, and setBuilder then carries
    // over the builder's unknown fields.
    this(builder.fromUserId, builder.albumId, builder.content, builder.lastReplyId, builder.commentId, builder.toUserId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PayAlbumReplyReq)) return false;
    PayAlbumReplyReq o = (PayAlbumReplyReq) other;
    // Each field is compared with the null-safe helper inherited from Message; the content text is
    // compared with String.equals, so letter case and spacing count.
    return equals(fromUserId, o.fromUserId)
        && equals(albumId, o.albumId)
        && equals(content, o.content)
        && equals(lastReplyId, o.lastReplyId)
        && equals(commentId, o.commentId)
        && equals(toUserId, o.toUserId);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 is treated as "not computed", so a message whose fields hash to 0 is
    // hashed again on each call; otherwise each field is folded in as result * 37 plus that
    // field's hash, with 0 for a null field.
    int result = hashCode;
    if (result == 0) {
      result = fromUserId != null ? fromUserId.hashCode() : 0;
      result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (lastReplyId != null ? lastReplyId.hashCode() : 0);
      result = result * 37 + (commentId != null ? commentId.hashCode() : 0);
      result = result * 37 + (toUserId != null ? toUserId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<PayAlbumReplyReq> {
	  
	public Long fromUserId;
	public Long albumId;
	public String content;
	public Long lastReplyId;
	public Long commentId;
	public Long toUserId;

    public Builder() {
    }

    /**
     * Copies all six fields from the given message so a caller can change some and rebuild; a null
     * message gives an empty builder.
     */
    public Builder(PayAlbumReplyReq message) {
      super(message);
      if (message == null) return;
      this.fromUserId = message.fromUserId;
      this.albumId = message.albumId;
      this.content = message.content;
      this.lastReplyId = message.lastReplyId;
      this.commentId = message.commentId;
      this.toUserId = message.toUserId;
    }

    /**
     * The setters store the value and return this builder for chaining; none of them validates its
     * argument.
     */
    public Builder fromUserId(Long fromUserId) {
      this.fromUserId = fromUserId;
      return this;
    }

    public Builder albumId(Long albumId) {
      this.albumId = albumId;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder lastReplyId(Long lastReplyId) {
      this.lastReplyId = lastReplyId;
      return this;
    }

    public Builder commentId(Long commentId) {
      this.commentId = commentId;
      return this;
    }

    public Builder toUserId(Long toUserId) {
      this.toUserId = toUserId;
      return this;
    }

    @Override
    public PayAlbumReplyReq build() {
      // Throws if fromUserId, albumId, content, lastReplyId, commentId or toUserId is null, since
      // all six are REQUIRED; only after that check passes is the message created.
      checkRequiredFields();
      return new PayAlbumReplyReq(this);
    }
  }
}
