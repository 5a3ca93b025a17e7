/*
 * Tests the favorite-folder screens against the stub server. Most tests use openFromMyPage, which
 * adds and logs in Me, opens the folder list from the my tab and waits for 默认收藏夹; the rest build
 * server state first and walk the same path themselves. folder looks up Me's undeleted folder by
 * name in the server store, and typeName fills and confirms the newest name dialog. Each create,
 * rename, delete, add or removal is then checked against both the server store and the rows shown.
 * Failing handlers count requests to prove each error makes only one request per attempt.
 */
package com.fenbenix.activities.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import Jjd.messagePush.vo.user.req.FavoriteVoiceListInitForIdReq;
import Jjd.messagePush.vo.user.req.FavoritesListForIdReq;
import Jjd.messagePush.vo.user.resp.FavoriteVoiceListInitForIdResp;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.database.CacheController;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.MineHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CollectListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    private Store.User me;

    /**
     * Also assigns me, which folder relies on; tests that skip this method set me themselves.
     */
    private CollectListActivity openFromMyPage() throws Exception {
        AppDriver.forget(CacheController.class);
        me = AppDriver.addUser(stub.server, "13800000005", "123456", "Me");
        AppDriver.login("13800000005", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_collect);
        CollectListActivity screen = AppDriver.openNext(CollectListActivity.class);
        // The default folder's row marks the first load as done.
        AppDriver.waitUntil("default folder", () -> AppDriver.rowWithText(screen, "默认收藏夹") != null);
        return screen;
    }

    private MineHandlers.Favorite folder(String name) {
        synchronized (stub.server.store) {
            for (MineHandlers.Favorite f : MineHandlers.favorites(stub.server).values()) {
                // Only Me's folders with a zero deleteTime match, so a folder deleted on the
                // server reads as null; the first match is returned.
                if (f.userId == me.id && f.deleteTime == 0 && f.name.equals(name)) {
                    return f;
                }
            }
            return null;
        }
    }

    private void typeName(String name) {
        // Works on whichever dialog is newest, so it must be called while the name dialog opened
        // by create or long click is up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_collect_name)).setText(name);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void createRenameAndDeleteAFolder() throws Exception {
        CollectListActivity screen = openFromMyPage();
        // The default folder exists on the server right after the list opens.
        assertNotNull(folder("默认收藏夹"));

        AppDriver.click(screen, R.id.btn_create);
        typeName("睡前故事");
        AppDriver.waitUntil("created", () -> folder("睡前故事") != null && AppDriver.rowWithText(screen, "睡前故事") != null);

        ListView list = (ListView) screen.findViewById(R.id.lv_collect_list);
        View row = AppDriver.rowWithText(screen, "睡前故事");
        // The long-click listener is called directly with the row's position, which opens the
        // rename dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        typeName("晚安故事");
        AppDriver.waitUntil("renamed", () -> folder("晚安故事") != null && AppDriver.rowWithText(screen, "晚安故事") != null);
        // Renaming keeps the folder and changes its name, so the old name no longer matches.
        assertNull(folder("睡前故事"));

        // The row's delete button opens a confirm dialog, confirmed on the next line.
        AppDriver.rowWithText(screen, "晚安故事").findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppDriver.waitUntil("deleted", () -> folder("晚安故事") == null && AppDriver.rowWithText(screen, "晚安故事") == null);
    }

    /** Names of 2 to 12 characters, not the default folder's and not one in use; the default folder stays. */
    @Test
    public void folderNameRules() throws Exception {
        CollectListActivity screen = openFromMyPage();
        AppDriver.click(screen, R.id.btn_create);
        // One character is below the minimum of 2; the toast is read right after the click, so the
        // check runs before any server call.
        typeName("a");
        assertEquals("收藏夹名称只能为2~12个字", ShadowToast.getTextOfLatestToast());
        // typeName runs again without pressing create, on the name dialog that is still the
        // newest.
        typeName("默认收藏夹");
        assertEquals("不能使用默认名称", ShadowToast.getTextOfLatestToast());
        // Two characters, the shortest name allowed.
        typeName("学习");
        AppDriver.waitUntil("created", () -> AppDriver.rowWithText(screen, "学习") != null);
        AppDriver.click(screen, R.id.btn_create);
        // A second folder named 学习 is refused, as that name is in use.
        typeName("学习");
        assertEquals("创建失败，收藏夹已存在", ShadowToast.getTextOfLatestToast());

        AppDriver.rowWithText(screen, "默认收藏夹").findViewById(R.id.btn_delete).performClick();
        // The default folder's delete is refused with a toast, and the checks below show it stays
        // on the server.
        assertEquals("默认收藏夹不能删除", ShadowToast.getTextOfLatestToast());
        assertNotNull(folder("默认收藏夹"));
        int folders;
        synchronized (stub.server.store) {
            // Counts every undeleted favorite on the server: the default folder and 学习 make 2.
            folders = (int) MineHandlers.favorites(stub.server).values().stream().filter(f -> f.deleteTime == 0).count();
        }
        assertEquals(2, folders);
    }

    /** A user with more than 50 folders (details come in pages of 50) sees every one of them. */
    @Test
    public void listsMoreThanFiftyFolders() throws Exception {
        AppDriver.forget(CacheController.class);
        me = AppDriver.addUser(stub.server, "13800000006", "123456", "Me");
        synchronized (stub.server.store) {
            // i runs from 0 to 55 inclusive: 56 folders, the default one at index 0 and 收藏夹1 to
            // 收藏夹55 after it.
            for (int i = 0; i <= 55; i++) {
                MineHandlers.Favorite f = MineHandlers.putFavorite(stub.server, me.id, i == 0 ? "默认收藏夹" : "收藏夹" + i);
                // Each folder id is also added to Me's favoritesIdArray ids.
                me.ids("favoritesIdArray").add(f.id);
            }
        }
        AppDriver.login("13800000006", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_collect);
        CollectListActivity screen = AppDriver.openNext(CollectListActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.lv_collect_list);
        // Rows are counted without headers and footers; 56 is more than one page of 50, so a
        // second page must have been loaded.
        AppDriver.waitUntil("all folders", () -> AppDriver.rowWithText(screen, "默认收藏夹") != null
                && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 56);
    }

    /** When the server can't give my folders' details, the list shows the error and asks once. */
    @Test
    public void showsTheErrorWhenTheFoldersFail() throws Exception {
        AppDriver.forget(CacheController.class);
        me = AppDriver.addUser(stub.server, "13800000010", "123456", "Me");
        synchronized (stub.server.store) {
            MineHandlers.Favorite f = MineHandlers.putFavorite(stub.server, me.id, "默认收藏夹");
            me.ids("favoritesIdArray").add(f.id);
        }
        AtomicInteger asked = new AtomicInteger();
        // The handler throws, so every detail request fails.
        stub.server.on(0xF004F057, FavoritesListForIdReq.class, (s, req) -> {
            asked.incrementAndGet();
            throw new IllegalStateException("folders down");
        });
        AppDriver.login("13800000010", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_collect);
        CollectListActivity screen = AppDriver.openNext(CollectListActivity.class);
        AppDriver.waitUntil("the error", () -> AppDriver.shown(screen, R.id.btn_noDataRefresh) != null);
        // A further second lets any retry arrive before the check that exactly one request was
        // made.
        AppDriver.idle(1000);
        assertEquals(1, asked.get());
    }

    /** A voice added from my voices' menu goes into a folder, where it is listed and can be taken out. */
    @Test
    public void addsAndRemovesAVoice() throws Exception {
        AppDriver.forget(CacheController.class);
        me = AppDriver.addUser(stub.server, "13800000009", "123456", "Me");
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, me.id, "早安", AppDriver.wav(stub.server, 1), 1);
        AppDriver.login("13800000009", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.ll_audio);
        AudioListActivity mine = AppDriver.openNext(AudioListActivity.class);
        AppDriver.waitUntil("my voices", () -> AppDriver.rowWithText(mine, "早安") != null);
        // The voice's more menu offers add-to, which opens the folder screen as a picker.
        AppDriver.rowWithText(mine, "早安").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add_to).performClick();
        CollectListActivity pick = AppDriver.openNext(CollectListActivity.class);
        AppDriver.waitUntil("folders", () -> AppDriver.rowWithText(pick, "默认收藏夹") != null);
        clickRow(pick, R.id.lv_collect_list, "默认收藏夹");
        // The picker finishes once the voice is added to the folder.
        AppDriver.waitUntil("added", pick::isFinishing);
        assertTrue(folder("默认收藏夹").voices.containsKey(voice.id));

        // Back on the main page, the folder list is opened afresh to see the added voice.
        AppDriver.click(main, R.id.tv_collect);
        CollectListActivity folders = AppDriver.openNext(CollectListActivity.class);
        AppDriver.waitUntil("folders", () -> AppDriver.rowWithText(folders, "默认收藏夹") != null);
        clickRow(folders, R.id.lv_collect_list, "默认收藏夹");
        CollectVoiceListActivity voices = AppDriver.openNext(CollectVoiceListActivity.class);
        AppDriver.waitUntil("voice in the folder", () -> AppDriver.rowWithText(voices, "早安") != null);
        // The voice's more menu in the folder offers delete, followed by a confirm dialog.
        AppDriver.rowWithText(voices, "早安").findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppDriver.waitUntil("taken out", () -> AppDriver.rowWithText(voices, "早安") == null);
        synchronized (stub.server.store) {
            // The server's folder holds no voices after the removal.
            assertTrue(folder("默认收藏夹").voices.isEmpty());
        }
    }

    /** A folder filled on another phone: its voices come down with the folders and show in it. */
    @Test
    public void showsAFoldersVoicesFromTheServer() throws Exception {
        me = AppDriver.addUser(stub.server, "13800000008", "123456", "Me");
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, me.id, "晚安", AppDriver.wav(stub.server, 1), 1);
        synchronized (stub.server.store) {
            MineHandlers.Favorite f = MineHandlers.putFavorite(stub.server, me.id, "旅行");
            // The voice is put straight into the folder on the server, keyed by its id with the
            // folder's update time as value.
            f.voices.put(voice.id, f.updateTime);
        }
        // Forgotten after the server is set up and before login, so the folder and its voice can
        // only come from the server.
        AppDriver.forget(CacheController.class);
        AppDriver.login("13800000008", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_collect);
        CollectListActivity folders = AppDriver.openNext(CollectListActivity.class);
        AppDriver.waitUntil("the folder", () -> AppDriver.rowWithText(folders, "旅行") != null);
        clickRow(folders, R.id.lv_collect_list, "旅行");
        CollectVoiceListActivity voices = AppDriver.openNext(CollectVoiceListActivity.class);
        AppDriver.waitUntil("its voice", () -> AppDriver.rowWithText(voices, "晚安") != null);
    }

    /** When the server can't give a folder's voices, the folder shows the error and its retry, and asks once each time. */
    @Test
    public void showsTheErrorWhenAFoldersVoicesFail() throws Exception {
        me = AppDriver.addUser(stub.server, "13800000007", "123456", "Me");
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, me.id, "晚安", AppDriver.wav(stub.server, 1), 1);
        synchronized (stub.server.store) {
            MineHandlers.Favorite f = MineHandlers.putFavorite(stub.server, me.id, "旅行");
            f.voices.put(voice.id, f.updateTime);
        }
        AtomicInteger asked = new AtomicInteger();
        // The first call answers state 500 and later calls throw, so the error seen on opening and
        // the one after retry come from different failures.
        stub.server.on(0xF004F059, FavoriteVoiceListInitForIdReq.class, (s, req) -> {
            if (asked.incrementAndGet() == 1) {
                return new FavoriteVoiceListInitForIdResp.Builder().state(500L).msg("").build();
            }
            throw new IllegalStateException("folder voices down");
        });
        AppDriver.forget(CacheController.class);
        AppDriver.login("13800000007", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.tv_main_my);
        AppDriver.click(main, R.id.tv_collect);
        CollectListActivity folders = AppDriver.openNext(CollectListActivity.class);
        AppDriver.waitUntil("the folder", () -> AppDriver.rowWithText(folders, "旅行") != null);
        clickRow(folders, R.id.lv_collect_list, "旅行");
        CollectVoiceListActivity voices = AppDriver.openNext(CollectVoiceListActivity.class);
        AppDriver.waitUntil("the error", () -> AppDriver.shown(voices, R.id.btn_noDataRefresh) != null);
        // The refresh button makes one more request, the second counted.
        AppDriver.click(voices, R.id.btn_noDataRefresh);
        AppDriver.waitUntil("the error again", () -> asked.get() == 2 && AppDriver.shown(voices, R.id.btn_noDataRefresh) != null);
        AppDriver.idle(1000);
        // After a further second the count is still 2: one request on opening and one for the
        // retry.
        assertEquals(2, asked.get());
    }

    /**
     * Clicks the row showing text through performItemClick, with the position the list itself
     * gives that row.
     */
    private static void clickRow(android.app.Activity screen, int listId, String text) {
        ListView list = (ListView) screen.findViewById(listId);
        View row = AppDriver.rowWithText(screen, text);
        list.performItemClick(row, list.getPositionForView(row), 0);
    }
}
