package com.netease.nrtc.base;

import android.util.Log;

/**
 * Stand-in for NetEase NRTC's internal Trace logger (NRTC is served by no registry; only the embedded
 * com.netease.nrtc copies use it): written to Android's log.
 */
public final class Trace {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
