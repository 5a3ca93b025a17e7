package com.netease.nimlib.database.util;

/**
 * Stand-in for the NetEase NIM SDK's internal SqlUtil: makes a value safe inside a quoted SQL literal.
 */
public final class SqlUtil {

    public static String escape(String value) {
        return value == null ? "" : value.replace("'", "''");
    }
}
