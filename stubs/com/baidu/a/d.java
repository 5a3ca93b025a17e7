package com.baidu.a;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.baidu.mobstat.StatService;

/**
 * Stand-in for Baidu Mobile Statistics' StatService under its obfuscated name com.baidu.a.d, as 16
 * of the app's files call it: a = resume / page start / event / debug switch, b = pause / page end.
 * It passes each call to the StatService stand-in.
 */
public class d {

    public static void a(boolean debugOn) {
        StatService.setDebugOn(debugOn);
    }

    public static void a(Context context) {
        StatService.onResume(context);
    }

    public static void b(Context context) {
        StatService.onPause(context);
    }

    public static void a(Fragment fragment) {
        StatService.onResume(fragment);
    }

    public static void b(Fragment fragment) {
        StatService.onPause(fragment);
    }

    public static void a(Context context, String page) {
        StatService.onPageStart(context, page);
    }

    public static void b(Context context, String page) {
        StatService.onPageEnd(context, page);
    }

    public static void a(Context context, String eventId, String label, int count) {
        StatService.onEvent(context, eventId, label, count);
    }
}
