package com.fenbenix.activities.album;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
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
import org.robolectric.shadows.ShadowDialog;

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
        // Waits for the wish to reach the server before the list is opened; otherwise the list
        // could load empty.
        AppDriver.waitUntil("wished", () -> !stub.server.store.table("wish").isEmpty());
        AppDriver.click(detail, R.id.iv_wish);
        WishListActivity wishes = AppDriver.openNext(WishListActivity.class);
        AppDriver.waitUntil("the wish", () -> AppDriver.shows(wishes, "唐诗三百首"));
    }

    @Test
    public void buyAllWishedWithWallet() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000093", "123456", "Host");
        Store.User me = AppDriver.addUser(stub.server, "13900000094", "123456", "Me");
        // The albums cost 9 + 6 = 15, so 50 leaves 35.
        me.money = 50;
        for (AlbumHandlers.Album a : new AlbumHandlers.Album[] {AlbumHandlers.putAlbum(stub.server, host.id, "宋词", 9),
                AlbumHandlers.putAlbum(stub.server, host.id, "元曲", 6)}) {
            // Wishes are written straight into the server's table, under the store lock.
            PayHandlers.Wish w = new PayHandlers.Wish();
            w.userId = me.id;
            w.relType = 1;
            w.relId = a.id;
            synchronized (stub.server.store) {
                stub.server.store.table("wish").put(stub.server.store.nextId(), w);
            }
        }
        AppDriver.login("13900000094", "123456");

        WishListActivity wishes = AppDriver.open(WishListActivity.class, new Intent());
        AppDriver.waitUntil("the wishes", () -> AppDriver.shows(wishes, "宋词") && AppDriver.shows(wishes, "元曲"));
        // Select all puts both wishes into one order.
        AppDriver.click(wishes, R.id.cb_wishlist_allselect);
        AppDriver.click(wishes, R.id.tv_wishlist_nowbuy);
        AlbumOrdersActivity order = AppDriver.openNext(AlbumOrdersActivity.class);
        AppDriver.click(order, R.id.tv_buy_album);
        // Pick the wallet, confirm the pay way, then confirm the wallet charge.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_yishuo_payment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("paid", () -> AppDriver.shows(order, "支付成功!"));
        assertEquals(35, me.money, 0.001);
        // Buying two wished albums gives one order per album.
        assertEquals(2, PayHandlers.orders(stub.server).size());
    }
}
