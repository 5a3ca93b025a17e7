/*
 * Runs one shared countdown toward an end time and posts the remaining milliseconds once a second
 * as CountdownTick events on the default EventBus. Starting a countdown replaces any one already
 * running.
 */
package com.fenbenix.util;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {

    private static Timer timer;
    private static TimerTask task;

    public static void startCountdown(final long endTime) {
        // Cancelling the previous task first means only the newest countdown keeps posting ticks.
        if (task != null) {
            task.cancel();
        }
        task = new TimerTask() {
            @Override
            public void run() {
                // The first run is immediate and then one follows every second, so with endTime
                // 2500 ms ahead the ticks carry about 2500, 1500 and 500, then 0, and the task
                // cancels itself.
                long t = endTime - System.currentTimeMillis();
                if (t >= 0) {
                    EventBus.getDefault().post(new CountdownTick(t));
                } else {
                    EventBus.getDefault().post(new CountdownTick(0));
                    cancel();
                }
            }
        };
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(task, 0, 1000);
    }

    public static void stopCountdown() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer rejects new tasks, so it is dropped here and the next start
            // creates a fresh one.
            timer = null;
        }
    }

    public static class CountdownTick {

        public long remainingMillis;

        public CountdownTick(long remainingMillis) {
            this.remainingMillis = remainingMillis;
        }

    }

}
