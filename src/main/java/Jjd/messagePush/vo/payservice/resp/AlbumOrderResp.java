/*
 * Describes an album-subscription query response as nested immutable Wire protobuf messages. The
 * outer message has a required int64 state, a required string msg and an optional Result; Result
 * carries a required thisReqTime and a repeated list of ObjAlbum, and each ObjAlbum holds six
 * required album attributes plus optional isOff and createTime. Builders are filled innermost
 * first: ObjAlbum entries are built and collected into a list for the Result builder, and the
 * built Result is handed to the outer builder before its build() runs the required-field check.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 专辑订阅查询返回值
 */
public final class AlbumOrderResp extends Message {
  private static final long serialVersionUID = 0L;
  public static final Long   DEFAULT_STATE = 0L;
  /**
   * None of the constructors apply these DEFAULT_ values; a field that was never set stays null.
   */
  public static final String DEFAULT_MSG   = "";
  @ProtoField( tag = 1,  type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
  public final Long state;

  @ProtoField( tag = 2,  type = Message.Datatype.STRING, label = Message.Label.REQUIRED )
  public final String msg;

  /**
   * Optional, so the outer build() does not reject a null result.
   */
  @ProtoField( tag = 3 )
  public final Result result;

  private AlbumOrderResp( Builder builder ) {
    this ( builder.state, builder.msg, builder.result );
    setBuilder ( builder );
  }

  /**
   * Stores the arguments without checkRequiredFields, so it can produce a message that build()
   * would refuse.
   */
  public AlbumOrderResp( Long state, String msg, Result result ) {
    this.state  = state;
    this.msg    = msg;
    this.result = result;
  }

  @Override
  public boolean equals( Object other ) {
    if ( other == this ) return true;
    // Because the class is final, instanceof here admits only AlbumOrderResp, keeping equals
    // symmetric.
    if ( !( other instanceof AlbumOrderResp) ) return false;
    AlbumOrderResp o = (AlbumOrderResp) other;
    return equals ( state, o.state )
        && equals ( msg, o.msg )
        && equals ( result, o.result );
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, with 0 meaning not yet computed, so a message
    // whose hash works out to 0 recomputes it on every call; the local result shadows the field,
    // hence this.result below.
    int result = hashCode;
    if ( result == 0 ) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + ( msg != null ?  msg.hashCode() : 0 );
      result = result * 37 + ( this.result != null ? this.result.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

  public static final class Result extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long                 DEFAULT_THISREQTIME = 0L;
    public static final List<ObjAlbum>       DEFAULT_OBJALBUM = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long                  thisReqTime;
    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = ObjAlbum.class)
    public final List<ObjAlbum>        objAlbum;

    private Result( Builder builder ) {
      this( builder.thisReqTime, builder.objAlbum );
      setBuilder( builder );
    }

    public Result( Long thisReqTime, List<ObjAlbum> objAlbum ) {
      this.thisReqTime = thisReqTime;
      this.objAlbum = immutableCopyOf( objAlbum );
    }

    @Override public boolean equals( Object other ) {
      if ( other == this ) return true;
      if ( !( other instanceof Result ) ) return false;
      Result o = (Result) other;
      return equals( thisReqTime, o.thisReqTime )
          && equals( objAlbum, o.objAlbum );
    }

    @Override public int hashCode() {
      int result = hashCode;
      if ( result == 0 ) {
        result = thisReqTime != null ? thisReqTime.hashCode() : 0;
        // A null objAlbum contributes 1, the value List.hashCode gives an empty list, so null and
        // empty hash alike; with thisReqTime 7 and an empty list the hash is 7*37+1 = 260.
        result = result * 37 + ( objAlbum != null ? objAlbum.hashCode() : 1 );
        hashCode = result;
      }
      return result;
    }

    /**
     * One album entry of the objAlbum list; tags 1 to 6 are REQUIRED and tags 7 and 8 are
     * optional.
     */
    public static final class ObjAlbum extends Message {
      private static final long serialVersionUID = 0L;
      public static final Long    DEFAULT_ALBUMID = 0L;
      public static final String  DEFAULT_ALBUMNAME = "";
      public static final String  DEFAULT_ALBUMDESC = "";
      public static final Long    DEFAULT_VOICECOUNT = 0L;
      public static final String  DEFAULT_ALBUMPIC = "";
      public static final Long    DEFAULT_FINISHEDSTATUS = 0L;
      public static final Boolean DEFAULT_ISOFF = false;
      public static final Long    DEFAULT_CREATETIME = 0L;

      @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
      public final Long albumId;
      @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
      public final String  albumName;
      @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
      public final String  albumDesc;
      @ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
      public final Long    voiceCount;
      @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
      public final String  albumPic;
      @ProtoField(tag = 6, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
      public final Long    finishedStatus;
      /**
       * isOff and createTime carry no REQUIRED label, so build() accepts an entry that leaves them
       * null.
       */
      @ProtoField (tag = 7, type = Message.Datatype.BOOL)
      public final Boolean isOff;
      @ProtoField (tag = 8, type = Message.Datatype.INT64)
      public final Long    createTime;


      private ObjAlbum( Builder builder ) {
        this( builder.albumId, builder.albumName, builder.albumDesc, builder.voiceCount, builder.albumPic
            , builder.finishedStatus, builder.isOff, builder.createTime );
        setBuilder( builder );
      }

      public ObjAlbum( Long albumId, String albumName, String albumDesc, Long voiceCount
          , String albumPic, Long finishedStatus, Boolean isOff, Long createTime ) {
        this.albumId       = albumId;
        this.albumName     = albumName;
        this.albumDesc     = albumDesc;
        this.voiceCount    = voiceCount;
        this.albumPic      = albumPic;
        this.finishedStatus= finishedStatus;
        this.isOff         = isOff;
        this.createTime    = createTime;
      }

      @Override public boolean equals( Object other ) {
        if ( other == this ) return true;
        if ( !( other instanceof ObjAlbum ) ) return false;
        ObjAlbum o = (ObjAlbum) other;
        // Compares all eight fields in declaration order and stops at the first mismatch, so two
        // entries with the same albumId but a different albumPic are unequal.
        return equals( albumId,  o.albumId )
            && equals( albumName, o.albumName )
            && equals( albumDesc, o.albumDesc )
            && equals( voiceCount, o.voiceCount )
            && equals( albumPic, o.albumPic )
            && equals( finishedStatus, o.finishedStatus )
            && equals( isOff, o.isOff )
            && equals( createTime, o.createTime );
      }

      @Override public int hashCode() {
        int result = hashCode;
        if ( result == 0 ) {
          // Each field folds in as result*37 plus its hash, with null adding 0; for albumId 2 and
          // the seven other fields null the running value goes 2, 74, 2738 and keeps multiplying
          // by 37 at each further step.
          result = albumId != null ? albumId.hashCode() : 0;
          result = result * 37 + ( albumName != null ? albumName.hashCode() : 0 );
          result = result * 37 + ( albumDesc != null ? albumDesc.hashCode() : 0 );
          result = result * 37 + ( voiceCount != null ? voiceCount.hashCode() : 0 );
          result = result * 37 + ( albumPic != null ? albumPic.hashCode() : 0 );
          result = result * 37 + ( finishedStatus != null ? finishedStatus.hashCode() : 0 );
          result = result * 37 + ( isOff != null ? isOff.hashCode() : 0 );
          result = result * 37 + ( createTime != null ? createTime.hashCode() : 0 );
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<ObjAlbum> {
        public Long albumId;
        public String  albumName;
        public String  albumDesc;
        public Long    voiceCount;
        public String  albumPic;
        public Long    finishedStatus;
        public Boolean isOff;
        public Long    createTime;

        public Builder( ) {
        }

        /**
         * Copies all eight fields so a caller can change one value and rebuild; a null message
         * leaves the builder empty.
         */
        public Builder( ObjAlbum message ) {
          super( message );
          if ( message == null ) return;
          this.albumId = message.albumId;
          this.albumName = message.albumName;
          this.albumDesc = message.albumDesc;
          this.voiceCount = message.voiceCount;
          this.albumPic = message.albumPic;
          this.finishedStatus = message.finishedStatus;
          this.isOff = message.isOff;
          this.createTime = message.createTime;
        }

        /**
         * The setters do no checks of their own; a missing required value surfaces only when
         * build() runs.
         */
        public Builder albumId( Long v ) {
          this.albumId = v;
          return this;
        }

        public Builder albumName( String v ) {
          this.albumName = v;
          return this;
        }

        public Builder albumDesc( String v ) {
          this.albumDesc = v;
          return this;
        }

        public Builder voiceCount( Long v ) {
          this.voiceCount = v;
          return this;
        }

        public Builder albumPic( String albumPic ) {
          this.albumPic = albumPic;
          return this;
        }

        public Builder finishedStatus( Long finishedStatus ) {
          this.finishedStatus = finishedStatus;
          return this;
        }

        public Builder isOff( Boolean v ) {
          this.isOff = v;
          return this;
        }
        public Builder createTime( Long v ) {
          this.createTime = v;
          return this;
        }

        @Override public ObjAlbum build() {
          // checkRequiredFields fails when any of the six REQUIRED fields is null, before the
          // private constructor runs.
          checkRequiredFields();
          return new ObjAlbum( this );
        }
      }
    }

    public static final class Builder extends Message.Builder<Result> {
      public Long                   thisReqTime;
      public List<ObjAlbum>         objAlbum;

      public Builder() {
      }

      public Builder( Result message ) {
        super( message );
        if ( message == null ) return;
        this.thisReqTime = message.thisReqTime;
        // The list goes through copyOf, not plain assignment as thisReqTime does.
        this.objAlbum = copyOf( message.objAlbum );
      }

      public Builder thisReqTime( Long thisReqTime ) {
        this.thisReqTime = thisReqTime;
        return this;
      }

      public Builder objAlbum( List<ObjAlbum> objAlbum ) {
        // checkForNulls is applied to the list before storing it, and a second call replaces the
        // stored list instead of adding to it.
        this.objAlbum = checkForNulls( objAlbum );
        return this;
      }

      @Override public Result build() {
        // Only thisReqTime is enforced; objAlbum is REPEATED and may be left unset.
        checkRequiredFields();
        return new Result( this );
      }
    }
  }

  /**
   * Builder for the outer response; its setters return the builder so calls can be chained before
   * build().
   */
  public static final class Builder extends Message.Builder<AlbumOrderResp> {
    public Long          state;
    public String        msg;
    public Result        result;

    public Builder() {
    }

    public Builder( AlbumOrderResp message ) {
      super( message );
      if ( message == null ) return;
      this.state = message.state;
      this.msg = message.msg;
      // result is copied by reference, so the new builder and the source message point at the same
      // Result.
      this.result = message.result;
    }

    public Builder state( Long state ) {
      this.state = state;
      return this;
    }

    public Builder msg( String msg ) {
      this.msg = msg;
      return this;
    }

    public Builder result( Result result ) {
      this.result = result;
      return this;
    }

    @Override public AlbumOrderResp build() {
      // Fails if state or msg is null; result is optional and may be absent.
      checkRequiredFields();
      return new AlbumOrderResp( this );
    }
  }
}
