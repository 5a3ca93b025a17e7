package com.fenbenix.activities.group.creategroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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


/** 5.10 create a group: a cover from the gallery, a name, two friends invited. */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupOneActivityTest {
    @Rule
    public final StubServerRule stub = new StubServerRule();
    private Store.User me;

    @Before
    public void setUp() throws Exception {
        AppDriver.forgetDatabases();
        me = AppDriver.addUser(stub.server, "13800000001", "123456", "Me");
        Store.User a = AppDriver.addUser(stub.server, "13800000002", "123456", "Amy");
        Store.User b = AppDriver.addUser(stub.server, "13800000003", "123456", "Bob");
        // Both friendships are needed, or step two lists no one to invite.
        SocialHandlers.befriend(stub.server, me.id, a.id);
        SocialHandlers.befriend(stub.server, me.id, b.id);
        AppDriver.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppDriver.closeScreens();
    }

    /** The device's gallery hands back a picture, and its crop screen writes the cropped one. */
    private static void pickCover(CreateGroupOneActivity screen) throws Exception {
        screen.findViewById(R.id.iv_group_create).performClick();
        // The choice is found by its text inside the dialog's window, since the dialog opened by
        // the cover tap is not part of the activity.
        AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        AppDriver.pickAndCropPicture(screen);
    }

    @Test
    public void createsAGroupWithTwoFriends() throws Exception {
        CreateGroupOneActivity one = AppDriver.open(CreateGroupOneActivity.class, new Intent());
        pickCover(one);
        ((EditText) one.findViewById(R.id.edt_group_create_name)).setText("周末爬山");
        one.findViewById(R.id.rl_next).performClick();
        CreateGroupTwoActivity two = AppDriver.openNext(CreateGroupTwoActivity.class);
        AppDriver.waitUntil("my friends", () -> AppDriver.shows(two, "Amy") && AppDriver.shows(two, "Bob"));

        AppDriver.tap(AppDriver.viewWithText(two, "Amy"));
        AppDriver.tap(AppDriver.viewWithText(two, "Bob"));
        two.findViewById(R.id.tv_group_friend_right).performClick();

        // The group is created on the server's thread, so the test waits for it and then reads it
        // under the same lock.
        AppDriver.waitUntil("the group on the server", () -> {
            synchronized (stub.server.store) {
                return !SocialHandlers.groups(stub.server).isEmpty();
            }
        });
        synchronized (stub.server.store) {
            SocialHandlers.Group g = SocialHandlers.groups(stub.server).values().iterator().next();
            assertEquals("周末爬山", g.name);
            // 3 is me as creator plus Amy and Bob.
            assertEquals(3, g.members.size());
            // A non-empty logo shows that the cropped cover was uploaded and tied to the group.
            assertTrue(g.logo.length() > 0);
        }
        AppDriver.waitUntil("the screen closed", two::isFinishing);
    }

    @Test
    public void aCoverIsNeededFirst() {
        CreateGroupOneActivity one = AppDriver.open(CreateGroupOneActivity.class, new Intent());
        ((EditText) one.findViewById(R.id.edt_group_create_name)).setText("周末爬山");
        one.findViewById(R.id.rl_next).performClick();

        // Without a cover, next shows this dialog instead of moving on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppDriver.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "亲，要先设置群组封面哦~") != null);
        // No started activity means step two never opened.
        assertEquals(null, shadowOf(one).getNextStartedActivity());
    }
}
