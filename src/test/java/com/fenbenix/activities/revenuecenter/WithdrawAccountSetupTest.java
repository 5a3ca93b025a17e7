package com.fenbenix.activities.revenuecenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.AlbumHandlers;
import com.fenbenix.stubserver.PayHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.PasswordEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Setting the withdrawal account the first time: phone code and login password, account, withdraw password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WithdrawAccountSetupTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    /**
     * Types into a field of the given screen without waiting for anything.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void firstAccountAndPassword() throws Exception {
        Store.User creator = AppDriver.addUser(stub.server, "13900000141", "123456", "Creator");
        // An album but no order: the revenue reads 0.00, and with no earner account set up, the
        // account row leads to phone verification.
        AlbumHandlers.putAlbum(stub.server, creator.id, "宋词", 6);
        AppDriver.login("13900000141", "123456");

        MyRevenueActivity revenue = AppDriver.open(MyRevenueActivity.class, new Intent());
        AppDriver.waitUntil("the revenue", () -> AppDriver.shows(revenue, "0.00"));
        AppDriver.click(revenue, R.id.rl_set_withdraw_account);
        VerifyPhoneActivity verify = AppDriver.openNext(VerifyPhoneActivity.class);
        AppDriver.click(verify, R.id.btn_code);
        // The server keeps the code it sent; the test reads it from the store instead of from an
        // SMS.
        AppDriver.waitUntil("code sent", () -> stub.server.store.codes.get("13900000141") != null);
        type(verify, R.id.et_code, stub.server.store.codes.get("13900000141"));
        // The login password, the one this user was created with.
        type(verify, R.id.et_yishuo_pwd, "123456");
        AppDriver.click(verify, R.id.btn_next);
        SetWithdrawAccountActivity account = AppDriver.openNext(SetWithdrawAccountActivity.class);
        type(account, R.id.et_alipay_account, "creator@example.com");
        AppDriver.click(account, R.id.btn_next);
        SetWithdrawPwdActivity pwd = AppDriver.openNext(SetWithdrawPwdActivity.class);
        type(pwd, R.id.et_input_pwd, "888888");
        type(pwd, R.id.et_repeat_pwd, "888888");
        AppDriver.click(pwd, R.id.btn_complete);
        // The withdraw password is the last step, so once it exists on the server, the whole setup
        // has reached it.
        AppDriver.waitUntil("password set", () -> PayHandlers.earner(stub.server, creator.id).password != null);
        assertEquals("creator@example.com", PayHandlers.earner(stub.server, creator.id).account);
        // The server keeps the withdraw password encoded, so it is compared with the encoder's
        // output.
        assertEquals(PasswordEncoder.encode("888888"), PayHandlers.earner(stub.server, creator.id).password);
    }
}
