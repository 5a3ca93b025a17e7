package com.fenbenix.activities.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.PayHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The wallet: its balance, and a top-up through WeChat Pay that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWalletActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Test
    public void balanceAndUnpaidTopUp() throws Exception {
        Store.User me = AppDriver.addUser(stub.server, "13900000112", "123456", "Me");
        // Set on the server's user before login. The screen shows it with two decimals, as 25.50.
        me.money = 25.5;
        AppDriver.login("13900000112", "123456");

        MyWalletActivity wallet = AppDriver.open(MyWalletActivity.class, new Intent());
        AppDriver.waitUntil("the balance", () -> AppDriver.shows(wallet, "25.50"));
        AppDriver.click(wallet, R.id.iv_recharge);
        RechargeActivity topUp = AppDriver.openNext(RechargeActivity.class);
        AppDriver.click(topUp, R.id.rl_wechat_payment);
        AppDriver.click(topUp, R.id.tv_recharge);
        // The app's top-up request appears as a payment record on the server.
        AppDriver.waitUntil("payment asked", () -> !PayHandlers.payments(stub.server).isEmpty());
        // Gives the app time after the request. Nothing here completes the payment.
        AppDriver.idle(500);
        assertFalse(PayHandlers.payments(stub.server).values().iterator().next().paid);
        // The balance is unchanged while the top-up stays unpaid.
        assertEquals(25.5, me.money, 0.001);
    }
}
