/*
 * Walks a listener and a host through live rooms on the stub server. The listener enters from the
 * host list, sends danmaku, likes, follows and leaves. The host ends a show and keeps a replay; a
 * replay's comments are read and added to; the back key goes through the same leave dialog. Each
 * test puts users and a live on the server, logs in, then either navigates or opens
 * LiveBroadcastActivity directly with a Live model naming the show. Server state is read under the
 * store lock, and dialogs are found as ShadowDialog's latest dialog.
 */
package com.fenbenix.activities.live;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.transceiver.TransceiverActivity;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** 7.5 watch a live show: from the host list into the room; danmaku, likes, follow the host. */
@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastActivityTest {
    /**
     * The stub server that the handlers and logins below use.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /** The room animates without end (hearts, danmaku): frames come as time passes, as on a device. */
    @Before
    public void realTimeFrames() {
        // Set before every test, so the first room opened already runs on paused frames.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void watchesAShow() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "电台主播");
        // The host's level, voice and live are all set before login, so the host list holds them
        // on its first load.
        host.level = 1;
        AudioHandlers.publishVoice(stub.server, host.id, "午夜电台", "", 60);
        DiscoverHandlers.Live live = DiscoverHandlers.putLive(stub.server, host.id, "深夜聊天室", 0);
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // btn_morehotUser may not exist yet when the main page opens, hence the wait before the
        // click.
        AppDriver.waitUntil("discover page", () -> main.findViewById(R.id.btn_morehotUser) != null);
        AppDriver.click(main, R.id.btn_morehotUser);
        TransceiverActivity hosts = AppDriver.openNext(TransceiverActivity.class);
        // The shown live-state icon marks the host as on air, and it is what the tap goes to.
        AppDriver.waitUntil("host on air", () -> hosts.findViewById(R.id.iv_live_state) != null
                && hosts.findViewById(R.id.iv_live_state).isShown());
        AppDriver.click(hosts, R.id.iv_live_state);
        LiveBroadcastActivity room = AppDriver.openNext(LiveBroadcastActivity.class);
        AppDriver.waitUntil("the room", () -> AppDriver.shows(room, "深夜聊天室") && AppDriver.shows(room, "电台主播"));
        // Entering the room registers me as a listener on the server.
        synchronized (stub.server.store) {
            assertEquals(true, live.listeners.contains(me.id));
        }

        // danmaku
        AppDriver.click(room, R.id.tv_barrage_edit);
        ((EditText) room.findViewById(R.id.et_barrage)).setText("主播好");
        // tv_barrage_send sends the text typed into the barrage editor that tv_barrage_edit
        // opened.
        AppDriver.click(room, R.id.tv_barrage_send);
        AppDriver.waitUntil("comment sent", () -> {
            synchronized (stub.server.store) {
                return stub.server.store.<DiscoverHandlers.LiveComment>table("liveComment").values().stream()
                        .anyMatch(c -> c.userId == me.id && "主播好".equals(c.content));
            }
        });

        // likes are counted at once and reported to the server
        AppDriver.click(room, R.id.iv_praise);
        AppDriver.click(room, R.id.iv_praise);
        // Read straight after the two clicks with no wait, so the count must be shown locally
        // before any server reply.
        assertEquals("2", ((android.widget.TextView) room.findViewById(R.id.tv_load)).getText().toString());

        // the host's card: follow
        AppDriver.click(room, R.id.iv_authorhead);
        // The host card is a dialog; the test waits until the latest dialog exists and is showing.
        AppDriver.waitUntil("host card", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog card = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The card's textview is the follow action.
        card.findViewById(R.id.textview).performClick();
        AppDriver.waitUntil("followed", () -> {
            synchronized (stub.server.store) {
                // The follow lands in my attentionUserIdArray on the server.
                return me.ids("attentionUserIdArray").contains(host.id);
            }
        });

        AppDriver.click(room, R.id.iv_signout);
        // iv_signout opens the confirm dialog at once, so it is the latest dialog without a wait.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("确定要退出直播吗？", ((android.widget.TextView) confirm.findViewById(R.id.tv_dialogmessage)).getText().toString());
        confirm.findViewById(R.id.btn_dialogconfirm).performClick();
        // The room is finishing as soon as the exit is confirmed, before the server is checked.
        assertEquals(true, room.isFinishing());
        // After leaving, the test waits for both the two likes and my removal from listeners.
        AppDriver.waitUntil("likes reported", () -> {
            synchronized (stub.server.store) {
                return live.likes.getOrDefault(me.id, 0L) == 2L && !live.listeners.contains(me.id);
            }
        });
    }

    /** The host ends a show of over a minute and keeps it as a replay: its share card opens. */
    @Test
    public void endsMyShowAndOpensItsShareCard() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "电台主播");
        // Logged in as the host, the room opens as the host's own show.
        DiscoverHandlers.Live show = DiscoverHandlers.putLive(stub.server, host.id, "深夜聊天室", 0);
        AppDriver.login("13800000002", "123456");

        com.fenbenix.model.Live live = new com.fenbenix.model.Live();
        live.setLiveId(show.id);
        live.setLiveTime(90); // on air for a minute and a half
        // Opened directly with the Live extra rather than through the host list.
        LiveBroadcastActivity room = AppDriver.open(LiveBroadcastActivity.class, new Intent().putExtra("live", live));
        AppDriver.waitUntil("my room", () -> AppDriver.shows(room, "深夜聊天室"));
        AppDriver.click(room, R.id.iv_signout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        // A second dialog follows the exit confirm. It is matched by its message, because until it
        // appears the latest dialog is still the exit confirm.
        AppDriver.waitUntil("keep a replay?", () -> "是否需要保存为直播回放？".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogmessage)).getText().toString()));
        // Confirming keeps the replay and opens its share card.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        LiveShareActivity card = AppDriver.openNext(LiveShareActivity.class);
        assertEquals("深夜聊天室", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A replay's comment page (as a user's list opens the replay): others' comments, and mine added. */
    @Test
    public void commentsOnAReplay() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "电台主播");
        DiscoverHandlers.Live replay = DiscoverHandlers.putLive(stub.server, host.id, "昨夜电台", 0);
        // Marks the live as a replay before the room opens it.
        replay.status = DiscoverHandlers.REPLAY;
        DiscoverHandlers.LiveComment earlier = new DiscoverHandlers.LiveComment();
        // The comment goes straight into the store with an id from nextId, so the replay already
        // has a comment from the host.
        earlier.id = stub.server.store.nextId();
        earlier.liveId = replay.id;
        earlier.userId = host.id;
        earlier.content = "谢谢收听";
        stub.server.store.table("liveComment").put(earlier.id, earlier);
        AppDriver.login("13800000001", "123456");

        com.fenbenix.model.Live live = new com.fenbenix.model.Live();
        live.setLiveId(replay.id);
        LiveBroadcastActivity room = AppDriver.open(LiveBroadcastActivity.class, new Intent().putExtra("live", live));
        AppDriver.waitUntil("the replay", () -> AppDriver.shows(room, "昨夜电台"));
        // iv_comment opens the replay's comment page.
        AppDriver.click(room, R.id.iv_comment);
        LiveCommentActivity comments = AppDriver.openNext(LiveCommentActivity.class);
        AppDriver.waitUntil("comments", () -> AppDriver.shows(comments, "谢谢收听"));
        ((EditText) comments.findViewById(R.id.ed_commenttext)).setText("好听");
        AppDriver.click(comments, R.id.iv_sendcomment);
        AppDriver.waitUntil("my comment", () -> {
            synchronized (stub.server.store) {
                return stub.server.store.<DiscoverHandlers.LiveComment>table("liveComment").values().stream()
                        .anyMatch(c -> c.userId == me.id && c.liveId == replay.id && "好听".equals(c.content));
            }
        });
        // Once the send is done, the input clears and my comment shows in the list.
        AppDriver.waitUntil("listed", () -> ((EditText) comments.findViewById(R.id.ed_commenttext)).length() == 0
                && AppDriver.shows(comments, "好听"));
    }

    /** Back in a live room asks first, as the sign-out button does: the room stays open until confirmed. */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "电台主播");
        DiscoverHandlers.Live show = DiscoverHandlers.putLive(stub.server, host.id, "深夜聊天室", 0);
        AppDriver.login("13800000001", "123456");

        com.fenbenix.model.Live live = new com.fenbenix.model.Live();
        live.setLiveId(show.id);
        LiveBroadcastActivity room = AppDriver.open(LiveBroadcastActivity.class, new Intent().putExtra("live", live));
        AppDriver.waitUntil("the room", () -> AppDriver.shows(room, "深夜聊天室"));
        // Waits until the server counts me as a listener, so that my later removal from listeners
        // shows the leave.
        AppDriver.waitUntil("listening", () -> {
            synchronized (stub.server.store) {
                return show.listeners.contains(me.id);
            }
        });
        // Both down and up are dispatched, making a full back press.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Gives the press time to act; the room must still be open after it.
        AppDriver.idle(500);

        assertEquals(false, room.isFinishing());
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出直播吗？", ((TextView) confirm.findViewById(R.id.tv_dialogmessage)).getText().toString());
        confirm.findViewById(R.id.btn_dialogconfirm).performClick();
        // Confirming the same dialog that the sign-out button shows finishes the room.
        assertEquals(true, room.isFinishing());
        AppDriver.waitUntil("left on the server", () -> {
            synchronized (stub.server.store) {
                return !show.listeners.contains(me.id);
            }
        });
    }
}
