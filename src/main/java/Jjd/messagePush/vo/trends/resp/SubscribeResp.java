/*
 * Defines the immutable protobuf messages of a subscribe response, using Square's Wire library.
 * SubscribeResp carries a required int code, an optional Err, msg, Result and mark. Result holds
 * one ObjUserAlbum (counts, a time value and a list of ObjAlbum) plus a list of ObjRecommendAlbum.
 * Every message type follows the same pattern: a public constructor, and a nested Builder whose
 * build() passes the builder to a private constructor that copies the fields and then calls
 * setBuilder. equals compares every field, and hashCode caches its result in the base class's
 * hashCode field. Only the builders of SubscribeResp and Err check required fields.
 */
package Jjd.messagePush.vo.trends.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Top-level response message. All fields are final and set once in the constructor, so an instance
 * can be shared after it is built; any change goes through new Builder(resp).
 */
public final class SubscribeResp extends Message
{
  /**
   * These constants hold the protobuf zero values (empty string, 0, 0L). Nothing in this class
   * puts them into null fields, so code that reads a field must handle null itself.
   */
  public static final String DEFAULT_MSG = "";
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_CODE = Integer.valueOf(0);
  public static final Long DEFAULT_MARK = Long.valueOf(0L);

  /**
   * Only code is REQUIRED. Tags 1 to 5 fix the wire encoding, so changing a tag number or datatype
   * breaks compatibility with peers that use the same schema.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32) public final Integer code;
  @ProtoField(tag=2) public final Err err;
  @ProtoField(tag=3, type=Message.Datatype.STRING) public final String msg;
  @ProtoField(tag=4) public final Result result;
  @ProtoField(tag=5, type=Message.Datatype.INT64) public final Long mark;

  /**
   * Stores the arguments as given and runs no required-field check. A SubscribeResp with a null
   * code can be made here; only Builder.build() rejects one.
   */
  public SubscribeResp(Integer code, Err err, String msg, Result result, Long mark)
  {
    this.code = code;
    this.err = err;
    this.msg = msg;
    this.result = result;
    this.mark = mark;
  }

  /**
   * Runs the field-copying constructor first and setBuilder second. The order keeps all field
   * assignment in the public constructor, and setBuilder then moves over the state that the Wire
   * builder tracks beyond these five fields.
   */
  private SubscribeResp(Builder builder)
  {
    this(builder.code, builder.err, builder.msg, builder.result, builder.mark);
    setBuilder(builder);
  }

  /**
   * Returns true on identity. Otherwise every field must match through the base class's
   * two-argument equals helper, and the && chain stops at the first field that differs. A subclass
   * cannot exist because the class is final, so instanceof is exact here.
   */
  public boolean equals(Object o)
  {
    if (o == this)
      return true;
    if (((o instanceof SubscribeResp)) &&
      (equals(this.code, ((SubscribeResp)o).code)) && 
      (equals(this.err, ((SubscribeResp)o).err)) && 
      (equals(this.msg, ((SubscribeResp)o).msg)) && 
      (equals(this.result, ((SubscribeResp)o).result)) && 
      (equals(this.mark, ((SubscribeResp)o).mark)))
      return true;
    return false;
  }

  public int hashCode()
  {
    // A cached value of 0 means "not computed yet". A message whose hash really works out to 0,
    // such as one where every field is null, is recomputed on each call, which costs time but not
    // correctness.
    int i = this.hashCode;
    if (i == 0)
    {
      // Each step multiplies the running sum by 37 before adding the next field. For example, with
      // code = 200 and every other field null: j = 7400, k = 273800, l = 10130600, i1 = 374832200,
      // i2 = 0, so the hash is 374832200. Larger values overflow int and wrap around silently, as
      // Java int arithmetic always does.
      int j = 37 * (this.code != null ? this.code.hashCode() : 0);
      int k = 37 * (j + (this.err != null ? this.err.hashCode() : 0));
      int l = 37 * (k + (this.msg != null ? this.msg.hashCode() : 0));
      int i1 = 37 * (l + (this.result != null ? this.result.hashCode() : 0));
      // The last field, mark, is added without a multiply. Null mark contributes 0, and a Long
      // contributes its usual (int)(value ^ (value >>> 32)).
      int i2 = this.mark != null ? this.mark.hashCode() : 0;
      i = i1 + i2;
      this.hashCode = i;
    }
    return i;
  }

  /**
   * Mutable, non-thread-safe staging area for a SubscribeResp. Its public fields can be set
   * directly or through the chained setters, and build() snapshots them into an immutable message.
   */
  public static final class Builder extends Message.Builder<SubscribeResp>
  {
    public Long mark;
    public Integer code;
    public Result result;
    public SubscribeResp.Err err;
    public String msg;

    public Builder()
    {
    }

    /**
     * super(resp) runs before the null test. Passing null therefore gives an empty builder with
     * every field null. Nested messages are shared by reference, which is sound because their
     * fields are final.
     */
    public Builder(SubscribeResp resp)
    {
      super(resp);
      if (resp == null)
        return;
      this.code = resp.code;
      this.err = resp.err;
      this.msg = resp.msg;
      this.result = resp.result;
      this.mark = resp.mark;
    }

    /**
     * Each setter returns this so calls can be chained. A setter accepts null and simply clears
     * the field.
     */
    public Builder code(Integer code)
    {
      this.code = code;
      return this;
    }

    public Builder err(SubscribeResp.Err err)
    {
      this.err = err;
      return this;
    }

    public Builder msg(String msg)
    {
      this.msg = msg;
      return this;
    }

    public Builder result(SubscribeResp.Result result)
    {
      this.result = result;
      return this;
    }

    public Builder mark(Long mark)
    {
      this.mark = mark;
      return this;
    }

    /**
     * checkRequiredFields throws if code is still null, so this is the only path here that
     * enforces the REQUIRED label. The builder stays usable after build(), and calling build()
     * again gives an equal but separate message.
     */
    public SubscribeResp build()
    {
      checkRequiredFields();
      return new SubscribeResp(this);
    }
  }


  /**
   * Payload of a successful response. It pairs the user's own album page (tag 1) with a list of
   * recommended albums (tag 2).
   */
  public static final class Result extends Message
  {
    private static final long serialVersionUID = 0L;

    /**
     * REPEATED field: it is stored as a List, and the order of its elements is part of equality.
     */
    @ProtoField(label=Message.Label.REPEATED, messageType=ObjRecommendAlbum.class, tag=2) public final List<ObjRecommendAlbum> objRecommendAlbum;
    public static final List<ObjRecommendAlbum> DEFAULT_OBJRECOMMENDALBUM = Collections.emptyList();
    @ProtoField(tag=1) public final ObjUserAlbum objUserAlbum;

    public Result(ObjUserAlbum objUserAlbum, List<ObjRecommendAlbum> objRecommendAlbum)
    {
      this.objUserAlbum = objUserAlbum;
      // The list passes through the base class's immutableCopyOf before it is stored, so the field
      // is written only through that helper and never directly from the caller's argument.
      this.objRecommendAlbum = immutableCopyOf(objRecommendAlbum);
    }

    private Result(Builder builder)
    {
      this(builder.objUserAlbum, builder.objRecommendAlbum);
      setBuilder(builder);
    }

    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      if (!(o instanceof Result))
        return false;
      Result other = (Result)o;
      // List equality is element by element and depends on order, so two Results that hold the
      // same recommended albums in a different order are not equal.
      return equals(this.objUserAlbum, other.objUserAlbum)
        && equals(this.objRecommendAlbum, other.objRecommendAlbum);
    }

    public int hashCode()
    {
      int i = this.hashCode;
      if (i == 0)
      {
        int j = 37 * (this.objUserAlbum != null ? this.objUserAlbum.hashCode() : 0);
        // For a list field a null reference counts as 1, not 0, which matches List.hashCode of an
        // empty list. For example, null objUserAlbum with an empty recommendation list gives j = 0
        // and k = 1, so the hash is 1.
        int k = this.objRecommendAlbum != null ? this.objRecommendAlbum.hashCode() : 1;
        i = j + k;
        this.hashCode = i;
      }
      return i;
    }

    /**
     * Builder for Result. Nothing in Result is REQUIRED, so its build() has no field check.
     */
    public static final class Builder extends Message.Builder<SubscribeResp.Result>
    {
      public List<SubscribeResp.ObjRecommendAlbum> objRecommendAlbum;
      public SubscribeResp.ObjUserAlbum objUserAlbum;

      public Builder()
      {
      }

      public Builder(SubscribeResp.Result result)
      {
        super(result);
        if (result == null)
          return;
        this.objUserAlbum = result.objUserAlbum;
        // The list is taken through the static copyOf helper rather than assigned by reference,
        // unlike the scalar fields above it.
        this.objRecommendAlbum = SubscribeResp.Result.copyOf(result.objRecommendAlbum);
      }

      public Builder objUserAlbum(SubscribeResp.ObjUserAlbum objUserAlbum)
      {
        this.objUserAlbum = objUserAlbum;
        return this;
      }

      public Builder objRecommendAlbum(List<SubscribeResp.ObjRecommendAlbum> list)
      {
        // The list goes through the base builder's checkForNulls before it is stored. Call this
        // method instead of assigning the public field, so the check runs.
        this.objRecommendAlbum = checkForNulls(list);
        return this;
      }

      /**
       * No checkRequiredFields call here, because Result declares no REQUIRED fields. A builder
       * with nothing set still builds a valid Result.
       */
      public SubscribeResp.Result build()
      {
        return new SubscribeResp.Result(this);
      }
    }
  }

  /**
   * One page of the user's albums: a total count (tag 1), a page count (tag 2), a time value (tag
   * 3) and the ObjAlbum entries (tag 4).
   */
  public static final class ObjUserAlbum extends Message
  {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=2, type=Message.Datatype.INT32) public final Integer pageCount;
    @ProtoField(tag=3, type=Message.Datatype.INT64) public final Long lastRequestTime;
    public static final Integer DEFAULT_TOTALCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGECOUNT = Integer.valueOf(0);
    public static final Long DEFAULT_LASTREQUESTTIME = Long.valueOf(0L);
    /**
     * Fields and constants are declared out of tag order. The tag values in the annotations decide
     * the encoding, and so does the constructor's parameter order, which runs by tag (1 to 4).
     */
    @ProtoField(label=Message.Label.REPEATED, messageType=ObjAlbum.class, tag=4) public final List<ObjAlbum> objAlbum;

    @ProtoField(tag=1, type=Message.Datatype.INT32) public final Integer totalCount;
    public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();

    public ObjUserAlbum(Integer totalCount, Integer pageCount, Long lastRequestTime, List<ObjAlbum> objAlbum)
    {
      this.totalCount = totalCount;
      this.pageCount = pageCount;
      this.lastRequestTime = lastRequestTime;
      // Only the list goes through immutableCopyOf. The three scalar fields are boxed immutable
      // values and are stored as passed.
      this.objAlbum = immutableCopyOf(objAlbum);
    }

    private ObjUserAlbum(Builder builder)
    {
      this(builder.totalCount, builder.pageCount, builder.lastRequestTime, builder.objAlbum);
      setBuilder(builder);
    }

    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      if (((o instanceof ObjUserAlbum)) &&
        (equals(this.totalCount, ((ObjUserAlbum)o).totalCount)) && 
        (equals(this.pageCount, ((ObjUserAlbum)o).pageCount)) && 
        (equals(this.lastRequestTime, ((ObjUserAlbum)o).lastRequestTime)) && 
        (equals(this.objAlbum, ((ObjUserAlbum)o).objAlbum)))
        return true;
      return false;
    }

    public int hashCode()
    {
      int i = this.hashCode;
      if (i == 0)
      {
        int j = 37 * (this.totalCount != null ? this.totalCount.hashCode() : 0);
        int k = 37 * (j + (this.pageCount != null ? this.pageCount.hashCode() : 0));
        // Here the multiply by 37 comes after lastRequestTime is added, through i1. This is the
        // same recurrence as the other classes, only split over two lines.
        int l = this.lastRequestTime != null ? this.lastRequestTime.hashCode() : 0;
        int i1 = 37 * (k + l);
        // A null objAlbum counts as 1, like Result's list. So an ObjUserAlbum with every field
        // null, or with all scalars null and an empty list, hashes to 1 instead of 0, and its hash
        // stays cached.
        int i2 = this.objAlbum != null ? this.objAlbum.hashCode() : 1;
        i = i1 + i2;
        this.hashCode = i;
      }
      return i;
    }

    public static final class Builder extends Message.Builder<SubscribeResp.ObjUserAlbum>
    {
      public Integer pageCount;
      public Long lastRequestTime;
      public List<SubscribeResp.ObjAlbum> objAlbum;
      public Integer totalCount;

      public Builder()
      {
      }

      /**
       * Copies the scalars directly and the album list through copyOf. A null album returns early
       * and leaves an empty builder.
       */
      public Builder(SubscribeResp.ObjUserAlbum album)
      {
        super(album);
        if (album == null)
          return;
        this.totalCount = album.totalCount;
        this.pageCount = album.pageCount;
        this.lastRequestTime = album.lastRequestTime;
        this.objAlbum = SubscribeResp.ObjUserAlbum.copyOf(album.objAlbum);
      }

      public Builder totalCount(Integer totalCount)
      {
        this.totalCount = totalCount;
        return this;
      }

      public Builder pageCount(Integer pageCount)
      {
        this.pageCount = pageCount;
        return this;
      }

      public Builder lastRequestTime(Long lastRequestTime)
      {
        this.lastRequestTime = lastRequestTime;
        return this;
      }

      /**
       * Set the list through this method so the list reaches checkForNulls first. Writing the
       * public objAlbum field directly skips that step.
       */
      public Builder objAlbum(List<SubscribeResp.ObjAlbum> list)
      {
        this.objAlbum = checkForNulls(list);
        return this;
      }

      public SubscribeResp.ObjUserAlbum build()
      {
        return new SubscribeResp.ObjUserAlbum(this);
      }
    }
  }

  /**
   * Album entry inside ObjUserAlbum, with thirteen optional fields and tags 1 to 13. Its tag
   * numbers differ from ObjRecommendAlbum's even where the field names match: userId is tag 10
   * here and tag 5 there.
   */
  public static final class ObjAlbum extends Message
  {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=5, type=Message.Datatype.INT64) public final Long createTime;
    @ProtoField(tag=11, type=Message.Datatype.STRING) public final String nickname;
    @ProtoField(tag=1, type=Message.Datatype.INT64) public final Long albumId;
    @ProtoField(tag=13, type=Message.Datatype.INT32) public final Integer updateVoiceCount;
    @ProtoField(tag=2, type=Message.Datatype.STRING) public final String albumName;

    @ProtoField(tag=7, type=Message.Datatype.INT64) public final Long lastUpdateTime;
    public static final Long DEFAULT_USERID = Long.valueOf(0L);

    @ProtoField(tag=10, type=Message.Datatype.INT64) public final Long userId;
    @ProtoField(tag=12, type=Message.Datatype.STRING) public final String avatar;
    public static final Integer DEFAULT_UPDATEVOICECOUNT = Integer.valueOf(0);

    @ProtoField(tag=9, type=Message.Datatype.INT32) public final Integer albumVoiceCount;
    @ProtoField(tag=4, type=Message.Datatype.STRING) public final String albumCover;
    public static final Integer DEFAULT_SUBSCRIBECOUNT = Integer.valueOf(0);
    public static final String DEFAULT_AVATAR = "";

    @ProtoField(tag=3, type=Message.Datatype.STRING) public final String albumDescription;
    public static final Integer DEFAULT_ALBUMTYPE = Integer.valueOf(0);
    public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);
    public static final String DEFAULT_ALBUMDESCRIPTION = "";

    @ProtoField(tag=8, type=Message.Datatype.INT32) public final Integer subscribeCount;
    public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);

    @ProtoField(tag=6, type=Message.Datatype.INT32) public final Integer albumType;
    public static final Long DEFAULT_LASTUPDATETIME = Long.valueOf(0L);
    public static final Integer DEFAULT_ALBUMVOICECOUNT = Integer.valueOf(0);
    public static final String DEFAULT_ALBUMCOVER = "";
    public static final String DEFAULT_ALBUMNAME = "";
    public static final String DEFAULT_NICKNAME = "";

    /**
     * The parameters follow tag order, 1 (albumId) to 13 (updateVoiceCount), not the order in
     * which the fields are declared. Several neighbouring parameters share a type (Long, String,
     * Integer), so the compiler will not catch a swapped argument. The Builder avoids this by
     * naming each field.
     */
    public ObjAlbum(Long albumId, String albumName, String albumDescription, String albumCover, Long createTime, Integer albumType, Long lastUpdateTime, Integer subscribeCount, Integer albumVoiceCount, Long userId, String nickname, String avatar, Integer updateVoiceCount)
    {
      this.albumId = albumId;
      this.albumName = albumName;
      this.albumDescription = albumDescription;
      this.albumCover = albumCover;
      this.createTime = createTime;
      this.albumType = albumType;
      this.lastUpdateTime = lastUpdateTime;
      this.subscribeCount = subscribeCount;
      this.albumVoiceCount = albumVoiceCount;
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.updateVoiceCount = updateVoiceCount;
    }

    private ObjAlbum(Builder builder)
    {
      // The arguments must stay in the same tag order as the public constructor's parameters. Any
      // mismatch silently moves values into the wrong fields.
      this(builder.albumId, builder.albumName, builder.albumDescription, builder.albumCover, builder.createTime, builder.albumType, builder.lastUpdateTime, builder.subscribeCount, builder.albumVoiceCount, builder.userId, builder.nickname, builder.avatar, builder.updateVoiceCount);
      setBuilder(builder);
    }

    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      // Compares all thirteen fields in tag order, and the chain stops at the first mismatch.
      if (((o instanceof ObjAlbum)) &&
        (equals(this.albumId, ((ObjAlbum)o).albumId)) && 
        (equals(this.albumName, ((ObjAlbum)o).albumName)) && 
        (equals(this.albumDescription, ((ObjAlbum)o).albumDescription)) && 
        (equals(this.albumCover, ((ObjAlbum)o).albumCover)) && 
        (equals(this.createTime, ((ObjAlbum)o).createTime)) && 
        (equals(this.albumType, ((ObjAlbum)o).albumType)) && 
        (equals(this.lastUpdateTime, ((ObjAlbum)o).lastUpdateTime)) && 
        (equals(this.subscribeCount, ((ObjAlbum)o).subscribeCount)) && 
        (equals(this.albumVoiceCount, ((ObjAlbum)o).albumVoiceCount)) && 
        (equals(this.userId, ((ObjAlbum)o).userId)) && 
        (equals(this.nickname, ((ObjAlbum)o).nickname)) && 
        (equals(this.avatar, ((ObjAlbum)o).avatar)) && 
        (equals(this.updateVoiceCount, ((ObjAlbum)o).updateVoiceCount)))
        return true;
      return false;
    }

    public int hashCode()
    {
      int i = this.hashCode;
      if (i == 0)
      {
        // The 37-multiplier chain runs over the fields in tag order. Reordering the lines changes
        // the hash, but equals stays correct because it does not depend on hashCode.
        int j = 37 * (this.albumId != null ? this.albumId.hashCode() : 0);
        int k = 37 * (j + (this.albumName != null ? this.albumName.hashCode() : 0));
        int l = 37 * (k + (this.albumDescription != null ? this.albumDescription.hashCode() : 0));
        int i1 = 37 * (l + (this.albumCover != null ? this.albumCover.hashCode() : 0));
        int i2 = 37 * (i1 + (this.createTime != null ? this.createTime.hashCode() : 0));
        int i3 = 37 * (i2 + (this.albumType != null ? this.albumType.hashCode() : 0));
        int i4 = 37 * (i3 + (this.lastUpdateTime != null ? this.lastUpdateTime.hashCode() : 0));
        int i5 = 37 * (i4 + (this.subscribeCount != null ? this.subscribeCount.hashCode() : 0));
        int i6 = 37 * (i5 + (this.albumVoiceCount != null ? this.albumVoiceCount.hashCode() : 0));
        int i7 = 37 * (i6 + (this.userId != null ? this.userId.hashCode() : 0));
        int i8 = 37 * (i7 + (this.nickname != null ? this.nickname.hashCode() : 0));
        int i9 = 37 * (i8 + (this.avatar != null ? this.avatar.hashCode() : 0));
        // updateVoiceCount, the last field (tag 13), is added without a multiply, like the final
        // field in every other hashCode here.
        int i10 = this.updateVoiceCount != null ? this.updateVoiceCount.hashCode() : 0;
        i = i9 + i10;
        this.hashCode = i;
      }
      return i;
    }

    /**
     * Builder for ObjAlbum. It has no required fields, so build() never throws for a missing
     * value.
     */
    public static final class Builder extends Message.Builder<SubscribeResp.ObjAlbum>
    {
      public Long createTime;
      public String nickname;
      public Long albumId;
      public Integer updateVoiceCount;
      public String albumName;
      public Long lastUpdateTime;
      public Long userId;
      public String avatar;
      public Integer albumVoiceCount;
      public String albumCover;
      public Integer subscribeCount;
      public String albumDescription;
      public Integer albumType;

      public Builder()
      {
      }

      /**
       * Copies the thirteen fields one by one. When a field is added to ObjAlbum, it must be added
       * here, to the private constructor, to equals and to hashCode, or copies will drop it.
       */
      public Builder(SubscribeResp.ObjAlbum album)
      {
        super(album);
        if (album == null)
          return;
        this.albumId = album.albumId;
        this.albumName = album.albumName;
        this.albumDescription = album.albumDescription;
        this.albumCover = album.albumCover;
        this.createTime = album.createTime;
        this.albumType = album.albumType;
        this.lastUpdateTime = album.lastUpdateTime;
        this.subscribeCount = album.subscribeCount;
        this.albumVoiceCount = album.albumVoiceCount;
        this.userId = album.userId;
        this.nickname = album.nickname;
        this.avatar = album.avatar;
        this.updateVoiceCount = album.updateVoiceCount;
      }

      public Builder albumId(Long albumId)
      {
        this.albumId = albumId;
        return this;
      }

      public Builder albumName(String albumName)
      {
        this.albumName = albumName;
        return this;
      }

      public Builder albumDescription(String albumDescription)
      {
        this.albumDescription = albumDescription;
        return this;
      }

      public Builder albumCover(String albumCover)
      {
        this.albumCover = albumCover;
        return this;
      }

      public Builder createTime(Long createTime)
      {
        this.createTime = createTime;
        return this;
      }

      public Builder albumType(Integer albumType)
      {
        this.albumType = albumType;
        return this;
      }

      public Builder lastUpdateTime(Long lastUpdateTime)
      {
        this.lastUpdateTime = lastUpdateTime;
        return this;
      }

      public Builder subscribeCount(Integer subscribeCount)
      {
        this.subscribeCount = subscribeCount;
        return this;
      }

      public Builder albumVoiceCount(Integer albumVoiceCount)
      {
        this.albumVoiceCount = albumVoiceCount;
        return this;
      }

      public Builder userId(Long userId)
      {
        this.userId = userId;
        return this;
      }

      public Builder nickname(String nickname)
      {
        this.nickname = nickname;
        return this;
      }

      public Builder avatar(String avatar)
      {
        this.avatar = avatar;
        return this;
      }

      public Builder updateVoiceCount(Integer updateVoiceCount)
      {
        this.updateVoiceCount = updateVoiceCount;
        return this;
      }

      /**
       * Builds straight from the builder's current fields. Unset fields stay null; they are not
       * replaced with the DEFAULT_ constants.
       */
      public SubscribeResp.ObjAlbum build()
      {
        return new SubscribeResp.ObjAlbum(this);
      }
    }
  }

  /**
   * Recommended-album entry held in Result's list. It looks like ObjAlbum but has a different tag
   * layout and an extra subscribeState field at tag 13. Because the tags differ, the two types
   * cannot be swapped on the wire even where the field names match.
   */
  public static final class ObjRecommendAlbum extends Message
  {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag=1, type=Message.Datatype.INT64) public final Long albumId;
    @ProtoField(tag=13, type=Message.Datatype.INT32) public final Integer subscribeState;
    public static final Long DEFAULT_USERID = Long.valueOf(0L);

    @ProtoField(tag=2, type=Message.Datatype.STRING) public final String albumName;
    @ProtoField(tag=10, type=Message.Datatype.INT32) public final Integer albumType;
    public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);

    @ProtoField(tag=6, type=Message.Datatype.STRING) public final String nickname;
    @ProtoField(tag=9, type=Message.Datatype.INT64) public final Long lastUpdateTime;

    @ProtoField(tag=12, type=Message.Datatype.INT32) public final Integer albumVoiceCount;
    public static final String DEFAULT_ALBUMCOVER = "";

    @ProtoField(tag=11, type=Message.Datatype.INT32) public final Integer subscribeCount;
    public static final String DEFAULT_ALBUMNAME = "";
    public static final Long DEFAULT_ALBUMID = Long.valueOf(0L);

    @ProtoField(tag=7, type=Message.Datatype.STRING) public final String avatar;
    @ProtoField(tag=3, type=Message.Datatype.STRING) public final String albumDescription;
    public static final Integer DEFAULT_SUBSCRIBESTATE = Integer.valueOf(0);
    public static final Integer DEFAULT_ALBUMVOICECOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_ALBUMTYPE = Integer.valueOf(0);

    @ProtoField(tag=8, type=Message.Datatype.INT64) public final Long createTime;
    public static final Long DEFAULT_LASTUPDATETIME = Long.valueOf(0L);

    @ProtoField(tag=5, type=Message.Datatype.INT64) public final Long userId;
    public static final String DEFAULT_NICKNAME = "";

    @ProtoField(tag=4, type=Message.Datatype.STRING) public final String albumCover;
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_ALBUMDESCRIPTION = "";
    public static final Integer DEFAULT_SUBSCRIBECOUNT = Integer.valueOf(0);

    /**
     * The parameters follow tag order: the user fields (userId, nickname, avatar at tags 5 to 7)
     * come before the times and counts. This order differs from ObjAlbum's constructor, so
     * argument lists cannot be copied between the two.
     */
    public ObjRecommendAlbum(Long albumId, String albumName, String albumDescription, String albumCover, Long userId, String nickname, String avatar, Long createTime, Long lastUpdateTime, Integer albumType, Integer subscribeCount, Integer albumVoiceCount, Integer subscribeState)
    {
      this.albumId = albumId;
      this.albumName = albumName;
      this.albumDescription = albumDescription;
      this.albumCover = albumCover;
      this.userId = userId;
      this.nickname = nickname;
      this.avatar = avatar;
      this.createTime = createTime;
      this.lastUpdateTime = lastUpdateTime;
      this.albumType = albumType;
      this.subscribeCount = subscribeCount;
      this.albumVoiceCount = albumVoiceCount;
      this.subscribeState = subscribeState;
    }

    private ObjRecommendAlbum(Builder builder)
    {
      // Must pass the builder fields in exactly the constructor's tag order, as ObjAlbum's private
      // constructor does.
      this(builder.albumId, builder.albumName, builder.albumDescription, builder.albumCover, builder.userId, builder.nickname, builder.avatar, builder.createTime, builder.lastUpdateTime, builder.albumType, builder.subscribeCount, builder.albumVoiceCount, builder.subscribeState);
      setBuilder(builder);
    }

    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      if (((o instanceof ObjRecommendAlbum)) &&
        (equals(this.albumId, ((ObjRecommendAlbum)o).albumId)) && 
        (equals(this.albumName, ((ObjRecommendAlbum)o).albumName)) && 
        (equals(this.albumDescription, ((ObjRecommendAlbum)o).albumDescription)) && 
        (equals(this.albumCover, ((ObjRecommendAlbum)o).albumCover)) && 
        (equals(this.userId, ((ObjRecommendAlbum)o).userId)) && 
        (equals(this.nickname, ((ObjRecommendAlbum)o).nickname)) && 
        (equals(this.avatar, ((ObjRecommendAlbum)o).avatar)) && 
        (equals(this.createTime, ((ObjRecommendAlbum)o).createTime)) && 
        (equals(this.lastUpdateTime, ((ObjRecommendAlbum)o).lastUpdateTime)) && 
        (equals(this.albumType, ((ObjRecommendAlbum)o).albumType)) && 
        (equals(this.subscribeCount, ((ObjRecommendAlbum)o).subscribeCount)) && 
        (equals(this.albumVoiceCount, ((ObjRecommendAlbum)o).albumVoiceCount)) && 
        (equals(this.subscribeState, ((ObjRecommendAlbum)o).subscribeState)))
        return true;
      return false;
    }

    public int hashCode()
    {
      int i = this.hashCode;
      if (i == 0)
      {
        // Same 37-multiplier recurrence over the fields in tag order, with null counting as 0.
        // When every field is null the hash is 0, and it is recomputed on each call.
        int j = 37 * (this.albumId != null ? this.albumId.hashCode() : 0);
        int k = 37 * (j + (this.albumName != null ? this.albumName.hashCode() : 0));
        int l = 37 * (k + (this.albumDescription != null ? this.albumDescription.hashCode() : 0));
        int i1 = 37 * (l + (this.albumCover != null ? this.albumCover.hashCode() : 0));
        int i2 = 37 * (i1 + (this.userId != null ? this.userId.hashCode() : 0));
        int i3 = 37 * (i2 + (this.nickname != null ? this.nickname.hashCode() : 0));
        int i4 = 37 * (i3 + (this.avatar != null ? this.avatar.hashCode() : 0));
        int i5 = 37 * (i4 + (this.createTime != null ? this.createTime.hashCode() : 0));
        int i6 = 37 * (i5 + (this.lastUpdateTime != null ? this.lastUpdateTime.hashCode() : 0));
        int i7 = 37 * (i6 + (this.albumType != null ? this.albumType.hashCode() : 0));
        int i8 = 37 * (i7 + (this.subscribeCount != null ? this.subscribeCount.hashCode() : 0));
        int i9 = 37 * (i8 + (this.albumVoiceCount != null ? this.albumVoiceCount.hashCode() : 0));
        // subscribeState (tag 13) is the final term and is added without a multiply.
        int i10 = this.subscribeState != null ? this.subscribeState.hashCode() : 0;
        i = i9 + i10;
        this.hashCode = i;
      }
      return i;
    }

    /**
     * Builder for ObjRecommendAlbum. All fields are optional, and build() does not validate them.
     */
    public static final class Builder extends Message.Builder<SubscribeResp.ObjRecommendAlbum>
    {
      public Long createTime;
      public String nickname;
      public Integer subscribeState;
      public Long albumId;
      public String albumName;
      public Integer albumType;
      public Long lastUpdateTime;
      public Integer albumVoiceCount;
      public Long userId;
      public String avatar;
      public Integer subscribeCount;
      public String albumCover;
      public String albumDescription;

      public Builder()
      {
      }

      /**
       * Copies all thirteen fields. A null album returns right after super(album) and leaves every
       * field null.
       */
      public Builder(SubscribeResp.ObjRecommendAlbum album)
      {
        super(album);
        if (album == null)
          return;
        this.albumId = album.albumId;
        this.albumName = album.albumName;
        this.albumDescription = album.albumDescription;
        this.albumCover = album.albumCover;
        this.userId = album.userId;
        this.nickname = album.nickname;
        this.avatar = album.avatar;
        this.createTime = album.createTime;
        this.lastUpdateTime = album.lastUpdateTime;
        this.albumType = album.albumType;
        this.subscribeCount = album.subscribeCount;
        this.albumVoiceCount = album.albumVoiceCount;
        this.subscribeState = album.subscribeState;
      }

      public Builder albumId(Long albumId)
      {
        this.albumId = albumId;
        return this;
      }

      public Builder albumName(String albumName)
      {
        this.albumName = albumName;
        return this;
      }

      public Builder albumDescription(String albumDescription)
      {
        this.albumDescription = albumDescription;
        return this;
      }

      public Builder albumCover(String albumCover)
      {
        this.albumCover = albumCover;
        return this;
      }

      public Builder userId(Long userId)
      {
        this.userId = userId;
        return this;
      }

      public Builder nickname(String nickname)
      {
        this.nickname = nickname;
        return this;
      }

      public Builder avatar(String avatar)
      {
        this.avatar = avatar;
        return this;
      }

      public Builder createTime(Long createTime)
      {
        this.createTime = createTime;
        return this;
      }

      public Builder lastUpdateTime(Long lastUpdateTime)
      {
        this.lastUpdateTime = lastUpdateTime;
        return this;
      }

      public Builder albumType(Integer albumType)
      {
        this.albumType = albumType;
        return this;
      }

      public Builder subscribeCount(Integer subscribeCount)
      {
        this.subscribeCount = subscribeCount;
        return this;
      }

      public Builder albumVoiceCount(Integer albumVoiceCount)
      {
        this.albumVoiceCount = albumVoiceCount;
        return this;
      }

      public Builder subscribeState(Integer subscribeState)
      {
        this.subscribeState = subscribeState;
        return this;
      }

      public SubscribeResp.ObjRecommendAlbum build()
      {
        return new SubscribeResp.ObjRecommendAlbum(this);
      }
    }
  }

  /**
   * Error detail for a failed response. Both of its fields are REQUIRED on the wire.
   */
  public static final class Err extends Message
  {
    private static final long serialVersionUID = 0L;

    /**
     * code and msg are both REQUIRED, so Err.Builder.build() throws if either one is null.
     */
    @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.INT32) public final Integer code;
    @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.STRING) public final String msg;
    public static final String DEFAULT_MSG = "";
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);

    /**
     * Like SubscribeResp's public constructor, this one skips the required check. It accepts null
     * code or msg, which build() would refuse.
     */
    public Err(Integer code, String msg)
    {
      this.code = code;
      this.msg = msg;
    }

    private Err(Builder builder)
    {
      this(builder.code, builder.msg);
      setBuilder(builder);
    }

    public boolean equals(Object o)
    {
      if (o == this)
        return true;
      if (((o instanceof Err)) &&
        (equals(this.code, ((Err)o).code)) && 
        (equals(this.msg, ((Err)o).msg)))
        return true;
      return false;
    }

    public int hashCode()
    {
      int i = this.hashCode;
      if (i == 0)
      {
        // For two fields the recurrence is 37 * hash(code) + hash(msg). For example, code = 1 with
        // msg null gives j = 1, k = 37 and l = 0, so the hash is 37.
        int j = this.code != null ? this.code.hashCode() : 0;
        int k = 37 * j;
        int l = this.msg != null ? this.msg.hashCode() : 0;
        i = k + l;
        this.hashCode = i;
      }
      return i;
    }

    public static final class Builder extends Message.Builder<SubscribeResp.Err>
    {
      public Integer code;
      public String msg;

      public Builder()
      {
      }

      public Builder(SubscribeResp.Err err)
      {
        super(err);
        if (err == null)
          return;
        this.code = err.code;
        this.msg = err.msg;
      }

      public Builder code(Integer code)
      {
        this.code = code;
        return this;
      }

      public Builder msg(String msg)
      {
        this.msg = msg;
        return this;
      }

      /**
       * checkRequiredFields runs before construction, so an Err made through the builder always
       * has a non-null code and msg.
       */
      public SubscribeResp.Err build()
      {
        checkRequiredFields();
        return new SubscribeResp.Err(this);
      }
    }
  }
}
