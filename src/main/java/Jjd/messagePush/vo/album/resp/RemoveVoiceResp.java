/*
 * Wire protobuf response carrying a REQUIRED status code and REQUIRED album and voice ids, plus an
 * optional Err with its own code and text, an optional msg and an optional Result. Each message is
 * immutable and is assembled through its nested Builder, whose build() checks the REQUIRED fields
 * before the private constructor runs. equals compares every field, and hashCode caches its value
 * in the inherited hashCode field. The nested Result declares no fields, so any two Result
 * instances are equal.
 */
package Jjd.messagePush.vo.album.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class RemoveVoiceResp extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Defaults a reader can substitute for a null field; nothing in this class applies them.
   */
  public static final Integer DEFAULT_CODE = 0;
  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_ALBUMID = 0L;
  public static final Long DEFAULT_VOICEID = 0L;

  /**
   * code, albumId and voiceId are REQUIRED, while err, msg and result may be null.
   */
  @ProtoField(tag = 1, type = Datatype.INT32, label = REQUIRED)
  public final Integer code;

  /**
   * Nested message fields err and result take their message type from the field's declared class.
   */
  @ProtoField(tag = 2)
  public final Err err;

  @ProtoField(tag = 3, type = Datatype.STRING)
  public final String msg;

  @ProtoField(tag = 4)
  public final Result result;

  @ProtoField(tag = 5, type = Datatype.INT64, label = REQUIRED)
  public final Long albumId;

  @ProtoField(tag = 6, type = Datatype.INT64, label = REQUIRED)
  public final Long voiceId;

  /**
   * Arguments follow tag order 1 to 6 and are stored without any required-field check.
   */
  public RemoveVoiceResp(Integer code, Err err, String msg, Result result, Long albumId, Long voiceId) {
    this.code = code;
    this.err = err;
    this.msg = msg;
    this.result = result;
    this.albumId = albumId;
    this.voiceId = voiceId;
  }

  private RemoveVoiceResp(Builder builder) {
    this(builder.code, builder.err, builder.msg, builder.result, builder.albumId, builder.voiceId);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RemoveVoiceResp)) return false;
    RemoveVoiceResp o = (RemoveVoiceResp) other;
    return equals(code, o.code)
        && equals(err, o.err)
        && equals(msg, o.msg)
        && equals(result, o.result)
        && equals(albumId, o.albumId)
        && equals(voiceId, o.voiceId);
  }

  @Override
  public int hashCode() {
    // Cached hash where 0 means not yet computed. Example: code=0, err, msg and result null,
    // albumId=5, voiceId=7 gives 0, 0, 0, 0, then 0*37+5=5, then 5*37+7=192.
    int result = hashCode;
    if (result == 0) {
      result = code != null ? code.hashCode() : 0;
      result = result * 37 + (err != null ? err.hashCode() : 0);
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // this.result names the field because the local variable result shadows it.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      result = result * 37 + (albumId != null ? albumId.hashCode() : 0);
      result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RemoveVoiceResp> {

    public Integer code;
    public Err err;
    public String msg;
    public Result result;
    public Long albumId;
    public Long voiceId;

    public Builder() {
    }

    public Builder(RemoveVoiceResp message) {
      super(message);
      if (message == null) return;
      this.code = message.code;
      this.err = message.err;
      this.msg = message.msg;
      this.result = message.result;
      this.albumId = message.albumId;
      this.voiceId = message.voiceId;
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

    public Builder voiceId(Long voiceId) {
      this.voiceId = voiceId;
      return this;
    }

    @Override
    public RemoveVoiceResp build() {
      // Throws if code, albumId or voiceId is null.
      checkRequiredFields();
      return new RemoveVoiceResp(this);
    }
  }

  /**
   * Error detail in which both code and msg are REQUIRED, unlike the optional msg on the outer
   * response.
   */
  public static final class Err extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";

    @ProtoField(tag = 1, type = Datatype.INT32, label = REQUIRED)
    public final Integer code;

    @ProtoField(tag = 2, type = Datatype.STRING, label = REQUIRED)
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
        // Fails unless both code and msg are set.
        checkRequiredFields();
        return new Err(this);
      }
    }
  }

  /**
   * Field-less message, so every instance encodes as an empty body.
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
      if (!(other instanceof Result)) return false;
      // Any two Result instances are equal, which stays consistent with the constant hashCode of 0
      // below.
      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    public static final class Builder extends Message.Builder<Result> {

      public Builder() {
      }

      /**
       * With no fields to copy, the source message is only passed to the base builder.
       */
      public Builder(Result message) {
        super(message);
      }

      @Override
      public Result build() {
        // No checkRequiredFields call is made because there are no fields to check.
        return new Result(this);
      }
    }
  }
}
