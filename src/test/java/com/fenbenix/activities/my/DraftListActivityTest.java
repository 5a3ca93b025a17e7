/*
 * Tests the draft box reached from the "my" page. setUp logs in, fetches a two-second wav from the
 * stub, writes it to external storage and saves a matching ProgramInfo through DraftVoiceDao for
 * the logged-in user. openFromMyPage reaches DraftListActivity from the main screen and returns
 * once that draft's row shows. The tests tap the row's sync, publish or play button. They then
 * check a toast, the voices the stub stored, the publish screen's intent extras or
 * AudioPlayService's play list. One test replaces a stub handler with one that throws, to follow
 * the failing sync.
 */
package com.fenbenix.activities.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import Jjd.messagePush.vo.voice.req.AppReleaseVoiceReq;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.AudioSendPublishActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DraftVoiceDao;
import com.fenbenix.model.ProgramInfo;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DraftListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * The server-side user; setUp logs in as it, so AppApplication.currentUser holds its id when
     * the draft is saved.
     */
    private Store.User me;
    /**
     * The draft's audio file, kept so tests can compare its path and bytes.
     */
    private File recording;

    /** A recording saved to the draft box, as RecordAudioActivity saves it. */
    @Before
    public void setUp() throws Exception {
        AppDriver.forget(CacheController.class);
        me = AppDriver.addUser(stub.server, "13800000008", "123456", "Me");
        AppDriver.login("13800000008", "123456");
        recording = new File(Environment.getExternalStorageDirectory(), "draft.wav");
        // The bytes come from the stub's wav URL, so the draft is a real file that sync can upload
        // and the test can compare byte for byte.
        try (InputStream in = new URL(AppDriver.wav(stub.server, 2)).openStream()) {
            Files.write(recording.toPath(), in.readAllBytes());
        }
        ProgramInfo draft = new ProgramInfo();
        draft.setTitle("我的草稿");
        draft.setFilePath(recording.getPath());
        draft.setDuration(2);
        draft.setFileSize((int) recording.length());
        draft.setStatus(0);
        // userId is read from currentUser, which the login above sets, so the login must come
        // first.
        draft.setUserId(AppApplication.currentUser.getUserId());
        // Creation time is stored in seconds, not milliseconds.
        draft.setCreateTime(System.currentTimeMillis() / 1000);
        new DraftVoiceDao(RuntimeEnvironment.getApplication()).save(draft);
    }

    private DraftListActivity openFromMyPage() {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_draft);
        DraftListActivity drafts = AppDriver.openNext(DraftListActivity.class);
        // The list loads asynchronously, so the helper returns only once the row is there.
        AppDriver.waitUntil("draft", () -> AppDriver.rowWithText(drafts, "我的草稿") != null);
        return drafts;
    }

    /** Syncing uploads the recording and keeps it on the server as my (unpublished) voice. */
    @Test
    public void syncUploadsADraft() throws Exception {
        DraftListActivity drafts = openFromMyPage();
        AppDriver.rowWithText(drafts, "我的草稿").findViewById(R.id.btn_sync).performClick();
        // The toast is polled because the upload runs off the main thread.
        AppDriver.waitUntil("synced", () -> "同步完成".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitUntil("draft gone", () -> AppDriver.rowWithText(drafts, "我的草稿") == null);
        AppDriver.waitUntil("kept on the server", () -> {
            // The stub's store is read under its lock, since server threads write it.
            synchronized (stub.server.store) {
                return AudioHandlers.voices(stub.server).size() == 1;
            }
        });
        AudioHandlers.Voice v;
        synchronized (stub.server.store) {
            v = AudioHandlers.voices(stub.server).values().iterator().next();
        }
        assertEquals(me.id, v.userId);
        // isPublic false is the "unpublished" state, and the served bytes must equal the local
        // file exactly.
        assertFalse(v.isPublic);
        try (InputStream served = new URL(v.audioUrl).openStream()) {
            assertArrayEquals(Files.readAllBytes(recording.toPath()), served.readAllBytes());
        }
    }

    /** Publishing a draft opens the publish screen with the draft's title and recording. */
    @Test
    public void publishOpensTheDraftForEditing() {
        DraftListActivity drafts = openFromMyPage();
        AppDriver.rowWithText(drafts, "我的草稿").findViewById(R.id.btn_publish).performClick();
        AudioSendPublishActivity publish = AppDriver.openNext(AudioSendPublishActivity.class);
        // The extras are read from the intent that started the publish screen; yishuoRecord
        // defaults to false here, so a missing extra fails the assert.
        assertEquals("我的草稿", publish.getIntent().getStringExtra("audioTitle"));
        assertEquals(recording.getPath(), publish.getIntent().getStringExtra("audioPath"));
        assertTrue(publish.getIntent().getBooleanExtra("yishuoRecord", false));
    }

    /** Back from the publish screen the drafts load again; playing one then plays the draft box once, not twice. */
    @Test
    public void playsEachDraftOnceAfterAReload() {
        DraftListActivity drafts = openFromMyPage();
        AppDriver.rowWithText(drafts, "我的草稿").findViewById(R.id.btn_publish).performClick();
        AudioSendPublishActivity publish = AppDriver.openNext(AudioSendPublishActivity.class);
        // Back asks for confirmation, and confirming finishes the publish screen with a result.
        AppDriver.click(publish, R.id.btn_publishback);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        // Robolectric does not deliver the result by itself, so it is passed to drafts by hand
        // with the publish screen's result code and intent, which makes the list load again.
        shadowOf(drafts).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        // The pause lets the reload finish before play is tapped.
        AppDriver.idle(500);
        AppDriver.rowWithText(drafts, "我的草稿").findViewById(R.id.ib_audio_play).performClick();
        AppDriver.waitUntil("playing", () -> !AudioPlayService.playList.isEmpty());
        // One entry is expected for one draft; a list loaded twice would queue the draft twice.
        assertEquals(1, AudioPlayService.playList.size());
    }

    /** When the server fails to take the uploaded voice, the draft stays in the box to sync again. */
    @Test
    public void keepsTheDraftWhenTheVoiceIsNotTaken() throws Exception {
        // The stub's handler for this request code is replaced with one that throws, so the server
        // answers that request with a failure.
        stub.server.on(0xF005F023, AppReleaseVoiceReq.class, (s, req) -> {
            throw new IllegalStateException("release down");
        });
        DraftListActivity drafts = openFromMyPage();
        AppDriver.rowWithText(drafts, "我的草稿").findViewById(R.id.btn_sync).performClick();
        AppDriver.waitUntil("sync failed", () -> "同步失败".equals(ShadowToast.getTextOfLatestToast()));
        // The pause gives any removal of the row time to happen before the row is checked.
        AppDriver.idle(500);
        assertTrue(AppDriver.rowWithText(drafts, "我的草稿") != null);
    }
}
