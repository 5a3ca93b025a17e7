package com.clickcoo.fenbenix.dev;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host's SystemClock.sleep: on a device it blocks the calling thread for that long. Robolectric's
 * own moves the main looper's clock on instead, so a background loop that sleeps (the app's sync
 * loop) would make every timeout of the app fire at once. Here the thread really sleeps and the clock
 * is left to the main looper's pace.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class HostSystemClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        try {
            // The looper's clock is not advanced here.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again, so the caller can still see it. The sleep ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
