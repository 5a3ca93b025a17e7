/*
 * Defines the protobuf response to an album-list query, which the Wire library encodes and decodes
 * by reading the @ProtoField annotations. The outer message holds a status code, a description and
 * an optional Result. The Result holds paging data and a repeated list of ObjAlbum entries, so
 * data nests outer message, then Result, then ObjAlbum. Each level is immutable and is made
 * through its own nested Builder, whose build() first checks that every REQUIRED field is set and
 * then passes the builder to a private constructor. Equality and hashing cover every field, and
 * each hash is cached in the inherited hashCode field once computed.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 专辑列表查询响应
 */
public final class AlbumListResp extends Message {

  /**
   * Fixed serialization version, so that instances serialized earlier still deserialize after
   * unrelated edits to the class.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The class never applies these defaults for state and msg, so a field left unset stays null;
   * readers can substitute them when a value is absent.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  /**
   * 响应状态
   */
  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long state;

  /**
   * 响应描述
   */
  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String msg;

  /**
   * No type attribute is needed because Result is itself a Message, which Wire treats as an
   * embedded message. Having no label makes the field optional, so build() accepts a response
   * without a result.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * Assigns the fields exactly as given and checks nothing, so it can create a response whose
   * required state or msg is null; only Builder.build() enforces required fields.
   */
  public AlbumListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * Reached only from Builder.build(); after copying the builder's values, setBuilder carries over
   * any unknown fields the builder collected.
   */
  private AlbumListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  /**
   * Two responses are equal when every pair of fields matches; the inherited static equals helper
   * counts two nulls as equal, and the identity check skips the field walk for the same instance.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof AlbumListResp)) return false;
    AlbumListResp o = (AlbumListResp) obj;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache field and stays 0 until the first computation; the final
    // fields keep the cached value valid. If the computed hash is itself 0, for example when every
    // field is null, it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      // Each field is folded in as h = h*37 + fieldHash, with 0 for null. Example: state 1, msg ""
      // and result null give 1, then 1*37+0 = 37, then 37*37+0 = 1369.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable counterpart of the response; set values through the chained setters or the public
   * fields, then call build() once state and msg are present.
   */
  public static final class Builder extends Message.Builder<AlbumListResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    /**
     * Pre-fills a builder from an existing response so a copy can be changed field by field;
     * super(message) copies its unknown fields, and a null message leaves an empty builder.
     */
    public Builder(AlbumListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }
    
    /**
     * 响应状态
     */
    public Builder state(Long state) {
      this.state = state;
      return this;
    }
    
    /**
     * 响应描述
     */
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public AlbumListResp build() {
      // Throws if state or msg is still null; result may stay null because it is not REQUIRED.
      checkRequiredFields();
      return new AlbumListResp(this);
    }
  }
  
  /**
   * Payload of the response: the last request time, the page count, the total count and the album
   * entries for this page.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_PAGECOUNT = 0L;
    public static final Long DEFAULT_TOTALCOUNT = 0L;
    /**
     * Shared empty immutable list that callers can use when objAlbum is absent; nothing assigns it
     * automatically.
     */
    public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();

    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 2, type = INT64, label = REQUIRED)
    public final Long pageCount;

    @ProtoField(tag = 3, type = INT64, label = REQUIRED)
    public final Long totalCount;

    /**
     * Each ObjAlbum in the list is encoded as a separate tag 4 entry, and the list order is
     * preserved.
     */
    @ProtoField(tag = 4, label = REPEATED, messageType = ObjAlbum.class)
    public final List<ObjAlbum> objAlbum;

    public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjAlbum> objAlbum) {
      this.lastReqTime = lastReqTime;
      this.pageCount = pageCount;
      this.totalCount = totalCount;
      // immutableCopyOf copies the list into an unmodifiable one, so later changes to the caller's
      // or the builder's list do not change this message.
      this.objAlbum = immutableCopyOf(objAlbum);
    }

    private Result(Builder builder) {
      this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objAlbum);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof Result)) return false;
      Result o = (Result) obj;
      return equals(lastReqTime, o.lastReqTime)
          && equals(pageCount, o.pageCount)
          && equals(totalCount, o.totalCount)
          && equals(objAlbum, o.objAlbum);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        // Unlike the scalar fields, a null list adds 1 here instead of 0.
        result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    /**
     * Builder for Result; lastReqTime, pageCount and totalCount must all be set before build().
     */
    public static final class Builder extends Message.Builder<Result> {

      public Long lastReqTime;
      public Long pageCount;
      public Long totalCount;
      public List<ObjAlbum> objAlbum;

      public Builder() {
      }

      /**
       * copyOf gives the builder its own copy of the album list, so edits made through the builder
       * never reach the immutable source message.
       */
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.pageCount = message.pageCount;
        this.totalCount = message.totalCount;
        this.objAlbum = copyOf(message.objAlbum);
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }
      
      public Builder pageCount(Long pageCount) {
        this.pageCount = pageCount;
        return this;
      }
      
      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }
      
      public Builder objAlbum(List<ObjAlbum> objAlbum) {
        // checkForNulls rejects a list that contains a null element, so the failure happens here
        // instead of at encoding time; the defensive copy is made later, in the Result
        // constructor.
        this.objAlbum = checkForNulls(objAlbum);
        return this;
      }

      @Override
      public Result build() {
        // Throws unless lastReqTime, pageCount and totalCount are all set; objAlbum is REPEATED,
        // not REQUIRED, so it may be left unset.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  /**
   * One album entry: its id, name, cover and description, the owning user's id, nickname and
   * avatar, two timestamps, a type, two counters and two boolean flags.
   */
  public static final class ObjAlbum extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * As in the outer message, these defaults are there for readers only; neither the builder nor
     * the constructors fill them in.
     */
    public static final String DEFAULT_ALBUMCOVER = "";
    public static final String DEFAULT_ALBUMDESC = "";
    public static final String DEFAULT_ALBUMNAME = "";
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_ALBUMID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final Long DEFAULT_LASTUPDTIME = 0L;
    public static final Long DEFAULT_ALBUMTYPE = 0L;
    public static final Long DEFAULT_SUBSCRIBECOUNT = 0L;
    public static final Long DEFAULT_ALBUMVOICECOUNT = 0L;
    public static final Boolean DEFAULT_SUBSCRIBESTATE = false;
    public static final Boolean DEFAULT_ISORDER = false;
    /**
     * Tags 1 to 13 are REQUIRED, so build() fails if any of them is null. Tag numbers identify
     * fields on the wire, so renumbering or reusing one breaks data that is already encoded.
     */
    @ProtoField(tag = 1, type = INT64, label = REQUIRED)
    public final Long albumId;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String albumName;

    @ProtoField(tag = 3, type = STRING, label = REQUIRED)
    public final String albumCover;

    @ProtoField(tag = 4, type = INT64, label = REQUIRED)
    public final Long userId;

    @ProtoField(tag = 5, type = STRING, label = REQUIRED)
    public final String nickname;

    @ProtoField(tag = 6, type = INT64, label = REQUIRED)
    public final Long createTime;

    @ProtoField(tag = 7, type = INT64, label = REQUIRED)
    public final Long lastUpdTime;

    @ProtoField(tag = 8, type = INT64, label = REQUIRED)
    public final Long albumType;

    @ProtoField(tag = 9, type = INT64, label = REQUIRED)
    public final Long subscribeCount;

    @ProtoField(tag = 10, type = INT64, label = REQUIRED)
    public final Long albumVoiceCount;

    @ProtoField(tag = 11, type = BOOL, label = REQUIRED)
    public final Boolean subscribeState;

    @ProtoField(tag = 12, type = STRING, label = REQUIRED)
    public final String albumDesc;

    @ProtoField(tag = 13, type = STRING, label = REQUIRED)
    public final String avatar;
    
    /**
     * The only optional field of ObjAlbum; an entry built without it keeps isOrder null, and
     * equals and hashCode treat null as different from false.
     */
    @ProtoField(tag = 14, type = BOOL)
    public final Boolean isOrder;

    public ObjAlbum(Long albumId, String albumName, String albumCover, Long userId, String nickname, Long createTime, Long lastUpdTime, Long albumType, Long subscribeCount, Long albumVoiceCount, Boolean subscribeState, String albumDesc, String avatar,
        Boolean isOrder) {
      this.albumId = albumId;
      this.albumName = albumName;
      this.albumCover = albumCover;
      this.userId = userId;
      this.nickname = nickname;
      this.createTime = createTime;
      this.lastUpdTime = lastUpdTime;
      this.albumType = albumType;
      this.subscribeCount = subscribeCount;
      this.albumVoiceCount = albumVoiceCount;
      this.subscribeState = subscribeState;
      this.albumDesc = albumDesc;
      this.avatar = avatar;
      this.isOrder = isOrder;
    }

    /**
     * The builder fields are passed in the public constructor's parameter order. Many neighbouring
     * parameters share a type, so swapping two of them would still compile and silently mix up
     * values.
     */
    private ObjAlbum(Builder builder) {
      this(builder.albumId, builder.albumName, builder.albumCover, builder.userId, builder.nickname, builder.createTime, builder.lastUpdTime, builder.albumType, builder.subscribeCount, builder.albumVoiceCount, builder.subscribeState, builder.albumDesc,
          builder.avatar, builder.isOrder);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof ObjAlbum)) return false;
      ObjAlbum o = (ObjAlbum) obj;
      // All fourteen fields take part, including the optional isOrder, so two entries that differ
      // only in isOrder being null or false are not equal.
      return equals(albumId, o.albumId)
          && equals(albumName, o.albumName)
          && equals(albumCover, o.albumCover)
          && equals(userId, o.userId)
          && equals(nickname, o.nickname)
          && equals(createTime, o.createTime)
          && equals(lastUpdTime, o.lastUpdTime)
          && equals(albumType, o.albumType)
          && equals(subscribeCount, o.subscribeCount)
          && equals(albumVoiceCount, o.albumVoiceCount)
          && equals(subscribeState, o.subscribeState)
          && equals(albumDesc, o.albumDesc)
          && equals(avatar,o.avatar)
          && equals(isOrder,o.isOrder);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Uses the same multiply-by-37 chain as the other messages, over all fourteen fields in
        // declaration order; int overflow wraps around, and equal entries still get equal hashes.
        result = albumId != null ? albumId.hashCode() : 0;
        result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
        result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
        result = result * 37 + (userId != null ? userId.hashCode() : 0);
        result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
        result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
        result = result * 37 + (lastUpdTime != null ? lastUpdTime.hashCode() : 0);
        result = result * 37 + (albumType != null ? albumType.hashCode() : 0);
        result = result * 37 + (subscribeCount != null ? subscribeCount.hashCode() : 0);
        result = result * 37 + (albumVoiceCount != null ? albumVoiceCount.hashCode() : 0);
        result = result * 37 + (subscribeState != null ? subscribeState.hashCode() : 0);
        result = result * 37 + (albumDesc != null ? albumDesc.hashCode() : 0);
        result = result * 37 + (avatar != null ? avatar.hashCode() :0);
        result = result * 37 + (isOrder != null ? isOrder.hashCode() :0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Builder for one album entry; every setter returns the same builder, so calls can be chained
     * before a final build().
     */
    public static final class Builder extends Message.Builder<ObjAlbum> {

      public Long albumId;
      public String albumName;
      public String albumCover;
      public Long userId;
      public String nickname;
      public Long createTime;
      public Long lastUpdTime;
      public Long albumType;
      public Long subscribeCount;
      public Long albumVoiceCount;
      public Boolean subscribeState;
      public String albumDesc;
      public String avatar;
      public Boolean isOrder;
      public Builder() {
      }

      /**
       * Copies every field, isOrder included, from an existing entry so it can be edited and
       * rebuilt; a null entry leaves an empty builder.
       */
      public Builder(ObjAlbum message) {
        super(message);
        if (message == null) return;
        this.albumId = message.albumId;
        this.albumName = message.albumName;
        this.albumCover = message.albumCover;
        this.userId = message.userId;
        this.nickname = message.nickname;
        this.createTime = message.createTime;
        this.lastUpdTime = message.lastUpdTime;
        this.albumType = message.albumType;
        this.subscribeCount = message.subscribeCount;
        this.albumVoiceCount = message.albumVoiceCount;
        this.subscribeState = message.subscribeState;
        this.albumDesc = message.albumDesc;
        this.avatar = message.avatar;
        this.isOrder= message.isOrder;
      }
      
      public Builder albumId(Long albumId) {
        this.albumId = albumId;
        return this;
      }
      
      public Builder albumName(String albumName) {
        this.albumName = albumName;
        return this;
      }
      
      public Builder albumCover(String albumCover) {
        this.albumCover = albumCover;
        return this;
      }
      
      public Builder userId(Long userId) {
        this.userId = userId;
        return this;
      }
      
      public Builder nickname(String nickname) {
        this.nickname = nickname;
        return this;
      }
      
      public Builder createTime(Long createTime) {
        this.createTime = createTime;
        return this;
      }
      
      public Builder lastUpdTime(Long lastUpdTime) {
        this.lastUpdTime = lastUpdTime;
        return this;
      }
      
      public Builder albumType(Long albumType) {
        this.albumType = albumType;
        return this;
      }
      
      public Builder subscribeCount(Long subscribeCount) {
        this.subscribeCount = subscribeCount;
        return this;
      }
      
      public Builder albumVoiceCount(Long albumVoiceCount) {
        this.albumVoiceCount = albumVoiceCount;
        return this;
      }
      
      public Builder subscribeState(Boolean subscribeState) {
        this.subscribeState = subscribeState;
        return this;
      }
      
      public Builder albumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
        return this;
      }
      
      public Builder avatar(String avatar) {
        this.avatar = avatar;
        return this;
      }
      
      public Builder isOrder(Boolean isOrder) {
        this.isOrder = isOrder;
        return this;
      }
      

      @Override
      public ObjAlbum build() {
        // Throws when any of the thirteen REQUIRED fields is still null; only isOrder may be left
        // unset.
        checkRequiredFields();
        return new ObjAlbum(this);
      }
    }

  }
}
