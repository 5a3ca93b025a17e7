package com.fenbenix.fragment;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.album.MoreBuyAlbumListActivity;
import com.fenbenix.activities.album.PayAlbumDetailActivity;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.PayHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The paid store (the discover tab's second page), a section's full list, a paid album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HardcoverFragmentTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void browseStoreAndSectionList() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000051", "123456", "Host");
        AppDriver.addUser(stub.server, "13900000052", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "三国演义", 30);
        AlbumHandlers.Album b = AlbumHandlers.putAlbum(stub.server, host.id, "水浒传", 20);
        // Album a is in both sections and b only in the second. That section's "more" list must
        // show both.
        PayHandlers.putSection(stub.server, 1, "今日推荐", a);
        PayHandlers.putSection(stub.server, 3, "最新上架", a, b);
        AppDriver.login("13900000052", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The paid store is the discover tab's second page, reached through its title.
        AppDriver.click(main, R.id.textviewHardcover);
        AppDriver.waitUntil("the store", () -> AppDriver.shows(main, "三国演义") && AppDriver.shows(main, "水浒传"));
        AppDriver.click(main, R.id.iv_hardcover_newarrivalmore);
        MoreBuyAlbumListActivity more = AppDriver.openNext(MoreBuyAlbumListActivity.class);
        AppDriver.waitUntil("the section's albums", () -> AppDriver.shows(more, "三国演义") && AppDriver.shows(more, "水浒传"));
        // The row is found by the album's title.
        AppDriver.clickRow(more, "水浒传");
        PayAlbumDetailActivity detail = AppDriver.openNext(PayAlbumDetailActivity.class);
        AppDriver.waitUntil("the paid album", () -> AppDriver.shows(detail, "水浒传"));
    }
}
