/*
 * Drives the app's voice player against a stub server through AppDriver, by clicking views and
 * then waiting on AudioPlayService's static fields or on the stub's store. setUp logs in a
 * listener who follows a host with two published voices. All but one test reach the player through
 * openPlayer, which taps the top row of the friends' feed. The group test instead builds a group
 * whose list holds three shared voices and opens the player from there. Playback is checked
 * through playState and currentItem, and server-side results through the store, always read under
 * a lock on it.
 */
package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.group.GroupDetailsActivity;
import com.fenbenix.customview.dialog.AudioTimingDialog;
import com.fenbenix.database.AudioDao;
import com.fenbenix.model.Audio;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.group.req.ShareVoiceReq;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Playing voices from the friends' feed: play, pause, next, the play list, the sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {
    /**
     * Gives each test its own stub server, whose store the handlers below fill and read.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    /**
     * The host's two voices: first heads the feed and second comes after it, which the tests rely
     * on when they tap row 0 or press next.
     */
    private AudioHandlers.Voice first, second;

    @Before
    public void setUp() throws Exception {
        // The service's state lives in static fields, so each one is reset here. Without this a
        // test would start with the item, state, mode or timer flags that an earlier test left
        // behind.
        AudioPlayService.playList.clear();
        AudioPlayService.currentItem = null;
        AudioPlayService.playState = -1;
        AudioPlayService.playMode = -1;
        AudioPlayService.countdownEnabled = false;
        AudioPlayService.countdownFinished = false;
        AudioPlayService.playlistEnabled = false;
        // a host the listener follows, with two voices in the listener's feed
        Store.User host = AppDriver.addUser(stub.server, "13900000002", "123456", "Host");
        second = AudioHandlers.publishVoice(stub.server, host.id, "晚安", AppDriver.wav(stub.server, 5), 5);
        first = AudioHandlers.publishVoice(stub.server, host.id, "早安", AppDriver.wav(stub.server, 5), 5);
        // The listener is the account that logs in below, and the one whose name the likers' list
        // is later expected to show.
        Store.User listener = AppDriver.addUser(stub.server, "13900000001", "123456", "Lin");
        // The store is locked for this write, as for every other access to it in these tests.
        synchronized (stub.server.store) {
            listener.ids("attentionUserIdArray").add(host.id);
        }
        // Logging in must follow the follow link, so that the feed the login loads already holds
        // the host's voices.
        AppDriver.login("13900000001", "123456");
    }

    /** From the friends' feed: play, pause, then the next voice of the feed. */
    @Test
    public void playPauseAndNext() {
        AudioPlayActivity player = openPlayer();
        AppDriver.click(player, R.id.iv_audioplayaction);
        // State 1 is what the service holds while playing, and it is reached asynchronously, so
        // the test waits for it instead of asserting it at once.
        AppDriver.waitUntil("playing", () -> AudioPlayService.playState == 1);
        assertEquals(first.id, AudioPlayService.currentItem.getVoiceId());

        AppDriver.click(player, R.id.iv_audioplayaction);
        // A second tap on the same button pauses, which the service shows at once as state 2, with
        // no wait needed.
        assertEquals(2, AudioPlayService.playState);

        // The next button moves to the second voice, but playback only resumes after a play tap,
        // which is why the wait below checks both the state and the id.
        AppDriver.click(player, R.id.iv_afteraudio);
        AppDriver.click(player, R.id.iv_audioplayaction);
        AppDriver.waitUntil("next playing", () -> AudioPlayService.playState == 1
                && AudioPlayService.currentItem.getVoiceId() == second.id);
    }

    /** Going on to the next voice keeps the first one's saved progress: its position is not stored as the next one's. */
    @Test
    public void nextKeepsTheSavedProgress() {
        AudioPlayActivity player = openPlayer();
        // AudioDao keeps the last played voice and its progress on the phone; getVoice() returns
        // what was last stored.
        AudioDao lastPlayed = new AudioDao(player);
        AppDriver.click(player, R.id.iv_audioplayaction);
        // Waits for playback of first to write its progress at least once before the test moves
        // on.
        AppDriver.waitUntil("progress saved", () -> lastPlayed.getVoice().getVoiceId() == first.id);

        AppDriver.click(player, R.id.iv_afteraudio);
        // The switch to the next voice shows in currentItem at once. The stored voice must still
        // be first, because saving second's id there would tie first's position to the wrong
        // voice.
        assertEquals(second.id, AudioPlayService.currentItem.getVoiceId());
        assertEquals(first.id, lastPlayed.getVoice().getVoiceId());
    }

    /**
     * From a group's voices, one shared there by another member than its author: next, a quick second
     * next, and the play button pauses the voice that then plays.
     */
    @Test
    public void quickNextTapsKeepTheVoiceThatPlays() throws Exception {
        // The logged-in listener joins the group as a member, while first's author owns it.
        long me = com.fenbenix.application.AppApplication.currentUser.getUserId();
        long host = first.userId;
        SocialHandlers.Group group = SocialHandlers.createGroup(stub.server, host, "读书会", 0, me);
        AudioHandlers.Voice third = AudioHandlers.publishVoice(stub.server, host, "午安", AppDriver.wav(stub.server, 20), 20);
        // the group's list: 早安 (shared by its author), 晚安 (shared by me), 午安 (shared by its author)
        for (Object[] share : new Object[][] {{host, first}, {me, second}, {host, third}}) {
            // Each share is sent to the stub through the action code it handles for ShareVoiceReq,
            // as a request from the sharer in share[0]; voiceType 0 and an empty comment are the
            // same for all three.
            SocialHandlers.act(stub.server, 0xF006F010, new ShareVoiceReq.Builder().userId((Long) share[0]).groupId(group.id)
                    .voiceId(((AudioHandlers.Voice) share[1]).id).shareComment("").voiceType(0L).build());
        }
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, null);
        AppDriver.click(main, R.id.tv_main_trends);
        AppDriver.click(main, R.id.tv_home_group);
        // The group tab loads in several parts, so the wait also checks the hot-group area: either
        // a group_name view is shown or no btn_morehotgroup is. Only then is the row with the
        // group's name tapped.
        AppDriver.waitUntil("my group", () -> {
            TextView row = AppDriver.shown(main, R.id.tv_group_item_name);
            boolean hot = AppDriver.shown(main, R.id.group_name) != null || AppDriver.shown(main, R.id.btn_morehotgroup) == null;
            return hot && row != null && "读书会".equals(row.getText().toString());
        });
        AppDriver.tap(AppDriver.shown(main, R.id.tv_group_item_name));
        GroupDetailsActivity page = AppDriver.openNext(GroupDetailsActivity.class);
        AppDriver.waitUntil("the group's voices", () -> {
            ListView list = AppDriver.shown(page, R.id.plv_fragment_currency_list);
            // At least three rows means all three shares have loaded; row 0 is then the first of
            // them.
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() >= 3;
        });
        AppDriver.clickItem(AppDriver.shown(page, R.id.plv_fragment_currency_list), 0);
        AudioPlayActivity player = AppDriver.openNext(AudioPlayActivity.class);
        AppDriver.click(player, R.id.iv_audioplayaction);
        AppDriver.waitUntil("playing", () -> AudioPlayService.playState == 1);

        AppDriver.click(player, R.id.iv_afteraudio);
        // A 300 ms pause between the two next taps makes the second tap arrive while the first
        // switch is still in progress.
        AppDriver.idle(300);
        AppDriver.click(player, R.id.iv_afteraudio);
        // Two nexts from the first row should land on the third share. The play tap after it must
        // pause that same voice and leave state 2, not the one the first next picked.
        AppDriver.waitUntil("午安 playing", () -> AudioPlayService.playState == 1
                && AudioPlayService.currentItem.getVoiceId() == third.id);
        AppDriver.click(player, R.id.iv_audioplayaction);
        assertEquals(2, AudioPlayService.playState);
    }

    /** The play list: its rows play, a paid one only once bought; with the sleep timer on "play this one to the end" the list stops after it. */
    @Test
    public void playListAndSleepTimer() {
        AudioPlayActivity player = openPlayer();
        // The option button opens the play-list screen, listing the feed's two voices.
        AppDriver.click(player, R.id.iv_option);
        PlayAudioMoreAudioActivity list = AppDriver.openNext(PlayAudioMoreAudioActivity.class);
        ListView rows = list.findViewById(R.id.lv_moreaudio);
        assertEquals(2, rows.getAdapter().getCount());
        // a paid voice not bought (as a paid loader leaves it) does not play
        Audio paid = (Audio) rows.getAdapter().getItem(0);
        paid.setPopularity(1);
        paid.setFree(false);
        // getView builds a fresh row for position 0, so the click runs the adapter's handler with
        // the changed item.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_playbtn).performClick();
        assertEquals("请先购买该声音~", ShadowToast.getTextOfLatestToast());
        // A refused paid voice must leave the service without a current item, in the state setUp
        // left it.
        assertEquals(null, AudioPlayService.currentItem);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn_playbtn).performClick();
        AppDriver.waitUntil("second playing", () -> AudioPlayService.playState == 1
                && AudioPlayService.currentItem.getVoiceId() == second.id);

        // Going back closes the list, so the timer button is clicked on the player screen that is
        // still open.
        list.onBackPressed();
        AppDriver.click(player, R.id.iv_time);
        AudioTimingDialog timer = (AudioTimingDialog) ShadowDialog.getLatestDialog();
        // Per the test's note, tv_time_one is the timer choice "play this one to the end".
        timer.findViewById(R.id.tv_time_one).performClick();
        AppDriver.waitUntil("end of the voice", () -> AudioPlayService.playState == 3);
        // The extra second gives the list time to move on; state 3 and second as the current item
        // show that it did not.
        AppDriver.idle(1000);
        assertEquals(3, AudioPlayService.playState);
        assertEquals(second.id, AudioPlayService.currentItem.getVoiceId());
    }

    /** A like reaches the server, and the likers' list shows who liked the voice. */
    @Test
    public void likeAndSeeLikers() {
        AudioPlayActivity player = openPlayer();
        // The like is sent to the server; likerIds on the stub's voice grows to one once the
        // request has been handled.
        AppDriver.click(player, R.id.iv_laudaction);
        AppDriver.waitUntil("like stored", () -> {
            synchronized (stub.server.store) {
                return first.likerIds.size() == 1;
            }
        });

        AppDriver.click(player, R.id.layout_laudmoreuser);
        PlayAudio_LaudUserListActivity likers = AppDriver.openNext(PlayAudio_LaudUserListActivity.class);
        ListView rows = likers.findViewById(R.id.lv_lauduserlist);
        // The likers' list loads from the server, so the wait only asks for at least one row
        // before row 0 is read.
        AppDriver.waitUntil("likers", () -> rows.getAdapter().getCount() >= 1);
        TextView name = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_user_name);
        // Row 0 must carry the logged-in listener's display name, given in setUp, since that
        // account made the only like.
        assertEquals("Lin", name.getText().toString());
    }

    /** A liker who is a friend: deleting the friend from the likers' list waits for the dialog's answer. */
    @Test
    public void deleteFriendFromLikersAsksFirst() throws Exception {
        long me = com.fenbenix.application.AppApplication.currentUser.getUserId();
        Store.User friend = AppDriver.addUser(stub.server, "13900000003", "123456", "Fang");
        // The friendship is made on the stub before the player opens, so the likers' list shows
        // the user as a friend.
        com.fenbenix.stubserver.SocialHandlers.befriend(stub.server, me, friend.id);
        synchronized (stub.server.store) {
            // The friend is added as a liker directly in the store, with no like request, so row 0
            // of the likers' list is this friend.
            first.likerIds.add(friend.id);
        }
        AudioPlayActivity player = openPlayer();
        AppDriver.click(player, R.id.layout_laudmoreuser);
        PlayAudio_LaudUserListActivity likers = AppDriver.openNext(PlayAudio_LaudUserListActivity.class);
        ListView rows = likers.findViewById(R.id.lv_lauduserlist);
        AppDriver.waitUntil("likers", () -> rows.getAdapter().getCount() >= 1);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        // The action button opens the row's options and btn_toast picks deletion. The friendship
        // state must then stay 2 after a second of idling, because nothing may be sent until the
        // dialog is answered.
        row.findViewById(R.id.btn_user_action).performClick();
        row.findViewById(R.id.btn_toast).performClick();
        AppDriver.idle(1000);
        synchronized (stub.server.store) {
            assertEquals(2, com.fenbenix.stubserver.SocialHandlers.friendState(stub.server, me, friend.id));
        }

        // Confirming the dialog is what sends the deletion; the wait then expects the stub's
        // friendship state to reach 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("friend deleted",
                () -> { synchronized (stub.server.store) { return com.fenbenix.stubserver.SocialHandlers.friendState(stub.server, me, friend.id) == 0; } });
    }

    /** From the player's report button: a reason is picked and confirmed, the server keeps the report. */
    @Test
    public void reportVoice() {
        AudioPlayActivity player = openPlayer();
        AppDriver.click(player, R.id.iv_audiomoreaction);
        ReportActivity report = AppDriver.openNext(ReportActivity.class);
        ListView reasons = report.findViewById(R.id.lv_reportlist);
        // Picks the second reason row (index 1) by clicking the layout inside a freshly built row
        // view.
        reasons.getAdapter().getView(1, null, reasons).findViewById(R.id.layout_reportlayout).performClick();
        AppDriver.click(report, R.id.btn_reportcommit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        // The report screen finishes once the server has answered, so after this the stored report
        // can be read.
        AppDriver.waitUntil("report sent", report::isFinishing);
        synchronized (stub.server.store) {
            // The store's report table is expected to hold exactly this one report, so the first
            // value is taken.
            AudioHandlers.Report stored = stub.server.store.<AudioHandlers.Report>table("report").values().iterator().next();
            assertEquals(first.id, stored.relationId);
            // Row index 1 is expected to be stored as reason 2.
            assertEquals(2, stored.reason); // 广告欺诈
        }
    }

    /** The share button's panel: the app's "设备" entry (my devices) and the outside apps (ShareSDK). */
    @Test
    public void sharePanel() {
        AudioPlayActivity player = openPlayer();
        AppDriver.click(player, R.id.btn_shareaction);
        ShadowAlertDialog panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The share panel is an AlertDialog with six items: item 0 opens the devices screen and
        // item 1 is the WeChat friends entry.
        assertEquals(6, panel.getItems().length);
        assertEquals("微信好友", panel.getItems()[1].toString());
        panel.clickOnItem(0);
        AudioShareToGroupActivity devices = AppDriver.openNext(AudioShareToGroupActivity.class);
        assertEquals("我的设备", ((TextView) devices.findViewById(R.id.textView1)).getText().toString());
    }

    /**
     * Opens the main pager, goes to the trends tab and waits until the follow list has at least
     * the host's two voices. It then taps row 0 (first) and returns the player that tap starts.
     */
    private AudioPlayActivity openPlayer() {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, null);
        AppDriver.click(main, R.id.tv_main_trends);
        AppDriver.waitUntil("feed", () -> {
            ListView list = AppDriver.shown(main, R.id.trendsFollowList);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() >= 2;
        });
        AppDriver.clickItem(AppDriver.shown(main, R.id.trendsFollowList), 0);
        return AppDriver.openNext(AudioPlayActivity.class);
    }
}
