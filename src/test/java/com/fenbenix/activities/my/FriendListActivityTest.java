/*
 * Robolectric tests of the friend list screen, run against the stub server. Before each test,
 * setUp clears the local databases and restarts the sync loop on the fresh store. It then creates
 * three users, makes the first two friends with two friend requests, and logs in as the first.
 * Each test opens the screen with a SongDetail that names whose list to show, waits for a nickname
 * to appear, then changes friendships on the server. It then waits to see whether the open screen
 * follows that change or correctly ignores it.
 */
package com.fenbenix.activities.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenbenix.collect.UpdateFlagsManager;
import com.fenbenix.database.FriendDao;
import com.fenbenix.model.SongDetail;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.user.req.FriendReq;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 5.3 my friends: the list shows them, and a friend who ends the friendship leaves it on the next sync. */
@RunWith(RobolectricTestRunner.class)
public class FriendListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;
    private Store.User third;

    @Before
    public void setUp() throws Exception {
        // This runs first so that the sync loop started next and the later login both work on
        // empty local stores.
        AppDriver.forgetDatabases();
        // the sync loop the application started kept the user store forgotten above (an earlier test's); start it on
        // this test's, as a new process does, so it sees the sync flags the server sends
        new UpdateFlagsManager(RuntimeEnvironment.getApplication()).start();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        // Setting a level on Other is what lets the first test reach the avatar corner badge when
        // it draws the screen.
        other.level = 1;
        third = AppDriver.addUser(stub.server, "13800000003", "123456", "Third");
        // The type 0 request from me, followed by the type 1 request from Other, is the pair after
        // which both tests expect each user to appear in the other's list.
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(me.id).otherUserId(other.id)
                .type(0L).msg("").build());
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(other.id).otherUserId(me.id)
                .type(1L).msg("").build());
        // Logging in comes after the server data exists, so the first friend sync already includes
        // the friendship.
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void showsFriendsAndDropsAnEndedFriendship() throws Exception {
        // Only the id is set, and that id picks whose friends the screen lists.
        SongDetail user = new SongDetail();
        user.setId(me.id);
        FriendListActivity screen = AppDriver.open(FriendListActivity.class, new Intent().putExtra("user", user));
        AppDriver.waitUntil("the friend", () -> AppDriver.shows(screen, "Other"));
        // a friend with a level: the corner badge on the avatar is drawn
        View root = screen.getWindow().getDecorView();
        // Drawing the decor view into an offscreen bitmap runs every row's drawing code, badge
        // included. There is no assertion, so the test fails here only if drawing throws.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));

        // The type 3 request comes from Other. The wait uses the longer timeout of 45 because the
        // row can only disappear after a later sync brings the change down.
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(other.id).otherUserId(me.id)
                .type(3L).msg("").build());
        AppDriver.waitUntil("the friend gone", 45, () -> !AppDriver.shows(screen, "Other"));
    }

    /** Another user's friend list stays shown when my own friends sync while it is open. */
    @Test
    public void anotherUsersListStaysWhenMyFriendsSync() throws Exception {
        SongDetail user = new SongDetail();
        user.setId(other.id);
        FriendListActivity screen = AppDriver.open(FriendListActivity.class, new Intent().putExtra("user", user));
        AppDriver.waitUntil("their friend", () -> AppDriver.shows(screen, "Me"));

        // Third and me become friends with the same request pair. This changes my friend list on
        // the server and leaves Other's list as it was.
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(third.id).otherUserId(me.id)
                .type(0L).msg("").build());
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(me.id).otherUserId(third.id)
                .type(1L).msg("").build());
        FriendDao friends = new FriendDao(RuntimeEnvironment.getApplication());
        // A count of 2 for me.id with 2L shows that the local table now holds both Other and
        // Third, so my sync really ran.
        AppDriver.waitUntil("my friends synced", 45, () -> friends.countFriends(me.id, 2L) == 2);
        // Idling gives any refresh set off by that sync time to reach the open screen before the
        // check that Other's list still shows Me.
        AppDriver.idle(2000);
        assertTrue(AppDriver.shows(screen, "Me"));
    }
}
