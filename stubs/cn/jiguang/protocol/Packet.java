package cn.jiguang.protocol;

import java.nio.ByteBuffer;

/**
 * Stand-in for the JPush core (JCore) internal Packet (served by no registry; only the embedded
 * cn.jiguang.protocol.CodedPacket extends it): a protocol packet, its header and its body. A received
 * packet parses its body when made; a packet to send writes its body when made.
 */
public abstract class Packet {

    protected int version;

    protected int command;

    protected long sessionId;

    protected long rid;

    protected Object head;

    protected ByteBuffer body;

    protected Packet(boolean request, int version, int command, long sessionId, int juid, long rid) {
        this.version = version;
        this.command = command;
        this.sessionId = sessionId;
        this.rid = rid;
        this.body = ByteBuffer.allocate(7 * 1024);
        writeBody();
    }

    protected Packet(boolean request, Object head, ByteBuffer body) {
        this.head = head;
        this.body = body;
        if (body != null) {
            parseBody();
        }
    }

    protected Packet(boolean request, ByteBuffer body, byte[] appKey) {
        this.body = body;
        if (body != null) {
            parseBody();
        }
    }

    protected abstract void parseBody();

    protected abstract void writeBody();

    /**
     * A received body starts with its error code.
     */
    protected boolean isNeedParseeErrorMsg() {
        return true;
    }

    protected void writeInt2(int value) {
        body.putShort((short) value);
    }
}
