/*
 * Robolectric tests of the search screen, reached from the main pager's search button after a user
 * logs in. The first test puts a host's voice, album and hot keyword on the stub server, searches
 * the keyword on each tab, and then checks the keyword reports the app sent. The second test
 * checks the empty-keyword prompt. The third makes the voice and album searches throw once, puts
 * the normal handlers back, and checks that each tab searches again when it is reopened.
 */
package com.fenbenix.activities.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import Jjd.messagePush.vo.album.req.SearchAlbumReq;
import Jjd.messagePush.vo.voice.req.SearchVoiceReq;

/** 7.2 search voices, users and albums from the discover page. */
@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Any data a test needs must already be on the server before this is called, because the
     * search screen loads its hot searches as soon as it opens.
     */
    private SearchMainActivity openSearch() throws Exception {
        AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        AppDriver.login("13800000001", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.click(main, R.id.ibn_serach);
        return AppDriver.openNext(SearchMainActivity.class);
    }

    @Test
    public void findsVoicesUsersAndAlbums() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "新闻达人");
        AudioHandlers.publishVoice(stub.server, host.id, "早间新闻", "", 10);
        AlbumHandlers.putAlbum(stub.server, host.id, "新闻专辑", 0);
        // The hot keyword is listed before any search, so seeing it shows the screen has loaded.
        DiscoverHandlers.putHotSearch(stub.server, "新闻");
        SearchMainActivity search = openSearch();
        AppDriver.waitUntil("hot searches", () -> AppDriver.shows(search, "新闻"));

        ((EditText) search.findViewById(R.id.et_serachkey)).setText("新闻");
        AppDriver.click(search, R.id.btn_searchstart);
        AppDriver.waitUntil("voices found", () -> AppDriver.shows(search, "早间新闻"));
        // Each tab button runs the same keyword against its own search, so every wait below checks
        // a different result list.
        AppDriver.click(search, R.id.btn_searchusers);
        AppDriver.waitUntil("users found", () -> AppDriver.shows(search, "新闻达人"));
        AppDriver.click(search, R.id.btn_searchalbum);
        AppDriver.waitUntil("albums found", () -> AppDriver.shows(search, "新闻专辑"));
        // the app reports the keyword without waiting for an answer
        AppDriver.waitUntil("the search report", () -> {
            synchronized (stub.server.store) {
                return stub.server.store.table("searchReport").size() >= 2;
            }
        });
        synchronized (stub.server.store) {
            assertEquals(2, stub.server.store.table("searchReport").size());
        }
    }

    @Test
    public void asksForAKeyword() throws Exception {
        SearchMainActivity search = openSearch();
        AppDriver.click(search, R.id.btn_searchstart);
        // The prompt is checked right away with no wait, so the empty keyword is refused without a
        // server call.
        assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesAgainAfterAFailedSearch() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "新闻达人");
        AudioHandlers.publishVoice(stub.server, host.id, "早间新闻", "", 10);
        AlbumHandlers.putAlbum(stub.server, host.id, "新闻专辑", 0);
        // the server fails the voice and the album search once
        AtomicInteger failed = new AtomicInteger();
        // These handlers replace the server's voice and album searches. Each call bumps the
        // counter before throwing, so the waits below can tell that each search reached the server
        // once.
        stub.server.on(0xF005F006, SearchVoiceReq.class, (s, req) -> {
            failed.incrementAndGet();
            throw new IllegalStateException("search down");
        });
        stub.server.on(0xF008F017, SearchAlbumReq.class, (s, req) -> {
            failed.incrementAndGet();
            throw new IllegalStateException("search down");
        });
        SearchMainActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_serachkey)).setText("新闻");
        AppDriver.click(search, R.id.btn_searchstart);
        AppDriver.waitUntil("the voice search failed", () -> failed.get() == 1);
        AppDriver.click(search, R.id.btn_searchalbum);
        AppDriver.waitUntil("the album search failed", () -> failed.get() == 2);
        // Idling lets the app finish handling both failures before the handlers change.
        AppDriver.idle(1000);

        // back up: each tab searches again when the user returns to it
        new DiscoverHandlers().register(stub.server);
        // Coming back to the voice tab must search again, since its earlier search failed.
        AppDriver.click(search, R.id.btn_searchaudio);
        AppDriver.waitUntil("voices found", () -> AppDriver.shows(search, "早间新闻"));
        AppDriver.click(search, R.id.btn_searchalbum);
        AppDriver.waitUntil("albums found", () -> AppDriver.shows(search, "新闻专辑"));
    }
}
