package com.fenbenix.activities.album;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The wish list: add a paid album from its page, then see it in the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void addAlbumAndSeeItInWishList() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000091", "123456", "Host");
        AppDriver.addUser(stub.server, "13900000092", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "唐诗三百首", 9);
        AppDriver.login("13900000092", "123456");

        PayAlbumDetailActivity detail = AppDriver.open(PayAlbumDetailActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(a)));
        AppDriver.waitUntil("the album", () -> AppDriver.shows(detail, "唐诗三百首"));
        AppDriver.click(detail, R.id.tv_add_wish);
        AppDriver.waitUntil("wished", () -> !stub.server.store.table("wish").isEmpty());
        AppDriver.click(detail, R.id.iv_wish);
        WishListActivity wishes = AppDriver.openNext(WishListActivity.class);
        AppDriver.waitUntil("the wish", () -> AppDriver.shows(wishes, "唐诗三百首"));
    }
}
