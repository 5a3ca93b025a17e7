/*
 * Defines one frame of a chunked file upload as an immutable Wire protobuf message. It holds the
 * file's MD5 and type, the frame's sequence and byte-position numbers, the frame count, the total
 * length, the frame bytes and an overwrite flag, plus optional nested voice or image parameters. A
 * message comes either from the public constructor or from the nested Builder, whose build() first
 * checks that every REQUIRED field is set and then passes its values to the private constructor.
 * The nested VoiceArg and ImgArg messages follow the same builder pattern and sit in optional tags
 * 10 and 11. Equality and hashing compare all eleven fields in tag order.
 */
package Jjd.messagePush.vo.upload.req;

import okio.ByteString;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UploadReq extends Message
{

	/**
	 * Defaults for each scalar field are declared here, but the constructors never apply them, so
	 * a field left unset stays null rather than taking its default.
	 */
	public static final String		DEFAULT_MD5				= "";

	private static final long		serialVersionUID		= 0L;

	public static final Integer	DEFAULT_TYPE			= Integer.valueOf(0);

	public static final Long		DEFAULT_FRAMESN			= Long.valueOf(0);

	public static final Long		DEFAULT_FIRSTBYTESN		= Long.valueOf(0);

	public static final Long		DEFAULT_NEXTFBSN		= Long.valueOf(0);

	public static final Long		DEFAULT_FRAMECOUNT		= Long.valueOf(0);

	public static final Long		DEFAULT_FILEBYTESLENTH	= Long.valueOf(0);

	/**
	 * The content default uses the okio ByteString, the BYTES type the content field is
	 * declared with.
	 */
	public static final ByteString	DEFAULT_CONTENT			= ByteString.EMPTY;

	public static final Boolean	DEFAULT_ISREWRITE		= Boolean.valueOf(false);

	/**
	 * 文件的MD5值 必须
	 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String			md5;

	/**
	 * 文件类型
	 */
	@ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
	public final Integer		type;

	/**
	 * Frame sequence number, tag 3. Like the other REQUIRED fields, it must be non-null for
	 * build() to succeed.
	 */
	@ProtoField(tag = 3, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			frameSN;

	/**
	 * 第一个字节的序号，文件偏移字节
	 */
	@ProtoField(tag = 4, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			firstByteSN;

	/**
	 * 下一个字节的序号
	 */
	@ProtoField(tag = 5, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			nextFBSN;

	/**
	 * 当前文件总帧数
	 */
	@ProtoField(tag = 6, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			frameCount;

	/**
	 * 总文件长度
	 */
	@ProtoField(tag = 7, type = Datatype.INT64, label = Label.REQUIRED)
	public final Long			fileBytesLenth;

	/**
	 * 帧内容
	 */
	@ProtoField(tag = 8, type = Datatype.BYTES, label = Label.REQUIRED)
	public final ByteString		content;

	/**
	 * 是否覆写文件
	 */
	@ProtoField(tag = 9, type = Datatype.BOOL, label = Label.REQUIRED)
	public final Boolean		isRewrite;

	/**
	 * 上传语音参数(可选）
	 */
	@ProtoField(tag = 10)
	public final VoiceArg		voiceArg;

	/**
	 * 上传图片参数（可选）
	 */
	@ProtoField(tag = 11)
	public final ImgArg			imgArg;

	/**
	 * Assigns every argument as given, with no null or required-field check, so a message made
	 * this way can hold null in a REQUIRED field; only Builder.build() enforces them.
	 */
	public UploadReq(final String md5, final Integer type, final Long frameSN, final Long firstByteSN, final Long nextFBSN, final Long frameCount, final Long fileBytesLenth,
			final ByteString content, final Boolean isRewrite, final VoiceArg voiceArg, final ImgArg imgArg)
	{
		this.md5 = md5;
		this.type = type;
		this.frameSN = frameSN;
		this.firstByteSN = firstByteSN;
		this.nextFBSN = nextFBSN;
		this.frameCount = frameCount;
		this.fileBytesLenth = fileBytesLenth;
		this.content = content;
		this.isRewrite = isRewrite;
		this.voiceArg = voiceArg;
		this.imgArg = imgArg;
	}

	/**
	 * Reached only from Builder.build(), after the required-field check; setBuilder lets the Wire
	 * base class take over state held by the builder, such as unknown fields.
	 */
	private UploadReq(final Builder builder)
	{
		this(builder.md5, builder.type, builder.frameSN, builder.firstByteSN, builder.nextFBSN, builder.frameCount, builder.fileBytesLenth, builder.content, builder.isRewrite, builder.voiceArg,
				builder.imgArg);
		this.setBuilder(builder);
	}

	/**
	 * Compares the eleven fields in tag order through the base class's null-safe equals, so two
	 * messages with null in the same field still match.
	 */
	@Override
	public boolean equals(final Object other)
	{
		if (other == this)
		{
			return true;
		}
		if (!(other instanceof UploadReq))
		{
			return false;
		}
		final UploadReq o = (UploadReq) other;
		return this.equals(this.md5, o.md5) && this.equals(this.type, o.type) && this.equals(this.frameSN, o.frameSN) && this.equals(this.firstByteSN, o.firstByteSN)
				&& this.equals(this.nextFBSN, o.nextFBSN) && this.equals(this.frameCount, o.frameCount) && this.equals(this.fileBytesLenth, o.fileBytesLenth)
				&& this.equals(this.content, o.content) && this.equals(this.isRewrite, o.isRewrite) && this.equals(this.voiceArg, o.voiceArg) && this.equals(this.imgArg, o.imgArg);
	}

	/**
	 * Caches the hash in the base class's hashCode field, where 0 means not yet computed. Each
	 * field folds in as result * 37 + field hash, and a null field adds 0. For example, if only
	 * md5 is "a", the result is 97 multiplied by 37 ten times, wrapping on int overflow. Caching
	 * holds because every field is final, but a hash that works out to 0 is recomputed on every
	 * call.
	 */
	@Override
	public int hashCode()
	{
		int result = this.hashCode;
		if (result == 0)
		{
			result = this.md5 != null ? this.md5.hashCode() : 0;
			result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
			result = result * 37 + (this.frameSN != null ? this.frameSN.hashCode() : 0);
			result = result * 37 + (this.firstByteSN != null ? this.firstByteSN.hashCode() : 0);
			result = result * 37 + (this.nextFBSN != null ? this.nextFBSN.hashCode() : 0);
			result = result * 37 + (this.frameCount != null ? this.frameCount.hashCode() : 0);
			result = result * 37 + (this.fileBytesLenth != null ? this.fileBytesLenth.hashCode() : 0);
			result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
			result = result * 37 + (this.isRewrite != null ? this.isRewrite.hashCode() : 0);
			result = result * 37 + (this.voiceArg != null ? this.voiceArg.hashCode() : 0);
			result = result * 37 + (this.imgArg != null ? this.imgArg.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}

	/**
	 * Nested message embedded in UploadReq tag 10; when made through its Builder, build() rejects
	 * it unless voiceLength is set.
	 */
	public static final class VoiceArg extends Message
	{

		private static final long	serialVersionUID		= 0L;

		public static final Long	DEFAULT_VOICELENGTH	= Long.valueOf(0);

		/**
		 * 语音长度
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long			voiceLength;

		public VoiceArg(final Long voiceLength)
		{
			this.voiceLength = voiceLength;
		}

		private VoiceArg(final Builder builder)
		{
			this(builder.voiceLength);
			this.setBuilder(builder);
		}

		@Override
		public boolean equals(final Object other)
		{
			if (other == this)
			{
				return true;
			}
			if (!(other instanceof VoiceArg))
			{
				return false;
			}
			final VoiceArg o = (VoiceArg) other;
			return this.equals(this.voiceLength, o.voiceLength);
		}

		/**
		 * Uses the same caching scheme as the outer hashCode; with one field the hash is just
		 * voiceLength's hash, so 5L gives 5.
		 */
		@Override
		public int hashCode()
		{
			int result = this.hashCode;
			if (result == 0)
			{
				result = this.voiceLength != null ? this.voiceLength.hashCode() : 0;
				this.hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<VoiceArg>
		{

			public Long voiceLength;

			public Builder()
			{
			}

			/**
			 * Copies a message into a new builder for editing; a null message leaves an empty
			 * builder instead of failing.
			 */
			public Builder(final VoiceArg message)
			{
				super(message);
				if (message == null)
				{
					return;
				}
				this.voiceLength = message.voiceLength;
			}

			public Builder voiceLength(final Long voiceLength)
			{
				this.voiceLength = voiceLength;
				return this;
			}

			/**
			 * Throws if voiceLength is still null, then builds through the private constructor
			 * that keeps the builder's base-class state.
			 */
			@Override
			public VoiceArg build()
			{
				this.checkRequiredFields();
				return new VoiceArg(this);
			}
		}
	}

	/**
	 * Nested message for UploadReq tag 11; its width and height are both required when it is built
	 * through its Builder.
	 */
	public static final class ImgArg extends Message
	{

		private static final long	serialVersionUID	= 0L;

		public static final Long	DEFAULT_IMGWIDTH	= Long.valueOf(0);

		public static final Long	DEFAULT_IMGHEIGHT	= Long.valueOf(0);

		/**
		 * 上传图片的宽度
		 */
		@ProtoField(tag = 1, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long			imgWidth;

		/**
		 * 上传图片的高度
		 */
		@ProtoField(tag = 2, type = Datatype.INT64, label = Label.REQUIRED)
		public final Long			imgHeight;

		public ImgArg(final Long imgWidth, final Long imgHeight)
		{
			this.imgWidth = imgWidth;
			this.imgHeight = imgHeight;
		}

		private ImgArg(final Builder builder)
		{
			this(builder.imgWidth, builder.imgHeight);
			this.setBuilder(builder);
		}

		@Override
		public boolean equals(final Object other)
		{
			if (other == this)
			{
				return true;
			}
			if (!(other instanceof ImgArg))
			{
				return false;
			}
			final ImgArg o = (ImgArg) other;
			return this.equals(this.imgWidth, o.imgWidth) && this.equals(this.imgHeight, o.imgHeight);
		}

		/**
		 * The hash is the width hash times 37 plus the height hash, cached like the outer message:
		 * width 2L and height 3L give 2 * 37 + 3 = 77.
		 */
		@Override
		public int hashCode()
		{
			int result = this.hashCode;
			if (result == 0)
			{
				result = this.imgWidth != null ? this.imgWidth.hashCode() : 0;
				result = result * 37 + (this.imgHeight != null ? this.imgHeight.hashCode() : 0);
				this.hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<ImgArg>
		{

			public Long	imgWidth;

			public Long	imgHeight;

			public Builder()
			{
			}

			/**
			 * Seeds both fields from an existing ImgArg so it can be copied and changed; null
			 * leaves them unset.
			 */
			public Builder(final ImgArg message)
			{
				super(message);
				if (message == null)
				{
					return;
				}
				this.imgWidth = message.imgWidth;
				this.imgHeight = message.imgHeight;
			}

			public Builder imgWidth(final Long imgWidth)
			{
				this.imgWidth = imgWidth;
				return this;
			}

			public Builder imgHeight(final Long imgHeight)
			{
				this.imgHeight = imgHeight;
				return this;
			}

			/**
			 * Fails unless both imgWidth and imgHeight are set; their values are not
			 * range-checked.
			 */
			@Override
			public ImgArg build()
			{
				this.checkRequiredFields();
				return new ImgArg(this);
			}
		}
	}

	/**
	 * Mutable staging area for an UploadReq. Its fields are public and can be set directly or
	 * through the chaining setters, and nothing is validated until build().
	 */
	public static final class Builder extends Message.Builder<UploadReq>
	{

		public String						md5;

		public Integer						type;

		public Long							frameSN;

		public Long							firstByteSN;

		public Long							nextFBSN;

		public Long							frameCount;

		public Long							fileBytesLenth;

		public ByteString					content;

		public Boolean						isRewrite;

		public VoiceArg						voiceArg;

		public ImgArg						imgArg;

		public Builder()
		{
		}

		/**
		 * Copies all eleven fields from an existing request, so only the changed fields need
		 * setting before rebuilding; the nested VoiceArg and ImgArg objects are shared, not
		 * rebuilt.
		 */
		public Builder(final UploadReq message)
		{
			super(message);
			if (message == null)
			{
				return;
			}
			this.md5 = message.md5;
			this.type = message.type;
			this.frameSN = message.frameSN;
			this.firstByteSN = message.firstByteSN;
			this.nextFBSN = message.nextFBSN;
			this.frameCount = message.frameCount;
			this.fileBytesLenth = message.fileBytesLenth;
			this.content = message.content;
			this.isRewrite = message.isRewrite;
			this.voiceArg = message.voiceArg;
			this.imgArg = message.imgArg;
		}

		public Builder md5(final String md5)
		{
			this.md5 = md5;
			return this;
		}

		public Builder type(final Integer type)
		{
			this.type = type;
			return this;
		}

		public Builder frameSN(final Long frameSN)
		{
			this.frameSN = frameSN;
			return this;
		}

		public Builder firstByteSN(final Long firstByteSN)
		{
			this.firstByteSN = firstByteSN;
			return this;
		}

		public Builder nextFBSN(final Long nextFBSN)
		{
			this.nextFBSN = nextFBSN;
			return this;
		}

		public Builder frameCount(final Long frameCount)
		{
			this.frameCount = frameCount;
			return this;
		}

		public Builder fileBytesLenth(final Long fileBytesLenth)
		{
			this.fileBytesLenth = fileBytesLenth;
			return this;
		}

		public Builder content(final ByteString content)
		{
			this.content = content;
			return this;
		}

		public Builder isRewrite(final Boolean isRewrite)
		{
			this.isRewrite = isRewrite;
			return this;
		}

		/**
		 * Optional: leaving voiceArg or imgArg null does not make build() fail, since neither
		 * carries a REQUIRED label.
		 */
		public Builder voiceArg(final VoiceArg voiceArg)
		{
			this.voiceArg = voiceArg;
			return this;
		}

		public Builder imgArg(final ImgArg imgArg)
		{
			this.imgArg = imgArg;
			return this;
		}

		/**
		 * Throws when any of the nine REQUIRED fields, md5 through isRewrite, is still null;
		 * otherwise it creates the immutable message.
		 */
		@Override
		public UploadReq build()
		{
			this.checkRequiredFields();
			return new UploadReq(this);
		}
	}
}
