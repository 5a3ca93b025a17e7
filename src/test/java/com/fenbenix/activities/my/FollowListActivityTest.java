/*
 * These tests cover the list of users someone follows. Setup has Me follow Other and logs in. One
 * test opens Me's list, filters it through the search field, and unfollows Other. It expects Other
 * gone from Me's attentionUserIdArray and the follow record kept with until set. Another opens
 * Other's list and posts the sync event for Me's follows, then checks that Other's list is not
 * replaced. The last runs FollowSyncTask with no network and counts its debug log lines to show
 * one try per batch.
 */
package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.model.Point;
import com.fenbenix.model.SongDetail;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.sync.FollowSyncTask;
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
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/** 5.4 the users I follow: listed, and one unfollowed from the list. */
@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        other.level = 1;
        // userId is the follower, so Me follows Other here; other.level is set before this call.
        SocialHandlers.act(stub.server, 0xF004F009, new FollowUserReq.Builder().userId(me.id).followUserId(other.id).build());
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void listsFollowsAndUnfollows() {
        SongDetail user = new SongDetail();
        user.setId(me.id);
        FollowListActivity screen = AppDriver.open(FollowListActivity.class, new Intent().putExtra("user", user));
        AppDriver.waitUntil("the followed user", () -> AppDriver.shows(screen, "Other"));
        // Clicking rl_search brings up the search field. Typing "zz" must hide Other, and "Oth"
        // must show Other again, so the list is filtered by the typed text.
        screen.findViewById(R.id.rl_search).performClick();
        ((EditText) screen.findViewById(R.id.et_search)).setText("zz");
        AppDriver.waitUntil("nobody named zz", () -> !AppDriver.shows(screen, "Other"));
        ((EditText) screen.findViewById(R.id.et_search)).setText("Oth");
        AppDriver.waitUntil("the search finds the followed user", () -> AppDriver.shows(screen, "Other"));

        // Only one followed user is listed, so this finds that row's action button, and the click
        // unfollows Other.
        screen.findViewById(R.id.btn_user_action).performClick();

        AppDriver.waitUntil("unfollowed on the server", () -> {
            synchronized (stub.server.store) {
                return !me.ids("attentionUserIdArray").contains(other.id);
            }
        });
        // Only one follow record exists. It is kept after the unfollow, with until set to a
        // nonzero value.
        assertFalse(SocialHandlers.follows(stub.server).values().iterator().next().until == 0);
    }

    @Test
    public void syncOfMyFollowsKeepsAnotherUsersList() throws Exception {
        // Third is followed by Other, not by Me, and the screen below shows Other's follows.
        Store.User third = AppDriver.addUser(stub.server, "13800000003", "123456", "Third");
        third.level = 1;
        SocialHandlers.act(stub.server, 0xF004F009, new FollowUserReq.Builder().userId(other.id).followUserId(third.id).build());
        SongDetail user = new SongDetail();
        user.setId(other.id);
        FollowListActivity screen = AppDriver.open(FollowListActivity.class, new Intent().putExtra("user", user));
        AppDriver.waitUntil("the user's follow", () -> AppDriver.shows(screen, "Third"));

        // the sync loop reports my follows synced (item 6)
        EventBus.getDefault().post(new Point(1, 6));
        // The three-second idle gives any reload triggered by the event time to run. The screen
        // must still show Other's follow, Third, and not Me's follow, Other.
        AppDriver.idle(3000);

        assertTrue(AppDriver.shows(screen, "Third"));
        assertFalse(AppDriver.shows(screen, "Other"));
    }

    @Test
    public void followSyncEndsWithoutNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        List<Long> ids = Arrays.asList(other.id, me.id);
        // FollowSyncTask receives both ids in one list and runs with no active network.
        new FollowSyncTask(RuntimeEnvironment.getApplication(), null, 0, ids).start();
        // The idle lets the task's thread run. The expected message is the list's toString, such
        // as "[a, b]" for ids a and b, and a count above 1 would mean the batch was tried again.
        AppDriver.idle(1000);
        // each try of the batch logs its ids once
        assertEquals(1, ShadowLog.getLogsForTag("GetFollowListThread").stream()
                .filter(l -> l.type == Log.DEBUG && l.msg.equals(ids.toString())).count());
    }
}
