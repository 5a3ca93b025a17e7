/*
 * Models a paid-user list response as immutable Wire protobuf messages nested three deep. The
 * outer response carries a status code, a message and an optional Result; the Result holds paging
 * data and a repeated list of ObjPayUser entries. Each level has its own Builder, whose build()
 * runs Wire's required-field check and then hands the builder to a private constructor; the public
 * constructors take raw values and skip that check. equals compares every field through Wire's
 * null-safe helper, and hashCode is computed once into the hashCode field inherited from Message
 * and reused after that.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

//用户列表响应
public final class SalesUserListResp extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent state and msg; the constructors leave a missing field null rather than
   * filling in these values.
   */
  public static final Long DEFAULT_STATE = 0L;
  public static final String DEFAULT_MSG = "";
  //状态
  @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
  public final Long state;
  //消息
  @ProtoField(tag=2, type=Datatype.STRING, label=Label.REQUIRED)
  public final String msg;
  //结果
  @ProtoField(tag=3)
  public final Result result;
  /**
   * Payload of the response: tags 1 and 2 are required scalars, while the user list is repeated
   * and may be empty.
   */
  public static final class Result extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_TOTALCOUNT = 0L;
    /**
     * Empty list that serves as the default for the repeated user field.
     */
    public static final List<ObjPayUser> DEFAULT_OBJPAYUSER = Collections.emptyList();
    //上次请求时间
    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long lastReqTime;
    //总数
    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long totalCount;
    //用户列表
    @ProtoField(tag=3, messageType=ObjPayUser.class, label=Label.REPEATED)
    public final List<ObjPayUser> objPayUser;
    /**
     * One paid user entry; all five fields are labelled required, so Builder.build() fails while
     * any of them is still null.
     */
    public static final class ObjPayUser extends Message {
      private static final long serialVersionUID = 0L;

      public static final Long DEFAULT_USERID = 0L;
      public static final String DEFAULT_NICKNAME = "";
      public static final String DEFAULT_AVATAR = "";
      public static final Long DEFAULT_LEVEL = 0L;
      public static final Long DEFAULT_PAYTIME = 0L;
      //用户id
      @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
      public final Long userId;
      //昵称
      @ProtoField(tag=2, type=Datatype.STRING, label=Label.REQUIRED)
      public final String nickname;
      //头像
      @ProtoField(tag=3, type=Datatype.STRING, label=Label.REQUIRED)
      public final String avatar;
      //级别
      @ProtoField(tag=4, type=Datatype.INT64, label=Label.REQUIRED)
      public final Long level;
      //开通时间
      @ProtoField(tag=5, type=Datatype.INT64, label=Label.REQUIRED)
      public final Long payTime;
      
      
      /**
       * Stores the values as given without validation, so a message made here can hold nulls in
       * required fields.
       */
      public ObjPayUser(Long userId, String nickname, String avatar, Long level, Long payTime) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.level = level;
        this.payTime = payTime;
      }
      
      private ObjPayUser(Builder builder) {
        this(builder.userId, builder.nickname, builder.avatar, builder.level, builder.payTime);
        // Passes the builder to Message so that unknown fields collected while decoding stay on
        // the new message.
        setBuilder(builder);
      }
      
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ObjPayUser)) return false;
        ObjPayUser o = (ObjPayUser) other;
        return equals(userId, o.userId)
            && equals(nickname, o.nickname)
            && equals(avatar, o.avatar)
            && equals(level, o.level)
            && equals(payTime, o.payTime);
      }
      
      @Override
      public int hashCode() {
        // A stored 0 means the hash has not been computed yet; a hash that really comes out as 0
        // is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
          // Folds the fields in declaration order with multiplier 37, with null counting as 0;
          // e.g. userId 1L and every other field null gives 1, 37, 1369, 50653, 1874161.
          result = userId != null ? userId.hashCode() : 0;
          result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
          result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
          result = result * 37 + (level != null ? level.hashCode() : 0);
          result = result * 37 + (payTime != null ? payTime.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }
      
      public static final class Builder extends Message.Builder<ObjPayUser> {
      
        public Long userId;
        public String nickname;
        public String avatar;
        public Long level;
        public Long payTime;
      
        public Builder() {
          super();
        }
        
        /**
         * Copies an existing message's fields so they can be changed before rebuilding; a null
         * message leaves the builder empty.
         */
        public Builder(ObjPayUser message) {
          super(message);
          if (message == null) return;
          this.userId = message.userId;
          this.nickname = message.nickname;
          this.avatar = message.avatar;
          this.level = message.level;
          this.payTime = message.payTime;
        }
        
        //用户id
        public Builder userId(Long userId) {
          this.userId = userId;
          return this;
        }
        //昵称
        public Builder nickname(String nickname) {
          this.nickname = nickname;
          return this;
        }
        //头像
        public Builder avatar(String avatar) {
          this.avatar = avatar;
          return this;
        }
        //级别
        public Builder level(Long level) {
          this.level = level;
          return this;
        }
        //开通时间
        public Builder payTime(Long payTime) {
          this.payTime = payTime;
          return this;
        }
        
        @Override
        public ObjPayUser build() {
          // Throws if any required field is null, so every one of them must be set before
          // building.
          checkRequiredFields();
          return new ObjPayUser(this);
        }
      }
    }
    
    
    public Result(Long lastReqTime, Long totalCount, List<ObjPayUser> objPayUser) {
      this.lastReqTime = lastReqTime;
      this.totalCount = totalCount;
      // Keeps a read-only copy, so later changes to the caller's list do not show through this
      // message.
      this.objPayUser = immutableCopyOf(objPayUser);
    }
    
    private Result(Builder builder) {
      this(builder.lastReqTime, builder.totalCount, builder.objPayUser);
      setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(totalCount, o.totalCount)
          && equals(objPayUser, o.objPayUser);
    }
    
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        // A null list adds 1 here, unlike the 0 used for the null scalar fields.
        result = result * 37 + (objPayUser != null ? objPayUser.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }
    
    public static final class Builder extends Message.Builder<Result> {
    
      public Long lastReqTime;
      public Long totalCount;
      public List<ObjPayUser> objPayUser;
    
      public Builder() {
        super();
      }
      
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.totalCount = message.totalCount;
        // The builder gets its own copy of the list, so edits made through it leave the source
        // message unchanged.
        this.objPayUser = copyOf(message.objPayUser);
      }
      
      //上次请求时间
      public Builder lastReqTime(Long lastReqTime) {
        this.lastReqTime = lastReqTime;
        return this;
      }
      //总数
      public Builder totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
      }
      //用户列表
      public Builder objPayUser(List<ObjPayUser> objPayUser) {
        // Rejects a list that contains null elements at set time, before build() is reached.
        this.objPayUser = checkForNulls(objPayUser);
        return this;
      }
      
      @Override
      public Result build() {
        checkRequiredFields();
        return new Result(this);
      }
    }
  }
  
  
  /**
   * Keeps result by reference; because tag 3 is optional, an absent result simply stays null.
   */
  public SalesUserListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }
  
  private SalesUserListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SalesUserListResp)) return false;
    SalesUserListResp o = (SalesUserListResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With state 0L, msg "" and result null, every step yields 0, so such a response hashes to 0
      // and the cache never holds it.
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<SalesUserListResp> {
  
    public Long state;
    public String msg;
    public Result result;
  
    public Builder() {
      super();
    }
    
    public Builder(SalesUserListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      // The nested Result is shared by reference, not copied.
      this.result = message.result;
    }
    
    //状态
    public Builder state(Long state) {
      this.state = state;
      return this;
    }
    //消息
    public Builder msg(String msg) {
      this.msg = msg;
      return this;
    }
    //结果
    public Builder result(Result result) {
      this.result = result;
      return this;
    }
    
    @Override
    public SalesUserListResp build() {
      // Only state and msg are checked here; a response without a result still builds.
      checkRequiredFields();
      return new SalesUserListResp(this);
    }
  }
}
