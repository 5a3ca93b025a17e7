/*
 * Immutable Wire protobuf response for fetching private messages. It holds a required int32 status
 * code, an optional nested Err with its own required code and text, an optional prompt string, and
 * an optional nested Result. Result carries one message's ids, sender profile, content and
 * timestamps. Each type can be created directly through its public constructor, or through its
 * nested Builder, whose build() passes the builder's fields to that constructor and then hands the
 * builder to setBuilder. Equality and the cached hash cover every declared field, and the nested
 * Err and Result are compared by their own equals.
 */
package Jjd.messagePush.vo.user.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取私信列表
 *
 */
public final class ObtainPrivateMessageResp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults for code and msg. The constructors store whatever they are given, so a field
     * that was never set holds null rather than one of these values.
     */
    public static final Integer DEFAULT_CODE = 0;
    public static final String DEFAULT_MSG = "";

    //状态码
    @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer code;

    //错误信息
    @ProtoField(tag = 2)
    public final Err err;

    //提示信息
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String msg;

    //返回内容
    @ProtoField(tag = 4)
    public final Result result;
    
    /**
     * Stores the arguments without any check, so code can be null here even though tag 1 is
     * REQUIRED; only the Builder path enforces required fields.
     */
    public ObtainPrivateMessageResp(Integer code, Err err, String msg, Result result) {
        this.code = code;
        this.err = err;
        this.msg = msg;
        this.result = result;
    }

    /**
     * Called only from Builder.build(). setBuilder lets the base Message take over what the
     * builder held beyond the declared fields, such as unknown tags from a decoded message.
     */
    private ObtainPrivateMessageResp(Builder builder) {
        this(builder.code, builder.err, builder.msg, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ObtainPrivateMessageResp)) {
            return false;
        }
        ObtainPrivateMessageResp o = (ObtainPrivateMessageResp) object;
        // Message.equals(a, b) is null-safe, so two null fields count as equal. Err and Result are
        // compared through their own equals, which compare field by field.
        return equals(code, o.code) 
        		&& equals(err, o.err)
        		&& equals(msg, o.msg)
        		&& equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the hash, and 0 means not computed yet. A message
        // whose hash really is 0, for example one with every field null, is rehashed on each call.
        int result = hashCode;
        if (result == 0) {
            result = code != null ? code.hashCode() : 0;
            // Folds each field in declaration order with multiplier 37. For example, code=1 with
            // the other fields null gives 1, then 37, 1369 and finally 50653.
            result = result * 37 + (err != null ? err.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            // this.result is the field; the bare name refers to the local accumulator.
            result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, reusable builder whose public fields mirror the message; setters return this so
     * calls can be chained.
     */
    public static final class Builder extends Message.Builder<ObtainPrivateMessageResp> {

        public Integer code;
        public Err err;
        public String msg;
        public Result result;

        public Builder() {
        }

        /**
         * Starts from an existing response, copying all four fields; a null message yields an
         * empty builder.
         */
        public Builder(ObtainPrivateMessageResp message) {
            super(message);
            if (message == null) return;
            this.code = message.code;
            this.err = message.err;
            this.msg = message.msg;
            this.result = message.result;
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

        @Override
        public ObtainPrivateMessageResp build() {
            // Rejects the build when code is null, since tag 1 is REQUIRED. err, msg and result
            // may stay null.
            checkRequiredFields();
            return new ObtainPrivateMessageResp(this);
        }
    }
    
    /**
     * 错误信息
     *
     */
    public static final class Err extends Message {
        private static final long serialVersionUID = 0L;

        /**
         * Defaults for Err's fields. As in the outer class, unset values stay null and are not
         * replaced by these.
         */
        public static final Integer DEFAULT_CODE = 0;
        public static final String DEFAULT_MSG = "";

        @ProtoField(tag = 1, type = Datatype.INT32, label = Label.REQUIRED)
        public final Integer code;

        @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
        public final String msg;

        /**
         * No validation here, so both fields may be null despite their REQUIRED labels.
         */
        public Err(Integer code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        private Err(Builder builder) {
        	this(builder.code, builder.msg);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object object) {
        	if (object == this) {
                return true;
            }
        	if (!(object instanceof Err)) {
        		return false;
            }
        	Err o = (Err) object;
            // Two Err objects match only when both code and msg match under null-safe comparison.
            return equals(code, o.code) && equals(msg, o.msg);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // Same cached scheme as the outer hash. For example, code=2 and msg=null gives 2 *
                // 37 = 74.
                result = code != null ? code.hashCode() : 0;
                result = result * 37 + (msg != null ? msg.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Builder for the error part, filled through its chained code and msg setters.
         */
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
                // Both code and msg are REQUIRED, so this fails if either is null. The check runs
                // when an Err is built on its own, not when the outer response is built.
                checkRequiredFields();
                return new Err(this);
            }
        }
    }
    
    /**
     * 私信内容
     *
     */
    public static final class Result extends Message {
        private static final long serialVersionUID = 0L;

        /**
         * Defaults for Result's eleven optional fields; the constructor keeps nulls as given.
         */
        public static final Long DEFAULT_MESSAGEID = 0L;
        public static final Long DEFAULT_INDEXID = 0L;
        public static final Long DEFAULT_USERID = 0L;
        public static final String DEFAULT_AVATAR = "";
        public static final Integer DEFAULT_LEVEL = 0;
        public static final Integer DEFAULT_MESSAGETYPE = 0;
        public static final String DEFAULT_MESSAGE = "";
        public static final Integer DEFAULT_MESSAGELENGTH = 0;
        public static final String DEFAULT_NICKNAME = "";
        public static final Long DEFAULT_CREATETIME = 0L;
        public static final Long DEFAULT_LASTREQUESTTIME = 0L;

        @ProtoField(tag = 1, type = Datatype.INT64)
        public final Long messageId;

        @ProtoField(tag = 2, type = Datatype.INT64)
        public final Long indexId;

        @ProtoField(tag = 3, type = Datatype.INT64)
        public final Long userId;

        //用户头像
        @ProtoField(tag = 4, type = Datatype.STRING)
        public final String avatar;

        //用户等级
        @ProtoField(tag = 5, type = Datatype.INT32)
        public final Integer level;
        
        //消息类型
        @ProtoField(tag = 6, type = Datatype.INT32)
        public final Integer messageType;

        //消息详情
        @ProtoField(tag = 7, type = Datatype.STRING)
        public final String message;

        //消息长度
        @ProtoField(tag = 8, type = Datatype.INT32)
        public final Integer messageLength;
        
        //昵称
        @ProtoField(tag = 9, type = Datatype.STRING)
        public final String nickname;
        
        //发送时间
        @ProtoField(tag = 10, type = Datatype.INT64)
        public final Long createTime;
        
        //最后会话时间
        @ProtoField(tag = 11, type = Datatype.INT64)
        public final Long lastRequestTime;
        
        
        /**
         * Takes all eleven fields positionally. The argument order must match the parameter list
         * exactly, since several adjacent parameters share the type Long or String and a swap
         * would still compile.
         */
        public Result(Long messageId, Long indexId, Long userId, String avatar, Integer level,
			Integer messageType, String message, Integer messageLength, String nickname,
			Long createTime, Long lastRequestTime) {
			super();
			this.messageId = messageId;
			this.indexId = indexId;
			this.userId = userId;
			this.avatar = avatar;
			this.level = level;
			this.messageType = messageType;
			this.message = message;
			this.messageLength = messageLength;
			this.nickname = nickname;
			this.createTime = createTime;
			this.lastRequestTime = lastRequestTime;
		}

		/**
		 * Forwards the builder's fields in constructor order, then lets setBuilder take what the
		 * builder held beyond those fields.
		 */
		private Result(Builder builder) {
        	this(builder.messageId, builder.indexId, builder.userId, builder.avatar, 
        			builder.level, builder.messageType, builder.message,
        			builder.messageLength, builder.nickname, builder.createTime,
        			builder.lastRequestTime);
            setBuilder(builder);
        }
        
        @Override
        public boolean equals(Object object) {
        	if (object == this) {
                return true;
            }
        	if (!(object instanceof Result)) {
        		return false;
            }
        	Result o = (Result) object;
        	// Compares all eleven fields with the null-safe helper; any single mismatch makes two
        	// Results unequal.
        	return equals(messageId, o.messageId)
        			&& equals(indexId, o.indexId)
        			&& equals(userId, o.userId)
        			&& equals(avatar, o.avatar)
        			&& equals(level, o.level)
        			&& equals(messageType, o.messageType)
        			&& equals(message, o.message)
        			&& equals(messageLength, o.messageLength)
        			&& equals(nickname, o.nickname)
        			&& equals(createTime, o.createTime)
        			&& equals(lastRequestTime, o.lastRequestTime);
        }
        
        @Override
        public int hashCode() {
        	int result = hashCode;
            if (result == 0) {
                // Folds all eleven fields in declaration order with multiplier 37. Results that
                // differ only in field order, such as swapped messageId and userId, normally hash
                // differently.
                result = messageId != null ? messageId.hashCode() : 0;
                result = result * 37 + (indexId != null ? indexId.hashCode() : 0);
                result = result * 37 + (userId != null ? userId.hashCode() : 0);
                result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
                result = result * 37 + (level != null ? level.hashCode() : 0);
                result = result * 37 + (messageType != null ? messageType.hashCode() : 0);
                result = result * 37 + (message != null ? message.hashCode() : 0);
                result = result * 37 + (messageLength != null ? messageLength.hashCode() : 0);
                result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
                result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
                result = result * 37 + (lastRequestTime != null ? lastRequestTime.hashCode() : 0);
            	hashCode = result;
            }
            return result;
        }
        
        /**
         * Builder for one private-message entry. Every field is optional, so any subset can be set
         * before build().
         */
        public static final class Builder extends Message.Builder<Result> {

        	public Long messageId;
            public Long indexId;
            public Long userId;
            public String avatar;
            public Integer level;
            public Integer messageType;
            public String message;
            public Integer messageLength;
            public String nickname;
            public Long createTime;
            public Long lastRequestTime;

            public Builder() {
            }

            /**
             * Copies all eleven fields from an existing Result; passing null leaves every field
             * unset.
             */
            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.messageId = message.messageId;
                this.indexId = message.indexId;
                this.userId = message.userId;
                this.avatar = message.avatar;
                this.level = message.level;
                this.messageType = message.messageType;
                this.message = message.message;
                this.messageLength = message.messageLength;
                this.nickname = message.nickname;
                this.createTime = message.createTime;
                this.lastRequestTime = message.lastRequestTime;
            }
            
            public Builder messageId(Long messageId) {
            	this.messageId = messageId;
            	return this;
            }
            
            public Builder indexId(Long indexId) {
            	this.indexId = indexId;
            	return this;
            }
            
            public Builder userId(Long userId) {
            	this.userId = userId;
            	return this;
            }
            
            public Builder avatar(String avatar) {
            	this.avatar = avatar;
            	return this;
            }
            
            public Builder level(Integer level) {
            	this.level = level;
            	return this;
            }
            
            public Builder messageType(Integer messageType) {
            	this.messageType = messageType;
            	return this;
            }
            
            public Builder message(String message) {
            	this.message = message;
            	return this;
            }
            
            public Builder messageLength(Integer messageLength) {
            	this.messageLength = messageLength;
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
            
            public Builder lastRequestTime(Long lastRequestTime) {
            	this.lastRequestTime = lastRequestTime;
            	return this;
            }
            
            @Override
            public Result build() {
            	// No Result field is labeled REQUIRED, so this goes straight to the constructor
            	// and any field may still be null.
            	return new Result(this);
            }
        }
        
    }
}
