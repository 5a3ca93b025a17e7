/*
 * Robolectric tests of the account and security screen against the stub server, each starting from
 * a fresh install. Each test opens the screen and waits for the phone line to show the server's
 * bind status. It then walks a sub-flow, reading the SMS code from SMSSDK.getSentCode instead of a
 * phone. The flows are changing the password after a code check, leaving the code check with and
 * without a sent code, and binding a phone to an account that has none. A private type helper
 * fills fields, and waitForNextScreen waits until a screen has queued the start of the next one.
 */
package com.fenbenix.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.PasswordEncoder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account and security: changing the password, binding a phone number. */
@RunWith(RobolectricTestRunner.class)
public class Settings_AccountSafeActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
    }

    /** The bound phone gets an SMS code, then the new password replaces the old one. */
    @Test
    public void changesThePassword() throws Exception {
        Store.User user = AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        // The bound phone is shown masked, and seeing it means the bind status has loaded.
        Settings_AccountSafeActivity safe = openAccountSafe("138****0000");
        AppDriver.click(safe, R.id.tv_accountsafe_password);

        Setting_SafeValidateActivity validate = AppDriver.openNext(Setting_SafeValidateActivity.class);
        AppDriver.click(validate, R.id.btn_registerFirst_sendProvingCode);
        AppDriver.waitUntil("code sent", () -> "申请成功！请留意短信信息".equals(ShadowToast.getTextOfLatestToast()));
        // The code is the one recorded for "86" and this number when the send button asked for it.
        type(validate, R.id.et_registerFirst_provingCode, SMSSDK.getSentCode("86", "13800000000"));
        AppDriver.click(validate, R.id.btn_registerFirst_finish);
        waitForNextScreen();

        Setting_SetPasswordActivity password = AppDriver.openNext(Setting_SetPasswordActivity.class);
        type(password, R.id.edt_setpassword, "654321");
        type(password, R.id.edt_setpassword_again, "654321");
        AppDriver.click(password, R.id.btn_setpassword_finish);
        AppDriver.waitUntil("changed", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // user is the store's own record, so the server's password change can be seen on it
        // directly.
        assertEquals(PasswordEncoder.encode("654321"), user.password);
        // After a successful change, the flow returns to the account and security screen.
        AppDriver.openNext(Settings_AccountSafeActivity.class);
    }

    /** The code check's back button leaves it: at once before a code is sent, after the prompt once one is. */
    @Test
    public void leavesTheCodeCheck() throws Exception {
        AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        Settings_AccountSafeActivity safe = openAccountSafe("138****0000");
        AppDriver.click(safe, R.id.tv_accountsafe_password);
        Setting_SafeValidateActivity validate = AppDriver.openNext(Setting_SafeValidateActivity.class);
        // No code has been sent yet, so back finishes the screen at once without a prompt.
        AppDriver.click(validate, R.id.btn_registerFirst_back);
        assertTrue(validate.isFinishing());

        AppDriver.click(safe, R.id.tv_accountsafe_password);
        Setting_SafeValidateActivity again = AppDriver.openNext(Setting_SafeValidateActivity.class);
        AppDriver.click(again, R.id.btn_registerFirst_sendProvingCode);
        AppDriver.waitUntil("code sent", () -> "申请成功！请留意短信信息".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(again, R.id.btn_registerFirst_back);
        // Once a code has been sent, back opens a confirm dialog, and the screen finishes only
        // when it is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogconfirm).performClick();
        assertTrue(again.isFinishing());
    }

    /** An account without a phone (e-mail) binds one: number, SMS code, a password. */
    @Test
    public void bindsAPhoneNumber() throws Exception {
        Store.User user = AppDriver.addUser(stub.server, "mail@voiceshare.example", "123456", "Mail");
        AppDriver.login("mail@voiceshare.example", "123456");
        // An account with no phone shows this unbound label on the phone line.
        Settings_AccountSafeActivity safe = openAccountSafe("未绑定");
        AppDriver.click(safe, R.id.tv_accountsafe_phone);

        Setting_BindingPhone_OneActivity phone = AppDriver.openNext(Setting_BindingPhone_OneActivity.class);
        type(phone, R.id.et_bindphone_phone, "13700000002");
        // Submitting the number sends its code and starts the verify screen, which the next wait
        // picks up.
        AppDriver.click(phone, R.id.btn_bindphone_position);
        waitForNextScreen();

        Setting_VerifyPhone_activity verify = AppDriver.openNext(Setting_VerifyPhone_activity.class);
        type(verify, R.id.et_verifyphone_code, SMSSDK.getSentCode("86", "13700000002"));
        AppDriver.click(verify, R.id.btn_verifyphone_next);
        waitForNextScreen();

        Setting_SetPasswordActivity password = AppDriver.openNext(Setting_SetPasswordActivity.class);
        type(password, R.id.edt_setpassword, "123456");
        type(password, R.id.edt_setpassword_again, "123456");
        AppDriver.click(password, R.id.btn_setpassword_finish);
        AppDriver.waitUntil("bound", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // The bound number is stored in full, even though the screen shows it masked.
        assertEquals("13700000002", user.phone);
        // The masked value keeps the first three and last four digits of the number.
        showsPhone(AppDriver.openNext(Settings_AccountSafeActivity.class), "137****0002");
    }

    /** Opens the screen and waits for the server's bind status (the phone line shows it). */
    private static Settings_AccountSafeActivity openAccountSafe(String phoneShown) {
        // Both tests must wait here before tapping, because the phone line fills in only once the
        // server answers.
        return showsPhone(AppDriver.open(Settings_AccountSafeActivity.class, null), phoneShown);
    }

    private static Settings_AccountSafeActivity showsPhone(Settings_AccountSafeActivity safe, String phoneShown) {
        TextView phone = safe.findViewById(R.id.tv_accountsafe_phone_value);
        // The screen is compared with the exact expected text, so a stale or default value keeps
        // the wait going.
        AppDriver.waitUntil("bind status", () -> phoneShown.equals(phone.getText().toString()));
        return safe;
    }

    private static void waitForNextScreen() {
        // This peeks without consuming, so the following openNext can still take the queued
        // intent.
        AppDriver.waitUntil("next screen",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /**
     * Setting the text directly puts the value in the field without sending any key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
