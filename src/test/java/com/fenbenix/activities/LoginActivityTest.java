/*
 * Tests the login screen against a stub server: setUp prepares a fresh install and one account,
 * and each test types into the screen's fields, clicks, and then waits on the screen finishing, a
 * toast, or the stub's store. openFromGuide opens the screen the way the guide's login button
 * does, with into_type 0, while one test opens it with into_type 1. The forgotten-password tests
 * read the verification code the stub stored for the account and type it back, either unchanged or
 * made wrong.
 */
package com.fenbenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.clickcoo.fenbenix.R;
import com.fenbenix.application.AppApplication;
import com.fenbenix.database.UserDao;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.PasswordEncoder;

import Jjd.messagePush.vo.account.req.IdArrayReq;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen: phone and password, an outside account, a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    /**
     * The account made in setUp; its id and stored password hash are what the tests compare
     * against.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // Both helpers run before the account is added, so every test starts from the same phone
        // state with no one logged in.
        AppDriver.freshInstall();
        AppDriver.signInAsLauncher();
        user = AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
    }

    /** From the guide's login button: phone and password, then the main pager. */
    @Test
    public void logsInWithPhoneAndPassword() {
        LoginActivity login = openFromGuide();
        type(login, R.id.et_login_account, "13800000000");
        type(login, R.id.et_login_password, "123456");
        AppDriver.click(login, R.id.btn_login);

        // A successful login finishes the screen, so isFinishing marks the end of the whole login.
        AppDriver.waitUntil("login done", login::isFinishing);
        AppDriver.openNext(MainPagerActivity.class);
        // currentUser and isLoggedIn are app-wide statics, set only once the login has gone
        // through.
        assertEquals(user.id, AppApplication.currentUser.getUserId());
        assertTrue(AppUtils.isLoggedIn);
    }

    /** The login time kept with the user is the time of the login (Unix seconds, as the login request sends it). */
    @Test
    public void keepsTheLoginTime() {
        LoginActivity login = openFromGuide();
        type(login, R.id.et_login_account, "13800000000");
        type(login, R.id.et_login_password, "123456");
        AppDriver.click(login, R.id.btn_login);

        AppDriver.waitUntil("login done", login::isFinishing);
        long kept = UserDao.getInstance(RuntimeEnvironment.getApplication()).getLastUser().getDuration();
        // The stored value is compared with the current time in seconds and must be within 600 of
        // it. A value kept in milliseconds would be about a thousand times larger and fall far
        // outside that window.
        assertTrue(kept + " s", Math.abs(System.currentTimeMillis() / 1000 - kept) < 600);
    }

    /** The ID lists asked for after a login fail twice on the server: the login still ends. */
    @Test
    public void loginEndsWhenTheIdListsFail() {
        // Replaces the stub's handler for IdArrayReq with one that throws on every call, so each
        // ID-list request fails.
        stub.server.on(0xF001F018, IdArrayReq.class, (s, q) -> {
            throw new IllegalStateException("id lists unavailable");
        });
        LoginActivity login = openFromGuide();
        type(login, R.id.et_login_account, "13800000000");
        type(login, R.id.et_login_password, "123456");
        AppDriver.click(login, R.id.btn_login);

        AppDriver.waitUntil("login done", login::isFinishing);
        // Even with those failures, the screen finishes and the current user is still the account
        // that logged in.
        assertEquals(user.id, AppApplication.currentUser.getUserId());
    }

    /** The server's refusals are told apart: a wrong password, an unknown account. */
    @Test
    public void wrongPasswordAndUnknownAccountAreShown() {
        LoginActivity login = openFromGuide();
        type(login, R.id.et_login_account, "13800000000");
        // Right account, wrong password: the stub refuses and the screen must show the
        // wrong-password toast.
        type(login, R.id.et_login_password, "000000");
        AppDriver.click(login, R.id.btn_login);
        AppDriver.waitUntil("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Retyping into the same open screen checks a second refusal, here for an account the stub
        // does not know.
        type(login, R.id.et_login_account, "13811111111");
        type(login, R.id.et_login_password, "123456");
        AppDriver.click(login, R.id.btn_login);
        AppDriver.waitUntil("refusal", () -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After two refusals the screen must still be open.
        assertFalse(login.isFinishing());
    }

    /** A screen that needs a login (into_type 1) gets the user back, not the main pager. */
    @Test
    public void loginAskedByAScreenReturnsToIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // into_type 1 marks a login asked for by another screen. After finishing, nothing may be
        // started, so the user returns to the screen that asked.
        intent.putExtra("into_type", 1);
        LoginActivity login = AppDriver.open(LoginActivity.class, intent);
        type(login, R.id.et_login_account, "13800000000");
        type(login, R.id.et_login_password, "123456");
        AppDriver.click(login, R.id.btn_login);

        AppDriver.waitUntil("login done", login::isFinishing);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Weibo sign-in: the outside platform can't be reached (stand-in), which the screen tells. */
    @Test
    public void outsideAccountSignInFailureIsShown() {
        LoginActivity login = openFromGuide();
        // Clicking the Weibo button must end in the authorisation-failed toast, while the login
        // screen stays open.
        AppDriver.click(login, R.id.btn_login_weibo);
        AppDriver.waitUntil("refusal", () -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    /** Forgotten password: an SMS code to the phone, a new password, then a login with it. */
    @Test
    public void resetsAForgottenPassword() {
        LoginActivity login = openFromGuide();
        // The forgotten-password panel is part of the same activity, so its fields are found on
        // the login screen itself.
        AppDriver.click(login, R.id.tv_login_forget);
        type(login, R.id.et_forget_account, "13800000000");
        AppDriver.click(login, R.id.btn_forget_sendcode);
        // The stub keeps the code it would send, keyed by account, and code() reads it once it
        // exists.
        AppDriver.waitUntil("code sent", () -> code("13800000000") != null);
        type(login, R.id.et_forget_code, code("13800000000"));
        type(login, R.id.et_forget_password, "654321");
        AppDriver.click(login, R.id.btn_forget_finish);
        // After a reset the login panel is shown again. The stub must then hold the new password
        // in the same encoded form PasswordEncoder gives.
        AppDriver.waitUntil("reset", () -> login.findViewById(R.id.ll_login_panel).isShown());
        assertEquals(PasswordEncoder.encode("654321"), user.password);

        // The account field still holds the phone number from the reset form, so only the new
        // password is typed before logging in.
        type(login, R.id.et_login_password, "654321");
        AppDriver.click(login, R.id.btn_login);
        AppDriver.waitUntil("login done", login::isFinishing);
        assertEquals(user.id, AppApplication.currentUser.getUserId());
    }

    /** Forgotten password by e-mail: a wrong code is told, the wait ends, the password stays. */
    @Test
    public void wrongEmailCodeIsTold() {
        Store.User mail = AppDriver.addUser(stub.server, "demo@example.com", "123456", "Mail");
        LoginActivity login = openFromGuide();
        AppDriver.click(login, R.id.tv_login_forget);
        type(login, R.id.et_forget_account, "demo@example.com");
        AppDriver.click(login, R.id.btn_forget_sendcode);
        AppDriver.waitUntil("code sent", () -> code("demo@example.com") != null);
        // Appending "1" turns the stored code into a wrong one, so the stub refuses the reset.
        type(login, R.id.et_forget_code, code("demo@example.com") + "1");
        type(login, R.id.et_forget_password, "654321");
        AppDriver.click(login, R.id.btn_forget_finish);
        AppDriver.waitUntil("refusal", () -> "验证码输入不正确哦".equals(ShadowToast.getTextOfLatestToast()));
        // The stored hash must still be that of the old password.
        assertEquals(PasswordEncoder.encode("123456"), mail.password);
    }

    /**
     * Opens the screen with into_type 0 and GuideActivity as fromPage, which leads to the main
     * pager after a login.
     */
    private LoginActivity openFromGuide() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("into_type", 0);
        intent.putExtra("fromPage", "GuideActivity");
        return AppDriver.open(LoginActivity.class, intent);
    }

    /**
     * Returns the code the stub stored for this account (a phone number or an e-mail address), or
     * null while none has been sent, read under the store's lock.
     */
    private String code(String phone) {
        synchronized (stub.server.store) {
            return stub.server.store.codes.get(phone);
        }
    }

    /**
     * Sets the text directly, with no key events, which is enough for the screen to read the field
     * when a button is clicked.
     */
    private static void type(LoginActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
