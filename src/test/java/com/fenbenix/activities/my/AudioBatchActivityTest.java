/*
 * Tests the batch screen for my voices against the stub server: setup publishes 早安 and 晚安 for Me
 * and logs in. openAllSelected walks from the main page's my tab through the voice list to the
 * batch screen, opened with the collect or download button, and selects both voices. The collect
 * tests then use collectIntoDefaultFolder, which picks 默认收藏夹 on the folder screen and waits for it
 * to finish, and check the server's favorite or the selection count. The download test waits until
 * both voices are done in the download DAO and compares each saved file with the bytes the server
 * serves.
 */
package com.fenbenix.activities.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.database.CacheController;
import com.fenbenix.database.DownloadAudioDao;
import com.fenbenix.model.TrackInfo;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.MineHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioBatchActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store.User me;
    /**
     * Kept so server favorites and downloaded tracks can be matched back to each voice by id.
     */
    private AudioHandlers.Voice morning, night;

    @Before
    public void setUp() throws Exception {
        AppDriver.forget(CacheController.class);
        me = AppDriver.addUser(stub.server, "13800000007", "123456", "Me");
        morning = AudioHandlers.publishVoice(stub.server, me.id, "早安", AppDriver.wav(stub.server, 1), 1);
        night = AudioHandlers.publishVoice(stub.server, me.id, "晚安", AppDriver.wav(stub.server, 2), 2);
        AppDriver.login("13800000007", "123456");
    }

    /** The batch screen opened from my voices with the collect or download button, all voices selected. */
    private AudioBatchActivity openAllSelected(int button) throws Exception {
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.ll_audio);
        AudioListActivity list = AppDriver.openNext(AudioListActivity.class);
        // The voice list loads asynchronously, so the batch button is pressed only once a row
        // shows.
        AppDriver.waitUntil("my voices", () -> AppDriver.rowWithText(list, "早安") != null);
        // button is a view id on the list screen; it decides whether the batch screen collects or
        // downloads.
        AppDriver.click(list, button);
        AudioBatchActivity batch = AppDriver.openNext(AudioBatchActivity.class);
        // Waits for 晚安 as well, so both rows are there when select-all is pressed and the label
        // can read 已选择2项.
        AppDriver.waitUntil("voices", () -> AppDriver.rowWithText(batch, "晚安") != null);
        AppDriver.click(batch, R.id.btn_select_all);
        assertTrue(AppDriver.shows(batch, "已选择2项"));
        return batch;
    }

    /** Collects the selection into 默认收藏夹 on the folder screen that the batch screen opens. */
    private static CollectListActivity collectIntoDefaultFolder(AudioBatchActivity batch) throws Exception {
        AppDriver.click(batch, R.id.rl_operate);
        CollectListActivity folders = AppDriver.openNext(CollectListActivity.class);
        AppDriver.waitUntil("folders", () -> AppDriver.rowWithText(folders, "默认收藏夹") != null);
        ListView list = (ListView) folders.findViewById(R.id.lv_collect_list);
        View row = AppDriver.rowWithText(folders, "默认收藏夹");
        // The row's position is taken from the list itself, so any header rows are counted the
        // same way the list counts them.
        list.performItemClick(row, list.getPositionForView(row), 0);
        // The folder screen finishing is taken as the end of the add.
        AppDriver.waitUntil("added", folders::isFinishing);
        return folders;
    }

    @Test
    public void collectsSelectedVoicesIntoAFolder() throws Exception {
        AudioBatchActivity batch = openAllSelected(R.id.iv_collect);
        collectIntoDefaultFolder(batch);
        // The favorite is read under the store's lock, as the server writes it on another thread.
        synchronized (stub.server.store) {
            // Takes the first favorite on the server and expects it to be the default folder
            // holding both voice ids.
            MineHandlers.Favorite f = MineHandlers.favorites(stub.server).values().iterator().next();
            assertEquals("默认收藏夹", f.name);
            assertTrue(f.voices.containsKey(morning.id) && f.voices.containsKey(night.id));
        }
    }

    /** A voice just collected is left out when all are selected again. */
    @Test
    public void selectAllAfterACollectLeavesTheCollectedVoiceOut() throws Exception {
        // Me has collected before: the default folder is on the server
        MineHandlers.putFavorite(stub.server, me.id, "默认收藏夹");
        AudioBatchActivity batch = openAllSelected(R.id.iv_collect);
        AppDriver.idle(2000); // the synced page follows the cached one
        // Tapping 晚安 unselects it, so the count drops from 2 to 1 and only 早安 is collected.
        AppDriver.tap(AppDriver.rowWithText(batch, "晚安"));
        assertTrue(AppDriver.shows(batch, "已选择1项"));
        CollectListActivity folders = collectIntoDefaultFolder(batch);
        // Hands the folder screen's request intent, result code and result intent to the batch
        // screen, as onActivityResult would.
        shadowOf(batch).receiveResult(folders.getIntent(), shadowOf(folders).getResultCode(),
                shadowOf(folders).getResultIntent());

        // Select-all now leaves out 早安, collected just before, so the count stays at 1 instead of
        // 2.
        AppDriver.click(batch, R.id.btn_select_all);
        assertTrue(AppDriver.shows(batch, "已选择1项"));
    }

    /** Select-all pressed again clears the selection, also once the synced page has replaced the cached one. */
    @Test
    public void selectAllPressedAgainClearsTheSelection() throws Exception {
        AudioBatchActivity batch = openAllSelected(R.id.iv_collect);
        AppDriver.idle(2000); // the synced page follows the cached one
        assertTrue(AppDriver.shows(batch, "已选择2项"));
        // A second press on a full selection clears it: the button reads 全选 again and the count
        // text is empty.
        AppDriver.click(batch, R.id.btn_select_all);
        assertTrue(AppDriver.shows(batch, "全选"));
        assertEquals("", ((TextView) batch.findViewById(R.id.btn_already_select)).getText().toString());
    }

    /** The download service fetches each selected voice's file from the server and reports it. */
    @Test
    public void downloadsSelectedVoices() throws Exception {
        AudioBatchActivity batch = openAllSelected(R.id.iv_downlaod);
        // The same operate button that collects in the other tests queues the download here.
        AppDriver.click(batch, R.id.rl_operate);
        // the alert shows once the batch is queued and hides itself 5 s later
        AppDriver.waitUntil("reported", () -> AppDriver.shows(batch, "已添加到下载列表，点击查看"));
        // Checked once more right after the wait, within the 5 s the alert stays up.
        assertTrue(AppDriver.shows(batch, "已添加到下载列表，点击查看"));
        DownloadAudioDao dao = new DownloadAudioDao(RuntimeEnvironment.getApplication());
        // Waits until queryByState with state 1 lists both of Me's tracks.
        AppDriver.waitUntil("downloaded", () -> dao.queryByState(me.id, 1).size() == 2);
        List<TrackInfo> done = dao.queryByState(me.id, 1);
        for (TrackInfo t : done) {
            // Any voice id other than morning's is taken as night's.
            AudioHandlers.Voice v = t.getInfo().getVoiceId() == morning.id ? morning : night;
            // Fetches the served audio through the stub's URL and compares it byte for byte with
            // the file at the track's name.
            try (InputStream served = new URL(v.audioUrl).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(t.getName()).toPath()));
            }
        }
    }
}
