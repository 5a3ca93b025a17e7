package com.clickcoo.fenbenix.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.fenbenix.testing.StubServerRule;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The app's start under Robolectric: launches the manifest's launcher activity and runs the steps of
 * -Dapp.script (comma separated): click:ID, type:ID=TEXT, sms:ID=PHONE (types the code last sent to PHONE, by the server or the free-data carrier),
 * swipe:ID (a ViewPager one page on), item:TEXT (a tap on the shown text: its list row or its clickable
 * view), back, wait:SECONDS, shot:NAME, tree.
 * A screen the app opens becomes the current one; a screen that finishes gives way to the one below.
 * Screenshots go to -Dapp.out. The stand-in server runs meanwhile (StubServerRule points the app at it).
 * Not a test (Surefire does not pick this name up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    @Rule
    public final StubServerRule stubServer = new StubServerRule();
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final java.util.Set<Activity> forResult = new java.util.HashSet<>();
    private Application app;

    @Test
    public void run() throws Exception {
        // frames come as time passes, as on a device (the live room animates without end)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        StartData.seed(stubServer.server);
        app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle(1);
        // Without -Dapp.script, the session takes one screenshot named launch and prints the view
        // tree.
        for (String step : System.getProperty("app.script", "shot:launch,tree").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // The verb is the text before the first colon. The argument is everything after it, so
            // it may contain more colons.
            String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            System.out.println("== " + step + " on " + current().getClass().getName());
            switch (verb) {
                case "click": find(arg).performClick(); break;
                case "tap": com.fenbenix.testing.AppDriver.tap(find(arg)); break; // a touch in the middle (a rating bar, a seek bar)
                case "type": {
                    String[] kv = arg.split("=", 2);
                    ((EditText) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
                    break;
                }
                case "sms": {
                    // the text message the user reads: the code last sent to PHONE (SMS service or server)
                    String[] kv = arg.split("=", 2);
                    // sms needs "=PHONE"; kv[1] does not exist without it. Sources are tried in
                    // order: the SMS SDK (country code 86), the server's stored codes, then the
                    // free-data stub.
                    String code = cn.smssdk.SMSSDK.getSentCode("86", kv[1]);
                    if (code == null) {
                        // The store is read under its own lock, as the server shares it.
                        synchronized (stubServer.server.store) {
                            code = stubServer.server.store.codes.get(kv[1]);
                        }
                    }
                    if (code == null) code = com.fenbenix.stubserver.FreeDataStub.code(stubServer.server, kv[1]);
                    ((EditText) find(kv[0])).setText(code);
                    break;
                }
                case "swipe": {
                    // a ViewPager by id: one page on, as a swipe to the left does
                    android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) find(arg);
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    break;
                }
                case "item": {
                    // a tap on the shown text TEXT (in the dialog shown, else the screen): its list row (an item click)
                    // or its nearest clickable view
                    Dialog shown = ShadowDialog.getLatestDialog();
                    View v = shown != null && shown.isShowing() ? withText(shown.getWindow().getDecorView(), arg) : null;
                    if (v == null) v = withText(current().getWindow().getDecorView(), arg);
                    if (v == null) throw new IllegalArgumentException("no text " + arg + " on " + current().getClass().getName());
                    while (!(v.getParent() instanceof android.widget.AbsListView) && !v.hasOnClickListeners()) v = (View) v.getParent();
                    if (v.getParent() instanceof android.widget.AbsListView) {
                        android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
                        // The row's adapter position and id are what an item click on a device
                        // passes.
                        int at = list.getPositionForView(v);
                        list.performItemClick(v, at, list.getItemIdAtPosition(at));
                    } else {
                        v.performClick();
                    }
                    break;
                }
                case "back": current().onBackPressed(); break;
                case "wait": settle(Double.parseDouble(arg)); break;
                case "shot": shot(arg); break;
                case "tree": print(current().getWindow().getDecorView(), ""); break;
                default: throw new IllegalArgumentException("unknown step " + step);
            }
            // After every step the looper runs 0.2 s, so screens opened or finished by the step
            // are followed before the next one.
            settle(0.2);
        }
    }

    /**
     * The top of the stack is the current screen. open() pushes the launcher first, so the stack
     * is never empty afterwards.
     */
    private Activity current() {
        return screens.peek().get();
    }

    /**
     * Only explicit intents come here; the class is loaded from the component's name. A pending
     * for-result request counts only if its intent is filterEquals to this one. It is then taken
     * off the queue, and the new screen is marked to hand its result back. The screen below is
     * paused and stopped before the new one is set up through resume.
     */
    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // a screen started for a result hands it back when it finishes (as on a device)
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                screens.isEmpty() ? null : shadowOf(current()).peekNextStartedActivityForResult();
        if (asked != null && asked.intent.filterEquals(intent)) shadowOf(current()).getNextStartedActivityForResult();
        else asked = null;
        if (!screens.isEmpty()) screens.peek().pause().stop();
        screens.push(Robolectric.buildActivity(cls, intent).setup());
        if (asked != null) forResult.add(current());
    }

    /** Lets the main looper and the app's background threads run, then follows opened and finished screens. */
    private void settle(double seconds) throws Exception {
        // The loop body always runs once, so settle(0) still runs one pass.
        long end = System.currentTimeMillis() + (long) (seconds * 1000), last = System.currentTimeMillis();
        do {
            // the looper's clock follows the real time, so the app's timeouts keep their length
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            // The looper advances by the real time passed since the last pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // An intent without a component is not opened. Its matching for-result request is
                // dropped, so it does not pair with a later intent.
                if (next.getComponent() != null) open(next);
                else if (shadowOf(current()).peekNextStartedActivityForResult() != null
                        && shadowOf(current()).peekNextStartedActivityForResult().intent.filterEquals(next)) {
                    shadowOf(current()).getNextStartedActivityForResult(); // an outside screen (gallery...) answers nothing
                }
            }
            // The bottom screen is never popped, even when it finishes.
            while (screens.size() > 1 && current().isFinishing()) {
                // Device order: the finished screen is destroyed, the one below restarts, gets
                // onActivityResult, then resumes.
                Activity done = screens.pop().pause().stop().destroy().get();
                screens.peek().restart();
                if (forResult.remove(done)) {
                    shadowOf(current()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                screens.peek().resume();
            }
        } while (System.currentTimeMillis() < end);
    }

    private View find(String idName) {
        // getIdentifier gives 0 for an unknown name. A view with this id in the dialog shown wins
        // over the screen's.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = id == 0 ? null : current().findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) v = dialog.findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + current().getClass().getName());
        return v;
    }

    private View withText(View v, String text) {
        // Hidden views and everything under them are skipped. The match is on exact text, and the
        // first one depth-first wins.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void shot(String name) throws Exception {
        View root = current().getWindow().getDecorView();
        // Before a layout the sizes are 0, so 480 by 800 is used.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // a dialog shown over this screen (its own window) is drawn on top, centred, as the device shows it
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.content.Context owner = dialog == null ? null : dialog.getContext();
        // The dialog's context is unwrapped down to its activity, so only a dialog of the current
        // screen is drawn.
        while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        if (dialog != null && dialog.isShowing() && owner == current()) {
            View top = dialog.getWindow().getDecorView();
            // Alpha 0x99 is 153 of 255, about 60% black.
            canvas.drawColor(0x99000000);
            // Centred: with w 480 and a dialog 400 wide, the dialog starts at x 40.
            canvas.translate((w - top.getWidth()) / 2f, (h - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File dir = new File(System.getProperty("app.out", "target/run-app"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }

    private void print(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            // Ids not defined in resources have no entry name; their lookup throws, and the line
            // shows no id.
            try {
                id = " #" + app.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String shown = v.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
