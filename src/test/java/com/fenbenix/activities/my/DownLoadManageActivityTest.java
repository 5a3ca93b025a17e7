/*
 * Checks offline listening end to end, running the app under Robolectric against a stub server.
 * Each test publishes voices or an album on the stub and logs in through login(). It starts a
 * download from a voice's menu or from an album's pick screen, then waits until DownloadAudioDao
 * holds the expected rows for each state. Last it opens the offline screen through openOffline()
 * and checks the lists there. setUp resets static fields of AudioPlayService and
 * DownLoadAudioService that tests share, and login() must run before the helpers because they use
 * the main screen it stores.
 */
package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.DownedNativeAlbumAudioActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.activities.album.AlbumDownLoadActivity;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.model.Album;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.service.AudioPlayService;
import com.fenbenix.service.DownLoadAudioService;
import com.fenbenix.stubserver.AlbumHandlers;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Offline listening: the download queue, the downloaded voices (played from the phone) and albums. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownLoadManageActivityTest {
    /**
     * The rule supplies the stub server that every test publishes its users, voices and albums on,
     * and whose HTTP base serves the audio files.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Server-side user the tests log in as; its id is the key for every DownloadAudioDao query
     * below.
     */
    private Store.User me;
    private MainPagerActivity main;
    /**
     * Reads the local download table: queryByState with 1 counts finished rows, and in
     * failedDownloadStops the failed row is the one found under 0.
     */
    private DownloadAudioDao downloads;

    @Before
    public void setUp() throws Exception {
        // These service fields are static, so without this reset the play list, play state and
        // download queue of an earlier test in the same run would carry into this one.
        AppDriver.forget(CacheController.class);
        AudioPlayService.playList.clear();
        AudioPlayService.playIndex = -1;
        AudioPlayService.currentItem = null;
        AudioPlayService.playState = -1;
        AudioPlayService.playMode = -1;
        DownLoadAudioService.downloadQueue.clear();
        DownLoadAudioService.isDownloading = false;
        DownLoadAudioService.autoDownload = true;
        // The user is added on the stub with the same phone and password that login() types, so
        // the login succeeds.
        me = AppDriver.addUser(stub.server, "13800000010", "123456", "Me");
        downloads = new DownloadAudioDao(RuntimeEnvironment.getApplication());
    }

    private void login() throws Exception {
        AppDriver.login("13800000010", "123456");
        // main is stored for the helpers, and the click shows the page whose ll_audio and
        // tv_offline entries they tap.
        main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
    }

    /** "离线下载" from the menu of one of my voices. */
    private void downloadFromMyVoices(String title) {
        AppDriver.click(main, R.id.ll_audio);
        AudioListActivity mine = AppDriver.openNext(AudioListActivity.class);
        // The list fills from the stub asynchronously, so the row is waited for before its more
        // button is tapped; the latest dialog is the menu that tap opened.
        AppDriver.waitUntil("my voices", () -> AppDriver.rowWithText(mine, title) != null);
        AppDriver.rowWithText(mine, title).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
    }

    private DownLoadManageActivity openOffline() {
        AppDriver.click(main, R.id.tv_offline);
        // openNext returns the activity that the click started.
        return AppDriver.openNext(DownLoadManageActivity.class);
    }

    @Test
    public void playsADownloadedVoice() throws Exception {
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, me.id, "早安", AppDriver.wav(stub.server, 10), 10);
        login();
        downloadFromMyVoices("早安");
        // The wait is on the database, not the UI, because the download runs on the service's
        // thread; the test goes on only once exactly one row is finished.
        AppDriver.waitUntil("downloaded", () -> downloads.queryByState(me.id, 1).size() == 1);
        // The finished row's name is compared with AudioPlayService.currentPath below, so playback
        // must use the value stored for the downloaded row.
        TrackInfo done = downloads.queryByState(me.id, 1).getFirst();

        DownLoadManageActivity offline = openOffline();
        AppDriver.click(offline, R.id.btn_downedaudiobtn);
        AppDriver.waitUntil("in the downloaded voices", () -> AppDriver.rowWithText(offline, "早安") != null);
        AppDriver.rowWithText(offline, "早安").findViewById(R.id.iv_downloadaudioplay).performClick();
        // playState 1 is the value this test waits for as the sign that playback started.
        AppDriver.waitUntil("playing", () -> AudioPlayService.playState == 1);
        assertEquals(voice.id, AudioPlayService.currentItem.getVoiceId());
        assertEquals(done.getName(), AudioPlayService.currentPath);
    }

    /** A voice whose file the server no longer has: the download stops with an error and stays unfinished. */
    @Test
    public void failedDownloadStops() throws Exception {
        // The audio URL is a path on the stub's HTTP base with no file behind it, so the fetch
        // fails.
        AudioHandlers.publishVoice(stub.server, me.id, "早安", stub.server.http().base() + "/files/gone.wav", 10);
        login();
        downloadFromMyVoices("早安");
        // isDownloading turning false ends the attempt; the counts then show no finished row and
        // one unfinished row.
        AppDriver.waitUntil("stopped", () -> !DownLoadAudioService.isDownloading);
        assertEquals(0, downloads.queryByState(me.id, 1).size());
        assertEquals(1, downloads.queryByState(me.id, 0).size());
    }

    /**
     * A download asked for without a network waits in the queue; "全部开始" fetches it. (A long voice: the
     * service takes a finished download out of the shown queue from its own thread, which must not
     * happen while the list is being laid out just after the tap.)
     */
    @Test
    public void queuedDownloadStartsLater() throws Exception {
        AudioHandlers.publishVoice(stub.server, me.id, "晚安", AppDriver.wav(stub.server, 60), 60);
        login();
        // The current network is saved so it can be put back after the download request.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        AppDriver.click(main, R.id.ll_audio);
        AudioListActivity mine = AppDriver.openNext(AudioListActivity.class);
        AppDriver.waitUntil("my voices", () -> AppDriver.rowWithText(mine, "晚安") != null);
        // The network is removed only around the tap on btn_download, so the request goes into the
        // queue without fetching; it is restored at once so "全部开始" can download later.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppDriver.rowWithText(mine, "晚安").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
        shadowOf(cm).setActiveNetworkInfo(network);
        assertEquals(0, downloads.queryByState(me.id, 1).size());

        DownLoadManageActivity offline = openOffline();
        // btn_downingaudiobtn shows the queue; queue is kept as a view so the waits look only
        // inside that list and not in the downloaded list on the same screen.
        AppDriver.click(offline, R.id.btn_downingaudiobtn);
        View queue = offline.findViewById(R.id.downingaudiolv);
        AppDriver.waitUntil("queued", () -> AppDriver.viewWithText(queue, "晚安") != null);
        // btn_all_down is the "全部开始" button named in the test's comment.
        AppDriver.click(offline, R.id.btn_all_down);
        AppDriver.waitUntil("downloaded", () -> downloads.queryByState(me.id, 1).size() == 1);
        // The waits run in order: finished in the database, then the row gone from the queue, then
        // the row shown in the downloaded list.
        AppDriver.waitUntil("left the queue", () -> AppDriver.viewWithText(queue, "晚安") == null);
        AppDriver.click(offline, R.id.btn_downedaudiobtn);
        View downed = offline.findViewById(R.id.downedaudiolv);
        AppDriver.waitUntil("in the downloaded voices", () -> AppDriver.viewWithText(downed, "晚安") != null);
    }

    /** Voices downloaded from an album are listed under their album, which opens with them. */
    @Test
    public void listsDownloadedAlbums() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13800000011", "123456", "Host");
        // The album belongs to host, another user, so the voices are downloaded from an album that
        // is not mine.
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "晚安故事", 0);
        AlbumHandlers.putVoice(stub.server, a, "第一集", AppDriver.wav(stub.server, 1), 1, 0);
        AlbumHandlers.putVoice(stub.server, a, "第二集", AppDriver.wav(stub.server, 1), 1, 0);
        login();
        // Only the album id is set; the detail screen loads the rest from the stub, which is why
        // the name is waited for.
        Album album = new Album();
        album.setAlbumId(a.id);
        AlbumDetailActivity detail = AppDriver.open(AlbumDetailActivity.class, new Intent().putExtra("album", album));
        // The wait needs more than two rows in the list, not just two, before the episodes are
        // taken as loaded.
        AppDriver.waitUntil("tracks", () -> detail.findViewById(R.id.trendsFollowList) != null
                && ((ListView) detail.findViewById(R.id.trendsFollowList)).getCount() > 2);
        AppDriver.waitUntil("album name", () -> "晚安故事".equals(((TextView) detail.findViewById(R.id.tv_album_name)).getText().toString()));
        AppDriver.click(detail, R.id.iv_album_down);
        AlbumDownLoadActivity pick = AppDriver.openNext(AlbumDownLoadActivity.class);
        AppDriver.waitUntil("choices", () -> AppDriver.shows(pick, "第二集"));
        // Select all, then start, so both episodes are queued; the wait for two finished rows
        // confirms that both were downloaded.
        AppDriver.click(pick, R.id.btn_checkselectall);
        AppDriver.click(pick, R.id.btn_downloadstart);
        AppDriver.waitUntil("downloaded", () -> downloads.queryByState(me.id, 1).size() == 2);

        DownLoadManageActivity offline = openOffline();
        AppDriver.waitUntil("album", () -> AppDriver.rowWithText(offline, "晚安故事") != null);
        // the album's count goes up after each voice is marked done, and the list reloads on its broadcast
        AppDriver.waitUntil("album count", () -> AppDriver.viewWithText(offline, "已经下载了2个声音") != null);
        assertNotNull(AppDriver.viewWithText(offline, "已经下载了2个声音"));
        // The click goes to the row's inner layout, which opens the screen listing that album's
        // downloaded voices.
        AppDriver.rowWithText(offline, "晚安故事").findViewById(R.id.layout_downloadalbumlayout).performClick();
        DownedNativeAlbumAudioActivity albumVoices = AppDriver.openNext(DownedNativeAlbumAudioActivity.class);
        AppDriver.waitUntil("album voices", () -> AppDriver.rowWithText(albumVoices, "第一集") != null
                && AppDriver.rowWithText(albumVoices, "第二集") != null);
    }
}
