/*
 * Describes an incremental album-order response as nested immutable Wire protobuf messages. The
 * outer message carries a required int64 state and string msg plus an optional Result; Result
 * holds a required lastReqTime, a repeated list of album ids and a repeated list of ObjAlbumUpd
 * entries, each pairing a required album id with a required int32 update count. Each level has its
 * own Builder whose build() checks required fields and then hands itself to a private constructor,
 * so inner messages must be built before being passed to the outer builder's setter.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AlbumOrderIncResp extends Message {

  private static final long serialVersionUID = 0L;
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";

  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long state;

  @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String msg;

  /**
   * No REQUIRED label here, so build() accepts a response whose result is null.
   */
  @ProtoField(tag = 3)
  public final Result result;

  private AlbumOrderIncResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }

  public AlbumOrderIncResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AlbumOrderIncResp)) return false;
    AlbumOrderIncResp o = (AlbumOrderIncResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }

  @Override
  public int hashCode() {
    // The local result shadows the field result, which is why the last term reads this.result; a
    // hash that works out to 0 is not cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final List<Long> DEFAULT_ALBUMIDARRAY = Collections.emptyList();
    public static final List<ObjAlbumUpd> DEFAULT_OBJALBUMUPD = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long lastReqTime;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> albumIdArray;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = ObjAlbumUpd.class)
    public final List<ObjAlbumUpd> objAlbumUpd;

    private Result(Builder builder) {
      this(builder.lastReqTime, builder.albumIdArray, builder.objAlbumUpd);
      setBuilder(builder);
    }

    /**
     * This public constructor skips checkRequiredFields, so a message with a null lastReqTime can
     * be made this way.
     */
    public Result(Long lastReqTime, List<Long> albumIdArray, List<ObjAlbumUpd> objAlbumUpd) {
      this.lastReqTime = lastReqTime;
      this.albumIdArray = immutableCopyOf(albumIdArray);
      this.objAlbumUpd = immutableCopyOf(objAlbumUpd);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(albumIdArray, o.albumIdArray)
          && equals(objAlbumUpd, o.objAlbumUpd);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        // A null list contributes 1, the same value List.hashCode gives an empty list, so null and
        // empty lists hash alike; with lastReqTime 0 and both lists empty the sum runs 0, then
        // 0*37+1 = 1, then 1*37+1 = 38.
        result = result * 37 + (albumIdArray != null ? albumIdArray.hashCode() : 1);
        result = result * 37 + (objAlbumUpd != null ? objAlbumUpd.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }

    /**
     * One entry of the objAlbumUpd list: an album id paired with an update count, both REQUIRED,
     * so build() rejects an entry lacking either.
     */
    public static final class ObjAlbumUpd extends Message {

      private static final long serialVersionUID = 0L;
      public static final Long DEFAULT_ALBUMID = 0L;
      public static final Integer DEFAULT_UPDCOUNT = 0;

      @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
      public final Long albumId;

      /**
       * 更新数量。
       */
      @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
      public final Integer updCount;

      private ObjAlbumUpd(Builder builder) {
        this(builder.albumId, builder.updCount);
        setBuilder(builder);
      }

      public ObjAlbumUpd(Long albumId, Integer updCount) {
        this.albumId = albumId;
        this.updCount = updCount;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ObjAlbumUpd)) return false;
        ObjAlbumUpd o = (ObjAlbumUpd) other;
        return equals(albumId, o.albumId)
            && equals(updCount, o.updCount);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          // For albumId 5 and updCount 2 the hash is 5*37+2 = 187, since small Long and Integer
          // values hash to themselves.
          result = albumId != null ? albumId.hashCode() : 0;
          result = result * 37 + (updCount != null ? updCount.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<ObjAlbumUpd> {

        public Long albumId;
        public Integer updCount;

        public Builder() {
        }

        public Builder(ObjAlbumUpd message) {
          super(message);
          // With a null message the builder starts empty, just as the no-argument constructor
          // leaves it.
          if (message == null) return;
          this.albumId = message.albumId;
          this.updCount = message.updCount;
        }

        public Builder albumId(Long albumId) {
          this.albumId = albumId;
          return this;
        }

        public Builder updCount(Integer updCount) {
          this.updCount = updCount;
          return this;
        }

        @Override
        public ObjAlbumUpd build() {
          checkRequiredFields();
          return new ObjAlbumUpd(this);
        }
      }
    }

    public static final class Builder extends Message.Builder<Result> {

      public Long lastReqTime;
      public List<Long> albumIdArray;
      public List<ObjAlbumUpd> objAlbumUpd;

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        // The lists are taken through copyOf rather than assigned directly, while lastReqTime, an
        // immutable Long, is assigned as is.
        this.albumIdArray = copyOf(message.albumIdArray);
        this.objAlbumUpd = copyOf(message.objAlbumUpd);
      }

      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }

      public Builder albumIdArray(List<Long> albumIdArray) {
        // Each list passes through checkForNulls before it is stored; calling the setter again
        // replaces the earlier list rather than appending to it.
        this.albumIdArray = checkForNulls(albumIdArray);
        return this;
      }

      public Builder objAlbumUpd(List<ObjAlbumUpd> objAlbumUpd) {
        this.objAlbumUpd = checkForNulls(objAlbumUpd);
        return this;
      }

      @Override
      public Result build() {
        // Only lastReqTime is enforced here; the two lists are REPEATED and may be left unset.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }

  public static final class Builder extends Message.Builder<AlbumOrderIncResp> {

    public Long state;
    public String msg;
    public Result result;

    public Builder() {
    }

    public Builder(AlbumOrderIncResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      // The nested result is shared by reference with the source message rather than rebuilt.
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
    public AlbumOrderIncResp build() {
      // build() fails if state or msg is still null, since both are REQUIRED; result may stay
      // null.
      checkRequiredFields();
      return new AlbumOrderIncResp(this);
    }
  }
}
