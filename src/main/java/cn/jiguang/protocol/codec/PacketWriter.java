/*
 * Growable big-endian byte builder. Writes append to buffer at position and grow the array on
 * demand, and toByteArray copies out the bytes written so far. The fixed-width writers for byte,
 * short and int first check the value with checkRange. writeShortAt and writeIntAt overwrite bytes
 * already written, such as a placeholder length, without moving position. The static string table
 * supplies the texts of the exception messages.
 */
package cn.jiguang.protocol.codec;

import java.math.BigInteger;

public class PacketWriter {
    /**
     * Index 0 is the message for an out-of-range patch position; indexes 4 and 3 join the
     * checkRange message.
     */
    private static final String[] strings;
    /**
     * Holds 2 to the power 64, one past the largest unsigned 64-bit value.
     */
    private static final BigInteger ULONG_LIMIT;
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
                                key = 62;
                                break;
                            case 1:
                                key = 34;
                                break;
                            case 2:
                                key = 4;
                                break;
                            case 3:
                                key = 103;
                                break;
                            default:
                                key = 4;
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
        ULONG_LIMIT = BigInteger.ONE.shiftLeft(64);
    }

    /**
     * The upper bound is inclusive: for 8 bits, 256 passes and writeByte stores it as 0 after
     * masking; for 16 bits, 65536 passes and is written as 00 00.
     */
    private static void checkRange(long value, int bitLength) {
        // For bitLength 32 the limit is 4294967296, which fits only because the shift is done on a
        // long.
        long limit = (long) 1 << bitLength;
        if (value < 0 || value > limit)
            throw new IllegalArgumentException(value + strings[4] + bitLength
                    + strings[3] + limit);
    }

    /**
     * Only bytes before position hold data; the rest is spare capacity.
     */
    private byte[] buffer;

    private int mark;

    /**
     * This is both the next write index and the count of bytes written.
     */
    private int position;

    public PacketWriter() {
        this(32);
    }

    /**
     * A capacity of 0 still works because ensureCapacity grows the array to at least the size
     * needed; a negative capacity throws NegativeArraySizeException.
     */
    public PacketWriter(int initialCapacity) {
        this.buffer = new byte[initialCapacity];
        this.position = 0;
        this.mark = -1;
    }

    /**
     * Grows to the larger of twice the length and the exact size needed, copying only the written
     * bytes. Example: length 32 at position 30 grows to 64 for 4 more bytes, but to 130 for 100
     * more.
     */
    private void ensureCapacity(int additional) {
        int remaining = this.buffer.length - this.position;
        if (remaining < additional) {
            int resize = buffer.length * 2;
            if (resize < position + additional) {
                resize = position + additional;
            }
            byte[] buf = new byte[resize];
            System.arraycopy(this.buffer, 0, buf, 0, position);
            this.buffer = buf;
        }
    }

    public int getPosition() {
        return this.position;
    }

    public void writeByte(int value) {
        checkRange(value, 8);
        ensureCapacity(1);
        this.buffer[this.position++] = (byte) (value & 0xff);
    }

    /**
     * Patches two bytes that must already be written, so position can be at most this.position -
     * 2; the writer's own position does not move.
     */
    public void writeShortAt(int value, int position) {
        checkRange(value, 16);
        if (position > this.position - 2)
            throw new IllegalArgumentException(strings[0]);
        this.buffer[position] = (byte) ((value >>> 8) & 0xff);
        this.buffer[position + 1] = (byte) (value & 0xff);
    }

    /**
     * Writes the high byte first; 258 becomes 00 00 01 02.
     */
    public void writeInt(long value) {
        checkRange(value, 32);
        ensureCapacity(4);
        this.buffer[this.position++] = (byte) ((value >>> 24) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 16) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 8) & 0xff);
        this.buffer[this.position++] = (byte) (value & 0xff);
    }

    public void writeIntAt(long value, int position) {
        checkRange(value, 32);
        // Only already-written bytes may be patched, so position can be at most this.position - 4.
        if (position > this.position - 4)
            throw new IllegalArgumentException(strings[0]);

        // The position parameter shadows the field, so these increments move only the local copy
        // and the writer's position is unchanged.
        this.buffer[position++] = (byte) ((value >>> 24) & 0xff);
        this.buffer[position++] = (byte) ((value >>> 16) & 0xff);
        this.buffer[position++] = (byte) ((value >>> 8) & 0xff);
        this.buffer[position++] = (byte) (value & 0xff);
    }

    public void writeLengthPrefixed(byte[] data) {
        // A length of 65536 passes checkRange and is written as 00 00; longer arrays throw before
        // anything is written.
        writeShort(data.length);
        writeBytes(data, 0, data.length);
    }

    public void writeBytes(byte[] data, int offset, int length) {
        // Offset and length are not checked here: if they exceed data, arraycopy throws after the
        // array has grown but before position moves.
        ensureCapacity(length);
        System.arraycopy(data, (int) offset, this.buffer, this.position, length);
        this.position += length;
    }

    public void writeShort(int value) {
        checkRange(value, 16);
        ensureCapacity(2);
        this.buffer[this.position++] = (byte) ((value >>> 8) & 0xff);
        this.buffer[this.position++] = (byte) (value & 0xff);
    }

    public void writeLong(long value) {
        // No range check is done, so every long is written as its eight two's-complement bytes; -1
        // becomes eight 0xff bytes.
        ensureCapacity(8);
        this.buffer[this.position++] = (byte) ((value >>> 56) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 48) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 40) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 32) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 24) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 16) & 0xff);
        this.buffer[this.position++] = (byte) ((value >>> 8) & 0xff);
        this.buffer[this.position++] = (byte) (value & 0xff);
    }

    /**
     * Appends the whole array with no length prefix, unlike writeLengthPrefixed.
     */
    public void writeRaw(byte[] data) {
        writeBytes(data, 0, data.length);
    }

    public byte[] toByteArray() {
        // Returns a new array of exactly position bytes; the writer can keep appending, and a
        // later call includes the new bytes.
        byte[] data = new byte[this.position];
        System.arraycopy(this.buffer, 0, data, 0, this.position);
        return data;
    }
}
