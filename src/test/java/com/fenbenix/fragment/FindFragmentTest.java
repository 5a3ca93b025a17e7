/*
 * Runs the discover page of the main screen against a freshly seeded stub server and checks what
 * it shows. Each test puts users, voices, albums, banners and sections into the server's store,
 * logs in through AppDriver, opens MainPagerActivity and waits until the expected text is on
 * screen. The first test also follows "more" into a section's full list. The last test replaces
 * the banner handler with one that refuses, reopens the screen, and checks that the banner answer
 * cached from the first visit is still the one stored.
 */
package com.fenbenix.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.HotAudioListActivity;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.database.BlobCacheDao;
import com.fenbenix.net.PushHandler;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.DiscoverHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import Jjd.messagePush.vo.discover.req.BannerReq;
import Jjd.messagePush.vo.discover.resp.BannerResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** 7.1 the discover home: banners, sections, hot hosts and themes; a section's full list. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    /**
     * A new server with an empty store for every test, so each test seeds everything it checks
     * before logging in.
     */
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void showsBannersSectionsHostsAndThemes() throws Exception {
        // The account the app logs in as; the host is a second account whose content appears on
        // the page.
        AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "主播甲");
        // Set before the app loads anything, so the host is served with this level when the page
        // asks for hosts.
        host.level = 1;
        AudioHandlers.Voice voice = AudioHandlers.publishVoice(stub.server, host.id, "晨间新闻", "", 10);
        // Two banners are stored, one carrying a link and no voice id, the other carrying the
        // published voice's id.
        DiscoverHandlers.putBanner(stub.server, 3, 7, 0, "", "http://example.com/");
        DiscoverHandlers.putBanner(stub.server, 3, 2, voice.id, "", "");
        // A section of parent type 0 that lists the one voice; the album case (type 3) is the next
        // test.
        DiscoverHandlers.putSection(stub.server, "热门声音", 0, voice.id);
        // The theme goes straight into the server's dissertation map, keyed by a fresh id from the
        // store.
        AlbumHandlers.Dissertation theme = new AlbumHandlers.Dissertation();
        theme.id = stub.server.store.nextId();
        theme.name = "睡前故事";
        AlbumHandlers.dissertations(stub.server).put(theme.id, theme);
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // Hosts and themes are waited for first; the banners are checked separately because they
        // arrive in a reply of their own.
        AppDriver.waitUntil("hosts and themes", () -> AppDriver.shows(main, "主播甲") && AppDriver.shows(main, "睡前故事"));
        // two banners and their wrap copies; the banners come in their own answer
        ViewPager banners = main.findViewById(R.id.vp_find);
        // Waits only until some pages exist, so the exact count below is checked after the reply
        // has been applied.
        AppDriver.waitUntil("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);
        assertEquals(4, banners.getAdapter().getCount());
        ListView page = main.findViewById(R.id.trendsFollowList);
        // Scrolls past the header rows so the first section row is laid out; shows() only finds
        // views that are shown, so an unscrolled section would not be found.
        page.setSelection(page.getHeaderViewsCount());
        AppDriver.waitUntil("the section", () -> AppDriver.shows(main, "热门声音") && AppDriver.shows(main, "晨间新闻"));

        // The section's "more" link must start HotAudioListActivity; openNext fails if any other
        // screen starts.
        AppDriver.click(main, R.id.tv_find_more);
        HotAudioListActivity list = AppDriver.openNext(HotAudioListActivity.class);
        AppDriver.waitUntil("the section's voices", () -> AppDriver.shows(list, "晨间新闻"));
    }

    /** A section of parent type 3 holds albums, and its grid shows them. */
    @Test
    public void showsAnAlbumSectionOfType3() throws Exception {
        AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User host = AppDriver.addUser(stub.server, "13800000002", "123456", "主播甲");
        AlbumHandlers.Album album = AlbumHandlers.putAlbum(stub.server, host.id, "童话专辑", 0);
        DiscoverHandlers.putSection(stub.server, "精选专辑", 3, album.id);
        AppDriver.login("13800000001", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // Waits until the list holds more items than header rows, that is, at least one section
        // row, because scrolling before then would have no row to land on.
        AppDriver.waitUntil("the sections", () -> {
            ListView list = main.findViewById(R.id.trendsFollowList);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount();
        });
        ListView page = main.findViewById(R.id.trendsFollowList);
        page.setSelection(page.getHeaderViewsCount());
        AppDriver.waitUntil("the album section", () -> AppDriver.shows(main, "精选专辑") && AppDriver.shows(main, "童话专辑"));
    }

    /** Banners the server refuses to give leave the ones it gave before in the cache, for a start without network. */
    @Test
    public void aRefusedBannerAnswerKeepsTheCachedBanners() throws Exception {
        AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        DiscoverHandlers.putBanner(stub.server, 3, 7, 0, "", "http://example.com/");
        AppDriver.login("13800000001", "123456");
        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.waitUntil("the banners", () -> {
            ViewPager banners = main.findViewById(R.id.vp_find);
            return banners != null && banners.getAdapter() != null && banners.getAdapter().getCount() > 0;
        });
        BlobCacheDao cache = new BlobCacheDao(RuntimeEnvironment.getApplication());
        // Waits until the first banner reply has been written to the blob cache under this key, so
        // the cache holds an accepted answer before the server starts refusing.
        AppDriver.waitUntil("banners cached", () -> cache.getBlob(-268242939, 0) != null);

        AtomicInteger refused = new AtomicInteger();
        // Replaces the banner request handler: every request is counted and answered with state
        // 500 and a busy message.
        stub.server.on(0xF002F005, BannerReq.class, (s, req) -> {
            refused.incrementAndGet();
            return new BannerResp.Builder().state(500L).msg("服务器繁忙").build();
        });
        // The first screen is destroyed before reopening, so only the new screen reacts and its
        // fresh request meets the refusing handler.
        AppDriver.closeScreens();
        AppDriver.open(MainPagerActivity.class, new Intent());
        AppDriver.waitUntil("the refused answer", () -> refused.get() > 0);
        // Gives the app a second after the refusal, so any cache write it makes on that answer has
        // happened before the cache is read.
        AppDriver.idle(1000);
        // Decodes the cached bytes with the app's own wire parser; state 200 shows the earlier
        // accepted reply survived, not the refusal's 500.
        BannerResp cached = PushHandler.getInstance().wire.parseFrom(cache.getBlob(-268242939, 0), BannerResp.class);
        assertEquals(200L, (long) cached.state);
    }
}
