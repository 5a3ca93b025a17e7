/*
 * Wrappers around ByteBuffer reads that never throw. Each wrapper catches any exception and has
 * reportError log the packet's text, the buffer state and the stack trace. When a packet is given,
 * it then sets that packet's code to 10000 and returns a fallback: -1 for int and short, 0 for
 * long, or null for byte and bytes. Callers tell a failed read apart only by that fallback or by
 * the code. The static string table supplies the log arguments.
 */
package cn.jiguang.protocol.codec;

import cn.jiguang.log.Logger2;
import cn.jiguang.protocol.CodedPacket;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class PacketReader {
    /**
     * Holds five entries: index 1 is the first argument of each Logger2.error call, 3 and 0 head
     * the two logged messages, 2 comes before the buffer text, and 4 is used when the buffer is
     * null.
     */
    private static final String[] strings;
    static {
        // Decodes the obfuscated string table in place
        String[] table = new String[5];
        String s = "";
        int step = -1;
        String[] result = table;
        int slot = 0;
        decode:
        while (true) {
            char[] chars = s.toCharArray();
            int length = chars.length;
            int index;
            int decoded;
            if (length <= 1) {
                index = 0;
                decoded = 0;
            } else {
                index = 0;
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
                                key = 18;
                                break;
                            case 1:
                                key = 53;
                                break;
                            case 2:
                                key = 99;
                                break;
                            case 3:
                                key = 88;
                                break;
                            default:
                                key = 102;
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
                if (length <= index) {
                    String value = new String(chars).intern();
                    switch (step) {
                        case 0:
                            table[slot] = value;
                            s = "";
                            slot = 2;
                            table = result;
                            step = 1;
                            continue decode;
                        case 1:
                            table[slot] = value;
                            s = "";
                            slot = 3;
                            table = result;
                            step = 2;
                            continue decode;
                        case 2:
                            table[slot] = value;
                            slot = 4;
                            table = result;
                            s = "";
                            step = 3;
                            continue decode;
                        case 3:
                            table[slot] = value;
                            break decode;
                        default:
                            table[slot] = value;
                            s = "";
                            slot = 1;
                            table = result;
                            step = 0;
                            continue decode;
                    }
                }
                decoded = 0;
            }
        }
        strings = result;
    }

    /**
     * Reads four bytes in the buffer's byte order; a failure returns -1, which matches a real -1
     * unless the caller also checks the packet code.
     */
    public static int readInt(ByteBuffer byteBuffer, CodedPacket codedPacket) {
        try {
            return byteBuffer.getInt();
        } catch (BufferUnderflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (BufferOverflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (Exception e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        }
        // Without a packet, a failure shows only in the log and in the return value.
        if (codedPacket != null) {
            codedPacket.code = 10000;
        }
        return -1;
    }

    /**
     * Builds context text only when a packet is given. It then logs strings[3] plus that text, and
     * logs strings[0] plus the full stack trace, ignoring any failure while printing the trace. It
     * returns the context text.
     */
    private static String reportError(Throwable throwable, CodedPacket codedPacket, ByteBuffer byteBuffer) {

        StringBuilder stringBuilder = new StringBuilder();
        if (codedPacket != null) {
            // This runs before the caller sets the code to 10000, so the logged text still shows
            // the packet's earlier code.
            stringBuilder.append(codedPacket.toString()
            );
            stringBuilder.append(new StringBuilder(strings[2]
                    ).append((byteBuffer == null) ? strings[4] : byteBuffer.toString()
                    ).toString()
            );
        }
        Logger2.error(strings[1]
        , new StringBuilder(strings[3]
                        ).append(stringBuilder.toString()
                        ).toString()
        );
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            String s = stringWriter.toString();
            Logger2.error(strings[1]
            , new StringBuilder(strings[0]
                            ).append(s).toString()
            );
        } catch (Exception ignored) {

        }
        return stringBuilder.toString();
    }

    /**
     * Returns the same buffer on success. With fewer than bs.length bytes remaining, get throws
     * underflow without moving any bytes, so bs is untouched and the method returns null.
     */
    public static ByteBuffer readBytes(ByteBuffer byteBuffer, byte[] bs, CodedPacket codedPacket) {
        try {
            return byteBuffer.get(bs);
        } catch (BufferUnderflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (BufferOverflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (Exception e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        }
        if (codedPacket != null) {
            codedPacket.code = 10000;
        }
        return null;
    }

    /**
     * ByteCodec.readString treats any negative result, including this -1 fallback, as a failed
     * length.
     */
    public static short readShort(ByteBuffer byteBuffer, CodedPacket codedPacket) {
        try {
            return byteBuffer.getShort();
        } catch (BufferUnderflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (BufferOverflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (Exception e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        }
        if (codedPacket != null) {
            codedPacket.code = 10000;
        }
        return -1;
    }

    /**
     * Returns a boxed Byte so that null can mark a failure; unboxing it without a null check
     * throws NullPointerException.
     */
    public static Byte readByte(ByteBuffer byteBuffer, CodedPacket codedPacket) {
        try {
            return byteBuffer.get();
        } catch (BufferUnderflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (BufferOverflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (Exception e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        }
        if (codedPacket != null) {
            codedPacket.code = 10000;
        }
        return null;
    }

    /**
     * The fallback 0 is also a valid long, so the packet code is the only signal that the read
     * failed.
     */
    public static long readLong(ByteBuffer byteBuffer, CodedPacket codedPacket) {
        try {
            return byteBuffer.getLong();
        } catch (BufferUnderflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (BufferOverflowException e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        } catch (Exception e) {
            reportError(e.fillInStackTrace(), codedPacket, byteBuffer);
        }
        if (codedPacket != null) {
            codedPacket.code = 10000;
        }
        return 0;
    }
}
