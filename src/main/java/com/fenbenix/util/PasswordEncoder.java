package com.fenbenix.util;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * 密码和请求参数的 MD5 编码
 */
public class PasswordEncoder {

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    public static String encode(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // UTF-8 bytes, so the same text gives the same hash on every device.
            byte[] bytes = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, null text included, the result is null, and sign passes that null
            // on.
            return null;
        }
    }

    /**
     * 参数签名：参数（name=value）按名称排序后用 & 连接，再取 MD5
     */
    public static String sign(String[] params) {
        // Sorted on a copy, so the caller's array keeps its order. Sorting compares whole
        // "name=value" strings: {"b=1", "a=2"} signs "a=2&b=1".
        String[] sorted = params.clone();
        Arrays.sort(sorted);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sorted.length; i++) {
            if (i > 0) {
                sb.append("&");
            }
            sb.append(sorted[i]);
        }
        return encode(sb.toString());
    }

    public static String encode(String[] params) {
        return sign(params);
    }
}
