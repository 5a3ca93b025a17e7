/*
 * Drives a signed-in member through a group's page with Robolectric against the stub server. setUp
 * fills the server with two users, a group the other user owns with me as a member, and one voice
 * shared into that group, then signs me in. Most tests reach the page through openMyGroup, which
 * GroupIntroduceActivityTest also reuses. Each test then checks what the screen shows or what the
 * stub server recorded, reading the store under its lock. Handlers registered with stub.server.on
 * replace the server's answer for one request type, so a test can capture exactly what the app
 * asked for.
 */
package com.fenbenix.activities.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DiscussDao2;
import com.fenbenix.model.Group;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.group.req.GroupVoiceListInitReq;
import Jjd.messagePush.vo.group.req.SendDiscussReq;
import Jjd.messagePush.vo.group.req.ShareVoiceReq;
import Jjd.messagePush.vo.group.resp.GroupVoiceListResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** 5.8 a group's page: its voices, and its chat (empty at first, a message sent, one pushed from another member). */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailsActivityTest {
    /**
     * A new rule instance comes with each test instance; every read of stub.server.store below
     * synchronizes on the store object.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User other;
    private SocialHandlers.Group group;

    @Before
    public void setUp() throws Exception {
        // Local databases are dropped before anything else, so rows stored by an earlier test
        // cannot satisfy a wait in this one.
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        // The trailing me.id adds me as a member, which is why the group is listed under my
        // groups; HotGroupActivityTest creates a group without it and has to join.
        group = SocialHandlers.createGroup(stub.server, other.id, "读书会", 0, me.id);
        // Publishing alone only puts the voice on the server; the ShareVoiceReq on the next line,
        // sent as the owner with this groupId, makes it one of the group's voices, and its title
        // is what showsTheGroupsVoices waits for.
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, other.id, "第一章", AppDriver.wav(stub.server, 1), 1);
        SocialHandlers.act(stub.server, 0xF006F010, new ShareVoiceReq.Builder().userId(other.id).groupId(group.id)
                .voiceId(voice.id).shareComment("听听").voiceType(0L).build());
        // Signing in comes last, after the users, the group and the shared voice already exist on
        // the server.
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    /** My groups are on the main page's 动态 tab, second page (below the hot groups); a tap opens one. */
    static GroupDetailsActivity openMyGroup(String name) {
        // A fresh main page; the two clicks switch to the trends tab and then to its group page.
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        main.findViewById(R.id.tv_main_trends).performClick();
        main.findViewById(R.id.tv_home_group).performClick();
        // AppDriver.shown gives a visible view with that id or null, and a null row counts as not
        // ready yet; the name must also match before the wait ends.
        AppDriver.waitUntil("my group", () -> {
            TextView row = AppDriver.shown(main, R.id.tv_group_item_name);
            // and the hot groups above it (or their header gone), which shift the rows' positions
            boolean hot = AppDriver.shown(main, R.id.group_name) != null || AppDriver.shown(main, R.id.btn_morehotgroup) == null;
            return hot && row != null && name.equals(row.getText().toString());
        });
        // The row is looked up again rather than kept from the lambda, and openNext returns the
        // GroupDetailsActivity that the tap started.
        AppDriver.tap(AppDriver.shown(main, R.id.tv_group_item_name));
        return AppDriver.openNext(GroupDetailsActivity.class);
    }

    @Test
    public void showsTheGroupsVoices() {
        GroupDetailsActivity page = openMyGroup("读书会");

        // Passes once the title of the voice shared in setUp appears anywhere on the page.
        AppDriver.waitUntil("the shared voice", () -> AppDriver.shows(page, "第一章"));
    }

    /** A group with more voices than one request fetches (30): the first request asks for the 30 newest. */
    @Test
    public void firstAsksForTheThirtyNewestVoices() throws Exception {
        // Thirty more voices, titled 第2章 to 第31章, plus the one from setUp make 31 shared voices,
        // one more than a single request asks for; newest ends up holding the id of the last one
        // published.
        long newest = 0;
        for (int i = 2; i <= 31; i++) {
            AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, other.id, "第" + i + "章", AppDriver.wav(stub.server, 1), 1);
            SocialHandlers.act(stub.server, 0xF006F010, new ShareVoiceReq.Builder().userId(other.id).groupId(group.id)
                    .voiceId(voice.id).shareComment("听听").voiceType(0L).build());
            newest = voice.id;
        }
        // A copy-on-write list, so the handler can add entries while waitUntil reads them from the
        // test thread.
        List<List<Long>> asked = new CopyOnWriteArrayList<>();
        // The override records a copy of each request's voiceIdArray and answers state 200 with an
        // empty voice list, so only the request itself is under test.
        stub.server.on(0xF006F019, GroupVoiceListInitReq.class, (s, req) -> {
            asked.add(new ArrayList<>(req.voiceIdArray));
            return new GroupVoiceListResp.Builder().state(200L).msg("").result(new GroupVoiceListResp.Result.Builder()
                    .lastReqTime(0L).totalCount(0L).objVoice(new ArrayList<>()).build()).build();
        });
        openMyGroup("读书会");

        AppDriver.waitUntil("the first request", () -> !asked.isEmpty());
        // Of the 31 ids, the first request carries 30, and the newest is among them; which id is
        // left out is not checked.
        assertEquals(30, asked.get(0).size());
        assertTrue(asked.get(0).contains(newest));
    }

    /** A clip published into the group (as the publish screen opens this page): the spinner turns until it is out. */
    @Test
    public void spinsWhileAVoiceIsPublished() throws Exception {
        // openMyGroup is used here only to obtain the Group the app placed in its own intent under
        // "group"; the page under test is opened next with the extras a publish sends.
        Group g = (Group) openMyGroup("读书会").getIntent().getSerializableExtra("group");
        // The clip is a zero-filled temp file of 44 + 8000 * 6 bytes, deleted when the JVM exits.
        File clip = File.createTempFile("clip", ".wav");
        clip.deleteOnExit();
        Files.write(clip.toPath(), new byte[44 + 8000 * 6]);
        Intent publish = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class)
                .putExtra("group", g).putExtra("audioPath", clip.getPath())
                .putExtra("audioName", "新录音").putExtra("audioLength", 6).putExtra("audioDesc", "");
        GroupDetailsActivity page = AppDriver.open(GroupDetailsActivity.class, publish);
        // With audioPath set, the publish spinner is already visible as soon as the page opens,
        // before the upload has finished.
        View spinner = page.findViewById(R.id.linear_group_release);
        assertEquals(View.VISIBLE, spinner.getVisibility());

        // The wait ends once the server holds a voice by me titled with the audioName extra; the
        // stream over the voices runs under the store lock.
        AppDriver.waitUntil("published", () -> {
            synchronized (stub.server.store) {
                return AudioHandlers.voices(stub.server).values().stream()
                        .anyMatch(v -> v.userId == me.id && "新录音".equals(v.title));
            }
        });
        // The spinner must end as GONE; INVISIBLE would not satisfy this wait.
        AppDriver.waitUntil("the spinner stopped", () -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void chatsInTheGroup() throws Exception {
        GroupDetailsActivity page = openMyGroup("读书会");
        page.findViewById(R.id.linear_group_detail_to_discuss).performClick();
        GroupDiscussActivity chat = AppDriver.openNext(GroupDiscussActivity.class);
        // no messages yet: the empty state, not the error screen, once the server has answered
        AppDriver.waitUntil("the empty state", () -> AppDriver.shows(chat, "还没有人发言，快来说两句吧~"));

        EditText input = chat.findViewById(R.id.ed_group_discuss);
        input.setText("大家好");
        // The wait needs both the cleared input and the shown text, so it passes only after the
        // app has handled the send.
        chat.findViewById(R.id.btn_group_discuss_send).performClick();
        AppDriver.waitUntil("my message", () -> input.length() == 0 && AppDriver.shows(chat, "大家好"));
        // The view id tells the row's side: my own message uses tv_letter_oneself_text, and the
        // pushed one below uses tv_letter_others_text.
        assertEquals(R.id.tv_letter_oneself_text, AppDriver.viewWithText(chat, "大家好").getId());
        // The first discuss row on the server must carry the text just sent.
        synchronized (stub.server.store) {
            assertEquals("大家好", stub.server.store.<SocialHandlers.Discuss>table("discuss").values().iterator().next().content);
        }

        // The other member's message is posted straight to the server, so it has to reach the open
        // chat with no action on this screen.
        SocialHandlers.act(stub.server, 0xF006F013, new SendDiscussReq.Builder().userId(other.id).groupId(group.id)
                .discussType(0L).discussString("欢迎").discussLength(0L).build());
        AppDriver.waitUntil("the pushed message", () -> AppDriver.shows(chat, "欢迎"));
        assertEquals(R.id.tv_letter_others_text, AppDriver.viewWithText(chat, "欢迎").getId());
    }

    /** A chat with more messages than one request fetches (49): every message is kept on the phone. */
    @Test
    public void keepsEveryMessageOfABusyChat() throws Exception {
        // Sixty messages against 49 per request: the first fetch brings 49 and leaves 11 that only
        // a later fetch can bring.
        for (int i = 1; i <= 60; i++) {
            SocialHandlers.act(stub.server, 0xF006F013, new SendDiscussReq.Builder().userId(other.id).groupId(group.id)
                    .discussType(0L).discussString("消息" + i).discussLength(0L).build());
        }
        // The ids are copied from the server table's keys before the app opens, so the wait checks
        // the exact set the server holds.
        List<Long> ids;
        synchronized (stub.server.store) {
            ids = new ArrayList<>(stub.server.store.<SocialHandlers.Discuss>table("discuss").keySet());
        }
        GroupDetailsActivity page = openMyGroup("读书会");
        page.findViewById(R.id.linear_group_detail_to_discuss).performClick();
        GroupDiscussActivity chat = AppDriver.openNext(GroupDiscussActivity.class);
        DiscussDao2 stored = DiscussDao2.getInstance(chat);

        // DiscussDao2 is keyed by message id, group id and my id, each passed as a string, so
        // every one of the 60 ids must be stored for me in this group.
        AppDriver.waitUntil("every message stored", () -> ids.stream()
                .allMatch(id -> stored.exists(id + "", group.id + "", me.id + "")));
    }

    /** A tap on the hot groups' header above my groups opens no group. */
    @Test
    public void aTapOnTheHotGroupsHeaderOpensNoGroup() {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        main.findViewById(R.id.tv_main_trends).performClick();
        main.findViewById(R.id.tv_home_group).performClick();
        // Both sections must be visible, so the list holds the hot groups' header above my rows.
        AppDriver.waitUntil("hot groups and mine", () -> AppDriver.shown(main, R.id.group_name) != null
                && AppDriver.shown(main, R.id.tv_group_item_name) != null);
        View row = AppDriver.shown(main, R.id.tv_group_item_name);
        // Climbs from a my-group row through whatever layouts wrap it, up to the ListView that
        // holds it.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        // The empty loop drains activities already started, so the check below sees only what the
        // item click starts.
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
        // Position 0 is the list's first child, the hot groups' header; clicking it must start no
        // activity.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** The group list's sync time under a name leaves a group's own time under that name as it was. */
    @Test
    public void aListSyncTimeLeavesTheGroupsOwnTime() {
        // The list-wide time and each group's time share the name "group_voice", and both are read
        // back as strings; the group reads "0" before and after the list time is set to 1234.
        CacheController times = CacheController.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("0", times.getGroupUpdateTime("group_voice", group.id));
        times.setUpdateTime("group_voice", 1234);
        assertEquals("1234", times.getUpdateTime("group_voice"));
        assertEquals("0", times.getGroupUpdateTime("group_voice", group.id));
    }
}
