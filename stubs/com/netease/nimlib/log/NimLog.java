package com.netease.nimlib.log;

import android.util.Log;

/**
 * Stand-in for the NetEase NIM SDK's internal NimLog: written to Android's log.
 */
public final class NimLog {

    private static final String TAG = "NIM";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void logNotification(String msg) {
        Log.i(TAG, msg);
    }
}
