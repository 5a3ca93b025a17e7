/*
 * Packet subclass that carries one numeric result code. When a body is built, the code is written
 * as a two-byte field. When a body is parsed, it is read back only if the base class asks for it,
 * and toString prints it after a fixed prefix. The PacketReader helpers also set this same field
 * to 10000 when a read fails.
 */
package cn.jiguang.protocol;

import cn.jiguang.protocol.codec.PacketReader;

import java.nio.ByteBuffer;

public abstract class CodedPacket extends Packet {
    private static final String PREFIX;

    /**
     * Public so that PacketReader can overwrite it with 10000 when a read fails.
     */
    public int code;

    static {
        // Decodes the obfuscated prefix string in place
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int pos = index;
                char[] target = chars;
                while (true) {
                    char c = target[index];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 74;
                            break;
                        case 1:
                            key = 19;
                            break;
                        case 2:
                            key = 8;
                            break;
                        case 3:
                            key = 42;
                            break;
                        default:
                            key = 12;
                            break;
                    }
                    target[index] = (char) (key ^ c);
                    index = pos + 1;
                    if (length != 0) {
                        break;
                    }
                    target = chars;
                    pos = index;
                    index = length;
                }
            } while (length > index);
        }
        PREFIX = new String(chars).intern();
    }

    public CodedPacket(int version, int command, long sessionId, long rid, int code, String appKey) {
        // Passes -1 as the base class's fifth argument; appKey is not used.
        super(false, version, command, sessionId, -1, rid);
        this.code = code;
    }

    public CodedPacket(Object object, ByteBuffer byteBuffer) {
        super(false, object, byteBuffer);
    }

    public CodedPacket(ByteBuffer byteBuffer, byte[] appKey) {
        super(false, byteBuffer, appKey);
    }

    @Override
    protected void parseBody() {
        // On a short body, readShort first sets code to 10000 and then returns -1, and this
        // assignment stores the -1, so code ends as -1.
        if (this.isNeedParseeErrorMsg()) {
            this.code = PacketReader.readShort(this.body, this);
        }
    }

    @Override
    public String toString() {

        // Code 3, for example, prints as PREFIX followed by "3}".
        return new StringBuilder(PREFIX
        ).append(this.code
        ).append('}'
        ).toString();
    }


    @Override
    protected void writeBody() {
        // A negative code, such as -1, leaves the body without any code field.
        if (this.code >= 0) {
            this.writeInt2(this.code);
        }
    }
}
