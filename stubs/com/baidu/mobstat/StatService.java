package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

/**
 * Stand-in for Baidu Mobile Statistics' StatService (served by no registry; the statistics go to
 * Baidu's own service, which can't be had): page visits and events are only written to Android's
 * log when debugging is on.
 */
public class StatService {

    private static final String TAG = "StatService";

    private static boolean debugOn;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void onResume(Context context) {
        log("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("pause " + context.getClass().getSimpleName());
    }

    public static void onResume(Fragment fragment) {
        log("resume " + fragment.getClass().getSimpleName());
    }

    public static void onPause(Fragment fragment) {
        log("pause " + fragment.getClass().getSimpleName());
    }

    public static void onPageStart(Context context, String page) {
        log("page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        log("page end " + page);
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        log("event " + eventId + " " + label + " " + count);
    }

    private static void log(String msg) {
        if (debugOn) {
            Log.d(TAG, msg);
        }
    }
}
