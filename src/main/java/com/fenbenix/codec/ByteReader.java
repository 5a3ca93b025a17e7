package com.fenbenix.codec;

/**
 * 按大端序把java字节数组中长短不一的字节读成一个整数值
 */
public class ByteReader {

    /**
     * 把字节数组的两个长度的字节转成对应的short值
     *
     * @param buf 待转换的字节数组
     * @param offset 偏移量
     * @return 转换后得到的short值
     */
    public static short readShort(byte buf[], int offset) {
        // Reads two bytes big-endian: for bytes 0x12, 0x34 the result is 0x1234. Each byte is
        // masked with 0xff so a negative byte does not sign-extend over the bits already shifted
        // in. Needs offset+1 within buf, or the array index throws.
        short n = 0;
        // The shift is cast back to short each round; after two bytes the high bit of the first
        // byte becomes the sign, so 0xFF, 0xFE gives -2.
        for (int i = offset; i < offset + 2; i++)
            n = (short) ((short) (n << 8) | (buf[i] & 0xff));

        return n;
    }

    /**
     * 把字节数组的四个长度的字节转成对应的int值
     *
     * @param buf 待转换的字节数组
     * @param offset 偏移量
     * @return 转换后得到的int值
     */
    public static int readInt(byte buf[], int offset) {
        // Four bytes big-endian, so 0x00, 0x00, 0x01, 0x00 gives 256. Needs offset+3 within buf.
        int n = 0;
        for (int i = offset; i < offset + 4; i++)
            n = n << 8 | (buf[i] & 0xff);

        return n;
    }

    /**
     * 把字节数组的八个长度的字节转成对应的long值
     *
     * @param buf 待转换的字节数组
     * @param offset 偏移量
     * @return 转换后得到的long值
     */
    public static long readLong(byte buf[], int offset) {
        // Eight bytes big-endian. The mask is the long literal 0xffl, so the byte is widened to
        // long before being ORed in.
        long n = 0;
        for (int i = offset; i < offset + 8; i++)
            n = n << 8 | (buf[i] & 0xffl);

        return n;
    }
}
