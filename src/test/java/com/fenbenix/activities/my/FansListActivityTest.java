/*
 * Checks the fans list against the stub. setUp clears the local databases, adds me and a fan on
 * the stub, records the fan following me and logs in. Each test opens FansListActivity with a
 * SongDetail whose id picks the user whose fans are shown. The tests cover a listed fan, an event
 * for my fans' sync that must leave another user's list alone, the load-more row after a full
 * page, and the follower loader returning when there is no network. tearDown closes the screens
 * each test opened.
 */
package com.fenbenix.activities.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.sync.FollowerUserListLoader;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.user.req.FollowUserReq;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** 5.4 my fans: a user who follows me is listed. */
@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User fan;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        fan = AppDriver.addUser(stub.server, "13800000002", "123456", "Fan");
        // The follow is recorded on the server before login, so the first load of my fans already
        // includes it.
        SocialHandlers.act(stub.server, 0xF004F009, new FollowUserReq.Builder().userId(fan.id).followUserId(me.id).build());
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Screens a test opened are closed so none carry into the next test.
        AppDriver.closeScreens();
    }

    @Test
    public void listsFans() {
        // Only the id is set; the screen reads the SongDetail from the "user" extra.
        SongDetail user = new SongDetail();
        user.setId(me.id);
        FansListActivity screen = AppDriver.open(FansListActivity.class, new Intent().putExtra("user", user));
        AppDriver.waitUntil("the fan", () -> AppDriver.shows(screen, "Fan"));
    }

    @Test
    public void anotherUsersFansStayAfterMyFanSync() throws Exception {
        Store.User fansFan = AppDriver.addUser(stub.server, "13800000003", "123456", "FansFan");
        // FansFan follows fan, so fan's list holds a user that my list does not.
        SocialHandlers.act(stub.server, 0xF004F009, new FollowUserReq.Builder().userId(fansFan.id).followUserId(fan.id).build());
        SongDetail mine = new SongDetail();
        mine.setId(me.id);
        // My list is opened and loaded first, so my fans are synced before the other user's screen
        // opens.
        FansListActivity myFans = AppDriver.open(FansListActivity.class, new Intent().putExtra("user", mine));
        AppDriver.waitUntil("my fan", () -> AppDriver.shows(myFans, "Fan"));
        SongDetail other = new SongDetail();
        other.setId(fan.id);
        FansListActivity screen = AppDriver.open(FansListActivity.class, new Intent().putExtra("user", other));
        AppDriver.waitUntil("the other user's fan", () -> AppDriver.shows(screen, "FansFan"));

        // the sync loop tells the screens when my fans have synced
        EventBus.getDefault().post(new Point(0, 5));
        AppDriver.idle(1000);

        assertTrue(AppDriver.shows(screen, "FansFan"));
        // Fan follows only me, so seeing it on this screen would mean my fans had replaced the
        // list being shown.
        assertFalse(AppDriver.shows(screen, "Fan"));
    }

    @Test
    public void loadMoreRowOpensNothing() throws Exception {
        // a first page of 20 fans, so the load-more row follows them
        for (int i = 3; i <= 22; i++) {
            // Phone numbers are built from i, padded to two digits below 10, so each is unique. i
            // runs from 3 to 22, which adds 20 users; with fan that makes 21 followers, one more
            // than the first page shows.
            Store.User more = AppDriver.addUser(stub.server, "138000000" + (i < 10 ? "0" + i : "" + i), "123456", "Fan" + i);
            SocialHandlers.act(stub.server, 0xF004F009, new FollowUserReq.Builder().userId(more.id).followUserId(me.id).build());
        }
        SongDetail user = new SongDetail();
        user.setId(me.id);
        FansListActivity screen = AppDriver.open(FansListActivity.class, new Intent().putExtra("user", user));
        ListView list = screen.findViewById(R.id.lv_fans_list);
        // 21 rows: the 20 fans of the first page plus the load-more row.
        AppDriver.waitUntil("the first page and the load-more row", () -> list.getCount() == 21);

        // Index 20 is the 21st row, the load-more row; no started activity afterwards means the
        // tap opened no screen.
        AppDriver.clickItem(list, 20);

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fanSyncEndsWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the loader's send fails without reaching the stub.
        shadowOf(cm).setActiveNetworkInfo(null);
        // the send fails at once: one try, not a retry from inside each failure
        new FollowerUserListLoader(RuntimeEnvironment.getApplication(), null, 0, Collections.singletonList(fan.id), 2).requestFriends();
    }
}
