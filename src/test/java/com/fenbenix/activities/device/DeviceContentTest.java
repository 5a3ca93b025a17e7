/*
 * Robolectric tests that drive the app's device screens against the stub server that
 * StubServerRule provides. Each test first seeds the server with albums, voices or group data
 * through DeviceHandlers and AudioHandlers. It then logs in through openHome, clicks from screen
 * to screen and uses AppDriver.waitUntil for each load that finishes later. Results are checked
 * either on the speaker's maps on the server or on the views and adapters. Changes to server data
 * made after login are wrapped in the store's lock. The static device serial is cleared after each
 * test.
 */
package com.fenbenix.activities.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.customview.PullToRefreshLayout;
import com.fenbenix.database.HwGroupDao;
import com.fenbenix.database.VoiceDao;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DeviceHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What is on the device: its albums by age group, sending an album to it, and its custom playlist. */
@RunWith(RobolectricTestRunner.class)
public class DeviceContentTest {
    /**
     * Gives each test the stub server that the AppDriver and handler calls use through
     * stub.server.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Runs after every test, whether it passed or failed, so no screen or static device state
     * carries into the next test.
     */
    @After
    public void closeScreens() {
        AppDriver.closeScreens();
        // no device page is open any more: the app would ask the stopped server for its status
        HomePageActivity.deviceSerial = null;
    }

    /**
     * The server-side record of the speaker that openHome creates. Tests read and change its maps,
     * so it is only valid after openHome has run.
     */
    private DeviceHandlers.Device speaker;

    /**
     * Needs a fresh phone number and serial for each test. The user is added before the device is
     * bound to their id, and login comes after both, so the device list that login fetches already
     * holds the speaker.
     */
    private HomePageActivity openHome(String phone, String serial) throws Exception {
        Store.User mum = AppDriver.addUser(stub.server, phone, "secret1", "Mum");
        speaker = DeviceHandlers.putDevice(stub.server, mum.id, serial, "点点");
        AppDriver.login(phone, "secret1");
        // Login fills hardwareCache from the server asynchronously, so the home page cannot open
        // until the serial shows up there. This wait uses the longer limit of 30.
        AppDriver.waitUntil("my devices", 30, () -> AppApplication.hardwareCache.containsKey(serial));
        // Hands the home page the cached device object as its "DeviceInfo" extra, as the app
        // would.
        return AppDriver.open(HomePageActivity.class, new Intent().putExtra("DeviceInfo", AppApplication.hardwareCache.get(serial)));
    }

    @Test
    public void sendsAnAlbumOfAnAgeGroupToTheDevice() throws Exception {
        // Seeds one album with two voices, so the download check below expects exactly two
        // entries.
        DeviceHandlers.LocalAlbum songs = DeviceHandlers.putLocalAlbum(stub.server, 1, 1, "0-3岁", "儿歌精选", "一闪一闪", "两只老虎");
        HomePageActivity home = openHome("13800000105", "SPK-C1");

        // the "0-3岁" age group
        ((LinearLayout) home.findViewById(R.id.ll_homepage_sameage)).getChildAt(0).performClick();
        // openNext returns the screen the click started. A null view is then passed to
        // performItemClick, which is enough to open the grid's first album.
        LocalAlbumListActivity albums = AppDriver.openNext(LocalAlbumListActivity.class);
        // Waits for the grid to exist and hold exactly the one seeded album before clicking it.
        AppDriver.waitUntil("albums", () -> albums.findViewById(R.id.gv_localalbum_list) != null
                && ((GridView) albums.findViewById(R.id.gv_localalbum_list)).getAdapter().getCount() == 1);
        ((GridView) albums.findViewById(R.id.gv_localalbum_list)).performItemClick(null, 0, 0);

        LocalAlbumDetailActivity album = AppDriver.openNext(LocalAlbumDetailActivity.class);
        AppDriver.waitUntil("tracks", () -> album.findViewById(R.id.trendsFollowList) != null
                && ((ListView) album.findViewById(R.id.trendsFollowList)).getAdapter() != null
                && ((ListView) album.findViewById(R.id.trendsFollowList)).getAdapter().getCount() >= 2);
        // Downloading the whole album asks for confirmation first, which the next line gives
        // through the newest dialog.
        AppDriver.click(album, R.id.tv_alldownload);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick(); // download the whole album
        // Passes only when the speaker holds just the two seeded voices, each at 2L, the value
        // editsTheCustomPlaylist seeds for voices already on the speaker.
        AppDriver.waitUntil("album on the device", () -> speaker.localDownloads.size() == 2
                && speaker.localDownloads.get(songs.voices.get(0).id) == 2L
                && speaker.localDownloads.get(songs.voices.get(1).id) == 2L);
    }

    /** An album whose download was paused on the speaker: "继续下载" goes on with it. */
    @Test
    public void continuesAPausedAlbum() throws Exception {
        DeviceHandlers.LocalAlbum songs = DeviceHandlers.putLocalAlbum(stub.server, 1, 1, "0-3岁", "儿歌精选", "一闪一闪", "两只老虎");
        HomePageActivity home = openHome("13800000109", "SPK-C4");
        // Takes the store's lock, the same one the other tests use when they touch server data
        // after login.
        synchronized (stub.server.store) {
            for (DeviceHandlers.LocalVoice v : songs.voices) {
                // Sets every voice to 3L before the list opens, so the detail page shows the album
                // as paused.
                speaker.localDownloads.put(v.id, 3L);
            }
        }
        ((LinearLayout) home.findViewById(R.id.ll_homepage_sameage)).getChildAt(0).performClick();
        LocalAlbumListActivity albums = AppDriver.openNext(LocalAlbumListActivity.class);
        AppDriver.waitUntil("albums", () -> albums.findViewById(R.id.gv_localalbum_list) != null
                && ((GridView) albums.findViewById(R.id.gv_localalbum_list)).getAdapter().getCount() == 1);
        ((GridView) albums.findViewById(R.id.gv_localalbum_list)).performItemClick(null, 0, 0);

        LocalAlbumDetailActivity album = AppDriver.openNext(LocalAlbumDetailActivity.class);
        // Waits for the resume label rather than a row count, since that text only appears once
        // the paused state has loaded.
        AppDriver.waitUntil("paused tracks", () -> AppDriver.shows(album, "继续下载"));
        // Unlike sendsAnAlbumOfAnAgeGroupToTheDevice, no dialog is confirmed here; the click alone
        // has to resume the download.
        AppDriver.click(album, R.id.tv_alldownload);
        // Done when both voices have moved from 3L to 2L.
        AppDriver.waitUntil("album on the device", () -> speaker.localDownloads.get(songs.voices.get(0).id) == 2L
                && speaker.localDownloads.get(songs.voices.get(1).id) == 2L);
    }

    @Test
    public void editsTheCustomPlaylist() throws Exception {
        // Seeds three voices. Selecting all of them adds three, and removing the first leaves two
        // with the second voice at the head.
        DeviceHandlers.LocalAlbum stories = DeviceHandlers.putLocalAlbum(stub.server, 502, 0, "故事", "睡前故事",
                "小红帽", "三只小猪", "龟兔赛跑");
        HomePageActivity home = openHome("13800000106", "SPK-C2");
        synchronized (stub.server.store) {
            // the album was sent to the speaker earlier and is on it
            for (DeviceHandlers.LocalVoice v : stories.voices) {
                speaker.localDownloads.put(v.id, 2L);
            }
        }

        AppDriver.click(home, R.id.rl_custom_play);
        CustomPlayActivity custom = AppDriver.openNext(CustomPlayActivity.class);
        // The add button only turns visible once the playlist has loaded empty, so it serves as
        // the load signal.
        AppDriver.waitUntil("empty list", () -> custom.findViewById(R.id.iv_add_audio).getVisibility() == View.VISIBLE);
        AppDriver.click(custom, R.id.iv_add_audio);

        // add from the albums on the device
        CustomPlayListAudioAddActivity add = AppDriver.openNext(CustomPlayListAudioAddActivity.class);
        // Picks the albums already on the device as the source. This passes through two album
        // grids, the device's and then the album list, before reaching the voices.
        AppDriver.click(add, R.id.tv_device_customplay_add_localalbum);
        AppDriver.waitUntil("albums on the device", () -> add.findViewById(R.id.gv_localalbum_list) != null
                && ((GridView) add.findViewById(R.id.gv_localalbum_list)).getAdapter().getCount() == 1);
        ((GridView) add.findViewById(R.id.gv_localalbum_list)).performItemClick(null, 0, 0);
        LocalAlbumListActivity albums = AppDriver.openNext(LocalAlbumListActivity.class);
        AppDriver.waitUntil("album", () -> albums.findViewById(R.id.gv_localalbum_list) != null
                && ((GridView) albums.findViewById(R.id.gv_localalbum_list)).getAdapter().getCount() == 1);
        ((GridView) albums.findViewById(R.id.gv_localalbum_list)).performItemClick(null, 0, 0);
        LocalAlbumAddDetailActivity pick = AppDriver.openNext(LocalAlbumAddDetailActivity.class);
        AppDriver.waitUntil("album voices", () -> pick.findViewById(R.id.lv_groupaudio_list) != null
                && ((ListView) pick.findViewById(R.id.lv_groupaudio_list)).getAdapter().getCount() >= 3);
        // Selects all three voices before adding them at the chosen position.
        AppDriver.click(pick, R.id.tv_groupaudio_allselect);
        AppDriver.click(pick, R.id.tv_groupaudio_positionadd);
        // The playlist is checked on the server first. The toast is checked after it, because it
        // follows the server's answer.
        AppDriver.waitUntil("custom playlist on the device", () -> speaker.customList.size() == 3);
        AppDriver.waitUntil("added", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        // back on the playlist: remove the first voice
        CustomPlayActivity edited = AppDriver.openNext(CustomPlayActivity.class);
        // The playlist screen reopens, and the test waits until all three added voices are listed.
        AppDriver.waitUntil("playlist", () -> edited.findViewById(R.id.trendsFollowList) != null
                && ((ListView) edited.findViewById(R.id.trendsFollowList)).getAdapter().getCount() >= 3);
        // Removal goes through the bulk screen, which lists the same voices with selection rows.
        AppDriver.click(edited, R.id.iv_bulk_operate);
        CustomPlayListBulkOperateActivity bulk = AppDriver.openNext(CustomPlayListBulkOperateActivity.class);
        ListView rows = (ListView) bulk.findViewById(R.id.lv_audio_list);
        // Builds row 0 straight from the adapter, outside the list. Its click therefore has to
        // record the selection in state the screen reads, not only in this view.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.rl_customplayedit_item).performClick();
        AppDriver.click(bulk, R.id.tv_remove_selected);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("removed on the device", () -> speaker.customList.size() == 2);
        // The old second voice is now first, so removal keeps the order of the remaining voices.
        assertEquals(stories.voices.get(1).id, speaker.customList.get(0).voiceId);
        // The same ListView captured before removal is reused; its adapter count drops from 3 to 2
        // once the screen refreshes.
        AppDriver.waitUntil("removed from the screen", () -> rows.getAdapter().getCount() == 2);
    }

    /** Voices ticked in the speaker's offline voices stay ticked when the next page loads. */
    @Test
    public void keepsTicksWhenTheNextPageOfOfflineVoicesLoads() throws Exception {
        // Twenty-five voices make a full first page of 20 rows and a second load that brings the
        // total to 25.
        String[] names = new String[25];
        for (int i = 0; i < names.length; i++) {
            names[i] = "故事" + (i + 1);
        }
        DeviceHandlers.LocalAlbum stories = DeviceHandlers.putLocalAlbum(stub.server, 503, 0, "故事", "故事大全", names);
        HomePageActivity home = openHome("13800000109", "SPK-C4");
        synchronized (stub.server.store) {
            // the album's voices were downloaded to the speaker earlier
            for (DeviceHandlers.LocalVoice v : stories.voices) {
                // These voices go into the speaker's cached map, not localDownloads; that map is
                // what the offline-voices tab lists.
                speaker.cached.put(v.id, 1L);
            }
        }
        AppDriver.click(home, R.id.rl_custom_play);
        CustomPlayActivity custom = AppDriver.openNext(CustomPlayActivity.class);
        AppDriver.waitUntil("empty list", () -> custom.findViewById(R.id.iv_add_audio).getVisibility() == View.VISIBLE);
        AppDriver.click(custom, R.id.iv_add_audio);
        CustomPlayListAudioAddActivity add = AppDriver.openNext(CustomPlayListAudioAddActivity.class);
        // Switches to the offline-voices tab. Pager item 2 is that tab's fragment, whose view
        // holds the list.
        AppDriver.click(add, R.id.tv_device_customplay_add_offlineaudio);
        ViewPager pager = (ViewPager) add.findViewById(R.id.vp_device_customplay_addcontent);
        View offline = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        // The first load must show exactly 20 of the 25 voices, leaving a second page to pull.
        AppDriver.waitUntil("first page", () -> offline.findViewById(R.id.lv_groupaudio_list) != null
                && ((ListView) offline.findViewById(R.id.lv_groupaudio_list)).getAdapter().getCount() == 20);
        ListView rows = (ListView) offline.findViewById(R.id.lv_groupaudio_list);
        // Both rows are built detached from the list, as in editsTheCustomPlaylist, and tick the
        // first two voices.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.rl_customplauadd_item).performClick();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.rl_customplauadd_item).performClick();
        TextView count = (TextView) offline.findViewById(R.id.tv_groupaudio_selectcount);
        // The count label must read two selected before the next page loads, so the later check
        // compares against the same text.
        assertEquals("已选2项", count.getText().toString());

        // scrolled to the end, the list is pulled up and let go
        rows.setSelection(19);
        // Lets the jump to the last row settle, so the layout counts the list as scrolled to its
        // end.
        AppDriver.idle(200);
        PullToRefreshLayout pull = (PullToRefreshLayout) offline.findViewById(R.id.refresh_view);
        long now = SystemClock.uptimeMillis();
        // A made-up drag that starts 200 pixels down and ends at the top: down, move and up share
        // one timestamp and x, which together make a pull-up release.
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 0, 0));
        pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        // 20 + 5 = 25 rows once the second page has been appended.
        AppDriver.waitUntil("second page", () -> rows.getAdapter().getCount() == 25);
        assertEquals("已选2项", count.getText().toString());
        // Row 0 is rebuilt from the adapter, so its ticked box has to come from the adapter's kept
        // selection, not from an old view.
        assertTrue(((CheckBox) rows.getAdapter().getView(0, null, rows).findViewById(R.id.cb_item_select_status)).isChecked());
    }

    /** The family group's voices fail to load (the user was taken out of the group): the tab shows the error page, not a spinner for ever. */
    @Test
    public void showsTheErrorPageWhenTheFamilyVoicesFailToLoad() throws Exception {
        HomePageActivity home = openHome("13800000110", "SPK-C5");
        // The logged-in user's id, which is the same id openHome gave the user on the server.
        long mum = AppApplication.currentUser.getUserId();
        // Waits until the family group for this serial and user has been stored on the phone.
        AppDriver.waitUntil("the family group", 30, () -> HwGroupDao.getInstance(home).getGroup("SPK-C5", mum) != null);
        AppDriver.click(home, R.id.rl_custom_play);
        CustomPlayActivity custom = AppDriver.openNext(CustomPlayActivity.class);
        AppDriver.waitUntil("empty list", () -> custom.findViewById(R.id.iv_add_audio).getVisibility() == View.VISIBLE);
        // Mum is taken off the speaker's members only after the empty playlist has loaded, so that
        // load still succeeds and only the group voices fail.
        synchronized (stub.server.store) {
            speaker.members.remove(mum);
        }
        AppDriver.click(custom, R.id.iv_add_audio);

        CustomPlayListAudioAddActivity add = AppDriver.openNext(CustomPlayListAudioAddActivity.class);
        ViewPager pager = (ViewPager) add.findViewById(R.id.vp_device_customplay_addcontent);
        // Pager item 0 is the family-group tab.
        View group = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        // Passes once the retry button of the error page is shown, rather than a spinner.
        AppDriver.waitUntil("error page", () -> group.findViewById(R.id.btn_netWorkErrorRefresh).isShown());
    }

    /** The family group's voices come page by page on pulling up: the second pull brings the third page, not the second again. */
    @Test
    public void pullsUpToTheOldestFamilyVoices() throws Exception {
        HomePageActivity home = openHome("13800000111", "SPK-C6");
        long mum = AppApplication.currentUser.getUserId();
        AppDriver.waitUntil("the family group", 30, () -> HwGroupDao.getInstance(home).getGroup("SPK-C6", mum) != null);
        synchronized (stub.server.store) {
            // Adds 35 group voices with ids 9001 to 9035 and times 1001 to 1035. 家庭声音1, with time
            // 1001, only appears once paging has gone past all the newer ones.
            for (int i = 1; i <= 35; i++) {
                DeviceHandlers.GroupVoice g = new DeviceHandlers.GroupVoice();
                g.id = 9000 + i;
                g.serialNum = "SPK-C6";
                // Each group voice points at a real published voice, so its name can be shown.
                g.voiceId = AudioHandlers.publishVoice(stub.server, mum, "家庭声音" + i, "a.wav", 2).id;
                g.userId = mum;
                g.time = 1000 + i; // 家庭声音1 is the oldest
                DeviceHandlers.groupVoices(stub.server).put(g.id, g);
            }
        }
        AppDriver.click(home, R.id.rl_custom_play);
        CustomPlayActivity custom = AppDriver.openNext(CustomPlayActivity.class);
        AppDriver.waitUntil("empty list", () -> custom.findViewById(R.id.iv_add_audio).getVisibility() == View.VISIBLE);
        // the first visit keeps the group's voices on the phone; the second counts their pages
        AppDriver.click(custom, R.id.iv_add_audio);
        CustomPlayListAudioAddActivity first = AppDriver.openNext(CustomPlayListAudioAddActivity.class);
        // The first visit stores all 35 voices on the phone. Going back and opening the screen
        // again makes the second visit load pages from that store.
        AppDriver.waitUntil("voices kept", () -> VoiceDao.getInstance(first).countVoices("SPK-C6", mum) == 35);
        AppDriver.click(first, R.id.btn_back);
        AppDriver.click(custom, R.id.iv_add_audio);
        CustomPlayListAudioAddActivity add = AppDriver.openNext(CustomPlayListAudioAddActivity.class);
        ViewPager pager = (ViewPager) add.findViewById(R.id.vp_device_customplay_addcontent);
        View group = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        AppDriver.waitUntil("first page", () -> group.findViewById(R.id.lv_groupaudio_list) != null
                && ((ListView) group.findViewById(R.id.lv_groupaudio_list)).getAdapter().getCount() > 0);
        ListView rows = (ListView) group.findViewById(R.id.lv_groupaudio_list);
        PullToRefreshLayout pull = (PullToRefreshLayout) group.findViewById(R.id.refresh_view);
        // Two pull-ups. Each one scrolls to the last row, drags, and waits for the count to go
        // above the count taken before it.
        for (int i = 0; i < 2; i++) {
            int before = rows.getAdapter().getCount();
            rows.setSelection(before - 1);
            AppDriver.idle(200);
            long now = SystemClock.uptimeMillis();
            pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
            pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 0, 0));
            pull.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
            AppDriver.waitUntil("next page", () -> rows.getAdapter().getCount() > before);
            // Gives the page that just arrived time to finish before the next pull starts.
            AppDriver.idle(1000);
        }
        // Builds every row from the adapter and checks whether any of them is the oldest voice.
        boolean oldest = false;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView name = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_item_groupaudio_voicename);
            oldest |= "家庭声音1".equals(name.getText().toString());
        }
        // The message shows how many rows had loaded if the oldest voice is missing.
        assertTrue(rows.getAdapter().getCount() + " rows", oldest);
    }

    /** A label on the speaker's home lists its voices under the title bar (返回 used to sit below the list). */
    @Test
    public void opensTheVoicesOfALabel() throws Exception {
        Store.User dad = AppDriver.addUser(stub.server, "13800000107", "secret1", "Dad");
        // Dad publishes the voice, so the label reaches Mum's speaker home without Mum having
        // published anything.
        String audio = AppDriver.wav(stub.server, 2);
        synchronized (stub.server.store) {
            // The tag is added under the store's lock after publishVoice returns.
            AudioHandlers.publishVoice(stub.server, dad.id, "小星星", audio, 2).tags.add("童谣");
        }
        HomePageActivity home = openHome("13800000108", "SPK-C3");
        AppDriver.waitUntil("label", () -> AppDriver.shows(home, "童谣"));
        AppDriver.viewWithText(home, "童谣").performClick();

        LabelVoiceDetailActivity label = AppDriver.openNext(LabelVoiceDetailActivity.class);
        AppDriver.waitUntil("voice row", () -> AppDriver.rowWithText(label, "小星星") != null);
        View back = label.findViewById(R.id.btn_devicelabelback);
        View row = AppDriver.rowWithText(label, "小星星");
        // The back button's bottom edge must not go below the first row's top edge, so the list
        // sits under the title bar.
        assertTrue("back ends at " + AppDriver.bottom(back) + ", row at " + AppDriver.top(row), AppDriver.bottom(back) <= AppDriver.top(row));
        // The row must also end inside the window.
        assertTrue(AppDriver.bottom(row) <= label.getWindow().getDecorView().getHeight());
    }
}
