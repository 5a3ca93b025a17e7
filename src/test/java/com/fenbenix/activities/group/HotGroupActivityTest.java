package com.fenbenix.activities.group;

import android.app.Dialog;
import android.content.Intent;

import com.clickcoo.fenbenix.R;
import com.fenbenix.stubserver.SocialHandlers;
import com.fenbenix.stubserver.Store;
import com.fenbenix.testing.AppDriver;
import com.fenbenix.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 5.7 browse the hot groups, open one I am not in and join it. */
@RunWith(RobolectricTestRunner.class)
public class HotGroupActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;
    private SocialHandlers.Group group;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User other = AppDriver.addUser(stub.server, "13800000002", "123456", "Other");
        group = SocialHandlers.createGroup(stub.server, other.id, "读书会", 0);
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    @Test
    public void findsAndJoinsAGroup() {
        HotGroupActivity hot = AppDriver.open(HotGroupActivity.class, new Intent());
        AppDriver.waitUntil("the group", () -> AppDriver.shows(hot, "读书会"));
        AppDriver.tap(AppDriver.viewWithText(hot, "读书会"));
        GroupDetailsNotJoinedActivity page = AppDriver.openNext(GroupDetailsNotJoinedActivity.class);

        page.findViewById(R.id.btn_group_not_joined_apply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This dialog's button is btn_confirm, not the btn_dialogconfirm used by the other
        // confirmations.
        dialog.findViewById(R.id.btn_confirm).performClick();

        // The server's member list is checked first; the label alone could change before the join
        // is stored.
        AppDriver.waitUntil("joined", () -> {
            synchronized (stub.server.store) {
                return group.members.containsKey(me.id);
            }
        });
        AppDriver.waitUntil("shown as joined", () -> AppDriver.shows(page, "已加入"));
    }
}
