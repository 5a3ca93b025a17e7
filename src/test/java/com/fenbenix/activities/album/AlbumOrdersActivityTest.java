package com.fenbenix.activities.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.wallet.RechargeActivity;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.PayHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying a paid album from its page: with the wallet, a wallet too short, and WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumOrdersActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private AlbumHandlers.Album album;

    @Before
    public void setUp() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000071", "123456", "Host");
        me = AppDriver.addUser(stub.server, "13900000072", "123456", "Me");
        album = AlbumHandlers.putAlbum(stub.server, host.id, "西游记", 30);
        AlbumHandlers.putVoice(stub.server, album, "第一回", AppDriver.wav(stub.server, 1), 1, 0);
    }

    private AlbumOrdersActivity openOrder(double money) throws Exception {
        me.money = money;
        AppDriver.login("13900000072", "123456");
        PayAlbumDetailActivity detail = AppDriver.open(PayAlbumDetailActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(album)));
        AppDriver.waitUntil("the album", () -> AppDriver.shows(detail, "西游记"));
        AppDriver.click(detail, R.id.tv_buy);
        AlbumOrdersActivity order = AppDriver.openNext(AlbumOrdersActivity.class);
        AppDriver.waitUntil("the order", () -> AppDriver.shows(order, "西游记"));
        AppDriver.click(order, R.id.tv_buy_album);
        return order;
    }

    private static void choose(int way) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(way).performClick();
        dialog.findViewById(R.id.tv_ensure_pay).performClick();
    }

    @Test
    public void buyWithWallet() throws Exception {
        AlbumOrdersActivity order = openOrder(100);
        choose(R.id.rl_yishuo_payment);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("paid", () -> AppDriver.shows(order, "支付成功!"));
        assertTrue(PayHandlers.isOrdered(stub.server, me.id, album.id));
        assertEquals(70, me.money, 0.001);
    }

    @Test
    public void walletTooShortOpensTopUp() throws Exception {
        openOrder(10);
        choose(R.id.rl_yishuo_payment);
        RechargeActivity topUp = AppDriver.openNext(RechargeActivity.class);
        assertEquals(20, topUp.getIntent().getDoubleExtra("balance", 0), 0.001);
        assertFalse(PayHandlers.isOrdered(stub.server, me.id, album.id));
    }

    @Test
    public void weixinPaymentStaysUnpaid() throws Exception {
        AlbumOrdersActivity order = openOrder(0);
        choose(R.id.rl_wechat_payment);
        AppDriver.waitUntil("payment cancelled", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitUntil("back to the order", () -> AppDriver.shows(order, "立即支付"));
        assertFalse(PayHandlers.isOrdered(stub.server, me.id, album.id));
        assertEquals(1, PayHandlers.payments(stub.server).size());
        assertFalse(PayHandlers.payments(stub.server).values().iterator().next().paid);
    }
}
