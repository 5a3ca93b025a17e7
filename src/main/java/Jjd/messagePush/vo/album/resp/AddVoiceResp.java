/*
 * Wire protobuf response for adding a voice to an album: a required status code and album id, plus
 * an optional error, text message and result. Each message is immutable and is assembled through
 * its nested Builder, whose build() runs the required-field check before a private constructor
 * copies the builder's fields. Err and Result are nested messages built the same way, and each
 * class caches its hash in the inherited hashCode field.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddVoiceResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults for the matching fields; an unset field stays null rather than taking these values,
   * so readers must substitute them themselves.
   */
  public static final String DEFAULT_MSG = "";
  public static final Integer DEFAULT_CODE = 0;
  public static final Long DEFAULT_ALBUMID = 0L;

  /**
   * Tag numbers identify each field on the wire, so renumbering breaks decoding by peers; code and
   * albumId are REQUIRED and must be set before build().
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer code;

  @ProtoField(tag = 2)
  public final Err err;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String msg;

  @ProtoField(tag = 4)
  public final Result result;

  @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long albumId;

  /**
   * Public constructor skips checkRequiredFields, so it can create a message whose required fields
   * are null.
   */
  public AddVoiceResp(Integer code, Err err, String msg, Result result, Long albumId) {
    this.code = code;
    this.err = err;
    this.msg = msg;
    this.result = result;
    this.albumId = albumId;
  }

  /**
   * setBuilder lets the Message base class take over state held by the builder after this() has
   * assigned the declared fields.
   */
  private AddVoiceResp(Builder builder) {
    this(builder.code, builder.err, builder.msg, builder.result, builder.albumId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddVoiceResp)) return false;
    AddVoiceResp o = (AddVoiceResp) other;
    return equals(code, o.code)
        && equals(err, o.err)
        && equals(msg, o.msg)
        && equals(result, o.result)
        && equals(albumId, o.albumId);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in the inherited hashCode field, where 0 doubles as
    // "not yet computed", so a message whose fields all hash to 0 (for example all null) is
    // recomputed on every call. Fields fold in as result*37 + fieldHash in declaration order.
    int result = hashCode;
    if (result == 0) {
      result = code != null ? code.hashCode() : 0;
      result = result * 37 + (err != null ? err.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<AddVoiceResp> {

    public Integer code;
    public Err err;
    public String msg;
    public Result result;
    public Long albumId;

    public Builder() {
    }

    /**
     * Seeds the builder from an existing message for copy-and-modify; a null message leaves every
     * field null.
     */
    public Builder(AddVoiceResp message) {
      super(message);
      if (message == null) return;
      this.code = message.code;
      this.err = message.err;
      this.msg = message.msg;
      this.result = message.result;
      this.albumId = message.albumId;
    }

    public Builder code(Integer code) {
      this.code = code;
      return this;
    }

    public Builder err(Err err) {
      this.err = err;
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

    public Builder albumId(Long albumId) {
      this.albumId = albumId;
      return this;
    }

    @Override
    public AddVoiceResp build() {
      // Throws if code or albumId is still null; err, msg and result may stay unset.
      checkRequiredFields();
      return new AddVoiceResp(this);
    }
  }

  public static final class Err extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";

    /**
     * Both code and msg are REQUIRED here, so Err.Builder.build() fails unless both are set.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer code;

    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String msg;

    public Err(Integer code, String msg) {
      this.code = code;
      this.msg = msg;
    }

    private Err(Builder builder) {
      this(builder.code, builder.msg);
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Err)) return false;
      Err o = (Err) other;
      return equals(code, o.code)
          && equals(msg, o.msg);
    }

    @Override
    public int hashCode() {
      // For code=1 and msg=null the hash is 1*37+0 = 37, which is then cached.
      int result = hashCode;
      if (result == 0) {
        result = code != null ? code.hashCode() : 0;
        result = result * 37 + (msg != null ? msg.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<Err> {

      public Integer code;
      public String msg;

      public Builder() {
      }

      public Builder(Err message) {
        super(message);
        if (message == null) return;
        this.code = message.code;
        this.msg = message.msg;
      }

      public Builder code(Integer code) {
        this.code = code;
        return this;
      }

      public Builder msg(String msg) {
        this.msg = msg;
        return this;
      }

      @Override
      public Err build() {
        checkRequiredFields();
        return new Err(this);
      }
    }
  }

  /**
   * Carries no fields: every Result equals every other Result and hashes to 0, so AddVoiceResp
   * equality only tells a present result from a null one.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public Result() {
    }

    private Result(Builder builder) {
      setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      return other instanceof Result;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Builder() {
      }

      public Builder(Result message) {
        super(message);
      }

      @Override
      public Result build() {
        // With no required fields there is nothing to check, so build() constructs directly.
        return new Result(this);
      }
    }
  }
}
