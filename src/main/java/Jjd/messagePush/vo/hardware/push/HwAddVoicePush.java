/*
 * Wire protobuf message carrying a repeated list of added voice IDs and no other field. The
 * builder rejects null elements, and the constructor stores an immutable copy, so a built
 * message's list cannot be changed afterwards.
 */
package Jjd.messagePush.vo.hardware.push;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * 添加语音
 */
public final class HwAddVoicePush extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<Long> DEFAULT_VOICEIDS = Collections.emptyList();

  /**
   * 语音ID集合
   */
  @ProtoField(tag = 1, type = INT64, label = REPEATED)
  public final List<Long> voiceIds;

  public HwAddVoicePush(List<Long> voiceIds) {
    this.voiceIds = immutableCopyOf(voiceIds);
  }

  private HwAddVoicePush(Builder builder) {
    this(builder.voiceIds);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HwAddVoicePush)) return false;
    return equals(voiceIds, ((HwAddVoicePush) other).voiceIds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the same as an empty list's own hashCode, so both hash alike.
      result = voiceIds != null ? voiceIds.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HwAddVoicePush> {

    /**
     * 语音ID集合
     */
    public List<Long> voiceIds;

    public Builder() {
    }

    public Builder(HwAddVoicePush message) {
      super(message);
      if (message == null) return;
      // copyOf gives the builder its own list, so edits made through the builder leave the source
      // message's list untouched.
      this.voiceIds = copyOf(message.voiceIds);
    }

    /**
     * 语音ID集合
     */
    public Builder voiceIds(List<Long> voiceIds) {
      this.voiceIds = checkForNulls(voiceIds);
      return this;
    }

    @Override
    public HwAddVoicePush build() {
      // No field is REQUIRED, so there is no required-field check and an unset list is passed on
      // as null.
      return new HwAddVoicePush(this);
    }
  }
}
