package com.netease.nrtc.base;

/**
 * Stand-in for NetEase NRTC's internal StringUtil.
 */
public final class StringUtil {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
