/*
 * Tests the main pager after a login against a stub server: its four tabs, the message tab's red
 * dot from a pushed notice, the new-version dialog, a failed sync step, and recreation. Each test
 * makes its accounts, logs in and opens the pager through AppDriver. It then checks fragments
 * through shown(), which idles and then looks for a visible fragment of the asked class. tearDown
 * closes the screens each test opened, so none carries into the next.
 */
package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.view.View;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.MyPageFragment;
import com.fenbenix.collect.UpdateFlagsManager;
import com.fenbenix.customview.dialog.NewVersionDialog;
import com.fenbenix.database.UserDao;
import com.fenbenix.fragment.FindFragment2;
import com.fenbenix.fragment.MessageFragment;
import com.fenbenix.fragment.TrendsFragment;
import com.fenbenix.model.TextHolder;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.MineHandlers;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.AppUtils;

import Jjd.messagePush.vo.common.req.PullReadPrivateMsgReq;

import de.greenrobot.event.EventBus;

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

import java.io.File;

/** The main pager after a login: the four tabs, the red dots, the new-version notice. */
@RunWith(RobolectricTestRunner.class)
public class MainPagerActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
    }

    @After
    public void tearDown() {
        // Runs after each test, so an open pager and its fragments are closed before the next one
        // starts.
        AppDriver.closeScreens();
    }

    @Test
    public void fourTabsShowAfterLogin() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, null);
        // The find tab is the page shown when the pager opens, before any tab is clicked.
        shown(main, FindFragment2.class);
        AppDriver.click(main, R.id.tv_main_trends);
        shown(main, TrendsFragment.class);
        AppDriver.click(main, R.id.tv_main_message);
        shown(main, MessageFragment.class);
        AppDriver.click(main, R.id.tv_main_my);
        shown(main, MyPageFragment.class);
    }

    /** A like pushed by the server lights the message tab's dot; a version notice offers the new version. */
    @Test
    public void pushesLightTheRedDotAndOfferTheNewVersion() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        Store.User other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        // A voice owned by the logged-in user, for the notice below to refer to.
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, me.id, "我的歌", AppDriver.wav(stub.server, 1), 1);
        AppDriver.login("13800000000", "123456");
        // The unread counters are static, so they and badgeCounts are zeroed before the pager
        // opens. Only then can the dot start hidden and be lit by the notice alone.
        AppUtils.friendRequestUnread = AppUtils.systemNoticeUnread = AppUtils.groupNoticeUnread = AppUtils.relatedToMeUnread = 0;
        AppUtils.radioNoticeUnread = AppUtils.letterUnread = 0;
        AppUtils.badgeCounts.clear();
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, null);
        View dot = main.findViewById(R.id.iv_main_message_dot);
        assertFalse(dot.isShown());
        // The stub pushes a notice to the user from the other account about the voice, and the dot
        // must come up once the pager has handled it.
        SocialHandlers.newsNotice(stub.server, me.id, other.id, 2, voice.id, 0, "");
        AppDriver.waitUntil("red dot", dot::isShown);

        // Registers a newer version with an empty temporary file as its package, so the dialog has
        // something to offer.
        MineHandlers.newVersion(stub.server, 2, "2.0", "新的录音界面", File.createTempFile("app", ".apk"));
        // what JPUSHBroadCastReceiver posts for a tapped version notice (content_type 1) while the app runs
        EventBus.getDefault().post(new TextHolder("MainPagerActivity_version"));
        // The dialog is checked both by its type and by whether it is showing, because an older
        // dialog may still be the latest one.
        AppDriver.waitUntil("new version", () -> ShadowDialog.getLatestDialog() instanceof NewVersionDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** A failed pull of the private messages' read states (sync case 29) sets its own flag again, so it is retried. */
    @Test
    public void failedReadStatePullIsFlaggedAgain() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        // Replaces the stub's handler for PullReadPrivateMsgReq with one that always throws.
        stub.server.on(0xF009C013, PullReadPrivateMsgReq.class, (s, req) -> {
            throw new IllegalStateException("read states down");
        });
        AppDriver.login("13800000000", "123456");
        UpdateFlagsManager sync = new UpdateFlagsManager(RuntimeEnvironment.getApplication());
        // The manager's handler is used only after start(), and message 29 then runs just that one
        // sync case.
        sync.start();
        sync.handler.sendEmptyMessage(29);
        // The flag for case n is bit 1 << (31 - n) of the stored user's index; for 29 that is 1 <<
        // 2 = 4. Since << binds tighter than &, this reads index & 4.
        AppDriver.waitUntil("case 29 flagged", () -> (UserDao.getInstance(RuntimeEnvironment.getApplication())
                .getLastUser().getIndex() & 1 << (31 - 29)) != 0);
    }

    /** Turned (so recreated), the pager keeps one page per tab it had opened, and shows only one. */
    @Test
    public void recreatedKeepsOnePagePerTab() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        // setup() runs the activity through create, start and resume, and the controller then lets
        // the test recreate it as a rotation would.
        ActivityController<MainPagerActivity> controller = Robolectric.buildActivity(MainPagerActivity.class).setup();
        AppDriver.click(controller.get(), R.id.tv_main_trends);
        // Opening the trends tab before recreating means two tabs' pages exist when the state is
        // saved.
        AppDriver.idle(500);
        controller.recreate();
        MainPagerActivity main = controller.get();
        AppDriver.idle(500);
        int finds = 0;
        int visible = 0;
        // After recreation, exactly one find page must exist. Of the find and trends pages,
        // exactly one may be visible, and it must be the find page.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            finds += f instanceof FindFragment2 ? 1 : 0;
            visible += (f instanceof FindFragment2 || f instanceof TrendsFragment) && f.isVisible() ? 1 : 0;
        }
        assertEquals(1, finds);
        assertEquals(1, visible);
        shown(main, FindFragment2.class);
        // Destroys the controller's activity, as it was built here and not opened through
        // AppDriver.
        controller.pause().stop().destroy();
    }

    /**
     * Idles 500 ms so fragment transactions settle, then passes only if some fragment of the given
     * class is visible and has a view that is shown. Otherwise it fails with the class's simple
     * name.
     */
    private static void shown(MainPagerActivity main, Class<? extends Fragment> page) {
        AppDriver.idle(500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.isVisible() && f.getView() != null && f.getView().isShown()) {
                return;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }
}
