/*
 * Robolectric tests for the speaker's family group: chat, shared voices, publishing a recording to
 * the group, adding members, and paging stored chat. openHome sets up the user, the speaker and
 * the login, and waits until the family group is stored on the phone; it fills the mum and speaker
 * fields that later steps read. Robolectric does not pass activity results between screens, so
 * several tests hand a finished screen's result back to the screen that started it with
 * receiveResult. chatPagesFollowOneAnother uses the DAOs directly, with no server or login.
 */
package com.fenbenix.activities.device.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioPublishCircleActivity;
import com.fenbenix.activities.AudioSendPublishActivity;
import com.fenbenix.activities.RecordAudioActivity;
import com.fenbenix.activities.device.GroupShareVoiceActivity;
import com.fenbenix.activities.device.HomePageActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.DiscussDao;
import com.fenbenix.database.GroupMemberDao;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.model.Audio;
import com.fenbenix.model.Broadcast;
import com.fenbenix.model.Group;
import com.fenbenix.model.GroupMember;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The device's family group: its chat, the voices its members share, its members. */
@RunWith(RobolectricTestRunner.class)
public class DeviceGroupTest {
    /**
     * Gives each test the stub server behind the AppDriver and handler calls.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Set by openHome and read by tests when matching server records and adding friends.
     */
    private Store.User mum;
    private DeviceHandlers.Device speaker;

    /**
     * Runs after every test so no screen or static device serial is carried into the next test.
     */
    @After
    public void closeScreens() {
        AppDriver.closeScreens();
        // no device page is open any more: the app would ask the stopped server for its status
        HomePageActivity.deviceSerial = null;
    }

    /**
     * Each test passes its own phone number and serial. The steps run in order: add the user, bind
     * the device, log in, then wait for the device cache and the stored family group.
     */
    private HomePageActivity openHome(String phone, String serial) throws Exception {
        mum = AppDriver.addUser(stub.server, phone, "secret1", "Mum");
        speaker = DeviceHandlers.putDevice(stub.server, mum.id, serial, "多多");
        AppDriver.login(phone, "secret1");
        AppDriver.waitUntil("my devices", 30, () -> AppApplication.hardwareCache.containsKey(serial));
        // The chat and members screens need the family group stored on the phone, so the wait
        // covers it as well as the device list.
        AppDriver.waitUntil("the family group", 30, () -> HwGroupDao.getInstance(RuntimeEnvironment.getApplication()).getGroup(serial, mum.id) != null);
        return AppDriver.open(HomePageActivity.class, new Intent().putExtra("DeviceInfo", AppApplication.hardwareCache.get(serial)));
    }

    @Test
    public void chatsWithTheFamily() throws Exception {
        HomePageActivity home = openHome("13800000120", "SPK-G1");

        // Opens the group's chat from the device home.
        AppDriver.click(home, R.id.ll_group_send);
        HwGroupDiscussActivity chat = AppDriver.openNext(HwGroupDiscussActivity.class);
        ((EditText) chat.findViewById(R.id.ed_commenttext)).setText("宝宝该睡觉了");
        AppDriver.click(chat, R.id.iv_sendcomment);

        // The server's chat records are read under the store's lock. A match needs this serial,
        // the typed text and Mum's id.
        AppDriver.waitUntil("message on the server", () -> {
            synchronized (stub.server.store) {
                return DeviceHandlers.discusses(stub.server).values().stream()
                        .anyMatch(d -> d.serialNum.equals("SPK-G1") && d.content.equals("宝宝该睡觉了") && d.userId == mum.id);
            }
        });
        // Checked after the server has the message, so the chat list shows the sent text.
        AppDriver.waitUntil("message shown", () -> AppDriver.shows(chat, "宝宝该睡觉了"));

        // title bar on top, the sent message in the list below it and above the input bar; emoji panel only on btn_face
        AppDriver.idle(200);
        // The title bar must end above the message list, and the sent message must be visible and
        // end above the send button.
        View back = chat.findViewById(R.id.btn_group_discuss_back), row = AppDriver.viewWithText(chat, "宝宝该睡觉了");
        assertTrue(AppDriver.bottom(back) <= AppDriver.top(chat.findViewById(R.id.plv_fragment_currency_list)));
        assertTrue(row.getGlobalVisibleRect(new Rect()));
        assertTrue(AppDriver.bottom(row) <= AppDriver.top(chat.findViewById(R.id.iv_sendcomment)));
        // The emoji panel stays hidden until btn_face is pressed.
        assertFalse(chat.findViewById(R.id.ll_facechoose).isShown());
        AppDriver.click(chat, R.id.btn_face);
        assertTrue(chat.findViewById(R.id.ll_facechoose).isShown());
    }

    @Test
    public void sharesAVoiceWithTheFamily() throws Exception {
        // Grandma publishes the voice, so Mum shares someone else's voice with the family.
        Store.User grandma = AppDriver.addUser(stub.server, "13800000122", "secret1", "Grandma");
        AudioHandlers.Voice song = AudioHandlers.publishVoice(stub.server, grandma.id, "摇篮曲", AppDriver.wav(stub.server, 2), 2);
        HomePageActivity home = openHome("13800000121", "SPK-G2");

        // the voice picked in the group's "add voice" list (HwAddVoiceActivity hands it on so)
        Audio picked = new Audio();
        picked.setVoiceId(song.id);
        picked.setVoiceName("摇篮曲");
        picked.setNickname("Grandma");
        // The group comes from the phone's store, which openHome has waited for.
        Group group = HwGroupDao.getInstance(home).getGroup("SPK-G2", mum.id);
        // Opens the share screen straight away with the group and the picked voice as extras,
        // skipping the add-voice list.
        HwShareVoiceActivity share = AppDriver.open(HwShareVoiceActivity.class,
                new Intent().putExtra("group", group).putExtra("voice", picked));
        // After sharing, the server must hold a group voice for this serial and this voice, shared
        // by Mum, and the screen must close itself.
        AppDriver.click(share, R.id.tv_group_share_right);
        AppDriver.waitUntil("shared on the server", () -> {
            synchronized (stub.server.store) {
                return DeviceHandlers.groupVoices(stub.server).values().stream()
                        .anyMatch(v -> v.serialNum.equals("SPK-G2") && v.voiceId == song.id && v.userId == mum.id);
            }
        });
        AppDriver.waitUntil("share screen closed", share::isFinishing);

        // the family sees it on the device home's "shared by the family"
        AppDriver.click(home, R.id.ll_group_share);
        // The shared voice has to show up in the family list reached from the device home.
        GroupShareVoiceActivity shared = AppDriver.openNext(GroupShareVoiceActivity.class);
        AppDriver.waitUntil("shared voice listed", () -> AppDriver.shows(shared, "摇篮曲"));
    }

    /** A recording published to the family group, chosen on the publish screen, carries the typed title. */
    @Test
    public void publishesARecordingToTheFamily() throws Exception {
        openHome("13800000125", "SPK-G4");
        // recordState is static, so it is reset before the record screen opens rather than left
        // from an earlier test.
        RecordAudioActivity.recordState = 0;
        RecordAudioActivity record = AppDriver.open(RecordAudioActivity.class, new Intent());
        // The first click starts recording and the second, after idle(6000), stops it.
        AppDriver.click(record, R.id.btn_record);
        AppDriver.idle(6000);
        AppDriver.click(record, R.id.btn_record);
        // Publishing opens the publish screen, where the title is typed.
        AppDriver.click(record, R.id.btn_publish);
        AudioSendPublishActivity publish = AppDriver.openNext(AudioSendPublishActivity.class);
        ((EditText) publish.findViewById(R.id.et_audio_title)).setText("给丁丁的晚安故事");
        // Circles come from the server; the family group is the one named after the speaker.
        AppDriver.click(publish, R.id.rl_circle);
        AudioPublishCircleActivity circles = AppDriver.openNext(AudioPublishCircleActivity.class);
        AppDriver.waitUntil("the family group", () -> AppDriver.shows(circles, "多多"));
        // Selects the shown circle row and confirms the choice.
        AppDriver.shown(circles, R.id.rl_circle).performClick();
        AppDriver.click(circles, R.id.btn_success_circle);
        // Passes the circle screen's result back to the publish screen by hand.
        shadowOf(publish).receiveResult(circles.getIntent(), shadowOf(circles).getResultCode(),
                shadowOf(circles).getResultIntent());

        // Sending opens the group details screen. The voice counts only once the server lists it
        // in this speaker's group under the typed title.
        AppDriver.click(publish, R.id.btn_send_audio);
        AppDriver.openNext(HwGroupDetailsActivity.class);
        AppDriver.waitUntil("in the family group", () -> {
            synchronized (stub.server.store) {
                return DeviceHandlers.groupVoices(stub.server).values().stream().anyMatch(g -> g.serialNum.equals("SPK-G4")
                        && "给丁丁的晚安故事".equals(AudioHandlers.voices(stub.server).get(g.voiceId).title));
            }
        });
    }

    @Test
    public void invitesAFriendIntoTheFamily() throws Exception {
        Store.User grandma = AppDriver.addUser(stub.server, "13800000124", "secret1", "Grandma");
        HomePageActivity home = openHome("13800000123", "SPK-G3");
        // Mum and Grandma become friends after login, so Grandma appears among the friends that
        // can be added.
        SocialHandlers.befriend(stub.server, mum.id, grandma.id);

        // the chat's group details → its members → add
        AppDriver.click(home, R.id.ll_group_send);
        HwGroupDiscussActivity chat = AppDriver.openNext(HwGroupDiscussActivity.class);
        AppDriver.click(chat, R.id.btn_group_detail);
        HwGroupIntroduceActivity about = AppDriver.openNext(HwGroupIntroduceActivity.class);
        AppDriver.click(about, R.id.tv_group_introduce_member);
        HwGroupMembersActivity members = AppDriver.openNext(HwGroupMembersActivity.class);
        ListView listed = (ListView) members.findViewById(R.id.lv_group_friend);
        // Waits for at least one member row, Mum, before opening the add screen.
        AppDriver.waitUntil("members", () -> listed.getAdapter() != null && listed.getAdapter().getCount() >= 1);
        AppDriver.click(members, R.id.tv_group_friend_right);
        HwAddOrDeleteMembersActivity add = AppDriver.openNext(HwAddOrDeleteMembersActivity.class);
        AppDriver.waitUntil("friends", () -> AppDriver.rowWithText(add, "Grandma") != null);
        // Ticks Grandma and confirms with the same right-hand button.
        AppDriver.rowWithText(add, "Grandma").performClick();
        AppDriver.click(add, R.id.tv_group_friend_right);

        // The server must list Grandma among the speaker's members, and the add screen must close.
        AppDriver.waitUntil("member on the server", () -> speaker.members.containsKey(grandma.id));
        AppDriver.waitUntil("add screen closed", add::isFinishing);
        // Pairs the add screen's result with the intent the members screen used to start it.
        shadowOf(members).receiveResult(shadowOf(members).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppDriver.waitUntil("member listed", () -> AppDriver.shows(members, "Grandma"));
    }

    /** Leaving the members screen with its back button hands the members, the one just added too, back to the group's info. */
    @Test
    public void leavingTheMembersHandsThemBack() throws Exception {
        Store.User grandma = AppDriver.addUser(stub.server, "13800000127", "secret1", "Grandma");
        HomePageActivity home = openHome("13800000126", "SPK-G5");
        SocialHandlers.befriend(stub.server, mum.id, grandma.id);
        AppDriver.click(home, R.id.ll_group_send);
        AppDriver.click(AppDriver.openNext(HwGroupDiscussActivity.class), R.id.btn_group_detail);
        HwGroupIntroduceActivity about = AppDriver.openNext(HwGroupIntroduceActivity.class);
        AppDriver.click(about, R.id.tv_group_introduce_member);
        HwGroupMembersActivity members = AppDriver.openNext(HwGroupMembersActivity.class);
        AppDriver.waitUntil("members", () -> AppDriver.shows(members, "Mum"));
        AppDriver.click(members, R.id.tv_group_friend_right);
        HwAddOrDeleteMembersActivity add = AppDriver.openNext(HwAddOrDeleteMembersActivity.class);
        AppDriver.waitUntil("friends", () -> AppDriver.rowWithText(add, "Grandma") != null);
        AppDriver.rowWithText(add, "Grandma").performClick();
        AppDriver.click(add, R.id.tv_group_friend_right);
        AppDriver.waitUntil("add screen closed", add::isFinishing);
        shadowOf(members).receiveResult(shadowOf(members).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // The members screen's back button sets its result. That result is then handed to the
        // group info screen.
        AppDriver.click(members, R.id.btn_group_friend_back);
        shadowOf(about).receiveResult(shadowOf(about).getNextStartedActivityForResult().intent,
                shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        // Two members, Mum and the newly added Grandma, must appear in the info screen's member
        // count.
        assertTrue(AppDriver.shows(about, "查看群成员(2)"));
    }

    /** A long family chat comes page by page: the second page holds the 20 messages after the first, none again. */
    @Test
    public void chatPagesFollowOneAnother() throws Exception {
        // Works only on the phone's databases, starting empty, with no server or login.
        AppDriver.forgetDatabases();
        Context app = RuntimeEnvironment.getApplication();
        GroupMember member = new GroupMember();
        member.setJoinTime(7);
        member.setNickname("Mum");
        // Saves one member for serial SPK-G9, passing the same 1 that later goes to saveDiscusses
        // and getDiscusses.
        GroupMemberDao.getInstance(app).saveMembers(Collections.singletonList(member), 1, "SPK-G9");
        List<Broadcast> messages = new ArrayList<>();
        // Forty-five chat rows with ids 1 to 45, each under title SPK-G9; id and duration both
        // grow with i.
        for (int i = 1; i <= 45; i++) {
            Broadcast message = new Broadcast();
            message.setId(i);
            message.setTitle("SPK-G9");
            message.setListenerCount(7);
            message.setAnchorName("第" + i + "条");
            message.setDuration(i);
            messages.add(message);
        }
        DiscussDao chat = DiscussDao.getInstance(app);
        chat.saveDiscusses(messages, 1);
        // the newest first: page 1 holds 45 to 26, page 2 holds 25 to 6
        List<Broadcast> second = chat.getDiscusses("SPK-G9", 2, 20, 1);
        // A full page of 20 starting at id 25 holds ids 25 to 6, with no rows repeated from page
        // 1.
        assertEquals(20, second.size());
        assertEquals(25, second.get(0).getId());
    }
}
