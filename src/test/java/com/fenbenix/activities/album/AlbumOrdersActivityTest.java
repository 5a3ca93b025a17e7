/*
 * Buys a 30-priced album through its order screen and checks balances, vouchers and order state in
 * the stub store. setUp seeds an owner, a buyer and the album with one voice. openOrder sets the
 * buyer's balance, logs in, opens the album page and taps buy; it keeps detail so a test can hand
 * the order's result back to that page. choose opens the payment dialog, picks a way and confirms,
 * and wallet payments then need one more confirm dialog. Vouchers are put into the store directly
 * and exchanged on VoucherActivity, and its result is handed to the order screen through the
 * Robolectric shadow.
 */
package com.fenbenix.activities.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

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
    private PayAlbumDetailActivity detail;

    @Before
    public void setUp() throws Exception {
        Store.User host = AppDriver.addUser(stub.server, "13900000071", "123456", "Host");
        me = AppDriver.addUser(stub.server, "13900000072", "123456", "Me");
        // The price of 30 is what every balance check below is measured against.
        album = AlbumHandlers.putAlbum(stub.server, host.id, "西游记", 30);
        // One voice, so the bought page's audition list has exactly one child in buyWithWallet.
        AlbumHandlers.putVoice(stub.server, album, "第一回", AppDriver.wav(stub.server, 1), 1, 0);
    }

    private AlbumOrdersActivity openOrder(double money) throws Exception {
        // The balance is set on the store's user object, the same object the server charges at
        // payment time.
        me.money = money;
        AppDriver.login("13900000072", "123456");
        detail = AppDriver.open(PayAlbumDetailActivity.class,
                new Intent().putExtra("album", PayAlbumDetailActivityTest.storeAlbum(album)));
        AppDriver.waitUntil("the album", () -> AppDriver.shows(detail, "西游记"));
        AppDriver.click(detail, R.id.tv_buy);
        AlbumOrdersActivity order = AppDriver.openNext(AlbumOrdersActivity.class);
        AppDriver.waitUntil("the order", () -> AppDriver.shows(order, "西游记"));
        return order;
    }

    /** A 满30减5 voucher with the code HAPPY5, on the server. */
    private PayHandlers.Promo addVoucher() {
        PayHandlers.Promo promo = new PayHandlers.Promo();
        promo.code = "HAPPY5";
        promo.price = 5;
        promo.limit = 30;
        // Ends 86400 seconds (one day) after now, counted in seconds, so the voucher is still
        // valid during the test.
        promo.endTime = System.currentTimeMillis() / 1000 + 86400;
        synchronized (stub.server.store) {
            // The id is drawn and the promo stored under the same store lock, so no other store
            // write can interleave.
            promo.id = stub.server.store.nextId();
            PayHandlers.promos(stub.server).put(promo.id, promo);
        }
        return promo;
    }

    /** The order screen with the HAPPY5 voucher exchanged and taken. */
    private AlbumOrdersActivity orderWithVoucher() throws Exception {
        AlbumOrdersActivity order = openOrder(100);
        AppDriver.click(order, R.id.tv_voucher);
        VoucherActivity vouchers = AppDriver.openNext(VoucherActivity.class);
        ((EditText) vouchers.findViewById(R.id.et_voucher)).setText("HAPPY5");
        AppDriver.click(vouchers, R.id.button_voucher);
        AppDriver.waitUntil("exchanged", () -> AppDriver.shows(vouchers, "满30.0减5.0"));
        AppDriver.clickRow(vouchers, "满30.0减5.0");
        AppDriver.click(vouchers, R.id.tv_pay);
        // Robolectric does not route the result back on its own, so VoucherActivity's result code
        // is handed to the order screen here, with no data intent.
        shadowOf(order).receiveResult(vouchers.getIntent(), shadowOf(vouchers).getResultCode(), null);
        // 已减5.0元 shows that the order screen took the 5 off from the voucher it got back.
        assertTrue(AppDriver.shows(order, "已减5.0元"));
        return order;
    }

    private static void choose(AlbumOrdersActivity order, int way) {
        AppDriver.click(order, R.id.tv_buy_album);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // way is the view id of a payment row in the dialog, for example R.id.rl_yishuo_payment
        // for the wallet.
        dialog.findViewById(way).performClick();
        dialog.findViewById(R.id.tv_ensure_pay).performClick();
    }

    /** Exactly the price in the wallet is enough. */
    @Test
    public void buyWithWallet() throws Exception {
        // A balance of 30 against a price of 30: the wallet covers it exactly and ends at 0.
        AlbumOrdersActivity order = openOrder(30);
        choose(order, R.id.rl_yishuo_payment);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("paid", () -> AppDriver.shows(order, "支付成功!"));
        assertTrue(PayHandlers.isOrdered(stub.server, me.id, album.id));
        assertEquals(0, me.money, 0.001);
        // back on the album's page, which reloads as bought
        AppDriver.viewWithText(order, "确定").performClick();
        // This time the order's result intent is passed on, and the album page then reloads
        // showing 离线下载.
        shadowOf(detail).receiveResult(order.getIntent(), shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        AppDriver.waitUntil("bought", () -> AppDriver.shows(detail, "离线下载"));
        assertEquals(1, ((ViewGroup) AppDriver.shown(detail, R.id.ll_album_audition)).getChildCount());
    }

    @Test
    public void walletTooShortOpensTopUp() throws Exception {
        // A balance of 10 is short of 30, so the top-up screen opens instead. Its balance extra
        // carries 20, the 30 price minus the 10 held.
        choose(openOrder(10), R.id.rl_yishuo_payment);
        RechargeActivity topUp = AppDriver.openNext(RechargeActivity.class);
        assertEquals(20, topUp.getIntent().getDoubleExtra("balance", 0), 0.001);
        assertFalse(PayHandlers.isOrdered(stub.server, me.id, album.id));
    }

    /** A 满30减5 voucher takes an order of exactly 30. */
    @Test
    public void voucherTakesItsPriceOff() throws Exception {
        PayHandlers.Promo promo = addVoucher();
        AlbumOrdersActivity order = orderWithVoucher();
        choose(order, R.id.rl_yishuo_payment);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("paid", () -> AppDriver.shows(order, "支付成功!"));
        // 100 minus (30 − 5) = 75, and the promo is marked used.
        assertEquals(75, me.money, 0.001);
        assertTrue(promo.used);
    }

    /** A voucher taken and then unselected again is not sent with the order: the full price is paid. */
    @Test
    public void voucherUnselectedAgainIsNotApplied() throws Exception {
        PayHandlers.Promo promo = addVoucher();
        AlbumOrdersActivity order = orderWithVoucher();
        // back to the vouchers: this one is picked and unpicked again
        AppDriver.click(order, R.id.tv_voucher);
        VoucherActivity again = AppDriver.openNext(VoucherActivity.class);
        AppDriver.waitUntil("my voucher", () -> AppDriver.shows(again, "满30.0减5.0"));
        AppDriver.clickRow(again, "满30.0减5.0");
        // A second click on the same row unpicks the voucher before tv_pay returns.
        AppDriver.clickRow(again, "满30.0减5.0");
        AppDriver.click(again, R.id.tv_pay);
        shadowOf(order).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), null);
        choose(order, R.id.rl_yishuo_payment);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("paid", () -> AppDriver.shows(order, "支付成功!"));
        // The full 30 is taken, 100 − 30 = 70, and the promo stays unused.
        assertEquals(70, me.money, 0.001);
        assertFalse(promo.used);
    }

    @Test
    public void balanceSpentElsewhereIsRefusedByServer() throws Exception {
        AlbumOrdersActivity order = openOrder(100);
        // Lowered after the order screen loaded with 100, so the screen allows the wallet payment
        // while the server holds only 10 and refuses it. The balance stays at 10.
        me.money = 10;
        choose(order, R.id.rl_yishuo_payment);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        AppDriver.waitUntil("refused", () -> AppDriver.shows(order, "支付失败......"));
        assertFalse(PayHandlers.isOrdered(stub.server, me.id, album.id));
        assertEquals(10, me.money, 0.001);
    }

    @Test
    public void weixinPaymentStaysUnpaid() throws Exception {
        // With a zero wallet the WeChat route is taken. Its payment ends in the 支付取消 toast, while
        // one payment record stays unpaid in the store.
        AlbumOrdersActivity order = openOrder(0);
        choose(order, R.id.rl_wechat_payment);
        AppDriver.waitUntil("payment cancelled", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitUntil("back to the order", () -> AppDriver.shows(order, "立即支付"));
        assertFalse(PayHandlers.isOrdered(stub.server, me.id, album.id));
        assertEquals(1, PayHandlers.payments(stub.server).size());
        assertFalse(PayHandlers.payments(stub.server).values().iterator().next().paid);
    }
}
