/*
 * Models a paged list response as immutable Wire protobuf messages. An outer envelope with a
 * status code and message text wraps an optional Result, whose repeated ObjDissertation entries
 * each hold a repeated list of ObjAlbum entries. Each message is made the same way: fields are set
 * on its nested Builder, build() checks that every REQUIRED field is non-null, and the private
 * constructor copies the builder's values and unknown fields into final fields. equals compares
 * all fields, and the hash code is cached in the inherited hashCode field after first use.
 */
package Jjd.messagePush.vo.discover.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DissertationListResp extends Message {

  /**
   * The constructors and build() never read the DEFAULT_ constants, so an unset field stays null
   * and does not take these values.
   */
  public static final String DEFAULT_MSG = "";

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_STATE = 0L;

  /**
   * Each value is identified on the wire by its tag number, not its field name, so changing a tag
   * breaks decoding of data written with the old one; REQUIRED makes build() reject a null state.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
  public final Long state;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
  public final String msg;

  /**
   * This field has no REQUIRED label, so build() accepts a null result; its message type comes
   * from the field's declared class.
   */
  @ProtoField(tag = 3)
  public final Result result;

  /**
   * This constructor skips the required-field check that build() performs, so it can create a
   * message whose required fields are null.
   */
  public DissertationListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  /**
   * setBuilder must run after the field copy so that any unknown fields the builder collected are
   * attached to the new message and survive re-encoding.
   */
  private DissertationListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    // Fields are compared one by one with the null-tolerant Message.equals helper, so two messages
    // whose fields are both null count as equal.
    if (other == this) return true;
    if (!(other instanceof DissertationListResp)) return false;
    DissertationListResp o = (DissertationListResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, with 0 meaning not yet computed, so a hash
    // that really works out to 0 is recomputed on every call. Example: state=1 with msg and result
    // null gives 1, then 1*37+0=37, then 37*37+0=1369.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * The builder is mutable and its fields are public; they can be set directly or through the
   * chainable setters before build().
   */
  public static final class Builder extends Message.Builder<DissertationListResp> {

    public Long state;

    public String msg;

    public Result result;

    public Builder() {
    }

    /**
     * super(message) copies the message's unknown fields, and a null message leaves an empty
     * builder.
     */
    public Builder(DissertationListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      this.result = message.result;
    }

    public Builder state(Long state) {
      this.state = state;
      return this;
    }

    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }

    public Builder result(Result result) {
      this.result = result;
      return this;
    }

    @Override
    public DissertationListResp build() {
      // Throws IllegalStateException if a REQUIRED field, here state or msg, is still null, so no
      // message is created.
      checkRequiredFields();
      return new DissertationListResp(this);
    }
  }

  /**
   * One album entry. All three fields are REQUIRED, so build() fails unless albumId, albumName and
   * albumCover are all set.
   */
  public static final class ObjAlbum extends Message {

    public static final String DEFAULT_ALBUMNAME = "";

    public static final String DEFAULT_ALBUMCOVER = "";

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_ALBUMID = 0L;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long albumId;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String albumName;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.STRING)
    public final String albumCover;

    public ObjAlbum(Long albumId, String albumName, String albumCover) {
      this.albumId = albumId;
      this.albumName = albumName;
      this.albumCover = albumCover;
    }

    private ObjAlbum(Builder builder) {
      this(builder.albumId, builder.albumName, builder.albumCover);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjAlbum)) return false;
      ObjAlbum o = (ObjAlbum) other;
      return equals(albumId, o.albumId)
          && equals(albumName, o.albumName)
          && equals(albumCover, o.albumCover);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Uses the same multiply-by-37 scheme as the outer message, folding fields in declaration
        // order; int overflow wraps silently.
        result = albumId != null ? albumId.hashCode() : 0;
        result = result * 37 + (albumName != null ? albumName.hashCode() : 0);
        result = result * 37 + (albumCover != null ? albumCover.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjAlbum> {

      public Long albumId;

      public String albumName;

      public String albumCover;

      public Builder() {
      }

      public Builder(ObjAlbum message) {
        super(message);
        if (message == null) return;
        this.albumId = message.albumId;
        this.albumName = message.albumName;
        this.albumCover = message.albumCover;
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

      @Override
      public ObjAlbum build() {
        checkRequiredFields();
        return new ObjAlbum(this);
      }
    }
  }

  /**
   * One dissertation entry holding its own repeated album list. The list carries no REQUIRED
   * check, so build() accepts it when unset.
   */
  public static final class ObjDissertation extends Message {

    public static final String DEFAULT_DISSERTATIONNAME = "";

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_DISSERTATIONID = 0L;

    /**
     * A shared, immutable empty list declared as the default for the repeated field; the
     * constructors and builder shown here do not use it.
     */
    public static final List<ObjAlbum> DEFAULT_OBJALBUM = Collections.emptyList();

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long dissertationId;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String dissertationName;

    /**
     * A REPEATED message field is encoded as a sequence of ObjAlbum messages under tag 3, in list
     * order.
     */
    @ProtoField(label = Label.REPEATED, tag = 3, messageType = ObjAlbum.class)
    public final List<ObjAlbum> objAlbum;

    public ObjDissertation(Long dissertationId, String dissertationName, List<ObjAlbum> objAlbum) {
      this.dissertationId = dissertationId;
      this.dissertationName = dissertationName;
      // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's or the
      // builder's list do not reach this message.
      this.objAlbum = immutableCopyOf(objAlbum);
    }

    private ObjDissertation(Builder builder) {
      this(builder.dissertationId, builder.dissertationName, builder.objAlbum);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ObjDissertation)) return false;
      ObjDissertation o = (ObjDissertation) other;
      return equals(dissertationId, o.dissertationId)
          && equals(dissertationName, o.dissertationName)
          && equals(objAlbum, o.objAlbum);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = dissertationId != null ? dissertationId.hashCode() : 0;
        result = result * 37 + (dissertationName != null ? dissertationName.hashCode() : 0);
        // The list term is 1 when the list is null, and an empty List also hashes to 1 under the
        // List contract, so null and empty lists give the same term.
        result = result * 37 + (objAlbum != null ? objAlbum.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<ObjDissertation> {

      public Long dissertationId;

      public String dissertationName;

      public List<ObjAlbum> objAlbum;

      public Builder() {
      }

      public Builder(ObjDissertation message) {
        super(message);
        if (message == null) return;
        this.dissertationId = message.dissertationId;
        this.dissertationName = message.dissertationName;
        // copyOf gives the builder its own mutable list, so editing it cannot change the list held
        // by the source message.
        this.objAlbum = copyOf(message.objAlbum);
      }

      public Builder dissertationId(Long dissertationId) {
        this.dissertationId = dissertationId;
        return this;
      }

      public Builder dissertationName(String dissertationName) {
        this.dissertationName = dissertationName;
        return this;
      }

      public Builder objAlbum(List<ObjAlbum> objAlbum) {
        // checkForNulls throws if any element is null, so such lists are rejected when they are
        // set rather than when they are encoded.
        this.objAlbum = checkForNulls(objAlbum);
        return this;
      }

      @Override
      public ObjDissertation build() {
        checkRequiredFields();
        return new ObjDissertation(this);
      }
    }
  }

  /**
   * One page of results. lastReqTime, pageCount and totalCount are REQUIRED, while objDissertation
   * may be empty.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_LASTREQTIME = 0L;

    public static final Long DEFAULT_PAGECOUNT = 0L;

    public static final Long DEFAULT_TOTALCOUNT = 0L;

    public static final List<ObjDissertation> DEFAULT_OBJDISSERTATION = Collections.emptyList();

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT64)
    public final Long lastReqTime;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT64)
    public final Long pageCount;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT64)
    public final Long totalCount;

    @ProtoField(label = Label.REPEATED, tag = 4, messageType = ObjDissertation.class)
    public final List<ObjDissertation> objDissertation;

    public Result(Long lastReqTime, Long pageCount, Long totalCount, List<ObjDissertation> objDissertation) {
      this.lastReqTime = lastReqTime;
      this.pageCount = pageCount;
      this.totalCount = totalCount;
      this.objDissertation = immutableCopyOf(objDissertation);
    }

    private Result(Builder builder) {
      this(builder.lastReqTime, builder.pageCount, builder.totalCount, builder.objDissertation);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(pageCount, o.pageCount)
          && equals(totalCount, o.totalCount)
          && equals(objDissertation, o.objDissertation);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (pageCount != null ? pageCount.hashCode() : 0);
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        // Four terms are folded into the hash. Example: lastReqTime=5, pageCount=1, totalCount=2
        // and an empty list give 5, then 5*37+1=186, then 186*37+2=6884, then 6884*37+1=254709.
        result = result * 37 + (objDissertation != null ? objDissertation.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long lastReqTime;

      public Long pageCount;

      public Long totalCount;

      public List<ObjDissertation> objDissertation;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.pageCount = message.pageCount;
        this.totalCount = message.totalCount;
        // The list is copied rather than shared, so setters and edits on this builder leave the
        // source Result unchanged.
        this.objDissertation = copyOf(message.objDissertation);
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

      public Builder objDissertation(List<ObjDissertation> objDissertation) {
        this.objDissertation = checkForNulls(objDissertation);
        return this;
      }

      @Override
      public Result build() {
        // Fails when lastReqTime, pageCount or totalCount is null; a null objDissertation passes
        // the check.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }
}
