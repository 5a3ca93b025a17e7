package com.facebook.stetho;

import android.content.Context;

/**
 * Stand-in for Stetho (Facebook's debug bridge to Chrome DevTools): the app calls it under the
 * obfuscated name a(Context), which the served stetho 1.6.0 doesn't have. No debug bridge is started.
 */
public class Stetho {

    public static void a(Context context) {
    }
}
