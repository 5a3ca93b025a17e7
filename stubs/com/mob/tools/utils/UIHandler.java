package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Mob's MobTools UIHandler: hands a message to the callback on the main thread.
 */
public class UIHandler {

    public static boolean sendEmptyMessage(int what, Handler.Callback callback) {
        return new Handler(Looper.getMainLooper(), callback).sendEmptyMessage(what);
    }
}
