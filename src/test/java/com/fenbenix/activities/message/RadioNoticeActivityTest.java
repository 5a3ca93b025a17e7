package com.fenbenix.activities.message;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.activities.my.UserHomePageActivity;
import com.fenbenix.model.SongDetail;
import com.fenbenix.stubserver.AudioHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 5.6 radio notices: a followed host's new voice is pushed and listed. */
@RunWith(RobolectricTestRunner.class)
public class RadioNoticeActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User host;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        host = AppDriver.addUser(stub.server, "13800000002", "123456", "Host");
        host.level = 1;
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void listsAFollowedHostsNewVoice() throws Exception {
        // the host is followed from his page: the radio list keeps the hosts followed there
        SongDetail user = new SongDetail();
        // Only the id is set. The page loads the host's name and follow state itself.
        user.setId(host.id);
        UserHomePageActivity page = AppDriver.open(UserHomePageActivity.class, new Intent().putExtra("user", user));
        // Waits for +关注 so the click acts on a page whose follow state has already loaded.
        AppDriver.waitUntil("the host's page", () -> AppDriver.shows(page, "+关注"));
        page.findViewById(R.id.btn_follow_action).performClick();
        AppDriver.waitUntil("followed", () -> AppDriver.shows(page, "已关注"));
        // The notice screen is open before publishing, so the pushed voice has to reach the open
        // list.
        RadioNoticeActivity notices = AppDriver.open(RadioNoticeActivity.class, new Intent());

        AudioHandlers.publishVoice(stub.server, host.id, "晚间节目", AppDriver.wav(stub.server, 1), 1);

        // showsPart, because the listed row holds more text than the voice's title.
        AppDriver.waitUntil("the new voice", () -> AppDriver.showsPart(notices, "晚间节目"));
    }
}
