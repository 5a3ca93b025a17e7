package com.fenbenix.activities.my;

import android.content.Intent;

import com.clickcoo.fenbenix.R;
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

/** 5.4 hot radio hosts: a user who publishes is listed and can be followed from the list. */
@RunWith(RobolectricTestRunner.class)
public class HotRadioListActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private Store.User host;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        host = AppDriver.addUser(stub.server, "13800000002", "123456", "Host");
        // Host gets a level and a published voice, which makes Host a user this list shows.
        host.level = 1;
        AudioHandlers.publishVoice(stub.server, host.id, "早安", AppDriver.wav(stub.server, 1), 1);
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void listsHostsAndFollowsOne() {
        SongDetail user = new SongDetail();
        user.setId(me.id);
        HotRadioListActivity screen = AppDriver.open(HotRadioListActivity.class, new Intent().putExtra("user", user));
        AppDriver.waitUntil("the host", () -> AppDriver.shows(screen, "Host"));

        // The first action button found in the window; Me publishes nothing, so Host is the only
        // row and this is Host's button.
        screen.findViewById(R.id.btn_user_action).performClick();

        AppDriver.waitUntil("followed on the server", () -> {
            // The store is also used by the server's threads, so it is read under its lock.
            synchronized (stub.server.store) {
                return me.ids("attentionUserIdArray").contains(host.id);
            }
        });
    }
}
