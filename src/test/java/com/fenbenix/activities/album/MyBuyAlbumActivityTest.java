package com.fenbenix.activities.album;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.MainPagerActivity;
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

/** My purchases, from the paid store's "bought albums". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyBuyAlbumActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void boughtAlbumIsListed() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000101", "123456", "Host");
        Store.User me = AppDriver.addUser(stub.server, "13900000102", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "论语", 15);
        // Marks the album as bought directly on the server, without going through the pay flow.
        PayHandlers.putOrder(stub.server, me.id, a);
        AppDriver.login("13900000102", "123456");

        MainPagerActivity main = AppDriver.open(MainPagerActivity.class, new Intent());
        // The paid store tab first, then its "bought albums" entry.
        AppDriver.click(main, R.id.textviewHardcover);
        AppDriver.click(main, R.id.tv_hardcover_buyalbum);
        MyBuyAlbumActivity bought = AppDriver.openNext(MyBuyAlbumActivity.class);
        AppDriver.waitUntil("the bought album", () -> AppDriver.shows(bought, "论语"));
        AppDriver.clickRow(bought, "论语");
        PayAlbumDetailActivity detail = AppDriver.openNext(PayAlbumDetailActivity.class);
        AppDriver.waitUntil("its page", () -> AppDriver.shows(detail, "论语"));
    }

    @Test
    public void boughtVoiceIsOnTheSecondPage() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000103", "123456", "Host");
        Store.User me = AppDriver.addUser(stub.server, "13900000104", "123456", "Me");
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, host.id, "孟子", 15);
        // This voice has a price of 3; the order amount below matches it.
        AlbumHandlers.Voice v = AlbumHandlers.putVoice(stub.server, a, "梁惠王上", AppDriver.wav(stub.server, 1), 1, 3);
        // A single-voice order is built by hand and stored under the store lock, since the
        // server's threads read the store.
        PayHandlers.Order o = new PayHandlers.Order();
        o.userId = me.id;
        o.relType = 1;
        o.relId = v.id;
        o.sellerId = host.id;
        o.amount = 3;
        // Seconds, not milliseconds.
        o.time = System.currentTimeMillis() / 1000;
        synchronized (stub.server.store) {
            o.id = stub.server.store.nextId();
            PayHandlers.orders(stub.server).put(o.id, o);
        }
        AppDriver.login("13900000104", "123456");

        // The "fromPage" extra opens the purchases screen directly. The bought voice is listed on
        // its second tab.
        MyBuyAlbumActivity bought = AppDriver.open(MyBuyAlbumActivity.class,
                new Intent().putExtra("fromPage", "MainPageMyFragment"));
        AppDriver.click(bought, R.id.tv_mybuyalbum_audio);
        AppDriver.waitUntil("the bought voice", () -> AppDriver.shows(bought, "梁惠王上"));
    }
}
