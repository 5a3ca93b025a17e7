package com.fenbenix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件内容的 MD5（32 位小写十六进制），上传时用作文件的 key
 */
public class FileDigest {

    /**
     * 读取失败时返回 null
     */
    public static String md5(File file) {
        try {
            return md5(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5(String path) throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Wrapped so callers handle a single exception type.
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(path);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            // %02x with b & 0xff keeps leading zeros and avoids negatives, giving 32 characters
            // for 16 bytes.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * digest, getDigest and getMd5 all call md5(File) and also return null on failure.
     */
    public static String digest(File file) {
        return md5(file);
    }

    public static String getDigest(File file) {
        return md5(file);
    }

    public static String getMd5(File file) {
        return md5(file);
    }
}
