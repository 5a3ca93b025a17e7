/*
 * Models an album or series list response as immutable Wire protobuf messages. The outer response
 * holds a status code, a message and an optional Result. The Result holds paging data, two boolean
 * request flags and a repeated list of ObjSecRel entries, and each entry describes one album or
 * series with its price, special price and voice count. Values enter either through the public
 * constructors, which store them unchecked, or through each level's Builder, whose build()
 * enforces the required labels before calling the private constructor. equals walks every field
 * with Wire's null-safe comparison, and hashCode caches its value in the hashCode field inherited
 * from Message.
 */
package Jjd.messagePush.vo.payservice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

//专辑列表响应
public final class SectionListResp extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Defaults for absent state and msg; the constructors do not apply them, so a missing field
   * stays null.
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
   * Payload of the response: four required scalars (request time, total, the special and fine
   * flags) plus a repeated list of entries.
   */
  public static final class Result extends Message {
    private static final long serialVersionUID = 0L;

    public static final Long DEFAULT_LASTREQTIME = 0L;
    public static final Long DEFAULT_TOTALCOUNT = 0L;
    /**
     * Defaults for the two required flags, both false.
     */
    public static final Boolean DEFAULT_ISSPECIAL = false;
    public static final Boolean DEFAULT_ISFINE = false;
    /**
     * Empty list that serves as the default for the repeated entry field.
     */
    public static final List<ObjSecRel> DEFAULT_OBJSECREL = Collections.emptyList();
    //上次请求时间
    @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long lastReqTime;
    //总数
    @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
    public final Long totalCount;
    //是否是特价请求
    @ProtoField(tag=3, type=Datatype.BOOL, label=Label.REQUIRED)
    public final Boolean isSpecial;
    //是否精品请求
    @ProtoField(tag=4, type=Datatype.BOOL, label=Label.REQUIRED)
    public final Boolean isFine;
    //专辑列表
    @ProtoField(tag=5, messageType=ObjSecRel.class, label=Label.REPEATED)
    public final List<ObjSecRel> objSecRel;
    /**
     * One album or series entry: tags 1 to 8 are required, while isOrder (9) and userId (10) carry
     * no label, are optional and may still be null after build().
     */
    public static final class ObjSecRel extends Message {
      private static final long serialVersionUID = 0L;

      public static final Long DEFAULT_SECRELTYPE = 0L;
      public static final Long DEFAULT_SECRELID = 0L;
      public static final String DEFAULT_SECRELNAME = "";
      public static final String DEFAULT_SECRELPIC = "";
      /**
       * Both price defaults are the double zero, matching the DOUBLE wire type of tags 5 and 6.
       */
      public static final Double DEFAULT_SECRELPRICE = 0.0D;
      public static final Double DEFAULT_SECRELSPECIAL = 0.0D;
      public static final String DEFAULT_SECRELDESC = "";
      public static final Long DEFAULT_SECRELVOICECOUNT = 0L;
      public static final Boolean DEFAULT_ISORDER = false;
      public static final Long DEFAULT_USERID = 0L;
      //专辑或系列的类型
      @ProtoField(tag=1, type=Datatype.INT64, label=Label.REQUIRED)
      public final Long secRelType;
      //专辑或系列id
      @ProtoField(tag=2, type=Datatype.INT64, label=Label.REQUIRED)
      public final Long secRelId;
      //专辑或系列名称
      @ProtoField(tag=3, type=Datatype.STRING, label=Label.REQUIRED)
      public final String secRelName;
      //封面图片
      @ProtoField(tag=4, type=Datatype.STRING, label=Label.REQUIRED)
      public final String secRelPic;
      //价格
      @ProtoField(tag=5, type=Datatype.DOUBLE, label=Label.REQUIRED)
      public final Double secRelPrice;
      //特价
      @ProtoField(tag=6, type=Datatype.DOUBLE, label=Label.REQUIRED)
      public final Double secRelSpecial;
      //简介
      @ProtoField(tag=7, type=Datatype.STRING, label=Label.REQUIRED)
      public final String secRelDesc;
      //声音数量
      @ProtoField(tag=8, type=Datatype.INT64, label=Label.REQUIRED)
      public final Long secRelVoiceCount;
      //是否已订阅
      @ProtoField(tag=9, type=Datatype.BOOL)
      public final Boolean isOrder;
      //所属用户id
      @ProtoField(tag=10, type=Datatype.INT64)
      public final Long userId;
      
      
      /**
       * Parameters follow tag order 1 to 10 and are stored unchecked; several share a type (three
       * Strings, four Longs, two Doubles), so swapped arguments compile and end up in the wrong
       * fields.
       */
      public ObjSecRel(Long secRelType, Long secRelId, String secRelName, String secRelPic, Double secRelPrice, Double secRelSpecial, String secRelDesc, Long secRelVoiceCount, Boolean isOrder, Long userId) {
        this.secRelType = secRelType;
        this.secRelId = secRelId;
        this.secRelName = secRelName;
        this.secRelPic = secRelPic;
        this.secRelPrice = secRelPrice;
        this.secRelSpecial = secRelSpecial;
        this.secRelDesc = secRelDesc;
        this.secRelVoiceCount = secRelVoiceCount;
        this.isOrder = isOrder;
        this.userId = userId;
      }
      
      private ObjSecRel(Builder builder) {
        this(builder.secRelType, builder.secRelId, builder.secRelName, builder.secRelPic, builder.secRelPrice, builder.secRelSpecial, builder.secRelDesc, builder.secRelVoiceCount, builder.isOrder, builder.userId);
        // Passes the builder to Message so that unknown fields read while decoding stay on the
        // entry.
        setBuilder(builder);
      }
      
      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ObjSecRel)) return false;
        ObjSecRel o = (ObjSecRel) other;
        // Each field is compared through the boxed value's equals, so for the Double prices NaN
        // equals NaN while 0.0 and -0.0 count as different.
        return equals(secRelType, o.secRelType)
            && equals(secRelId, o.secRelId)
            && equals(secRelName, o.secRelName)
            && equals(secRelPic, o.secRelPic)
            && equals(secRelPrice, o.secRelPrice)
            && equals(secRelSpecial, o.secRelSpecial)
            && equals(secRelDesc, o.secRelDesc)
            && equals(secRelVoiceCount, o.secRelVoiceCount)
            && equals(isOrder, o.isOrder)
            && equals(userId, o.userId);
      }
      
      @Override
      public int hashCode() {
        // A stored 0 means not computed yet, so an entry whose hash really is 0 is recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
          result = secRelType != null ? secRelType.hashCode() : 0;
          result = result * 37 + (secRelId != null ? secRelId.hashCode() : 0);
          result = result * 37 + (secRelName != null ? secRelName.hashCode() : 0);
          result = result * 37 + (secRelPic != null ? secRelPic.hashCode() : 0);
          // Double.hashCode folds both halves of the bit pattern: 0.0 adds 0 but -0.0 adds
          // Integer.MIN_VALUE, which agrees with the equals behaviour above.
          result = result * 37 + (secRelPrice != null ? secRelPrice.hashCode() : 0);
          result = result * 37 + (secRelSpecial != null ? secRelSpecial.hashCode() : 0);
          result = result * 37 + (secRelDesc != null ? secRelDesc.hashCode() : 0);
          result = result * 37 + (secRelVoiceCount != null ? secRelVoiceCount.hashCode() : 0);
          // Boolean hashes are 1231 for true and 1237 for false, so a false isOrder and a null one
          // hash differently.
          result = result * 37 + (isOrder != null ? isOrder.hashCode() : 0);
          result = result * 37 + (userId != null ? userId.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }
      
      public static final class Builder extends Message.Builder<ObjSecRel> {
      
        /**
         * Public mutable fields that the setters and the copy constructor fill; build() reads them
         * directly.
         */
        public Long secRelType;
        public Long secRelId;
        public String secRelName;
        public String secRelPic;
        public Double secRelPrice;
        public Double secRelSpecial;
        public String secRelDesc;
        public Long secRelVoiceCount;
        public Boolean isOrder;
        public Long userId;
      
        public Builder() {
          super();
        }
        
        /**
         * Copies every field, including the optional ones, so an entry can be changed and rebuilt;
         * a null message leaves the builder empty.
         */
        public Builder(ObjSecRel message) {
          super(message);
          if (message == null) return;
          this.secRelType = message.secRelType;
          this.secRelId = message.secRelId;
          this.secRelName = message.secRelName;
          this.secRelPic = message.secRelPic;
          this.secRelPrice = message.secRelPrice;
          this.secRelSpecial = message.secRelSpecial;
          this.secRelDesc = message.secRelDesc;
          this.secRelVoiceCount = message.secRelVoiceCount;
          this.isOrder = message.isOrder;
          this.userId = message.userId;
        }
        
        //专辑或系列的类型
        public Builder secRelType(Long secRelType) {
          this.secRelType = secRelType;
          return this;
        }
        //专辑或系列id
        public Builder secRelId(Long secRelId) {
          this.secRelId = secRelId;
          return this;
        }
        //专辑或系列名称
        public Builder secRelName(String secRelName) {
          this.secRelName = secRelName;
          return this;
        }
        //封面图片
        public Builder secRelPic(String secRelPic) {
          this.secRelPic = secRelPic;
          return this;
        }
        //价格
        public Builder secRelPrice(Double secRelPrice) {
          this.secRelPrice = secRelPrice;
          return this;
        }
        //特价
        public Builder secRelSpecial(Double secRelSpecial) {
          this.secRelSpecial = secRelSpecial;
          return this;
        }
        //简介
        public Builder secRelDesc(String secRelDesc) {
          this.secRelDesc = secRelDesc;
          return this;
        }
        //声音数量
        public Builder secRelVoiceCount(Long secRelVoiceCount) {
          this.secRelVoiceCount = secRelVoiceCount;
          return this;
        }
        //是否已订阅
        public Builder isOrder(Boolean isOrder) {
          this.isOrder = isOrder;
          return this;
        }
        //所属用户id
        public Builder userId(Long userId) {
          this.userId = userId;
          return this;
        }
        
        @Override
        public ObjSecRel build() {
          // Throws if any of the eight required fields is null; the optional isOrder and userId
          // may be left unset.
          checkRequiredFields();
          return new ObjSecRel(this);
        }
      }
    }
    
    
    public Result(Long lastReqTime, Long totalCount, Boolean isSpecial, Boolean isFine, List<ObjSecRel> objSecRel) {
      this.lastReqTime = lastReqTime;
      this.totalCount = totalCount;
      this.isSpecial = isSpecial;
      this.isFine = isFine;
      // Keeps a read-only copy, so later edits to the caller's list do not reach this Result.
      this.objSecRel = immutableCopyOf(objSecRel);
    }
    
    private Result(Builder builder) {
      this(builder.lastReqTime, builder.totalCount, builder.isSpecial, builder.isFine, builder.objSecRel);
      // Passes the builder to Message so that unknown fields gathered during decoding are kept.
      setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Result)) return false;
      Result o = (Result) other;
      return equals(lastReqTime, o.lastReqTime)
          && equals(totalCount, o.totalCount)
          && equals(isSpecial, o.isSpecial)
          && equals(isFine, o.isFine)
          && equals(objSecRel, o.objSecRel);
    }
    
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Worked case: request time 0L, total 0L, both flags false and an empty list give 0, 0,
        // 1237, 47006, then 47006*37 plus the empty list's hash 1, which is 1739223.
        result = lastReqTime != null ? lastReqTime.hashCode() : 0;
        result = result * 37 + (totalCount != null ? totalCount.hashCode() : 0);
        result = result * 37 + (isSpecial != null ? isSpecial.hashCode() : 0);
        result = result * 37 + (isFine != null ? isFine.hashCode() : 0);
        // A null list adds 1, unlike the 0 used for the null scalar fields.
        result = result * 37 + (objSecRel != null ? objSecRel.hashCode() : 1);
        hashCode = result;
      }
      return result;
    }
    
    public static final class Builder extends Message.Builder<Result> {
    
      public Long lastReqTime;
      public Long totalCount;
      public Boolean isSpecial;
      public Boolean isFine;
      public List<ObjSecRel> objSecRel;
    
      public Builder() {
        super();
      }
      
      public Builder(Result message) {
        super(message);
        if (message == null) return;
        this.lastReqTime = message.lastReqTime;
        this.totalCount = message.totalCount;
        this.isSpecial = message.isSpecial;
        this.isFine = message.isFine;
        // The builder receives its own list copy, so adding or removing entries through it leaves
        // the source Result unchanged.
        this.objSecRel = copyOf(message.objSecRel);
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
      //是否是特价请求
      public Builder isSpecial(Boolean isSpecial) {
        this.isSpecial = isSpecial;
        return this;
      }
      //是否精品请求
      public Builder isFine(Boolean isFine) {
        this.isFine = isFine;
        return this;
      }
      //专辑列表
      public Builder objSecRel(List<ObjSecRel> objSecRel) {
        // Fails immediately if the list holds a null element, rather than at build time.
        this.objSecRel = checkForNulls(objSecRel);
        return this;
      }
      
      @Override
      public Result build() {
        // Throws unless the request time, total and both flags are set; the list itself is not
        // part of this check.
        checkRequiredFields();
        return new Result(this);
      }
    }
  }
  
  
  /**
   * Stores result by reference; tag 3 is optional, so a response without a result is allowed.
   */
  public SectionListResp(Long state, String msg, Result result) {
    this.state = state;
    this.msg = msg;
    this.result = result;
  }
  
  private SectionListResp(Builder builder) {
    this(builder.state, builder.msg, builder.result);
    setBuilder(builder);
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SectionListResp)) return false;
    SectionListResp o = (SectionListResp) other;
    return equals(state, o.state)
        && equals(msg, o.msg)
        && equals(result, o.result);
  }
  
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = state != null ? state.hashCode() : 0;
      result = result * 37 + (msg != null ? msg.hashCode() : 0);
      // State 0L, msg "" and a null result make every step 0, so that response hashes to 0 and is
      // recomputed on each call.
      result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
  
  public static final class Builder extends Message.Builder<SectionListResp> {
  
    public Long state;
    public String msg;
    public Result result;
  
    public Builder() {
      super();
    }
    
    public Builder(SectionListResp message) {
      super(message);
      if (message == null) return;
      this.state = message.state;
      this.msg = message.msg;
      // The nested Result is shared with the source message, not copied.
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
    public SectionListResp build() {
      // Checks only state and msg, so a response without a result still builds.
      checkRequiredFields();
      return new SectionListResp(this);
    }
  }
}
