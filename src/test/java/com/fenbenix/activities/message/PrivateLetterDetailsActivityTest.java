package com.fenbenix.activities.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.callback.ConversationView;
import com.fenbenix.callback.PrivateMsgManager;
import com.fenbenix.database.FriendDao;
import com.fenbenix.model.ItemInfo;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.user.req.FriendReq;
import Jjd.messagePush.vo.user.req.SendPrivateMsgReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * 5.5 private messages: one a friend sends is pushed to the message tab; opening the conversation shows it and
 * tells the server it was read; a reply sent there is my own row and becomes the tab's preview; reopened, the reply is
 * still my own row and a message the friend sends while it is open shows there; a conversation can be deleted from the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateLetterDetailsActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(me.id).otherUserId(other.id)
                .type(0L).msg("").build());
        SocialHandlers.act(stub.server, 0xF004F040, new FriendReq.Builder().userId(other.id).otherUserId(me.id)
                .type(1L).msg("").build());
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    private MainPagerActivity messageArrives() throws Exception {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        main.findViewById(R.id.tv_main_message).performClick();
        // the conversation takes the friend's name from the friends the app synced after logging in
        AppDriver.waitUntil("friends synced", () -> new FriendDao(main).isFriend(me.id, other.id));
        SocialHandlers.act(stub.server, 0xF004F025, new SendPrivateMsgReq.Builder().fromUserId(other.id).toUserId(me.id)
                .msgType(0L).msgContent("晚上好").msgLength(0L).build());
        AppDriver.waitUntil("the conversation", () -> AppDriver.shows(main, "Other"));
        return main;
    }

    @Test
    public void readsAMessageAFriendSent() throws Exception {
        MainPagerActivity main = messageArrives();

        AppDriver.tap(AppDriver.viewWithText(main, "Other"));
        PrivateLetterDetailsActivity letters = AppDriver.openNext(PrivateLetterDetailsActivity.class);

        AppDriver.waitUntil("the message", () -> AppDriver.shows(letters, "晚上好"));
        AppDriver.waitUntil("read on the server", () -> {
            synchronized (stub.server.store) {
                return stub.server.store.<SocialHandlers.PrivateMsg>table("privateMsg").values().iterator().next().read;
            }
        });

        // a reply I send becomes the conversation's preview on the message tab
        ((EditText) letters.findViewById(R.id.ed_commenttext)).setText("好呀");
        letters.findViewById(R.id.iv_sendcomment).performClick();
        AppDriver.waitUntil("the preview", () -> AppDriver.shows(main, "好呀") && !AppDriver.shows(main, "晚上好"));
        assertEquals(R.id.tv_letter_oneself_text, AppDriver.viewWithText(letters, "好呀").getId());

        // reopened, the conversation shows the reply as my own row
        letters.finish();
        AppDriver.tap(AppDriver.viewWithText(main, "Other"));
        PrivateLetterDetailsActivity again = AppDriver.openNext(PrivateLetterDetailsActivity.class);
        AppDriver.waitUntil("the reply", () -> AppDriver.shows(again, "好呀"));
        assertEquals(R.id.tv_letter_oneself_text, AppDriver.viewWithText(again, "好呀").getId());

        // the friend's next message shows in the open conversation, with its own time
        SocialHandlers.act(stub.server, 0xF004F025, new SendPrivateMsgReq.Builder().fromUserId(other.id).toUserId(me.id)
                .msgType(0L).msgContent("在吗").msgLength(0L).build());
        AppDriver.waitUntil("the friend's new message", () -> AppDriver.shows(again, "在吗"));
        assertEquals(R.id.tv_letter_others_text, AppDriver.viewWithText(again, "在吗").getId());
        assertFalse(AppDriver.showsPart(again, "1970"));
    }

    @Test
    public void pulledConversationsAreShownOnTheMainThread() {
        final Boolean[] onMainThread = {null};
        PrivateMsgManager.getInstance().loadMessages(me.id, true, new ConversationView() {
            @Override
            public void onLoadStarted() {
            }

            @Override
            public void showMessages(List<ItemInfo> messages) {
                onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
            }

            @Override
            public void showError(String message) {
            }

            @Override
            public void appendMessages(List<ItemInfo> messages) {
            }
        });

        AppDriver.waitUntil("the conversations", () -> onMainThread[0] != null);
        assertTrue(onMainThread[0]);
    }

    @Test
    public void deletesAConversation() throws Exception {
        MainPagerActivity main = messageArrives();

        main.findViewById(R.id.slidedeletelayout).performClick();

        AppDriver.waitUntil("the conversation gone", () -> !AppDriver.shows(main, "Other"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}
