/*
 * Immutable Wire protobuf reply for releasing a voice: a required state and msg, plus an optional
 * nested Result describing the stored voice. Result carries the voice id, path, creation time and
 * size, and two repeated string fields for pictures. Each type has its own Builder, and each
 * build() checks required fields before a private constructor copies the builder's values. The
 * outer message holds the Result by reference, so its equals and hashCode call into Result's. Both
 * hashes are cached in the inherited hashCode field, where 0 means not computed yet.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AppReleaseVoiceResp extends Message
{
	public static final String DEFAULT_MSG = "";
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	
	@ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT64) public final Long state;
	@ProtoField(label=Label.REQUIRED, tag=2, type=Datatype.STRING) public final String msg;
	/**
	 * Embedded message with no explicit type. Wire infers it from the field's class, and it may be
	 * null because no label is given.
	 */
	@ProtoField(tag=3) public final Result result;
	
	public AppReleaseVoiceResp(Long state, String msg, Result result)
	{
		this.state = state;
		this.msg = msg;
		this.result = result;
	}
	
	private AppReleaseVoiceResp(Builder builder)
	{
		this(builder.state, builder.msg, builder.result);
		setBuilder(builder);
	}
	
	public boolean equals(Object other)
	{
		boolean bool;
		if (other == this) 
		{
			bool = true;
		    return bool;
		}
		if (!(other instanceof AppReleaseVoiceResp)) 
		{
			bool = false;
		    return bool;
		}
		
		AppReleaseVoiceResp resp = (AppReleaseVoiceResp)other;
		// Null-safe comparison of each field. result is compared through Result.equals, so two
		// replies with equal nested fields are equal.
		bool = (equals(this.state, resp.state)) 
				&& (equals(this.msg, resp.msg)) 
				&& (equals(this.result, resp.result));
		return bool;
	}
	
	public int hashCode()
	{
		int i = this.hashCode;
		if (i == 0)
		{
			int j = 0;
			if (this.state != null)
				j = this.state.hashCode();
		    // Same scheme as the other messages, written step by step: ((state*37 + msg)*37 +
		    // result).
		    j *= 37;
		    int k = 0;
		    if (this.msg != null) 
		    	k = this.msg.hashCode();
		    int m = j + k;
		    m *= 37;
		    int n = 0;
		    if (this.result != null) 
		    	n = this.result.hashCode();
		    // Example: state 1 with msg and result null gives j = 37, m = 37*37 = 1369, and i =
		    // 1369.
		    i = m + n;
		    this.hashCode = i;
		}
		return i;
	}
	
	public static final class Builder extends Message.Builder<AppReleaseVoiceResp>
	{
		public String msg;
		public Result result;
		public Long state;
		
		public Builder()
		{}
		
		public Builder(AppReleaseVoiceResp resp)
		{
			super(resp);
			if (resp != null)
			{
				this.state = resp.state;
				this.msg = resp.msg;
				this.result = resp.result;
			}
		}
		
		public AppReleaseVoiceResp build()
		{
			checkRequiredFields();
			return new AppReleaseVoiceResp(this);
		}
		
		public Builder msg(String msg)
		{
			this.msg = msg;
			return this;
		}
		
		/**
		 * Takes a Result that is already built. Result has its own builder and checks.
		 */
		public Builder result(AppReleaseVoiceResp.Result result)
		{
			this.result = result;
			return this;
		}
		
		public Builder state(Long state)
		{
			this.state = state;
			return this;
		}
	}
	
	/**
	 * Nested message for the released voice's details. Its REQUIRED scalars (voiceId, voicePath,
	 * createTime, voiceSize) must be set before Result.Builder.build() succeeds, and the two
	 * picture lists are optional and repeated.
	 */
	public static final class Result extends Message
	{
		public static final String DEFAULT_VOICEPATH = "";
		private static final long serialVersionUID = 0L;
		public static final Long DEFAULT_VOICEID = Long.valueOf(0L);
		public static final List<String> DEFAULT_VOICEPIC = Collections.emptyList();
		public static final Long DEFAULT_CREATETIME = Long.valueOf(0L);
		public static final Long DEFAULT_VOICESIZE = Long.valueOf(0L);
		public static final List<String> DEFAULT_LARGEVOICEPIC = Collections.emptyList();
		
		@ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT64) public final Long voiceId;
		@ProtoField(label=Label.REQUIRED, tag=2, type=Datatype.STRING) public final String voicePath;
		/**
		 * REPEATED fields have no null default, so an unset list is represented by
		 * DEFAULT_VOICEPIC, an empty list.
		 */
		@ProtoField(label=Label.REPEATED, tag=3, type=Datatype.STRING) public final List<String> voicePic;
		@ProtoField(label=Label.REQUIRED, tag=4, type=Datatype.INT64) public final Long createTime;
		@ProtoField(label=Label.REQUIRED, tag=5, type=Datatype.INT64) public final Long voiceSize;
		@ProtoField(label=Label.REPEATED, tag=6, type=Datatype.STRING) public final List<String> largeVoicePic;
		
		public Result(Long voiceId, String voicePath, List<String> voicePic, Long createTime, Long voiceSize, List<String> largeVoicePic)
		{
			this.voiceId = voiceId;
			this.voicePath = voicePath;
			// Lists pass through Message.immutableCopyOf, while the scalars are stored as given.
			this.voicePic = Message.immutableCopyOf(voicePic);
			this.createTime = createTime;
			this.voiceSize = voiceSize;
			this.largeVoicePic = Message.immutableCopyOf(largeVoicePic);
		}
		
		private Result(Builder builder)
		{
		    this(builder.voiceId, builder.voicePath, builder.voicePic, builder.createTime, builder.voiceSize, builder.largeVoicePic);
		    setBuilder(builder);
		}
		
		public boolean equals(Object other)
		{
		    boolean bool;
		    if (other == this) 
		    {
		    	bool = true;
		        return bool;
		    }
		    if (!(other instanceof Result)) 
		    {
		    	bool = false;
		        return bool;
		    }
		    
		    Result result = (Result)other;
		    bool = (equals(this.voiceId, result.voiceId)) 
		    		&& (equals(this.voicePath, result.voicePath)) 
		    		&& (equals(this.voicePic, result.voicePic)) 
		    		&& (equals(this.createTime, result.createTime)) 
		    		&& (equals(this.voiceSize, result.voiceSize)) 
		    		&& (equals(this.largeVoicePic, result.largeVoicePic));
		    return bool;
		}
		
		public int hashCode()
		{
		    int i = this.hashCode;
		    if (i == 0)
		    {
		        int j = 0;
		        if (this.voiceId != null) 
		        {
		        	j = this.voiceId.hashCode();
		        }
		        int k = 0;
		        if (this.voicePath != null) 
		        {
		        	k = this.voicePath.hashCode();
		        }
		        // Absent lists hash as 1, absent scalars as 0
		        int m = 1;
		        if (this.voicePic != null) 
		        {
		        	m = this.voicePic.hashCode();
		        }
		        int n = 0;
		        if (this.createTime != null) 
		        {
		        	n = this.createTime.hashCode();
		        }
		        int i1 = 0;
		        if (this.voiceSize != null) 
		        {
		        	i1 = this.voiceSize.hashCode();
		        }
		        int i2 = 1;
		        if (this.largeVoicePic != null) 
		        {
		        	i2 = this.largeVoicePic.hashCode();
		        }
		        // Example: every field null gives 1 from each list, so
		        // ((((0*37+0)*37+1)*37+0)*37+0)*37+1 = 50654. An empty list also hashes to 1, so
		        // null and empty lists hash alike.
		        i = ((((j * 37 + k) * 37 + m) * 37 + n) * 37 + i1) * 37 + i2;
		        this.hashCode = i;
		    }
		    return i;
		}
		
		public static final class Builder extends Message.Builder<AppReleaseVoiceResp.Result>
		{
		    public Long createTime;
		    public List<String> largeVoicePic;
		    public List<String> voicePic;
		    public String voicePath;
		    public Long voiceId;
		    public Long voiceSize;
		    
		    public Builder() 
		    {}
		    
		    public Builder(AppReleaseVoiceResp.Result result)
		    {
		        super(result);
		        if (result != null)
		        {
		            this.voiceId = result.voiceId;
		            this.voicePath = result.voicePath;
		            // Lists go through copyOf, so edits made through the builder do not reach the
		            // source message's lists.
		            this.voicePic = AppReleaseVoiceResp.Result.copyOf(result.voicePic);
		            this.createTime = result.createTime;
		            this.voiceSize = result.voiceSize;
		            this.largeVoicePic = AppReleaseVoiceResp.Result.copyOf(result.largeVoicePic);
		        }
		    }
		    
		    public AppReleaseVoiceResp.Result build()
		    {
		    	// Fails if voiceId, voicePath, createTime or voiceSize is null. The lists may be
		    	// absent.
		    	checkRequiredFields();
		    	return new AppReleaseVoiceResp.Result(this);
		    }
		    
		    public Builder createTime(Long createTime)
		    {
		        this.createTime = createTime;
		        return this;
		    }
		    
		    public Builder largeVoicePic(List<String> largeVoicePic)
		    {
		        // checkForNulls rejects a list that holds a null element before it is stored.
		        this.largeVoicePic = AppReleaseVoiceResp.Result.Builder.checkForNulls(largeVoicePic);
		        return this;
		    }
		    
		    public Builder voicePic(List<String> voicePic)
		    {
		        this.voicePic = AppReleaseVoiceResp.Result.Builder.checkForNulls(voicePic);
		        return this;
		    }
		    
		    public Builder voiceId(Long voiceId)
		    {
		        this.voiceId = voiceId;
		        return this;
		    }
		    
		    public Builder voicePath(String voicePath)
		    {
		       this.voicePath = voicePath;
		       return this;
		    }
		    
		    public Builder voiceSize(Long voiceSize)
		    {
		        this.voiceSize = voiceSize;
		        return this;
		    }
		}
	}
}
