/*
 * Tests system notices against the stub server held by the rule, each starting from forgotten
 * databases with Me and Other added and Me logged in. One test has Other follow Me and walks from
 * the message tab's mark into the notice screen. Another puts a notice in the server's "notice"
 * table, sends sync message 26 and waits until the notice DAO holds it and the server table is
 * empty. The last saves two notices straight into the DAO and checks which time it reports as
 * latest.
 */
package com.fenbenix.activities.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.collect.UpdateFlagsManager;
import com.fenbenix.database.SystemNoticeDao;
import com.fenbenix.model.SearchParams;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.user.req.FollowUserReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 5.6 system notices: one pushed to the message tab (a new fan) marks 系统通知 and is listed there. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {
    /**
     * The rule owns the stub server; its store is also used by the app's threads, so every read or
     * write of it below holds the store's monitor.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
        // Runs before the users are added and before login, so both happen on fresh databases.
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void listsAPushedNotice() throws Exception {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The message tab is opened before the push, so the dot that is waited for is the one on
        // that tab.
        main.findViewById(R.id.tv_main_message).performClick();

        // Other follows Me, so the notice produced is addressed to Me, the user logged in.
        SocialHandlers.act(stub.server, 0xF004F009, new FollowUserReq.Builder().userId(other.id).followUserId(me.id).build());
        // The push is handled off the test thread, so the mark is waited for rather than asserted
        // at once.
        AppDriver.waitUntil("the notice mark", () -> main.findViewById(R.id.iv_notification_dot).isShown());
        main.findViewById(R.id.rl_notification).performClick();
        // Picks up the notice screen started by the click on the notification row.
        SystemNoticeActivity notices = AppDriver.openNext(SystemNoticeActivity.class);

        // A part match, since the row carries the follow text with Other's name inside a longer
        // view text.
        AppDriver.waitUntil("the notice", () -> AppDriver.showsPart(notices, "Other关注了你"));
    }

    /** A notice kept on the server while the user was away comes with the sync (case 26), and the server then drops it. */
    @Test
    public void pulledNoticesLeaveTheServer() {
        // The map is fetched outside the lock but is only written and read inside it.
        Map<Long, SocialHandlers.Notice> kept = stub.server.store.table("notice");
        // The notice is built and put under the store's lock so no server handler sees it half
        // filled.
        synchronized (stub.server.store) {
            SocialHandlers.Notice notice = new SocialHandlers.Notice();
            notice.id = stub.server.store.nextId();
            notice.userId = me.id;
            notice.kind = 2;
            notice.time = System.currentTimeMillis() / 1000;
            notice.type = 15;
            notice.title = "新粉丝通知";
            notice.content = "Other关注了你";
            notice.relId = other.id;
            kept.put(notice.id, notice);
        }
        // A new manager is built only to reach its handler; message 26 runs the sync case named in
        // the Javadoc.
        new UpdateFlagsManager(RuntimeEnvironment.getApplication()).handler.sendEmptyMessage(26);

        // A non-zero latest update time shows that at least one notice was saved locally.
        AppDriver.waitUntil("the notice kept", () -> SystemNoticeDao.getInstance(RuntimeEnvironment.getApplication()).getLatestUpdateTime() != 0);
        // The emptiness check holds the lock, because the server removes the entry on another
        // thread.
        AppDriver.waitUntil("the server's copy dropped", () -> {
            synchronized (stub.server.store) {
                return kept.isEmpty();
            }
        });
    }

    @Test
    public void nextPullStartsAfterTheNewestNotice() {
        // two notices kept from two pulls, the earlier pull's first
        List<SearchParams> pulled = new ArrayList<>();
        // Two times 600 apart, saved in ascending order.
        for (long time : new long[] {1700000000L, 1700000600L}) {
            SearchParams notice = new SearchParams();
            notice.setOwnerId(me.id);
            // Both the rel id and the timeout take the time, so the two rows differ and the later
            // one carries 1700000600 in each.
            notice.setRelId(time);
            notice.setTitle("系统通知");
            notice.setTimeout(time);
            pulled.add(notice);
        }
        SystemNoticeDao notices = SystemNoticeDao.getInstance(RuntimeEnvironment.getApplication());
        notices.saveAll(pulled);

        // The larger of the two times, 1700000600, is expected.
        assertEquals(1700000600, notices.getLatestUpdateTime());
    }
}
