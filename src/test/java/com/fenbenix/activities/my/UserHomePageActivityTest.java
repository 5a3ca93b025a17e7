package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.message.PrivateLetterDetailsActivity;
import com.fenbenix.database.FriendDao;
import com.fenbenix.model.SongDetail;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.user.req.FriendReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 5.2 a user's home page: follow a radio host, ask to be friends, write to a friend. */
@RunWith(RobolectricTestRunner.class)
public class UserHomePageActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
        // Local databases left by earlier tests are dropped, so no friendship is stored on the
        // phone at the start.
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    private UserHomePageActivity openHomeOf(Store.User u) {
        SongDetail user = new SongDetail();
        user.setId(u.id);
        UserHomePageActivity page = AppDriver.open(UserHomePageActivity.class, new Intent().putExtra("user", user));
        TextView nick = page.findViewById(R.id.tv_user_nick);
        // The page is ready once the nickname loaded from the server is shown; the tests below
        // rely on that profile.
        AppDriver.waitUntil("the user's profile", () -> u.nickname.equals(nick.getText().toString()));
        return page;
    }

    @Test
    public void followsARadioHost() {
        // With a level, Other is a radio host and the action button offers following; without one
        // it offers a friend request.
        other.level = 1;
        UserHomePageActivity page = openHomeOf(other);
        // getGlobalVisibleRect returns true only when the view is actually on screen, so these
        // check that the host's page really shows the back button and the audio row.
        assertTrue(page.findViewById(R.id.btn_back).getGlobalVisibleRect(new Rect()));
        assertTrue(page.findViewById(R.id.rl_audio).getGlobalVisibleRect(new Rect()));
        Button follow = page.findViewById(R.id.btn_follow_action);
        assertEquals("+关注", follow.getText().toString());

        follow.performClick();

        AppDriver.waitUntil("followed", () -> "已关注".equals(follow.getText().toString()));
        // The store is read under its lock, as the server's threads also use it.
        synchronized (stub.server.store) {
            assertTrue(me.ids("attentionUserIdArray").contains(other.id));
        }
    }

    @Test
    public void asksToBeFriends() {
        UserHomePageActivity page = openHomeOf(other);
        Button action = page.findViewById(R.id.btn_follow_action);
        assertEquals("加好友", action.getText().toString());

        action.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_collect_name)).setText("我是Me");
        dialog.findViewById(R.id.btn_confirm).performClick();

        AppDriver.waitUntil("request sent", () -> "等待验证".equals(action.getText().toString()));
        // The server holds the request with state 1 while the button shows the pending text.
        assertEquals(1, SocialHandlers.friendState(stub.server, me.id, other.id));
    }

    @Test
    public void writesToAFriendOnly() throws Exception {
        UserHomePageActivity page = openHomeOf(other);
        page.findViewById(R.id.btn_send_letter).performClick();
        // The two are not friends yet, so a letter is refused with a toast.
        assertEquals("与TA成为好友才能发私信哦", ShadowToast.getTextOfLatestToast());

        // These two calls together make Me and Other friends on the server, after the first page
        // was opened.
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(me.id).otherUserId(other.id)
                .type(0L).msg("").build());
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(other.id).otherUserId(me.id)
                .type(1L).msg("").build());
        // A new page, as the first one loaded its state before the friendship existed.
        UserHomePageActivity friendPage = openHomeOf(other);
        AppDriver.waitUntil("friends", () -> AppDriver.shows(friendPage, "好友"));
        // the letters screen reads the friendship from the phone's friend table, filled from the server's push
        AppDriver.waitUntil("friend stored", () -> new FriendDao(RuntimeEnvironment.getApplication()).isFriend(me.id, other.id));
        friendPage.findViewById(R.id.btn_send_letter).performClick();
        PrivateLetterDetailsActivity letters = AppDriver.openNext(PrivateLetterDetailsActivity.class);
        ((EditText) letters.findViewById(R.id.ed_commenttext)).setText("你好");
        letters.findViewById(R.id.iv_sendcomment).performClick();

        // The input is cleared once the letter has been sent.
        AppDriver.waitUntil("sent", () -> ((EditText) letters.findViewById(R.id.ed_commenttext)).length() == 0);
        AppDriver.waitUntil("listed", () -> AppDriver.shows(letters, "你好"));
        assertTrue(AppDriver.shows(letters, "你好"));
        synchronized (stub.server.store) {
            // Only one letter exists, so the first row of the table is the one just sent.
            SocialHandlers.PrivateMsg m = stub.server.store.<SocialHandlers.PrivateMsg>table("privateMsg").values()
                    .iterator().next();
            assertEquals(other.id, m.toUserId);
            assertEquals("你好", m.content);
        }
    }
}
