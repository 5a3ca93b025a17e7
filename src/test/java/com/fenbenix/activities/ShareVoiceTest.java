/*
 * Drives the app's two ways of passing on another user's public voice against the stub server,
 * then checks what the server kept. setUp seeds a host who has published one voice and a second
 * user who owns one group. It logs in as that second user and builds the Audio extra that both
 * share screens read. The group route goes through the group picker into ShareVoiceActivity, while
 * the feed route opens the repost screen directly. Assertions read the stub store under a lock on
 * the store object itself.
 */
package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.group.ShareVoiceActivity;
import com.fenbenix.model.Audio;
import com.fenbenix.stubserver.AudioHandlers;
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
import org.robolectric.RuntimeEnvironment;

/** A voice passed on from the share panel's own entries: forwarded into one of my groups, or reposted to my feed. */
@RunWith(RobolectricTestRunner.class)
public class ShareVoiceTest {
    /**
     * JUnit makes a new instance and so a new rule for each test, and every AppDriver and handler
     * call below is pointed at stub.server.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private SocialHandlers.Group group;
    private AudioHandlers.Voice voice;
    private Audio audio;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        Store.User host = AppDriver.addUser(stub.server, "13900000006", "123456", "Host");
        // The voice belongs to host, not to the logged-in user, so both shares act on someone
        // else's voice; its id and title are copied into the Audio extra below.
        voice = AudioHandlers.publishVoice(stub.server, host.id, "海浪", AppDriver.wav(stub.server, 2), 2);
        me = AppDriver.addUser(stub.server, "13900000005", "123456", "Su");
        group = SocialHandlers.createGroup(stub.server, me.id, "家人", 0);
        // Login comes after both users and the group exist, so the picker's group list already
        // holds 家人 when it loads.
        AppDriver.login("13900000005", "123456");
        // the voice as ShareHelper hands it on
        audio = new Audio();
        audio.setVoiceId(voice.id);
        audio.setUserId(host.id);
        audio.setNickname("Host");
        audio.setVoiceName(voice.title);
        audio.setPublic(true);
    }

    @After
    public void tearDown() {
        // Runs after every test, so no screen opened by one test is still open in the next.
        AppDriver.closeScreens();
    }

    /** The share panel's "群组" entry: my groups listed, 家人 picked. */
    private ShareVoiceActivity shareToFamily() {
        // The picker loads the groups from the server, so the row for 家人 can only be clicked after
        // the wait on the next line.
        AudioShareToGroupActivity groups = AppDriver.open(AudioShareToGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioShareToGroupActivity.class)
                        .putExtra("audio", audio).putExtra("type", 1));
        AppDriver.waitUntil("my groups", () -> AppDriver.shows(groups, "家人"));
        AppDriver.clickRow(groups, "家人");
        // openNext takes the activity that the row click started, which is the screen where a word
        // is added before sending.
        ShareVoiceActivity share = AppDriver.openNext(ShareVoiceActivity.class);
        return share;
    }

    /** The share panel's "群组" entry: my groups, one picked, a word added; the group then holds the voice. */
    @Test
    public void forwardIntoGroup() {
        ShareVoiceActivity share = shareToFamily();
        ((EditText) share.findViewById(R.id.det_group_share)).setText("一起听");
        AppDriver.click(share, R.id.tv_group_share_right);
        // The screen finishes only once the send has been handled, so the store is read after the
        // server has stored the share.
        AppDriver.waitUntil("shared", share::isFinishing);
        synchronized (stub.server.store) {
            // Only one groupVoice row exists in this test, so the first value is the share just
            // made.
            SocialHandlers.GroupVoice shared = stub.server.store.<SocialHandlers.GroupVoice>table("groupVoice").values().iterator().next();
            assertEquals(group.id, shared.groupId);
            assertEquals(voice.id, shared.voiceId);
            assertEquals("一起听", shared.comment);
        }
    }

    /** An emoji put into the middle of the word for the group is refused, as one at its end is. */
    @Test
    public void emojiInTheMiddleOfTheWordIsRefused() {
        ShareVoiceActivity share = shareToFamily();
        EditText word = share.findViewById(R.id.det_group_share);
        word.setText("一起听");
        // Offset 2 puts the surrogate pair between 一起 and 听. The assertion expects the text
        // unchanged, so the field must drop it at any position, not only at the end.
        word.getText().insert(2, "\uD83D\uDE00");
        assertEquals("一起听", word.getText().toString());
    }

    /** The share panel's "个人动态" entry: a repost with a word, kept by the server. */
    @Test
    public void repostToMyFeed() {
        PlayAudio_AudioForwardPublishActivity repost = AppDriver.open(PlayAudio_AudioForwardPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayAudio_AudioForwardPublishActivity.class).putExtra("audio", audio));
        ((EditText) repost.findViewById(R.id.et_forwardcontent)).setText("推荐");
        AppDriver.click(repost, R.id.tv_forwardsend);
        AppDriver.waitUntil("reposted", repost::isFinishing);
        synchronized (stub.server.store) {
            // voice.forwards is the list on the stub's own Voice object, so this checks that the
            // server recorded exactly one repost, by the logged-in user, carrying 推荐.
            assertEquals(1, voice.forwards.size());
            assertEquals(me.id, voice.forwards.get(0).userId);
            assertEquals("推荐", voice.forwards.get(0).comment);
        }
    }
}
