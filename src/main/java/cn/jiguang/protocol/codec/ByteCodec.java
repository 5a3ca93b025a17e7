/*
 * Static helpers that convert between Java values and a big-endian byte layout. Ints take four
 * bytes, shorts take two, and strings are a two-byte length followed by bytes in the charset named
 * by strings[2]. Read helpers advance the ByteBuffer's position. readString routes its reads
 * through PacketReader, so a failure is logged against the packet and sets its code. The static
 * string table supplies the charset name and the arguments passed to Logger2.warn.
 */
package cn.jiguang.protocol.codec;

import cn.jiguang.log.Logger2;
import cn.jiguang.protocol.CodedPacket;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteCodec {
    /**
     * Holds six entries: index 2 is the charset name, index 1 is the first argument to
     * Logger2.warn, and indexes 0, 4 and 5 are warning texts.
     */
    private static final String[] strings;
    static {
        // Decodes the obfuscated string table in place
        String[] table = new String[6];
        int slot = 0;
        String s = "";
        int step = -1;
        decode:
        while (true) {
            char[] chars = s.toCharArray();
            int length = chars.length;
            int index = 0;
            int decoded;
            if (length <= 1) {
                decoded = 0;
            } else {
                decoded = 1;
            }
            while (true) {
                if (decoded == 0) {
                    int pos = index;
                    char[] target = chars;
                    while (true) {
                        char c = target[index];
                        int key;
                        switch (pos % 5) {
                            case 0:
                                key = 70;
                                break;
                            case 1:
                                key = 64;
                                break;
                            case 2:
                                key = 61;
                                break;
                            case 3:
                                key = 111;
                                break;
                            default:
                                key = 32;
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
                    decoded = 1;
                    continue;
                }
                // Only once index reaches length is the converted string stored; until then
                // decoded is reset and the XOR pass runs again.
                if (length <= index) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            table[slot] = value;
                            slot = 2;
                            s = "";
                            step = 1;
                            continue decode;
                        case 1:
                            table[slot] = value;
                            slot = 3;
                            s = "";
                            step = 2;
                            continue decode;
                        case 2:
                            table[slot] = value;
                            slot = 4;
                            s = "";
                            step = 3;
                            continue decode;
                        case 3:
                            table[slot] = value;
                            slot = 5;
                            s = "";
                            step = 4;
                            continue decode;
                        case 4:
                            table[slot] = value;
                            break decode;
                        default:
                            table[slot] = value;
                            slot = 1;
                            s = "";
                            step = 0;
                            continue decode;
                    }
                }
                decoded = 0;
            }
        }
        strings = table;
    }

    public static String readString(ByteBuffer byteBuffer, CodedPacket codedPacket) {
        String s = null;
        // The length is a signed short, so the -1 that PacketReader returns on underflow lands in
        // the warning branch and the method returns null.
        short s0 = PacketReader.readShort(byteBuffer, codedPacket);
        if (s0 >= 0) {
            // A length of 0 reads nothing and yields an empty string.
            byte[] bs = new byte[s0];
            // If fewer bytes remain than bs holds, no bytes are transferred, so bs keeps its zeros
            // and is still decoded, while the packet code becomes 10000.
            PacketReader.readBytes(byteBuffer, bs, codedPacket);
            try {
                s = new String(bs, strings[2]
                );
            } catch (UnsupportedEncodingException ignored) {

            }
        } else {

            Logger2.warn(strings[1]
            , strings[5]
            );
        }
        return s;
    }

    /**
     * The caller must leave four bytes of room from offset, or arraycopy throws
     * IndexOutOfBoundsException.
     */
    public static void copyInt(byte[] bytes, int value, int offset) {

        System.arraycopy(intToBytes(value), 0, bytes, offset, 4);
    }

    public static void copyString(byte[] bytes, String value, int offset) {

        // Uses the platform default charset, not strings[2], and writes no length prefix; bytes
        // must have room for every encoded byte.
        byte[] bytes2 = value.getBytes();
        System.arraycopy(bytes2, 0, bytes, offset, bytes2.length);
    }

    public static byte[] intToBytes(int value) {

        // Big-endian: 0x01020304 becomes {1, 2, 3, 4}, and each cast keeps only the low eight bits
        // of its shifted value.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static byte[] stringToBytes(String string) {
        byte[] byteResult;
        // Null and "" both fall through to {0, 0}, a zero length with no data.
        if (string != null) {
            if (!"".equals(string)) {
                byte[] bytes = null;
                try {
                    bytes = string.getBytes(strings[2]);
                } catch (UnsupportedEncodingException e) {
                }

                // If encoding fails, the result is an empty array with no length field at all.
                if (bytes == null) {
                    byteResult = new byte[]{};
                } else {
                    // The length field holds up to 32767 bytes; 40000 casts to -25536, and the
                    // allocation then throws NegativeArraySizeException.
                    short length = (short) bytes.length;
                    byteResult = new byte[length + 2];
                    // Example: a string that encodes to 3 bytes gives {0, 3, b0, b1, b2}.
                    byte[] lengthBytes = shortToBytes(length);
                    System.arraycopy(lengthBytes, 0, byteResult, 0, 2);
                    System.arraycopy(bytes, 0, byteResult, 2, length);
                }
                return byteResult;
            }
        }
        return new byte[]{0, 0};

    }

    /**
     * Copies from position to limit and leaves the position at the limit; any other exception
     * returns null with no log.
     */
    public static byte[] remainingBytes(ByteBuffer byteBuffer) {
        byte[] bytes;
        try {
            bytes = new byte[byteBuffer.remaining()];
            byteBuffer.get(bytes);
        } catch (NegativeArraySizeException exception) {
            bytes = null;
            Logger2.warn(strings[1]
            , strings[0]
            );
        } catch (Exception e) {
            return null;
        }
        return bytes;
    }

    public static byte[] shortToBytes(short value) {

        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    public static byte[] copyAllBytes(ByteBuffer byteBuffer) {
        byte[] encryptedContent;
        try {
            encryptedContent = new byte[byteBuffer.remaining()];
            ((Buffer) byteBuffer.asReadOnlyBuffer()).flip();
            // Reads every remaining byte from byteBuffer's own position and advances it; any
            // failure gives null.
            byteBuffer.get(encryptedContent);
        } catch (NegativeArraySizeException exception) {
            encryptedContent = null;
            Logger2.warn(strings[1]
            , strings[4]
            );
        } catch (Exception e) {
            encryptedContent = null;
        }
        return encryptedContent;
    }

    public static String readPrefixedString(ByteBuffer byteBuffer) {
        try {
            // The same layout as readString, but with no packet to report to: a negative length,
            // an underflow or a bad charset all return null without logging.
            byte[] bytes = new byte[byteBuffer.getShort()];
            byteBuffer.get(bytes);
            return new String(bytes, strings[2]
            );
        } catch (UnsupportedEncodingException e) {

            return null;
        } catch (Exception e) {
            return null;
        }
    }

}
