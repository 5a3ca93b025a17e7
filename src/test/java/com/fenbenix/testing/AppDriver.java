/*
 * Static helpers that let a Robolectric test drive the app as a user and a device would. Waiting
 * is built on idle(), which runs the main looper in real-time steps so replies from the app's
 * network threads get handled, and waitUntil() polls a condition between those steps. Screens
 * opened through open() or openNext() are kept in OPENED, so that closeScreens() can destroy them
 * and tap() can give their window focus. The text finders walk only shown views, and rowWithText
 * climbs from a match to its list row for the click helpers. forget(), freshInstall() and
 * forgetDatabases() clear app statics that outlive a test, while addUser() and login() seed the
 * server and sign in through the app's own model.
 */
package com.fenbenix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.fenbenix.application.AppApplication;
import com.fenbenix.hardware.listener.ProgressListener;
import com.fenbenix.login.LoginModel;
import com.fenbenix.stubserver.Store;
import com.fenbenix.stubserver.StubServer;
import com.fenbenix.util.PasswordEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app in a test the way a user and the device do: lets the main looper and the app's
 * network threads run until a condition holds, follows the screens the app opens, and logs a user in
 * through the app's own LoginModel (as the login screen does).
 */
public final class AppDriver {

    /**
     * Only static helpers; never instantiated.
     */
    private AppDriver() {
    }

    /** Runs the main looper (and lets background threads work) until the condition holds; fails after 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 15, condition);
    }

    /**
     * As waitUntil, for what the app's background sync loop brings (collect/UpdateFlagsManager idles
     * 12 s between passes, then runs each flagged sync 2 s, 4 s, ... later): fails after this many seconds.
     */
    public static void waitUntil(String what, int seconds, BooleanSupplier condition) {
        // The deadline is wall-clock time; the condition is checked before any idling, so one
        // already true returns at once.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Polls every 50 ms of real time, during which the looper runs.
            idle(50);
        }
    }

    /**
     * Runs the main looper for the given time, in small steps, so replies from the server arrive. The
     * looper's clock moves on by the real time passed, so the app's timeouts keep their real length.
     */
    public static void idle(long millis) {
        // last is the end of the previous step, so each step moves the looper's clock by exactly
        // the real time that passed; the do-while runs at least one step even for 0 ms.
        long start = System.currentTimeMillis(), last = start;
        do {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set; the loop still runs until the wall-clock span has
                // passed.
                Thread.currentThread().interrupt();
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        } while (last - start < millis);
    }

    /** Opens a screen with the intent its caller hands it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so it is showing when
        // returned.
        org.robolectric.android.controller.ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        // Recorded so that closeScreens() can tear it down and tap() can find its window.
        OPENED.add(screenController);
        return screenController.get();
    }

    /**
     * Static, so it spans tests until closeScreens() clears it; screens from openNext() are added
     * too.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    /**
     * Destroys the screens open() opened (for a test's @After): the app's EventBus and static listeners
     * outlive a test, so a screen left open would still act on the next test's events.
     */
    public static void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            // Each lifecycle step is tried on its own, so a failing pause does not keep stop and
            // destroy from running.
            for (Runnable step : new Runnable[] {c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // already in that state (the app finished it itself)
                }
            }
        }
        OPENED.clear();
    }

    /** Opens the next screen the app started, waiting up to 15 s for it (fails when it started none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Class<T> expected) {
        // Polls up to 150 times 100 ms, about 15 s; peek leaves the intent queued.
        for (int i = 0; i < 150 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            idle(100);
        }
        // This read takes the intent off the queue, so the next openNext() sees the following
        // start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class name must match exactly; a start of a subclass or another screen fails here.
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        // The same intent is used, so its extras reach the opened screen.
        return open(expected, next);
    }

    public static void click(Activity screen, int id) {
        // findViewById returns a match even when it is hidden; shown() is the choice when ids
        // repeat across pages.
        View v = screen.findViewById(id);
        if (v == null) {
            throw new AssertionError("no view " + id + " on " + screen);
        }
        v.performClick();
    }

    /** The view with this id that is on screen (tabs and pages reuse ids); null if none is. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity screen, int id) {
        // Gathers every view with the id depth-first, then returns the first one that is shown.
        List<View> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, found);
        for (View v : found) {
            if (v.isShown()) {
                return (T) v;
            }
        }
        return null;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    /** Taps the list's row at this position (header rows count), as a finger does. */
    public static void clickItem(AbsListView list, int position) {
        // Lets the list lay out its rows before its children are read.
        idle(100);
        // Children cover only the visible rows: position 5 with first visible position 3 is child
        // 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            // A row that is off screen is built fresh by the adapter and is not attached to the
            // list.
            row = list.getAdapter().getView(position, null, list);
        }
        // performItemClick returns false when the list has no item-click listener.
        if (!list.performItemClick(row, position, list.getItemIdAtPosition(position))) {
            throw new AssertionError("row " + position + " of " + list + " takes no click");
        }
    }

    /** Taps the list row that shows this text, as a finger does. */
    public static void clickRow(Activity screen, String text) {
        View row = rowWithText(screen, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text + " on " + screen);
        }
        // rowWithText only returns a view whose parent is an AbsListView, so this cast holds.
        AbsListView list = (AbsListView) row.getParent();
        clickItem(list, list.getPositionForView(row));
    }

    /** A WAV of this many seconds of silence (8 kHz, 8 bit, mono), served by the stand-in server; its URL. */
    public static String wav(StubServer server, int seconds) throws IOException {
        // 8000 samples a second, one byte each, one channel: 8000 data bytes a second, so one
        // second gives a 44 + 8000 = 8044 byte file.
        int size = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // Header: RIFF size 36 + data, a 16-byte fmt chunk with format 1 (PCM), 1 channel, 8000
        // Hz, 8000 bytes a second, block align 1, 8 bits, then the data chunk's size.
        b.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(size);
        for (int i = 0; i < size; i++) {
            // 128 is the midpoint of unsigned 8-bit samples, that is, silence.
            b.put((byte) 128);
        }
        File file = File.createTempFile("voice", ".wav");
        file.deleteOnExit();
        Files.write(file.toPath(), b.array());
        String path = "/files/" + file.getName();
        // The server serves the file under /files/ and its name; the returned URL joins that path
        // to the server's HTTP base.
        server.http().serve(path, file);
        return server.http().base() + path;
    }

    /** Touches the view in its middle as a finger does (down, then up), through its screen's touch dispatch. */
    public static void tap(View v) {
        // a device gives the front window the focus; lists click an item only in a focused window
        for (org.robolectric.android.controller.ActivityController<?> c : OPENED) {
            // Focus is given only to the screen whose window holds this view, and only if the view
            // has no focus yet.
            if (c.get().getWindow().getDecorView() == v.getRootView() && !v.hasWindowFocus()) {
                c.windowFocusChanged(true);
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The middle of the view in window coordinates, the same frame the root's dispatch uses.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up hit the same point 50 ms apart, both dispatched from the root so the whole
        // view tree handles them.
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Lets whatever the click posted run on the looper.
        idle(100);
    }

    /** Where the view's top lies in its window, in pixels. */
    public static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    /** Where the view's bottom lies in its window, in pixels. */
    public static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    /** Whether a view on the screen (lists' rows included) is shown with exactly this text. */
    public static boolean shows(Activity screen, String text) {
        return viewWithText(screen, text) != null;
    }

    /** Whether a view on the screen (lists' rows included) is shown with a text that contains this part. */
    public static boolean showsPart(Activity screen, String part) {
        // Same search as shows(), with a contains match instead of an exact one.
        return viewWithText(screen.getWindow().getDecorView(), part, true) != null;
    }

    /** The first view shown on the screen (lists' rows included) with exactly this text, or null. */
    public static View viewWithText(Activity screen, String text) {
        return viewWithText(screen.getWindow().getDecorView(), text);
    }

    /**
     * Forgets an app singleton kept in its static field "instance", as a new process on a device starts
     * without it: Robolectric gives each test a new database but keeps the classes loaded, so a singleton
     * from an earlier test (e.g. database.CacheController) would still read that test's database.
     */
    public static void forget(Class<?> singleton) throws ReflectiveOperationException {
        // The class must declare a static field named "instance", or this throws; the null target
        // works because the field is static.
        java.lang.reflect.Field f = singleton.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * The app as just installed: no stored user, nobody logged in. Robolectric makes a new Application
     * for each test but keeps the app's statics, so an earlier test's user would still be the current
     * one (restored through UserDao, which would still read that test's database).
     */
    public static void freshInstall() throws ReflectiveOperationException {
        // Both database singletons are dropped before the statics are reset.
        forget(com.fenbenix.database.UserDao.class);
        forget(com.fenbenix.database.CacheController.class);
        // The current user becomes an empty AudioInfo rather than null.
        AppApplication.currentUser = new com.fenbenix.model.AudioInfo();
        com.fenbenix.util.AppUtils.isLoggedIn = false;
        com.fenbenix.net.SessionManager.reconnecting = false;
    }

    /**
     * Signs in anonymously, as the launcher (LogoActivity) does for a new user before any screen sends: a
     * request sent before any sign-in carries no uuid, which the app's encoder can't write.
     */
    public static void signInAsLauncher() {
        // -1 means no answer yet, 0 a success, any other value the error code the callback
        // reported.
        final int[] error = {-1};
        com.fenbenix.net.SessionManager.getInstance(RuntimeEnvironment.getApplication()).signInAnonymously(
                new com.fenbenix.net.MessageCallback() {
                    @Override
                    public void onMessage(com.fenbenix.net.message.Frame frame) {
                        error[0] = 0;
                    }

                    // Connecting alone does not end the wait; only a message or an error does.
                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onError3(int errorCode) {
                        error[0] = errorCode;
                    }
                });
        waitUntil("anonymous sign-in", () -> error[0] >= 0);
        if (error[0] != 0) {
            throw new AssertionError("anonymous sign-in failed: " + error[0]);
        }
    }

    /**
     * Forgets the app's database singletons (and the private-message manager that holds two of them), as
     * a new process starts without them: each test gets a new database, and a singleton from an earlier
     * test would go on reading and writing that test's.
     */
    public static void forgetDatabases() throws ReflectiveOperationException {
        // Each name must be a class in the database package with a static "instance" field;
        // Class.forName or forget throws otherwise.
        for (String dao : new String[] {"CacheController", "DeviceStateDao", "DialogueDao", "DialogueListDao",
                "DiscussDao", "DiscussDao2", "FansDao", "FriendDynamicDao", "GroupDao", "GroupMemberDao",
                "GroupMemberDao2", "GroupVoiceDao", "HwGroupDao", "MineNoticeDao", "RadioNoticeDao",
                "SystemNoticeDao", "UserDao", "VoiceDao"}) {
            forget(Class.forName("com.fenbenix.database." + dao));
        }
        // The old manager is unregistered from EventBus before it is dropped, so it stops
        // receiving events meant for the next test's screens.
        java.lang.reflect.Field manager = com.fenbenix.callback.PrivateMsgManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        if (manager.get(null) != null) {
            de.greenrobot.event.EventBus.getDefault().unregister(manager.get(null));
            manager.set(null, null);
        }
    }

    /** The row of a list (the list view's child) that shows this text, or null. */
    public static View rowWithText(Activity screen, String text) {
        // Climbs from the matched view until its parent is a list; text outside any list yields
        // null.
        View v = viewWithText(screen, text);
        while (v != null && !(v.getParent() instanceof android.widget.AbsListView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The first view shown in this view (itself included) with exactly this text, or null. */
    public static View viewWithText(View root, String text) {
        return viewWithText(root, text, false);
    }

    private static View viewWithText(View v, String text, boolean part) {
        // A hidden view is skipped with all its children.
        if (!v.isShown()) {
            return null;
        }
        // Covers TextView subclasses too, such as buttons; part chooses a contains match over an
        // exact one.
        if (v instanceof android.widget.TextView) {
            String shown = ((android.widget.TextView) v).getText().toString();
            if (part ? shown.contains(text) : shown.equals(text)) {
                return v;
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = viewWithText(g.getChildAt(i), text, part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The device's gallery hands back a picture to the screen that asked for one, and the crop screen it asks
     * for next writes the cropped picture where the screen wants it.
     */
    public static void pickAndCropPicture(Activity screen) throws IOException {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(screen);
        // The first screen started for a result is the gallery pick.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("picked", ".png");
        // A 300 by 300 picture saved as PNG stands for the picked image.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        // After the pick, the screen asks for a crop; its EXTRA_OUTPUT names the file it will
        // read.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        android.net.Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The picture is copied uncropped to that file, replacing whatever is there.
        Files.copy(picture.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // the gallery and the crop screen have done their part
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Puts a user with this phone number and password on the server, stored as the app sends it. */
    public static Store.User addUser(StubServer server, String phone, String password, String nickname) {
        // The password goes through PasswordEncoder first, so the stored value matches what the
        // app sends at login; the store's lock is held during the add.
        synchronized (server.store) {
            return server.store.addUser(phone, PasswordEncoder.encode(password), nickname);
        }
    }

    /** Logs in through the app's LoginModel, as the login screen does, and waits until it is done. */
    public static void login(String account, String password) throws Exception {
        // -1 while waiting, 0 when logged in, otherwise the failure code.
        final int[] outcome = {-1};
        LoginModel model = new LoginModel(RuntimeEnvironment.getApplication(), new ProgressListener() {
            @Override
            public void onLoginFailed(int code) {
                outcome[0] = code;
            }

            @Override
            public void onLoggedIn() {
                outcome[0] = 0;
            }
        });
        // The login runs asynchronously; only the callbacks end the wait below.
        model.login(account, password);
        waitUntil("login", () -> outcome[0] >= 0);
        if (outcome[0] != 0) {
            throw new AssertionError("login failed: " + outcome[0]);
        }
        // A second wait, because the current user may get its id after the logged-in callback.
        waitUntil("current user", () -> AppApplication.currentUser != null && AppApplication.currentUser.getUserId() != 0);
    }
}
