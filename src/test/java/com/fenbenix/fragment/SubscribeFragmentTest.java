package com.fenbenix.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
import com.fenbenix.activities.SpecialAlbumActivity;
import com.fenbenix.activities.album.AlbumDetailActivity;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Themed album collections: the discover tab's third page, a theme's albums, one album. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscribeFragmentTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void browseThemeAndOpenAlbum() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000031", "123456", "Host");
        AppDriver.addUser(stub.server, "13900000032", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "小王子", 0);
        AlbumHandlers.Album b = AlbumHandlers.putAlbum(stub.server, host.id, "安徒生童话", 0);
        // The theme holds both albums, so its page and its own screen should show both titles.
        AlbumHandlers.putDissertation(stub.server, "睡前童话", a, b);
        AppDriver.login("13900000032", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // shown() picks the pager that is on screen, since tabs reuse ids; it gives null when none
        // is shown.
        ViewPager pages = AppDriver.shown(main, R.id.trendsViewPager);
        // Pages count from 0, so 2 is the third page.
        pages.setCurrentItem(2);
        AppDriver.waitUntil("theme", () -> AppDriver.shows(main, "睡前童话") && AppDriver.shows(main, "安徒生童话"));
        // openNext fails if the app started a screen other than the theme screen.
        AppDriver.click(main, R.id.tv_findspecial_more);
        SpecialAlbumActivity theme = AppDriver.openNext(SpecialAlbumActivity.class);
        AppDriver.waitUntil("theme's albums", () -> AppDriver.shows(theme, "小王子") && AppDriver.shows(theme, "安徒生童话"));
        // clickRow taps through the list's item click, so the list's own listener opens the album.
        AppDriver.clickRow(theme, "小王子");
        AlbumDetailActivity detail = AppDriver.openNext(AlbumDetailActivity.class);
        // The detail screen shows the title of the album that was tapped.
        AppDriver.waitUntil("album opened", () -> AppDriver.shows(detail, "小王子"));
    }
}
