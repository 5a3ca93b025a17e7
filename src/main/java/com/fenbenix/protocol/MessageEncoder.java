/*
 * Encodes each outgoing Packet into a binary frame for a MINA session. The frame holds, in order:
 * the packet's UUID string bytes in the chosen charset, the message type, the sequence id, the
 * payload length, the payload, an Adler-32 checksum of the payload, and the message type again.
 * Integers and the checksum are written big-endian one byte at a time. Frames larger than the
 * configured maximum are rejected; any other frame is flipped and written to the output.
 */
package com.fenbenix.protocol;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.zip.Adler32;

import com.fenbenix.library.util.Logger2;
import com.fenbenix.net.message.Packet;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.filter.codec.textline.LineDelimiter;

/**
 * 编码器
 */
public class MessageEncoder extends ProtocolEncoderAdapter {
    private final Charset charset;

    /**
     * With the default of Integer.MAX_VALUE the size check in encode cannot fail until
     * setMaxLineLength lowers it.
     */
    private int maxLength = Integer.MAX_VALUE;

    /**
     * Creates a new instance of MessageEncoder.
     *
     * @param charset   The character set to use
     * @param delimiter The text line delimiter to use
     */
    public MessageEncoder(Charset charset, LineDelimiter delimiter) {

        if (charset == null) {
            throw new NullPointerException("charset");
        }

        if (delimiter == null) {
            throw new NullPointerException("delimiter");
        }

        // The delimiter is only validated and is never stored or written into the frame.
        if (LineDelimiter.AUTO.equals(delimiter)) {
            throw new IllegalArgumentException(
                    "AUTO delimiter is not allowed for encoder.");
        }

        this.charset = charset;
    }

    /**
     * The constructor of MessageEncoder.
     */
    public MessageEncoder() {
        this(Charset.defaultCharset(), LineDelimiter.UNIX);
    }


    /**
     * set the max length of a line
     *
     * @param maxLineLength the max line length
     */
    public void setMaxLineLength(int maxLineLength) {
        if (maxLineLength <= 0) {
            throw new IllegalArgumentException("maxLineLength: "
                    + maxLineLength);
        }
        this.maxLength = maxLineLength;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(IoSession session, Object message,
                       ProtocolEncoderOutput out) {
        Packet msg = (Packet) message;

        byte[] msgContent = msg.getPayload();
        if (msgContent == null) {
            // A null payload is sent as an empty one: the length field is 0, no content follows,
            // and the checksum is that of empty input, which is 1.
            msgContent = new byte[0];
        }

        // This is only a starting capacity, because auto-expand lets a longer frame grow the
        // buffer.
        IoBuffer buf = IoBuffer.allocate(msgContent.length + 48 + 8 + 4).setAutoExpand(true);
        //首尾各写一次的消息类型
        int msgType;
        msgType = msg.getMsgType();
        writeString(msg.getUuid().toString(), buf);
        writeInt(msgType, buf);

        writeInt(msg.getSequenceId(), buf);
        //写内容长度和内容

        writeBytes(msgContent, buf);

        //尾部再写一次消息类型
        writeInt(msgType, buf);

        // 判断内容是否大于最大长度
        if (buf.position() > maxLength) {
            // The check runs after the whole frame is built and counts every byte. For example, a
            // 36-byte UUID string with a 100-byte payload gives 36+4+4+4+100+8+4 = 160.
            throw new IllegalArgumentException("Line length: " + buf.position());
        }
        // Flipping sets the limit to the bytes written and the position to 0, so exactly the frame
        // is sent.
        buf.flip();
        out.write(buf);
    }

    /**
     * write a byte[] into buf
     *
     * @param msgContent
     * @param buf
     */
    private void writeBytes(byte[] msgContent, IoBuffer buf) {
        writeInt(msgContent.length, buf);
        buf.put(msgContent);
        Adler32 adl = new Adler32();
        adl.update(msgContent);
        writeLong(adl.getValue(), buf);
        Logger2.log(Arrays.toString(msgContent));
    }


    /**
     * write a String into buf
     *
     * @param str
     * @param buf
     */
    private void writeString(String str, IoBuffer buf) {
        byte[] temp = str.getBytes(charset);
        buf.put(temp);
        Logger2.log(Arrays.toString(temp));
    }

    private static void writeInt(int value, IoBuffer buf) {
        // The shifts are 24, 16, 8 and 0, so the most significant byte comes first; for example,
        // 258 is written as 00 00 01 02.
        for (int i = 0; i < 4; i++) {
            buf.put((byte) ((value >> (8 * (4 - i - 1))) & 0xFF));
        }
    }

    private static void writeLong(long value, IoBuffer buf) {
        // This uses the same big-endian order over 8 bytes. An Adler-32 value fits in the low 4
        // bytes, so its first four bytes are zero.
        for (int i = 0; i < 8; i++) {
            buf.put((byte) ((value >> (8 * (8 - i - 1))) & 0xFF));
        }
    }
}
