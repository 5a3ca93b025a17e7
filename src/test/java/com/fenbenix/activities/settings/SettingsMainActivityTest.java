package com.fenbenix.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.LoginActivity;
import com.fenbenix.application.AppApplication;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;
import com.fenbenix.util.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings: logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() throws Exception {
        AppDriver.freshInstall();
    }

    @Test
    public void logsOutToTheLoginScreen() throws Exception {
        Store.User user = AppDriver.addUser(stub.server, "13800000000", "123456", "Demo");
        AppDriver.login("13800000000", "123456");
        assertEquals(user.id, AppApplication.currentUser.getUserId());

        SettingsMainActivity settings = AppDriver.open(SettingsMainActivity.class, null);
        AppDriver.click(settings, R.id.btn_settings_logout);
        LoginActivity login = AppDriver.openNext(LoginActivity.class);
        assertEquals("SettingsMainActivity", login.getIntent().getStringExtra("fromPage"));
        assertEquals(0, AppApplication.currentUser.getUserId());
        assertFalse(AppUtils.isPlaying);
    }
}
