/*
 * Checks MessageDecoder, the decoder for reply frames, by building frames byte for byte and
 * feeding them through a MINA DummySession. frame() writes the layout the decoder reads, and
 * decode() collects whatever the decoder writes to its output into a list. The tests cover a valid
 * reply, a length field out of range, which must throw, a checksum mismatch, which must yield
 * nothing, and two frames arriving in one buffer.
 */
package com.fenbenix.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenbenix.net.message.Frame;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.DummySession;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.RecoverableProtocolDecoderException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Adler32;

@RunWith(RobolectricTestRunner.class)
public class MessageDecoderTest {

    /** A reply frame as the decoder's class comment lays it out. */
    private static byte[] frame(int msgType, int sessionId, int commandId, short respCode, byte[] payload, int declaredLength) {
        // The checksum covers the payload only, not the header.
        Adler32 adler = new Adler32();
        adler.update(payload);
        // 16 header bytes, the payload, an 8-byte checksum and a 4-byte trailer; for "hello" that
        // is 16 + 5 + 8 + 4 = 33 bytes, big-endian by ByteBuffer's default.
        ByteBuffer b = ByteBuffer.allocate(16 + payload.length + 8 + 4);
        // The header is type, session and command (4 bytes each), then reply code and declared
        // length (2 bytes each); the length is cast to short, so a test can declare a length that
        // does not match the payload.
        b.putInt(msgType).putInt(sessionId).putInt(commandId).putShort(respCode).putShort((short) declaredLength);
        // The trailer repeats the message type.
        b.put(payload).putLong(adler.getValue()).putInt(msgType);
        return b.array();
    }

    private static List<Object> decode(byte[] bytes) throws Exception {
        DummySession session = new DummySession() {
            @Override
            public SocketAddress getRemoteAddress() {
                return new InetSocketAddress("127.0.0.1", 7101);
            }
        };
        final List<Object> written = new ArrayList<>();
        // Every message the decoder writes is kept in order; flush does nothing because the tests
        // only look at what was written.
        new MessageDecoder().decode(session, IoBuffer.wrap(bytes), new ProtocolDecoderOutput() {
            @Override
            public void write(Object message) {
                written.add(message);
            }

            @Override
            public void flush(org.apache.mina.core.filterchain.IoFilter.NextFilter nextFilter, org.apache.mina.core.session.IoSession s) {
            }
        });
        return written;
    }

    @Test
    public void readsTheHeaderAndPayloadOfAReply() throws Exception {
        byte[] payload = "hello".getBytes(StandardCharsets.UTF_8);
        // The declared length equals the payload length, 5, so the whole frame is one valid reply.
        List<Object> out = decode(frame(-268308458, 42, 7, (short) 200, payload, payload.length));
        assertEquals(1, out.size());
        Frame f = (Frame) out.get(0);
        assertEquals(-268308458, f.getMsgType());
        assertEquals(42, f.getSessionId());
        assertEquals(7, f.getCommandId());
        assertEquals(200, f.getRespCode());
        // The frame reports the declared length and carries exactly the payload bytes.
        assertEquals(payload.length, f.getLength());
        assertArrayEquals(payload, f.getMsg());
    }

    @Test(expected = RecoverableProtocolDecoderException.class)
    public void rejectsAFrameWhoseLengthIsOutOfRange() throws Exception {
        byte[] payload = new byte[4];
        // a length field of -1 (0xFFFF) is refused before any payload is read
        decode(frame(5, 1, 0, (short) 0, payload, -1));
    }

    @Test
    public void dropsAFrameWhoseChecksumDoesNotMatch() throws Exception {
        byte[] bytes = frame(5, 1, 0, (short) 0, new byte[]{1, 2, 3}, 3);
        // Byte 17 is the second payload byte, since the payload starts right after the 16-byte
        // header; flipping its low bit breaks the checksum, and the decoder must write nothing
        // without throwing.
        bytes[17] ^= 1;
        assertTrue(decode(bytes).isEmpty());
    }

    @Test
    public void readsASecondFrameWithAnEmptyPayloadInTheSameRead() throws Exception {
        // A 33-byte frame followed by a 28-byte frame with an empty payload, all in one 61-byte
        // buffer, so the decoder must go on past the first frame in the same call.
        byte[] first = frame(5, 1, 0, (short) 200, "hello".getBytes(StandardCharsets.UTF_8), 5);
        byte[] second = frame(6, 2, 0, (short) 200, new byte[0], 0);
        byte[] both = new byte[first.length + second.length];
        System.arraycopy(first, 0, both, 0, first.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        List<Object> out = decode(both);
        assertEquals(2, out.size());
        assertEquals(6, ((Frame) out.get(1)).getMsgType());
        assertEquals(0, ((Frame) out.get(1)).getLength());
    }
}
