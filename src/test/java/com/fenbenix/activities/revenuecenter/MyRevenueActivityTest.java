package com.fenbenix.activities.revenuecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.PayHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.PasswordEncoder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing earnings to the creator's account, the refusal of a wrong password, the records, a new password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyRevenueActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User creator;

    @Before
    public void setUp() throws Exception {
        creator = AppDriver.addUser(stub.server, "13900000131", "123456", "Creator");
        Store.User buyer = AppDriver.addUser(stub.server, "13900000132", "123456", "Buyer");
        // One album priced 50, bought once, gives the creator the 50.00 balance the screens wait
        // for.
        AlbumHandlers.Album a = AlbumHandlers.putAlbum(stub.server, creator.id, "楚辞", 50);
        PayHandlers.putOrder(stub.server, buyer.id, a);
        // The earner already has an account and a withdraw password, so the withdraw button leads
        // straight to the form, and the account row leads to the account screen rather than to
        // phone verification.
        PayHandlers.Earner e = PayHandlers.earner(stub.server, creator.id);
        e.account = "creator@example.com";
        e.realName = "张三";
        // Stored in encoded form, the same form the later assertions compare against.
        e.password = PasswordEncoder.encode("888888");
        AppDriver.login("13900000131", "123456");
    }

    private WithdrawActivity openWithdraw() {
        MyRevenueActivity revenue = AppDriver.open(MyRevenueActivity.class, new Intent());
        AppDriver.waitUntil("the balance", () -> AppDriver.shows(revenue, "50.00"));
        AppDriver.click(revenue, R.id.btn_withdraw);
        // Withdrawing first shows a confirm dialog; confirming it opens the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return AppDriver.openNext(WithdrawActivity.class);
    }

    private static void apply(WithdrawActivity withdraw, String amount, String password) {
        ((EditText) withdraw.findViewById(R.id.et_withdraw_balance)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.et_withdraw_password)).setText(password);
        AppDriver.click(withdraw, R.id.btn_withdraw_commit);
    }

    @Test
    public void withdrawAndSeeTheRecord() throws Exception {
        WithdrawActivity withdraw = openWithdraw();
        apply(withdraw, "20", "888888");
        // The detail screen opening shows that the withdrawal was accepted.
        AppDriver.openNext(WithdrawDetailActivity.class);
        // The only withdrawal row holds 20 of the 50 balance.
        PayHandlers.Withdrawal w = (PayHandlers.Withdrawal) stub.server.store.table("withdrawal").values().iterator().next();
        // The amount is a floating value, hence the 0.001 tolerance.
        assertEquals(20, w.amount, 0.001);

        MyRevenueActivity revenue = AppDriver.open(MyRevenueActivity.class, new Intent());
        AppDriver.click(revenue, R.id.rl_withdraw_record);
        WithdrawRecordActivity records = AppDriver.openNext(WithdrawRecordActivity.class);
        // The new withdrawal is listed with the under-review status text.
        AppDriver.waitUntil("the record", () -> AppDriver.shows(records, "审核中"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        WithdrawActivity withdraw = openWithdraw();
        apply(withdraw, "20", "123123");
        AppDriver.waitUntil("the refusal", () -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password leaves no withdrawal on the server.
        assertTrue(stub.server.store.table("withdrawal").isEmpty());
    }

    @Test
    public void changeWithdrawPassword() throws Exception {
        MyRevenueActivity revenue = AppDriver.open(MyRevenueActivity.class, new Intent());
        AppDriver.waitUntil("the balance", () -> AppDriver.shows(revenue, "50.00"));
        AppDriver.click(revenue, R.id.rl_set_withdraw_account);
        WithdrawAccountActivity account = AppDriver.openNext(WithdrawAccountActivity.class);
        // With a withdraw password already set, the account screen offers to change it.
        AppDriver.click(account, R.id.btn_modify_withdraw_pwd);
        ModifyWithdrawPwdActivity modify = AppDriver.openNext(ModifyWithdrawPwdActivity.class);
        ((EditText) modify.findViewById(R.id.et_old_pwd)).setText("888888");
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText("666666");
        ((EditText) modify.findViewById(R.id.et_repeat_pwd)).setText("666666");
        AppDriver.click(modify, R.id.btn_complete);
        AppDriver.waitUntil("changed", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the new password encoded, so it is compared with the encoder's output.
        assertEquals(PasswordEncoder.encode("666666"), PayHandlers.earner(stub.server, creator.id).password);
    }
}
