package com.fenbenix.activities.revenuecenter;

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

/** A creator's revenue: the sales totals, the albums sold and who bought one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevenueCenterActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void salesAndBuyers() throws Exception {
        Store.User creator = AppDriver.addUser(stub.server, "13900000121", "123456", "Creator");
        Store.User buyer = AppDriver.addUser(stub.server, "13900000122", "123456", "小明");
        // An album priced 8, bought once: the totals show 8.00, and the sales list counts one copy
        // sold and one album sold.
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, creator.id, "诗经", 8);
        PayHandlers.putOrder(stub.server, buyer.id, a);
        AppDriver.login("13900000121", "123456");

        RevenueCenterActivity center = AppDriver.open(RevenueCenterActivity.class, new Intent());
        AppDriver.waitUntil("the totals", () -> AppDriver.shows(center, "8.00"));
        AppDriver.click(center, R.id.rl_all_sales);
        SalesListActivity sales = AppDriver.openNext(SalesListActivity.class);
        // The album's row and both counts load after the screen opens, so the check polls until
        // all three are shown.
        AppDriver.waitUntil("the album sold", () -> AppDriver.shows(sales, "诗经") && AppDriver.shows(sales, "已售出1张")
                && AppDriver.shows(sales, "已售1张专辑"));
        // The view-buyer link in the album's own row, not just the first one in the window.
        AppDriver.rowWithText(sales, "诗经").findViewById(R.id.tv_view_buyer).performClick();
        BuyerListActivity buyers = AppDriver.openNext(BuyerListActivity.class);
        AppDriver.waitUntil("the buyer", () -> AppDriver.shows(buyers, "小明"));
    }
}
