package com.fenbenix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.listener.ProgressListener;
import com.fenbenix.login.LoginModel;
import com.fenbenix.stubserver.Store;
import com.fenbenix.stubserver.StubServer;
import com.fenbenix.util.PasswordEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in a test the way a user and the device do: lets the main looper and the app's
 * network threads run until a condition holds, follows the screens the app opens, and logs a user in
 * through the app's own LoginModel (as the login screen does).
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper (and lets background threads work) until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(50);
        }
    }

    /**
     * Runs the main looper for the given time, in small steps, so replies from the server arrive. The
     * looper's clock moves on by the real time passed, so the app's timeouts keep their real length.
     */
    public static void idle(long millis) {
        long start = System.currentTimeMillis(), last = start;
        do {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        } while (last - start < millis);
    }

    /** Opens a screen with the intent its caller hands it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the next screen the app started (fails when it started none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        return open(expected, next);
    }

    public static void click(Activity screen, int id) {
        View v = screen.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + id + " on " + screen);
        }
        v.performClick();
    }

    /** Puts a user with this phone number and password on the server, stored as the app sends it. */
    public static Store.User addUser(StubServer server, String phone, String password, String nickname) {
        synchronized (server.store) {
            return server.store.addUser(phone, PasswordEncoder.encode(password), nickname);
        }
    }

    /** Logs in through the app's LoginModel, as the login screen does, and waits until it is done. */
    public static void login(String account, String password) throws Exception {
        final int[] outcome = {-1};
        LoginModel model = new LoginModel(RuntimeEnvironment.getApplication(), new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                outcome[0] = progress;
            }

            @Override
            public void onComplete() {
                outcome[0] = 0;
            }
        });
        model.login(account, password);
        waitUntil("login", () -> outcome[0] >= 0);
        if (outcome[0] != 0) {
            throw new AssertionError("login failed: " + outcome[0]);
        }
        waitUntil("current user", () -> AppApplication.currentUser != null && AppApplication.currentUser.getUserId() != 0);
    }
}
