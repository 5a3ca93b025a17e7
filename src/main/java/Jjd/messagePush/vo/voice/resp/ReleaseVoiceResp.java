/*
 * Wire protobuf response with a REQUIRED INT32 code and a REQUIRED INT64 voiceId, plus optional
 * err, msg and result fields. Err is a nested message with its own REQUIRED code and msg, while
 * Result is a nested message with no fields at all. All three classes follow one pattern: a nested
 * Builder collects values, build() checks REQUIRED fields where any exist, and a private
 * constructor delegates to the public one before calling setBuilder. Equality compares fields in
 * tag order and the hash folds them the same way.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReleaseVoiceResp extends Message {

  /**
   * Defaults exist only for code, msg and voiceId; err and result have none, and the constructors
   * apply no defaults, so unset fields stay null.
   */
  public static final Integer DEFAULT_CODE = 0;
  public static final String DEFAULT_MSG = "";
  public static final Long DEFAULT_VOICEID = 0L;

  /**
   * Error detail carried in tag 2; when an Err is built through its Builder, both of its fields
   * must be set.
   */
  public static final class Err extends Message {

    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";

    private static final long serialVersionUID = 0L;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer code;

    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
    public final String msg;

    public Err(Integer code,
            String msg) {

        this.code = code;
        this.msg = msg;
    }

    private Err(Builder builder) {
        this(builder.code,
                builder.msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Err)) return false;
        Err other = (Err) o;
        return equals(code, other.code)
            && equals(msg, other.msg);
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
            checkRequiredFields();
            return new Err(this);
        }
    }
  }

  /**
   * Field-less message: since it carries no values, any two Result instances are equal and all of
   * them hash to 0, which keeps hashCode consistent with equals.
   */
  public static final class Result extends Message {

    private static final long serialVersionUID = 0L;

    public Result() {
    }

    private Result(Builder builder) {
        // Only the builder is handed to the base class, as there are no fields to copy.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Result)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 directly instead of using the cache, which could only ever hold 0 here.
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
            // No required-field check, because Result declares no REQUIRED field.
            return new Result(this);
        }
    }
  }

  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer code;

  @ProtoField(tag = 2)
  public final Err err;

  /**
   * msg is optional here, unlike Err.msg and the msg fields of the other responses in this
   * package.
   */
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String msg;

  @ProtoField(tag = 4)
  public final Result result;

  /**
   * voiceId is REQUIRED, so build() rejects a response without it even when err is set.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT64)
  public final Long voiceId;

  public ReleaseVoiceResp(Integer code,
          Err err,
          String msg,
          Result result,
          Long voiceId) {

    this.code = code;
    this.err = err;
    this.msg = msg;
    this.result = result;
    this.voiceId = voiceId;
  }

  private ReleaseVoiceResp(Builder builder) {
      this(builder.code,
              builder.err,
              builder.msg,
              builder.result,
              builder.voiceId);
      setBuilder(builder);
  }

  @Override
  public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ReleaseVoiceResp)) return false;
      ReleaseVoiceResp other = (ReleaseVoiceResp) o;
      return equals(code, other.code)
          && equals(err, other.err)
          && equals(msg, other.msg)
          && equals(result, other.result)
          && equals(voiceId, other.voiceId);
  }

  @Override
  public int hashCode() {
      int result = hashCode;
      if (result == 0) {    
          result = code != null ? code.hashCode() : 0;
          result = result * 37 + (err != null ? err.hashCode() : 0);
          result = result * 37 + (msg != null ? msg.hashCode() : 0);
          // this.result names the field because the local int result shadows it; whether result is
          // null or present it adds 0, since Result always hashes to 0.
          result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
          result = result * 37 + (voiceId != null ? voiceId.hashCode() : 0);
          hashCode = result;
      }
      return result;
  }
 
  public static final class Builder extends Message.Builder<ReleaseVoiceResp> {

    public Integer code;
    public Err err;
    public String msg;
    public Result result;
    public Long voiceId;

    public Builder() {
    }

    /**
     * err and result are copied as references, so the builder and the source message share those
     * nested messages.
     */
    public Builder(ReleaseVoiceResp message) {
        super(message);
        if (message == null) return;
        this.code = message.code;
        this.err = message.err;
        this.msg = message.msg;
        this.result = message.result;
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

    public Builder voiceId(Long voiceId) {
        this.voiceId = voiceId;
        return this;
    }

    @Override
    public ReleaseVoiceResp build() {
        // Checks only code and voiceId; err, msg and result may be left null.
        checkRequiredFields();
        return new ReleaseVoiceResp(this);
    }
  }

}
