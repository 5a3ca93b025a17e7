package com.netease.nim.uikit.common.util.sys;

/**
 * Stand-in for the NetEase NIM UI kit's TimeUtil: the current time.
 */
public final class TimeUtil {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
