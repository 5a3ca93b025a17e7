package com.fenbenix.stubserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.Adler32;

/**
 * Stand-in for the app's own server: its side of the frames. Requests come as
 * com.fenbenix.protocol.MessageEncoder writes them (uuid text with no length, msgType, sequence id,
 * payload length, payload, Adler32 as 8 bytes, msgType again); replies and pushes go out as
 * com.fenbenix.protocol.MessageDecoder reads them (msgType, sessionId, commandId, short respCode,
 * short length, payload, Adler32 as 8 bytes, msgType).
 */
public class FrameCodec {

    /** One request frame. */
    public static class Request {
        public String uuid;
        public int msgType;
        public int sequenceId;
        public byte[] payload;
    }

    /** Reads the next request; null at the end of the stream. */
    public static Request read(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        // The uuid has no length; it is ASCII text, and every msgType the app sends starts with a
        // byte of 0x80 or more (0xF0.., 0xA001A001, 0xB000B000), so the text ends there.
        StringBuilder uuid = new StringBuilder();
        int b = in.read();
        if (b < 0) {
            return null;
        }
        while ((b & 0x80) == 0) {
            uuid.append((char) b);
            b = in.readUnsignedByte();
        }
        Request req = new Request();
        req.uuid = uuid.toString();
        req.msgType = (b << 24) | (in.readUnsignedByte() << 16) | in.readUnsignedShort();
        req.sequenceId = in.readInt();
        req.payload = new byte[in.readInt()];
        in.readFully(req.payload);
        long adler32 = in.readLong();
        int trailer = in.readInt();
        Adler32 adl = new Adler32();
        adl.update(req.payload);
        if (adler32 != adl.getValue() || trailer != req.msgType) {
            throw new IOException("bad frame 0x" + Integer.toHexString(req.msgType));
        }
        return req;
    }

    /** A reply (sessionId = the request's sequence id) or a push (sessionId 0). */
    public static byte[] encode(int msgType, int sessionId, int commandId, short respCode, byte[] payload) {
        Adler32 adl = new Adler32();
        adl.update(payload);
        ByteBuffer buf = ByteBuffer.allocate(16 + payload.length + 8 + 4);
        buf.putInt(msgType).putInt(sessionId).putInt(commandId).putShort(respCode).putShort((short) payload.length);
        buf.put(payload).putLong(adl.getValue()).putInt(msgType);
        return buf.array();
    }
}
