package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * Stand-in for the NetEase NIM UI kit's LogUtil (the kit is not served by any registry):
 * the calls the app makes, written to Android's log.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
