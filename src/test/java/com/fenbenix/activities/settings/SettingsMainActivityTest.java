/*
 * Robolectric tests drive the settings screen against a stub server. Each test registers a user on
 * the rule's server, logs in, opens SettingsMainActivity, clicks one of its rows, then waits on a
 * toast, a dialog, a started activity or text on screen. Anything the client must fetch, such as a
 * new version or a recommended app, is put on the server through MineHandlers before the click
 * that fetches it. Steps a device would take by itself, such as binding the update service or
 * installing a package, are done here through Robolectric shadows.
 */
package com.fenbenix.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AboutWeActivity;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.my.RecommendedAppActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.customview.dialog.NewVersionDialog;
import com.fenbenix.service.UpdateVersionService;
import com.fenbenix.stubserver.MineHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Settings: logging out, checking for a new version, the recommended apps and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {
    /**
     * The server that addUser, newVersion and putApp write into; the rule supplies it to each
     * test.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void logsOutToTheLoginScreen() throws Exception {
        Store.User user = AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        // The login must have made the registered user current, or the logout checks below would
        // prove nothing.
        assertEquals(user.id, AppApplication.currentUser.getUserId());
        // the user's unread likes and new fans light the message and my tabs' dots on the main pager (the
        // notices and letters an earlier test left unread are cleared, as in a new process)
        AppUtils.groupNoticeUnread = AppUtils.radioNoticeUnread = 0;
        AppUtils.badgeCounts.clear();
        // One unread friend request and one new fan are set before the pager is built, so its
        // message dot can be checked right after setup.
        AppUtils.friendRequestUnread = AppUtils.fansUnread = 1;
        ActivityController<MainPagerActivity> main = Robolectric.buildActivity(MainPagerActivity.class).setup();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.iv_main_message_dot).getVisibility());
        // Pausing keeps the pager alive behind the settings screen, as in the back stack; it is
        // resumed after logout.
        main.pause();

        SettingsMainActivity settings = AppDriver.open(SettingsMainActivity.class, null);
        AppDriver.click(settings, R.id.btn_settings_logout);
        LoginActivity login = AppDriver.openNext(LoginActivity.class);
        // The login screen is told which screen sent it through the fromPage extra.
        assertEquals("SettingsMainActivity", login.getIntent().getStringExtra("fromPage"));
        // Logging out resets the current user's id to 0 and clears the logged-in flag.
        assertEquals(0, AppApplication.currentUser.getUserId());
        assertFalse(AppUtils.isLoggedIn);

        // back on the main pager, the logged-out user's dots are gone
        main.resume();
        // The dots are checked only after resume, so the pager has to re-read the cleared counts
        // when it comes back, not only when it is created.
        assertEquals(View.GONE, main.get().findViewById(R.id.iv_main_message_dot).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.iv_main_my_dot).getVisibility());
        // The rest of the lifecycle is run so the pager does not outlive the test.
        main.pause().stop().destroy();
    }

    /** The same version is told as the latest; a newer one is offered with its notes, downloaded and installed. */
    @Test
    public void checksForANewVersion() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        SettingsMainActivity settings = AppDriver.open(SettingsMainActivity.class, null);
        AppDriver.click(settings, R.id.tv_settings_update);
        // No version has been announced on the server yet, so the check ends with the
        // already-latest toast.
        AppDriver.waitUntil("latest", () -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // The APK holds 4096 zero bytes; that size is what the last assertion compares with the
        // installed file.
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), new byte[4096]);
        // Version code 2 with name 2.0 and its notes; the APK is served at a path built from the
        // name.
        MineHandlers.newVersion(stub.server, 2, "2.0", "新的录音界面", apk);
        AppDriver.click(settings, R.id.tv_settings_update);
        // A dialog can exist before it shows, so the wait needs both the type and isShowing.
        AppDriver.waitUntil("new version", () -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新的录音界面", ((TextView) dialog.findViewById(R.id.tv_updateMessage)).getText().toString());

        // what a device does: connects the app's bind to the update service (Robolectric doesn't by itself)
        Intent bind = new Intent("com.yishuo.updateversion").setPackage(settings.getPackageName());
        // The service is built by Robolectric and its binder is handed to the shadow application
        // for this intent, so the bind started from the dialog connects to it.
        UpdateVersionService service = Robolectric.buildService(UpdateVersionService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(settings, UpdateVersionService.class), service.onBind(bind));
        dialog.findViewById(R.id.btn_startUpdate).performClick();
        AppDriver.waitUntil("install", () -> {
            // peek leaves the intent queued, so getNextStartedActivity below still returns it.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The install intent carries the package-archive MIME type, and its data points at the
        // downloaded file, whose length must match the 4096 bytes served.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(4096, new File(install.getData().getPath()).length());
    }

    /** The recommended apps list the server's apps; the about page opens. */
    @Test
    public void opensRecommendedAppsAndAbout() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        MineHandlers.putApp(stub.server, "录音助手");
        SettingsMainActivity settings = AppDriver.open(SettingsMainActivity.class, null);
        AppDriver.click(settings, R.id.tv_settings_recommend_app);
        RecommendedAppActivity apps = AppDriver.openNext(RecommendedAppActivity.class);
        // The list is loaded from the server after the screen opens, hence the wait.
        AppDriver.waitUntil("apps", () -> AppDriver.shows(apps, "录音助手"));

        // The settings screen is still open behind the list, so its about row can be clicked.
        AppDriver.click(settings, R.id.tv_settings_about);
        AppDriver.openNext(AboutWeActivity.class);
    }

    /** An app installed while the list is open shows 打开 once the list is pulled down to refresh. */
    @Test
    public void refreshShowsAnAppInstalledMeanwhileAsInstalled() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        MineHandlers.App recorder = MineHandlers.putApp(stub.server, "录音助手");
        // A package name and version let the list match the app against installed packages;
        // nothing is installed yet, so it first shows 下载.
        recorder.packageName = "com.example.recorder";
        recorder.version = "1.0";
        SettingsMainActivity settings = AppDriver.open(SettingsMainActivity.class, null);
        AppDriver.click(settings, R.id.tv_settings_recommend_app);
        RecommendedAppActivity apps = AppDriver.openNext(RecommendedAppActivity.class);
        AppDriver.waitUntil("apps", () -> AppDriver.shows(apps, "下载"));

        // what a device does: the app gets installed meanwhile
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.recorder";
        installed.versionName = "1.0";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.recorder";
        // The package goes in only after the list has shown 下载, so only a refresh can bring the
        // change.
        shadowOf(apps.getPackageManager()).installPackage(installed);

        // the list is pulled down and let go
        PullToRefreshLayout pull = (PullToRefreshLayout) apps.findViewById(R.id.refresh_view);
        // All three events share one timestamp; only their actions and y positions differ.
        long now = SystemClock.uptimeMillis();
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
        // A 400-pixel drag down from the top is the pull this test relies on to start a refresh.
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 400, 0));
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
        // The refresh reloads the list, which now finds the package installed and shows 打开.
        AppDriver.waitUntil("installed", () -> AppDriver.shows(apps, "打开"));
    }
}
