/*
 * Tests the my-voices screen against the stub server, opened through openFromMyPage, which logs
 * in, opens the main page and keeps its controller in main. The tests delete a published voice
 * through its menu and two dialogs, and count requests to a voice-list handler that always fails.
 * They also sync a local recording as a private draft and republish it from the synced tab, and
 * seed 400 synced rows into ReleaseVoiceDao to check order and count. visibleList finds the list
 * used for the synced tab.
 */
package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import Jjd.messagePush.vo.user.req.UserVoiceListInitReq;
import Jjd.messagePush.vo.user.resp.UserVoiceListResp;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioSendPublishActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.ReleaseVoiceDao;
import com.fenbenix.model.ProgramInfo;
import com.fenbenix.model.SongInfo;
import com.fenbenix.database.CacheController;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store.User me;

    @Before
    public void setUp() throws Exception {
        AppDriver.forget(CacheController.class);
        me = AppDriver.addUser(stub.server, "13800000006", "123456", "Me");
    }

    /**
     * Set only by openFromMyPage; publishesASyncedVoice later sends a new intent through it, so
     * the screen must have been opened that way first.
     */
    private ActivityController<MainPagerActivity> main;

    private AudioListActivity openFromMyPage() throws Exception {
        AppDriver.login("13800000006", "123456");
        // Built with buildActivity instead of AppDriver.open so the controller is kept for
        // newIntent and resume.
        main = Robolectric.buildActivity(MainPagerActivity.class, new Intent()).setup();
        AppDriver.click(main.get(), R.id.tv_main_my);
        AppDriver.click(main.get(), R.id.ll_audio);
        return AppDriver.openNext(AudioListActivity.class);
    }

    @Test
    public void deletesAPublishedVoice() throws Exception {
        // Two voices, so the count reads 共有2个声音 before the delete and 共有1个声音 after it.
        AudioHandlers.Voice morning = AudioHandlers.publishVoice(stub.server, me.id, "早安", AppDriver.wav(stub.server, 1), 1);
        AudioHandlers.publishVoice(stub.server, me.id, "晚安", AppDriver.wav(stub.server, 1), 1);
        AudioListActivity screen = openFromMyPage();
        AppDriver.waitUntil("my voices", () -> AppDriver.rowWithText(screen, "早安") != null);
        TextView count = (TextView) screen.findViewById(R.id.tv_statistics);
        assertEquals("共有2个声音", count.getText().toString());

        // The more button opens a menu dialog; delete opens a confirm dialog, and getLatestDialog
        // takes the newest each time.
        AppDriver.rowWithText(screen, "早安").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The row disappears only after the delete completes, so the count is read after this
        // wait.
        AppDriver.waitUntil("deleted", () -> AppDriver.rowWithText(screen, "早安") == null);
        assertEquals("共有1个声音", count.getText().toString());
        synchronized (stub.server.store) {
            // On the server 早安 is gone and only 晚安 remains.
            assertNull(AudioHandlers.voices(stub.server).get(morning.id));
            assertEquals(1, AudioHandlers.voices(stub.server).size());
        }
    }

    /** When the server can't give the records of my new voices, the list shows the error and asks once. */
    @Test
    public void showsTheErrorWhenMyNewVoicesFail() throws Exception {
        AudioHandlers.publishVoice(stub.server, me.id, "早安", AppDriver.wav(stub.server, 1), 1);
        synchronized (stub.server.store) {
            me.flags = 0; // only the screen asks: the sync loop's own pull of my voices (case 3) is not flagged
        }
        AtomicInteger asked = new AtomicInteger();
        // Replaces this request's handler with one that counts calls and always answers state 500
        // with an empty msg.
        stub.server.on(0xF004F047, UserVoiceListInitReq.class, (s, req) -> {
            asked.incrementAndGet();
            return new UserVoiceListResp.Builder().state(500L).msg("").build();
        });
        AudioListActivity screen = openFromMyPage();
        // Needs both a counted call and the refresh button shown, so an error view left over from
        // the cache cannot pass alone.
        AppDriver.waitUntil("the error", () -> asked.get() > 0 && AppDriver.shown(screen, R.id.btn_noDataRefresh) != null);
        // A further second lets any retry arrive before the check that exactly one request was
        // made.
        AppDriver.idle(1000);
        assertEquals(1, asked.get());
    }

    /** A voice synced from the draft box (kept unpublished on the server) is published from the synced tab. */
    @Test
    public void publishesASyncedVoice() throws Exception {
        AudioListActivity screen = openFromMyPage();
        // The recording is written to external storage from the stub's wav URL, so the sync
        // uploads real audio bytes.
        File recording = new File(Environment.getExternalStorageDirectory(), "synced.wav");
        try (InputStream in = new URL(AppDriver.wav(stub.server, 1)).openStream()) {
            Files.write(recording.toPath(), in.readAllBytes());
        }
        ProgramInfo draft = new ProgramInfo();
        draft.setTitle("");
        draft.setFilePath(recording.getPath());
        draft.setDuration(1);
        // The file size is cut to int from the file's length.
        draft.setFileSize((int) recording.length());
        draft.setUserId(me.id);
        draft.setCreateTime(System.currentTimeMillis() / 1000);
        // Sync starts only after the screen is open, so the screen is showing when the draft is
        // saved.
        AppApplication.syncAudioService.startSync(draft);
        // Waits until the server's voice table holds exactly one voice, the uploaded draft.
        AppDriver.waitUntil("synced", () -> {
            synchronized (stub.server.store) {
                return AudioHandlers.voices(stub.server).size() == 1;
            }
        });
        AudioHandlers.Voice voice;
        synchronized (stub.server.store) {
            voice = AudioHandlers.voices(stub.server).values().iterator().next();
        }
        // The synced draft stays private on the server until it is published.
        assertFalse(voice.isPublic);
        ReleaseVoiceDao mine = new ReleaseVoiceDao(RuntimeEnvironment.getApplication());
        // The local DAO also counts it as one of Me's drafts.
        AppDriver.waitUntil("kept as synced", () -> mine.countDrafts(me.id) == 1);

        AppDriver.click(screen, R.id.btn_synced);
        AppDriver.waitUntil("synced voice", () -> {
            ListView synced = visibleList(screen);
            return synced != null && synced.getChildCount() == 1;
        });
        ListView synced = visibleList(screen);
        // Tapping the only row opens a dialog with the publish button.
        synced.performItemClick(synced.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_publish).performClick();
        AudioSendPublishActivity publish = AppDriver.openNext(AudioSendPublishActivity.class);
        // The publish screen gets the server voice's id as the "voiceId" extra; the default 0
        // would fail this check.
        assertEquals(voice.id, publish.getIntent().getLongExtra("voiceId", 0));
        ((EditText) publish.findViewById(R.id.et_audio_title)).setText("重新发布");
        AppDriver.click(publish, R.id.btn_send_audio);
        // After sending, the publish screen starts the main page; that intent is delivered to the
        // kept controller by newIntent and resume.
        Intent home = shadowOf(publish).getNextStartedActivity();
        assertEquals(MainPagerActivity.class.getName(), home.getComponent().getClassName());
        main.newIntent(home).resume();
        // Publishing updates the same Voice object in the store, so its fields are read under the
        // lock.
        AppDriver.waitUntil("published", () -> {
            synchronized (stub.server.store) {
                return voice.isPublic && "重新发布".equals(voice.title);
            }
        });
    }

    /** Voices synced one after another (kept oldest first) are all listed in the synced tab, the newest on top. */
    @Test
    public void listsManySyncedVoicesNewestFirst() throws Exception {
        // first is 400 minutes before now, so rows one minute apart from index 0 to 399 end 60 s
        // before now.
        long first = System.currentTimeMillis() / 1000 - 400 * 60;
        String url = AppDriver.wav(stub.server, 1);
        List<SongInfo> synced = new ArrayList<>();
        for (int i = 0; i < 400; i++) {
            SongInfo song = new SongInfo();
            song.setLikeCount(i + 1);
            // Each row gets Me's id in id and start time, its time as text in the cover URL and
            // the audio URL in desc; rows differ only in time and like count.
            song.setId(me.id);
            song.setStartTime(me.id);
            song.setCoverUrl((first + i * 60) + "");
            song.setDesc(url);
            song.setPriority(0L);
            synced.add(song);
        }
        new ReleaseVoiceDao(RuntimeEnvironment.getApplication()).insertAll(synced);
        // The newest row's time, first + 399 × 60 seconds, turned into milliseconds and formatted
        // to the minute in local time.
        String newest = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date((first + 399 * 60) * 1000L));

        AudioListActivity screen = openFromMyPage();
        AppDriver.click(screen, R.id.btn_synced);
        // Needs both the newest time in the first row and 共有400个声音 somewhere in the screen's
        // content.
        AppDriver.waitUntil("synced voices, newest first", () -> {
            ListView list = visibleList(screen);
            return list != null && list.getChildCount() > 0
                    && AppDriver.viewWithText(list.getChildAt(0), newest) != null
                    && AppDriver.viewWithText(screen.findViewById(android.R.id.content), "共有400个声音") != null;
        });
    }

    /** The list of the shown tab (the synced tab's list comes second in the layout). */
    private static ListView visibleList(AudioListActivity screen) {
        // The last MyAudioListFragment2 with a view wins; null while none has a view, so callers
        // check for null.
        ListView found = null;
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAudioListFragment2 && f.getView() != null) {
                found = (ListView) f.getView().findViewById(R.id.lv_audio_list);
            }
        }
        return found;
    }
}
