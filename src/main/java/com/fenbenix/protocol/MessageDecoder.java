package com.fenbenix.protocol;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.fenbenix.codec.ByteReader;
import com.fenbenix.net.message.Frame;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.logging.Logger;
import java.util.zip.Adler32;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.AttributeKey;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.RecoverableProtocolDecoderException;
import org.apache.mina.filter.codec.textline.LineDelimiter;

/**
 * Decodes length-prefixed binary frames: a 16-byte header (int msgType, int sessionId, int
 * commandId, short respCode, short length), the payload, an 8-byte Adler32 value and a trailing
 * int. A 100-byte payload therefore makes a 128-byte frame.
 */
public class MessageDecoder implements ProtocolDecoder {
    private static Logger log = Logger.getLogger(MessageDecoder.class.getName());
    private final Charset charset;
    /**
     * The session attribute key under which the decode state is stored
     */
    private final AttributeKey contextKey = new AttributeKey(getClass(),
            "context");
    /**
     * Upper bound on the header length field and on bytes buffered per frame; setMaxLineLength
     * keeps it positive.
     */
    private int maxLineLength = 20000;

    /**
     * Creates a new instance of MessageDecoder.
     *
     * @param charset   The character set to use
     * @param delimiter The text line delimiter to use
     */
    public MessageDecoder(Charset charset, LineDelimiter delimiter) {
        // The delimiter is checked for null but never stored; only the charset is kept.
        if (charset == null) {
            throw new NullPointerException("charset");
        }

        if (delimiter == null) {
            throw new NullPointerException("delimiter");
        }

        this.charset = charset;
    }

    /**
     * The constructor of MessageDecoder:
     */
    public MessageDecoder() {
        this(LineDelimiter.AUTO);
    }

    /**
     * Creates a new instance of MessageDecoder with the default character set.
     *
     * @param delimiter The text line delimiter to use
     */
    public MessageDecoder(LineDelimiter delimiter) {
        this(Charset.defaultCharset(), delimiter);
    }

    /**
     * set maxLineLenght
     *
     * @param maxLineLength The max line length to use
     */
    public void setMaxLineLength(int maxLineLength) {
        if (maxLineLength <= 0) {
            throw new IllegalArgumentException("maxLineLength: "
                    + maxLineLength);
        }
        this.maxLineLength = maxLineLength;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws RecoverableProtocolDecoderException {

        // Partial frames survive between calls in a per-session DecodeState, so one decoder
        // instance can serve many sessions.
        decodeBuffer(getContext(session), session, in, out);
    }


    /**
     * Get context info.
     *
     * @return the decode state of the session
     */
    private DecodeState getContext(IoSession session) {
        // Created lazily on the first decode for a session; dispose removes it again.
        DecodeState ctx = (DecodeState) session.getAttribute(contextKey);
        if (ctx == null) {
            ctx = new DecodeState();
            session.setAttribute(contextKey, ctx);
        }

        return ctx;
    }

    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out) {
    }

    @Override
    public void dispose(IoSession session) {
        DecodeState ctx = (DecodeState) session.getAttribute(contextKey);

        if (ctx != null) {
            session.removeAttribute(contextKey);
        }
    }

    /**
     * Decode a byte buffer.
     *
     * @param ctx     The decode state
     * @param session The session
     * @param in      The IoBuffer to decode
     * @param out     The decoder output
     * @throws RecoverableProtocolDecoderException Thrown if some exception occured
     */
    private void decodeBuffer(DecodeState ctx, IoSession session, IoBuffer in, ProtocolDecoderOutput out) throws RecoverableProtocolDecoderException {
        InetSocketAddress address = (InetSocketAddress) session.getRemoteAddress();
        log.info(address.getAddress().getHostAddress());

        int limit = in.limit();
        int pos = in.position();
        do {
            // Bytes of the current frame already held from earlier calls.
            int total = ctx.getBuffer().position();//当前state已取接收的总字节数
            // With frameLength still 0 this is 28, the size of an empty frame.
            int length = ctx.getExpectedLength();//消息长度+头尾部长度
            short byteLen = 0;//两个字节的消息长度

            //至少有16个字节且尚未取得消息长度时才开始解析
            if (total + limit - pos >= 16 && ctx.getFrameLength() == 0) {
                // The length short sits at bytes 14-15 of the frame. When at most 14 bytes are
                // buffered, both bytes are still in the incoming buffer, at pos + 14 - total.
                if (total <= 14) {
                    // Reads from in.array() by absolute index, so the buffer must be heap-backed
                    // and its array offset must be 0.
                    byteLen = ByteReader.readShort(in.array(), pos + 4 + 4 + 4 + 2 - total);
                    ctx.setFrameLength(byteLen);
                    length = ctx.getExpectedLength();
                } else if (total > 14 && total < 16) {
                    //如果已经存入的字节数大于总开销，小于总开销+2个字节
                    byte[] lengthData = new byte[2];
                    // Only reached with total == 15: one length byte comes from the stored buffer
                    // and the other from the incoming data.
                    int ii = 0;
                    for (int i = 0; i < total - (4 + 4 + 4 + 2); i++) {
                        lengthData[i] = ctx.getBuffer().get(i + 4 + 4 + 4 + 2);
                        ii = i;
                    }
                    for (int i = 0; i < 16 - total; i++) {
                        ii += 1;
                        lengthData[ii] = in.get(i + pos);
                    }

                    byteLen = ByteReader.readShort(lengthData, 0);
                    ctx.setFrameLength(byteLen);
                    length = ctx.getExpectedLength();
                } else {
                    // 16 to 31 bytes of a frame were kept from the previous call: the length short
                    // is already in the stored header.
                    byteLen = ctx.getBuffer().getShort(4 + 4 + 4 + 2);
                    ctx.setFrameLength(byteLen);
                    length = ctx.getExpectedLength();
                }

                // 判断消息内容长度是否大于允许的最大长度
                if (byteLen < 0 || byteLen > maxLineLength) {
                    ctx.reset();
                    ctx.getBuffer().clear();
                    throw new RecoverableProtocolDecoderException("byte is read byte length: " + byteLen);
                }
            }

            // Not enough bytes for the whole frame yet; whatever is there is stored by the append
            // after the loop.
            if (total + limit - pos < length) {
                log.info("\u6d88\u606f\u957f\u5ea6\u4e0d\u591f\u95ee\u9898");
                LogUtil.d("DECODE", "\u6d88\u606f\u957f\u5ea6\u4e0d\u591f");
                break;
            }
            // Prepare the IoBuffer for appending the message
            // Temporarily limits the input to the rest of this frame, so append takes exactly one
            // frame and leaves the following frames in place.
            in.limit(pos + length - total);
            ctx.append(in);

            // Advance the position
            pos += length - total;

            // Fix the position and limit of the IoBuffer
            in.position(pos);
            // Restores the original limit so the following frames are still readable.
            in.limit(limit);

            // Overflow is set by append once the buffered bytes would pass maxLineLength; the
            // frame is dropped and the state reset.
            if (ctx.getOverflow() != 0) {
                int overflow = ctx.getOverflow();
                ctx.reset();
                throw new RecoverableProtocolDecoderException("byte is too long: " + overflow);
            }

            try {
                // parse errors are only printed; the finally block always clears the frame state,
                // so one bad frame does not block the ones after it.
                parseFrame(out, ctx, session);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ctx.setFrameLength(0);
                ctx.getBuffer().clear();
            }

            //一个缓存包中可能有多条消息
        } while (limit - pos >= 28);
        // Keeps any tail shorter than 28 bytes, or a partial frame, for the next call.
        ctx.append(in);
    }

    /**
     * 解析packet
     *
     * @param out
     * @param ctx
     * @param session
     */
    private void parseFrame(final ProtocolDecoderOutput out, DecodeState ctx, IoSession session) {
        // Captures the position before flip, which resets it to 0.
        byte[] byteArrays = new byte[ctx.getBuffer().position()];
        ctx.getBuffer().flip();//切换为读取模式
        ctx.getBuffer().get(byteArrays, 0, byteArrays.length);//读出缓存的全部数据
        Frame frame = new Frame();
        try {
            // 28 bytes is header, checksum and trailer with an empty payload.
            if (byteArrays.length < 28) {
                log.info("\u534f\u8bae\u683c\u5f0f\u9519\u8bef\uff0c\u957f\u5ea6\u4e0d\u7b26\u5408,\u5c0f\u4e8e32\u4f4d");
                LogUtil.d("DECODE", "\u534f\u8bae\u683c\u5f0f\u9519\u8bef\uff0c\u957f\u5ea6\u4e0d\u7b26\u5408,\u5c0f\u4e8e32\u4f4d");
                return;
            }
            frame.setMsgType(ByteReader.readInt(byteArrays, 0));
            frame.setSessionId(ByteReader.readInt(byteArrays, 4));
            frame.setCommandId(ByteReader.readInt(byteArrays, 8));
            frame.setRespCode(ByteReader.readShort(byteArrays, 12));
            frame.setLength(ByteReader.readShort(byteArrays, 14));

            //如果前响应代码和后响应代码不相同，则退出解析
            if (frame.getMsgType() != ByteReader.readInt(byteArrays, byteArrays.length - 4)) {
                return;
            }

            // 24 + 4 is the 16-byte header, the 8-byte checksum and the 4-byte trailer.
            if (frame.getLength() != byteArrays.length - 24 - 4) {
                log.info("\u534f\u8bae\u89e3\u6790\u51fa\u6765\u7684\u957f\u5ea6\u548c\u63a5\u6536\u7684\u957f\u5ea6\u4e0d\u7b26\u5408");
                LogUtil.d("DECODE", "\u534f\u8bae\u89e3\u6790\u51fa\u6765\u7684\u957f\u5ea6\u548c\u63a5\u6536\u7684\u957f\u5ea6\u4e0d\u7b26\u5408");
                return;
            }
            byte[] msgContents = new byte[frame.getLength()];
            System.arraycopy(byteArrays, 16, msgContents, 0, frame.getLength());
            frame.setMsg(msgContents);

            //消息末尾域为效验值
            frame.setAdler32(ByteReader.readLong(byteArrays, byteArrays.length - 12));

            Adler32 adl = new Adler32();
            // The checksum covers only the payload, not the header.
            adl.update(byteArrays, 16, frame.getLength());

            //判断是否相等
            if (frame.getAdler32() != adl.getValue()) {
                log.info("\u6570\u636e\u9a8c\u8bc1\u672a\u901a\u8fc7\uff01");
                LogUtil.d("DECODE", "\u6570\u636e\u9a8c\u8bc1\u672a\u901a\u8fc7\uff01");
                return;
            }

            log.info("\u63a5\u6536\u6d88\u606f:\n" + frame + "\n");
        } catch (Exception e) {
            e.printStackTrace();
            log.info("\u89e3\u6790\u534f\u8bae\u65f6\uff0c\u51fa\u73b0\u5f02\u5e38\u4fe1\u606f");
            LogUtil.d("DECODE", "\u89e3\u6790\u534f\u8bae\u65f6\uff0c\u51fa\u73b0\u5f02\u5e38\u4fe1\u606f");
            return;
        }


        // Only reached when every check passed; rejected frames return earlier and produce no
        // output.
        out.write(frame);
    }


    private class DecodeState {
        /**
         * the frameLength
         */
        private int frameLength = 0;

        /**
         * The buffer used to store the data in the session
         */
        private final IoBuffer buffer;

        /**
         * Number of bytes discarded because the maximum length was exceeded
         */
        private int overflow = 0;

        public DecodeState() {
            // Auto-expand lets frames larger than 80 bytes be buffered; their size is capped by
            // maxLineLength in append.
            buffer = IoBuffer.allocate(80).setAutoExpand(true);
        }

        public IoBuffer getBuffer() {
            return buffer;
        }

        public int getOverflow() {
            return overflow;
        }

        public int getFrameLength() {
            return frameLength;
        }

        public void setFrameLength(int len) {
            frameLength = len;
        }

        public int getExpectedLength() {
            // 16 header bytes, 8 checksum bytes and 4 trailer bytes; for example, 100 gives 128.
            return frameLength + 4 + 4 + 4 + 2 + 2 + 8 + 4;
        }

        /**
         * Reset the decoder state
         */
        public void reset() {
            // Does not clear the buffer; callers clear it themselves when needed.
            overflow = 0;
            frameLength = 0;
        }

        /**
         * Append the inputed data to the current buffer.
         *
         * @param in The inputed data
         */
        public void append(IoBuffer in) {
            if (overflow != 0) {
                addOverflow(in);
            } else if (buffer.position() > maxLineLength - in.remaining()) {
                overflow = buffer.position();
                buffer.clear();
                addOverflow(in);
            } else {
                getBuffer().put(in);
            }
        }

        /**
         * Counts the inputed data as overflow and skips it.
         */
        private void addOverflow(IoBuffer in) {
            // Saturates at Integer.MAX_VALUE instead of wrapping around to a negative count.
            if (Integer.MAX_VALUE - in.remaining() < overflow) {
                overflow = Integer.MAX_VALUE;
            } else {
                overflow += in.remaining();
            }

            // Consumes the input so the overflowing bytes are skipped.
            in.position(in.limit());
        }
    }


}
