package com.clickcoo.fenbenix.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (profile run-app): runs {@link AppSession} and exits, since
 * Robolectric leaves a non-daemon main thread behind.
 */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Failures' traces are printed first. The exit code is 0 on success and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
