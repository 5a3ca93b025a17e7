/*
 * These tests cover the user search, reached either from the find-friends screen or opened
 * directly, against the stub server with Me logged in and Other stored. Each test types a keyword,
 * starts the search, and waits for Other's row. It then uses the row's action button, which sends
 * a friend request to a stranger or, for a friend, offers deletion behind a confirm dialog. Server
 * state is read under the store's monitor, and the expected friendState values are 0, 1 or 2.
 */
package com.fenbenix.activities.message;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 5.3 finding friends: search users by nickname from the find-friends screen and ask one. */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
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
    public void findsAUserAndAsksToBeFriends() {
        FindFriendActivity find = AppDriver.open(FindFriendActivity.class, new Intent());
        // Clicking the search row is what starts SearchFriendActivity; openNext picks up the
        // screen that click launched.
        find.findViewById(R.id.rl_friend_search).performClick();
        SearchFriendActivity search = AppDriver.openNext(SearchFriendActivity.class);
        ((EditText) search.findViewById(R.id.et_serachkey)).setText("Oth");
        search.findViewById(R.id.btn_searchstart).performClick();
        AppDriver.waitUntil("the user found", () -> AppDriver.shows(search, "Other"));

        // For a user who is not yet a friend, the action button opens a dialog, and confirming it
        // with nothing typed sends the request.
        search.findViewById(R.id.iv_followaction).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();

        // State 1 is the value after a request has been sent; befriend in the next test produces
        // 2.
        AppDriver.waitUntil("request sent", () -> SocialHandlers.friendState(stub.server, me.id, other.id) == 1);
        // nothing typed: the request carries the default greeting
        synchronized (stub.server.store) {
            assertEquals("交个朋友吧~", stub.server.store.<SocialHandlers.FriendRequest>table("friendRequest").values()
                    .iterator().next().msg);
        }
    }

    /** A friend found by the search: deleting the friend waits for the dialog's answer. */
    @Test
    public void deletingAFriendAsksFirst() throws Exception {
        // Befriending on the server before the search makes the found row's action button lead to
        // deletion instead of a request.
        SocialHandlers.befriend(stub.server, me.id, other.id);
        SearchFriendActivity search = AppDriver.open(SearchFriendActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_serachkey)).setText("Oth");
        search.findViewById(R.id.btn_searchstart).performClick();
        AppDriver.waitUntil("the user found", () -> AppDriver.shows(search, "Other"));

        search.findViewById(R.id.iv_followaction).performClick();
        search.findViewById(R.id.btn_sreach_toast).performClick();
        // The one-second idle gives any delete sent before the dialog is answered time to reach
        // the server. A state still at 2 afterwards shows that nothing was sent early.
        AppDriver.idle(1000);
        synchronized (stub.server.store) {
            assertEquals(2, SocialHandlers.friendState(stub.server, me.id, other.id));
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("friend deleted", () -> {
            synchronized (stub.server.store) {
                return SocialHandlers.friendState(stub.server, me.id, other.id) == 0;
            }
        });
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        SearchFriendActivity search = AppDriver.open(SearchFriendActivity.class, new Intent());
        // The search is started with the keyword field left empty. The toast is checked right away
        // without waiting, so it must be shown during the click itself.
        search.findViewById(R.id.btn_searchstart).performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
    }
}
