/*
 * Walks through registering by phone against the stub. setUp resets to a fresh install and runs
 * signInAsLauncher. openFromGuide opens LoginActivity with the extras for registering from the
 * guide, and type() fills an EditText. The main test sends an SMS code, reads it from the stub's
 * store through code(), fills the second form with nickname and password and the third with sex
 * and signature, then checks the stored user and the app's logged-in state. A second test reruns
 * that flow and checks that a request is answered after the connection drops. The last checks the
 * refusals for a registered phone and a wrong code.
 */
package com.fenbenix.activities.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.activities.settings.Settings_GetContactFriendActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.net.ConnectionManager;
import com.fenbenix.net.MessageCallback;
import com.fenbenix.net.PushHandler;
import com.fenbenix.net.SessionManager;
import com.fenbenix.net.message.Frame;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.AppUtils;
import com.fenbenix.util.PasswordEncoder;

import java.util.concurrent.atomic.AtomicInteger;

import Jjd.messagePush.vo.account.req.SignAnonymousReq;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registering by phone: the SMS code on the login screen, nickname and password, then the profile. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
        AppDriver.signInAsLauncher();
    }

    @Test
    public void registersANewAccountByPhone() {
        LoginActivity login = openFromGuide();
        type(login, R.id.et_register_phone, "13900000001");
        AppDriver.click(login, R.id.btn_register_sendcode);
        // The code is read straight from the stub's store, so the test types exactly what the
        // server expects.
        AppDriver.waitUntil("code sent", () -> code("13900000001") != null);
        type(login, R.id.et_register_code, code("13900000001"));
        AppDriver.click(login, R.id.btn_register_next);
        // A started activity is the sign that the code was accepted and the next form was opened.
        AppDriver.waitUntil("code checked",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        RegisterActivity_Two form = AppDriver.openNext(RegisterActivity_Two.class);
        AppDriver.click(form, R.id.btn_registerSecond_clauseShow);
        RegisterAgreementActivity agreement = AppDriver.openNext(RegisterAgreementActivity.class);
        assertTrue(((TextView) agreement.findViewById(R.id.tv_greementtext)).getText().toString().startsWith("欢迎使用一说"));
        // The agreement is finished at once, so the form is on top again for typing.
        agreement.finish();
        type(form, R.id.edt_registerSecond_nickname, "Tester");
        type(form, R.id.edt_registerSecond_pwd, "654321");
        type(form, R.id.edt_registerSecond_rePwd, "654321");
        // Both password fields hold the same value before finish is tapped.
        AppDriver.click(form, R.id.btn_registerSecond_finish);
        // The form finishing is taken as the sign that registration succeeded.
        AppDriver.waitUntil("registered", form::isFinishing);

        RegisterActivity_Third profile = AppDriver.openNext(RegisterActivity_Third.class);
        // This choice is the one checked below as sex 1.
        AppDriver.click(profile, R.id.iv_registerThird_chooseMen);
        type(profile, R.id.et_registerThird_sign, "hello");
        AppDriver.click(profile, R.id.btn_registerThird_finish);
        AppDriver.waitUntil("profile saved", profile::isFinishing);
        Settings_GetContactFriendActivity friends = AppDriver.openNext(Settings_GetContactFriendActivity.class);
        // The friends screen must be started with this fromPage value after the profile is saved.
        assertEquals("NewUserRecommendActivity", friends.getIntent().getStringExtra("fromPage"));

        Store.User user;
        synchronized (stub.server.store) {
            user = stub.server.store.findUser("13900000001");
        }
        // The stub stores the encoded password, so it is compared with PasswordEncoder's output
        // and not with the plain text.
        assertEquals(PasswordEncoder.encode("654321"), user.password);
        assertEquals("Tester", user.nickname);
        assertEquals("hello", user.signature);
        assertEquals(1, user.sex);
        assertEquals(user.id, AppApplication.currentUser.getUserId());
        assertTrue(AppUtils.isLoggedIn);
    }

    /** After registering, a lost connection logs in again and the request is answered. */
    @Test
    public void registeredUserLogsInAgainAfterTheConnectionDrops() throws Exception {
        AppDriver.forget(SessionManager.class); // a new process: the last test's login is not this one's double
        registersANewAccountByPhone();
        AppDriver.idle(5000); // the session takes the same login within 5 s as a double tap
        ConnectionManager.disconnect();
        // The wait ends once PushHandler reports the connection closed, so the send below starts
        // with no connection.
        AppDriver.waitUntil("connection closed", () -> !PushHandler.connected);
        AtomicInteger answer = new AtomicInteger();
        // With no open connection, this request can only be answered once the session has
        // reconnected and logged in again; a frame sets answer to its response code and an error
        // sets it to the error code.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).sendBytes(0xF001F016,
                new SignAnonymousReq.Builder().terminal(1024L).build().toByteArray(), new MessageCallback() {
                    @Override
                    public void onMessage(Frame frame) {
                        answer.set(frame.getRespCode());
                    }

                    @Override
                    public void onConnected() {
                    }

                    @Override
                    public void onError3(int errorCode) {
                        answer.set(errorCode);
                    }
                });
        // answer stays 0 until one of the callbacks sets it, and 200 is the response code
        // required.
        AppDriver.waitUntil("the answer", 20, () -> answer.get() != 0);
        assertEquals(200, answer.get());
    }

    /** Step one refuses a phone that has an account, and a wrong code. */
    @Test
    public void registeredPhoneAndWrongCodeAreRefused() {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        LoginActivity login = openFromGuide();
        type(login, R.id.et_register_phone, "13800000000");
        AppDriver.click(login, R.id.btn_register_sendcode);
        // The toast is polled because the check of the phone runs asynchronously.
        AppDriver.waitUntil("refusal", () -> "这个手机号码已经注册过了哦".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_register_phone, "13900000001");
        AppDriver.click(login, R.id.btn_register_sendcode);
        AppDriver.waitUntil("code sent", () -> code("13900000001") != null);
        // The typed code always differs from the real one: "000000", or "111111" if the stub
        // happened to send "000000".
        type(login, R.id.et_register_code, "000000".equals(code("13900000001")) ? "111111" : "000000");
        AppDriver.click(login, R.id.btn_register_next);
        AppDriver.waitUntil("refusal", () -> "验证码错误！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private LoginActivity openFromGuide() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("into_type", 0);
        intent.putExtra("fromPage", "GuideActivityToRegister");
        return AppDriver.open(LoginActivity.class, intent);
    }

    private String code(String phone) {
        synchronized (stub.server.store) {
            // Read under the store's lock; null until the stub has sent a code to that phone.
            return stub.server.store.codes.get(phone);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
