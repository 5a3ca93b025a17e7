/*
 * Immutable protobuf message for the Wire runtime that reports the outcome of adding favorites by
 * id: a required int64 state, a required string msg and an optional string failVoiceIds. Callers
 * set values through the nested Builder's chained setters and then call build(), which checks the
 * required fields before the private constructor copies the builder's values. The public
 * constructor takes the values directly and runs no such check. equals and hashCode cover all
 * three fields, and the hash is cached in the inherited hashCode field.
 */
package Jjd.messagePush.vo.voice.resp;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AddFavoriteVoiceForIdResp extends Message
{
	
	public static final String DEFAULT_FAILVOICEIDS = "";
	public static final String DEFAULT_MSG = "";
	private static final long serialVersionUID = 0L;
	public static final Long DEFAULT_STATE = Long.valueOf(0L);
	
	/**
	 * The tags are the wire field numbers. state and msg are REQUIRED, so build() rejects a
	 * builder that leaves either null, while failVoiceIds may stay null.
	 */
	@ProtoField(label=Label.REQUIRED, tag=1, type=Datatype.INT64) public final Long state;
	@ProtoField(label=Label.REQUIRED, tag=2, type=Datatype.STRING) public final String msg;
	@ProtoField(tag=3, type=Datatype.STRING) public final String failVoiceIds;
	
	public AddFavoriteVoiceForIdResp(Long state, String msg, String failVoiceIds)
	{
		this.state = state;
		this.msg = msg;
		this.failVoiceIds = failVoiceIds;
	}
	
	/**
	 * Called from Builder.build() after checkRequiredFields() has passed, then hands the builder
	 * to setBuilder.
	 */
	private AddFavoriteVoiceForIdResp(Builder builder)
	{
		this(builder.state, builder.msg, builder.failVoiceIds);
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
		if (!(other instanceof AddFavoriteVoiceForIdResp)) 
		{
			bool = false;
		    return bool;
		}
		
		AddFavoriteVoiceForIdResp resp = (AddFavoriteVoiceForIdResp)other;
		// Uses Message's null-safe two-argument equals, so two messages that both lack
		// failVoiceIds still compare equal.
		bool = (equals(this.state, resp.state)) && (equals(this.msg, resp.msg)) && (equals(this.failVoiceIds, resp.failVoiceIds));
		return bool;
	}
	
	public int hashCode()
	{
		// A stored 0 means the hash is not computed yet, so a message whose real hash is 0
		// recomputes it on every call.
		int i = this.hashCode;
		if (i == 0)
		{
			int j = 0;
			if (this.state != null) 
			{
				j = this.state.hashCode();
			}
			int k = 0;
			if (this.msg != null) 
			{
				k = this.msg.hashCode();
			}
			int m = 0;
			if (this.failVoiceIds != null) 
			{
				m = this.failVoiceIds.hashCode();
			}
			// Example: state 1, msg "" and failVoiceIds null give (1*37 + 0)*37 + 0 = 1369.
			i = ((j * 37 + k) * 37 + m);
			this.hashCode = i;
		}
		return i;
	}
	
	public static final class Builder extends Message.Builder<AddFavoriteVoiceForIdResp>
	{
		public String failVoiceIds;
		public String msg;
		public Long state;
		
		public Builder()
		{}
		
		/**
		 * Copies all three fields from an existing message so that one can be changed and rebuilt.
		 * A null message leaves every field null.
		 */
		public Builder(AddFavoriteVoiceForIdResp resp)
		{
			super(resp);
			if (resp != null)
			{
				this.state = resp.state;
				this.msg = resp.msg;
				this.failVoiceIds = resp.failVoiceIds;
			}
		}
		
		public AddFavoriteVoiceForIdResp build()
		{
			// Fails here if state or msg is still null, before any message is created.
			checkRequiredFields();
			return new AddFavoriteVoiceForIdResp(this);
		}
		
		public Builder failVoiceIds(String failVoiceIds)
		{
			this.failVoiceIds = failVoiceIds;
			return this;
		}
		
		public Builder msg(String msg)
		{
			this.msg = msg;
			return this;
		}
		
		public Builder state(Long state)
		{
			this.state = state;
			return this;
		}
	}
}
